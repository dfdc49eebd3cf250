/*
 * Does price arithmetic on doubles by passing each value through its shortest decimal string into
 * BigDecimal, so results follow the printed digits rather than binary fractions.
 */
package com.dralero.wdg.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic for prices.
 */
public class BigDecimalUtil {

    public static double sub(double v1, double v2) {
        // Double.toString keeps 0.3 as "0.3", so sub(0.3, 0.1) gives 0.2 rather than the plain
        // double result 0.19999999999999998.
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * Two decimal places, rounded half up: 80 gives "80.00".
     */
    public static String formatDoubleScale(double value) {
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
