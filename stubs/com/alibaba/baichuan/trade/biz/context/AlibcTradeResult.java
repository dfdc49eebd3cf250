// Stand-in for Alibaba Baichuan's trade result (the Taobao trade service is not rebuilt).
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
