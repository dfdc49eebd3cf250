// Stand-in for Alibaba Baichuan's trade page (the Taobao app is not rebuilt).
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {
}
