// Replacement for SmartRefreshLayout's DefaultRefreshFooterCreater: makes the footer of each new
// layout; written from the app's callers.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreater {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
