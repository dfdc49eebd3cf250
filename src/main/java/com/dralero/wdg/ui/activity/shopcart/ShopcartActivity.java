/*
 * Opens the cart screen. It inflates activity_shopcart, and only a new instance puts a
 * ShopcartFragment into the ll_fragment container, so the cart UI and logic live in that fragment.
 * Callers open it through start.
 */
package com.dralero.wdg.ui.activity.shopcart;

import android.content.Context;
import android.content.Intent;

import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;

public class ShopcartActivity extends BaseActivity{

    /**
     * Launches the cart screen from the given context with no extras, so the fragment gets no
     * arguments from here.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ShopcartActivity.class));
    }

    @Override
    protected void initData() {
        // A recreated activity gets its fragment back from the saved state, so only a new one adds
        // it.
        if (getSupportFragmentManager().findFragmentById(R.id.ll_fragment) != null) {
            return;
        }
        ShopcartFragment shopcartFragment = new ShopcartFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.ll_fragment, shopcartFragment,null)
                .commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopcart;
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
