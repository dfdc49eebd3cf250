// Stand-in for Alibaba Baichuan's orders page (the Taobao app is not rebuilt).
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyOrdersPage extends AlibcBasePage {
    private final int status;

    public AlibcMyOrdersPage(int status, boolean allOrders) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "orders " + status;
    }
}
