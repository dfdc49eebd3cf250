// Replacement for SmartRefreshLayout's DefaultRefreshHeaderCreater: makes the header of each new
// layout; written from the app's callers.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreater {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
