package com.dralero.wdg.util;

import android.app.Activity;
import android.content.Context;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens Taobao goods and orders through Baichuan.
 */
public class AlibcUtils {

    /**
     * Goods detail of a Taobao item id; userId goes along in the extra parameters.
     */
    public static void showDetail(Context context, String itemId, String userId) {
        Map<String, String> exParams = new HashMap<>();
        exParams.put("uid", userId);
        show((Activity) context, new AlibcDetailPage(itemId), exParams);
    }

    /**
     * The user's Taobao orders, all states.
     */
    public static void showOrder(Activity activity) {
        show(activity, new AlibcMyOrdersPage(0, true), new HashMap<String, String>());
    }

    private static void show(Activity activity, AlibcBasePage page, Map<String, String> exParams) {
        AlibcTrade.show(activity, page, new AlibcShowParams(OpenType.Auto), null, exParams, new TaoBaoTradeCallback());
    }
}
