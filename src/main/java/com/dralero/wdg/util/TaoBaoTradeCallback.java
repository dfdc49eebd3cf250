/*
 * Receives the e-commerce SDK's trade outcome and only logs it at error level, success and failure
 * alike, with the failure code and message; nothing is passed back to the caller.
 */
package com.dralero.wdg.util;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.socks.library.KLog;

/**
 * 类描述：电商SDK提供的通用回调类包括成功和失败的回调<br>
 */

public class TaoBaoTradeCallback implements AlibcTradeCallback {
    @Override
    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
        KLog.e("Alibc_SDK::Success");
    }

    @Override
    public void onFailure(int code, String msg) {
        KLog.e("Alibc_SDK出错,错误码="+code+" /"+" 错误消息="+msg);
    }
}
