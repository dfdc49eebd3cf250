// Replacement for SmartRefreshLayout's RefreshFooter: a marker for the View that a layout shows
// at its bottom while loading more; written from the app's callers.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
