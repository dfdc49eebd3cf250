// Stand-in for Alibaba Baichuan's goods page (the Taobao app is not rebuilt).
package com.alibaba.baichuan.android.trade.page;

public class AlibcDetailPage extends AlibcBasePage {
    private final String itemId;

    public AlibcDetailPage(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public String toString() {
        return "detail " + itemId;
    }
}
