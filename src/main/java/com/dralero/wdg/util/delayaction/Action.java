/*
 * Declares a single callback, call, that takes no arguments and returns nothing.
 */
package com.dralero.wdg.util.delayaction;

public interface Action {
    void call();
}
