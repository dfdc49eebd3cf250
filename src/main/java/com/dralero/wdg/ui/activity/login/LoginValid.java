/*
 * Pairs a check that a user id is saved with the action to run when it is not, which opens
 * LoginActivity with the stored launch type.
 */
package com.dralero.wdg.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dralero.wdg.util.delayaction.Valid;
import com.dralero.wdg.util.sp.SharePrefUtils;

/**
 * 登录校验：已保存用户id即通过，否则打开登录页
 */
public class LoginValid implements Valid {

    private Context context;
    /**
     * 0 - 启动页首次进入，1 - 其他页面
     */
    private int type;

    public LoginValid(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public boolean check() {
        // An empty or missing id fails the check.
        return !TextUtils.isEmpty(SharePrefUtils.getUserId());
    }

    @Override
    public void doValid() {
        LoginActivity.start(context, type);
    }
}
