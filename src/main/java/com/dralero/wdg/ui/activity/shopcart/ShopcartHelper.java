/*
 * Static helpers that read and change the select flag of cart items. They check whether all or any
 * items are selected, total the price and quantity of selected items, select or unselect in bulk,
 * collect selected cart ids, and remove selected items in place. Each method treats a null list as
 * empty; isAllSelect also returns false for an empty list.
 */
package com.dralero.wdg.ui.activity.shopcart;

import com.dralero.wdg.bean.cart.ShopcartBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Selection and totals over the cart's items.
 */
public class ShopcartHelper {

    /**
     * True when the cart has items and all are selected.
     */
    public static boolean isAllSelect(List<ShopcartBean> list) {
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (ShopcartBean bean : list) {
            if (!bean.isSelect()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Stops at the first selected item; a null or empty list gives false.
     */
    public static boolean hasSelect(List<ShopcartBean> list) {
        if (list == null) {
            return false;
        }
        for (ShopcartBean bean : list) {
            if (bean.isSelect()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sum of price (l_price) times quantity over the selected items.
     */
    public static double getTotal(List<ShopcartBean> list) {
        // The sum is kept as a BigDecimal and converted to double only once, at the end. For
        // example, selected rows priced 12.5 x 2 and 3 x 1 give 28.0.
        BigDecimal total = BigDecimal.ZERO;
        if (list != null) {
            for (ShopcartBean bean : list) {
                if (bean.isSelect()) {
                    total = total.add(new BigDecimal(bean.getL_price()).multiply(new BigDecimal(bean.getNum())));
                }
            }
        }
        return total.doubleValue();
    }

    /**
     * Number of pieces selected (quantities added up).
     */
    public static int getSelectNum(List<ShopcartBean> list) {
        // Counts pieces, not rows: selected rows with quantities 2 and 3 give 5.
        int num = 0;
        if (list != null) {
            for (ShopcartBean bean : list) {
                if (bean.isSelect()) {
                    num += bean.getNum();
                }
            }
        }
        return num;
    }

    /**
     * Selects or unselects every item, whether or not the edit mode just changed.
     */
    public static void setSelect(List<ShopcartBean> list, boolean select, boolean editModeChanged) {
        if (list == null) {
            return;
        }
        // Every item receives the same flag, whatever its current state.
        for (ShopcartBean bean : list) {
            bean.setSelect(select);
        }
    }

    public static List<Integer> getSelectCarIds(List<ShopcartBean> list) {
        List<Integer> ids = new ArrayList<>();
        if (list != null) {
            for (ShopcartBean bean : list) {
                if (bean.isSelect()) {
                    // Cart ids are parsed as decimal integers. A carid that is not one makes
                    // parseInt throw NumberFormatException, and no list is returned.
                    ids.add(Integer.parseInt(bean.getCarid()));
                }
            }
        }
        return ids;
    }

    public static void deleteSelectItem(List<ShopcartBean> list) {
        if (list == null) {
            return;
        }
        // Removing through the iterator avoids the ConcurrentModificationException that
        // list.remove inside a for-each loop would cause. The list must support remove.
        Iterator<ShopcartBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isSelect()) {
                iterator.remove();
            }
        }
    }
}
