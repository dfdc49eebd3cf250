package com.dralero.wdg.util;

/**
 * 评论列表发生变化，通知其他需要更新列表信息的评论页面
 */

public interface IPingLunChangeListener {
    /**
     * 各种导致评论更新的操作
     */
    void change();
}
