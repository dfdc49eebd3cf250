/*
 * Shows the "group" route of the shared discount web page.
 */
package com.dralero.wdg.ui.fragment.th;

/**
 * 特惠区：团
 */
public class TuanFragment extends THuiWebFragment {

    @Override
    protected String getRoute() {
        return "group";
    }
}
