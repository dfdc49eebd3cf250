// Stand-in for Alibaba Baichuan's open types (the Taobao app is not rebuilt).
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Auto
}
