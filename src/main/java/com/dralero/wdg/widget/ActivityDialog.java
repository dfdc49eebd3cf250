/*
 * Shows a centered dialog with a close icon, a line of text and one action button that reports to
 * an OnDialogClickListener. Callers set the text and listener, then call showDialog, which shows
 * the dialog and then sizes its window. onCreate runs on the first show and builds the view that
 * is actually displayed.
 */
package com.dralero.wdg.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralero.wdg.R;

public class ActivityDialog extends Dialog {

    private Context mContext;
    TextView content;
    /**
     * Defaults to empty. setText only stores the value, so it reaches the screen when init next
     * runs, which onCreate does on the first show.
     */
    String keyword = "";
    private OnDialogClickListener listener;

    public ActivityDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        init();
    }

    public OnDialogClickListener getListener() {
        return listener;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public void setText(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Inflates dialog_activity and wires its controls. Each call builds a new view, and onCreate's
     * call is the one set as content, so keyword is read then, while listener is read at click
     * time.
     */
    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_activity, null);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        ImageView icon = (ImageView) view.findViewById(R.id.icon);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        content = (TextView) view.findViewById(R.id.content);
        content.setText(keyword == null?"":keyword);
        Button button = (Button) view.findViewById(R.id.btn);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the button does nothing and the dialog stays open.
                if (!(listener == null)) {
                    listener.lookDetail();
                    dismiss();
                }
            }
        });
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    public void showDialog() {
        if (!isShowing()) {
            // show() comes first so the window exists before its attributes are set. The width is
            // two thirds of the display, so 1080 px gives 720 px, and the height wraps the
            // content.
            show();
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            int width = getDisplayWidth(mContext);
            layoutParams.width = width * 2 / 3;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(layoutParams);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    public int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public interface OnDialogClickListener {
        void lookDetail();
    }

}
