// Stand-in for Alibaba Baichuan's show parameters (the Taobao app is not rebuilt).
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {
    private final OpenType openType;

    public AlibcShowParams(OpenType openType) {
        this.openType = openType;
    }
}
