/*
 * Counts down on a TextView: each tick disables it and shows the whole seconds left, so 59,400 ms
 * shows as 59秒. When the count finishes it re-enables the view and shows a retry label.
 */
package com.dralero.wdg.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

public class TimeCount extends CountDownTimer {

    private TextView view;

    public TimeCount(long millisInFuture, long countDownInterval, TextView view) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    @Override
    public void onFinish() {
        view.setText("重新验证");
        view.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setClickable(false);
        view.setText(millisUntilFinished / 1000 + "秒");
    }
}
