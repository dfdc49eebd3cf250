/*
 * Lets the user enter text and hands it back to the caller: getLayoutId supplies the screen,
 * initData fits the status bar over topView, and clicks reach onViewClicked through @OnClick.
 */
package com.dralero.wdg.util.zxing;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;

/**
 * 扫一扫：相机由设备替身代替，识别出的文字填在输入框里，确定后以 "result" 返回；
 * 返回键不带数据退出。
 */
public class ScanActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.et_result)
    EditText etResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.title_finish, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.btn_commit:
                Intent data = new Intent();
                String result = etResult.getText().toString().trim();
                // Blank or spaces-only input still returns RESULT_OK, but without a "result"
                // extra, so the caller must check that it is present.
                if (!TextUtils.isEmpty(result)) {
                    data.putExtra("result", result);
                }
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }
}
