/*
 * Pairs a boolean check with a doValid step that takes no arguments.
 */
package com.dralero.wdg.util.delayaction;

public interface Valid {
    boolean check();
    void doValid();
}
