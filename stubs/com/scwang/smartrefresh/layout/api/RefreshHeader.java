// Replacement for SmartRefreshLayout's RefreshHeader: a marker for the View that a layout shows
// at its top while refreshing; written from the app's callers.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
