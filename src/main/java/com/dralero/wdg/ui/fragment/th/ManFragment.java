/*
 * Shows the "full" route of the shared discount web page.
 */
package com.dralero.wdg.ui.fragment.th;

/**
 * 特惠区：满
 */
public class ManFragment extends THuiWebFragment {

    @Override
    protected String getRoute() {
        return "full";
    }
}
