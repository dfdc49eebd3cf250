/*
 * Shows the "bargain" route of the shared discount web page.
 */
package com.dralero.wdg.ui.fragment.th;

/**
 * 特惠区：砍
 */
public class KanFragment extends THuiWebFragment {

    @Override
    protected String getRoute() {
        return "bargain";
    }
}
