// Stand-in for Alibaba Baichuan's trade pages (the Taobao app is not rebuilt): showing a page
// reaches no Taobao app, so the callback hears a failure naming the page.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;

import java.util.Map;

public class AlibcTrade {
    public static final int NOT_INSTALLED = 1;

    public static void show(Activity activity, AlibcBasePage page, AlibcShowParams params, Object taokeParams,
                            Map<String, String> exParams, AlibcTradeCallback callback) {
        callback.onFailure(NOT_INSTALLED, "Taobao app not installed: " + page);
    }
}
