// Stand-in for Alibaba Baichuan's init callback type (the Taobao trade service is not rebuilt).
package com.alibaba.baichuan.android.trade.callback;

public interface AlibcTradeInitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
