// Replacement for SmartRefreshLayout's SpinnerStyle: how a header or footer moves; written from
// the app's callers.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
