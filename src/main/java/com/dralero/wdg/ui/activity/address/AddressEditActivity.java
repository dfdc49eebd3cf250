/*
 * Form screen that either creates a new delivery address or edits an existing one, then saves it
 * through mApiHelper. start passes code and an AddressBean; initData fills the form when editing,
 * the city picker sets province, city and county, and save validates the inputs and sends them
 * with an observer that closes the screen on success.
 */
package com.dralero.wdg.ui.activity.address;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.AddressBean;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.ViewUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.dralero.wdg.widget.city.CityPicker;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;


/**
 * 新增/编辑收货地址
 */
public class AddressEditActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;

    /**
     * -1 adds a new address; 0 edits the one passed as "address".
     */
    private int code = -1;
    private AddressBean bean;
    private String province, city, county;
    private CityPicker cityPicker = new CityPicker();

    public static void start(Context context, int code, AddressBean bean) {
        Intent intent = new Intent(context, AddressEditActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("address", bean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        code = getIntent().getIntExtra("code", -1);
        bean = getIntent().getParcelableExtra("address");
        // Edit mode needs both a code other than -1 and a bean; a missing bean falls back to
        // adding even if a code was passed.
        if (code == -1 || bean == null) {
            titleContent.setText("新增地址");
        } else {
            titleContent.setText("编辑地址");
            etName.setText(bean.getName());
            etPhone.setText(bean.getPhone());
            province = bean.getProvince();
            city = bean.getCity();
            county = bean.getCounty();
            // The three region names are joined with no separator, the same way the picker
            // callback shows them.
            tvAddress.setText(province + city + county);
            etAddressDetail.setText(bean.getAddress());
            // A status of 1 marks the default address; any other value leaves the box unchecked.
            cbDefault.setChecked(bean.getStatus() == 1);
        }
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.title_finish, R.id.tv_address, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.tv_address:
                // Closes the soft keyboard first so it doesn't cover the picker.
                ViewUtils.closeKeyboard(this);
                selectAddress();
                break;
            case R.id.btn_save:
                save();
                break;
        }
    }

    private void selectAddress() {
        cityPicker.show(this, new CityPicker.OnCityPickedListener() {
            @Override
            public void onCityPicked(String province, String city, String county) {
                AddressEditActivity.this.province = province;
                AddressEditActivity.this.city = city;
                AddressEditActivity.this.county = county;
                tvAddress.setText(province + city + county);
            }
        });
    }

    private void save() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String detail = etAddressDetail.getText().toString().trim();
        // Checks run in this order and stop at the first failure with its own toast: name, phone,
        // region, detail.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入收货人");
            return;
        }
        // Only the length is checked: after trimming it must be exactly 11 characters, so a
        // 10-character entry is rejected.
        if (phone.length() != 11) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }
        // province is set only by the picker or an edited bean, so a new address can't be saved
        // until a region is picked.
        if (TextUtils.isEmpty(province)) {
            ToastUtils.showToast("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            ToastUtils.showToast("请输入详细地址");
            return;
        }
        String status = cbDefault.isChecked() ? "1" : "0";
        Observer<BaseBean<String>> observer = new Observer<BaseBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<String> baseBean) {
                ToastUtils.showToast(baseBean.getMs());
                // The server's message is always toasted, but the screen closes only when the code
                // is "200"; other codes keep the form open.
                if (baseBean.getCode().equals("200")) {
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any failure gets the same generic retry message and leaves the form open.
                ToastUtils.showToast("请稍后再试");
            }

            @Override
            public void onComplete() {

            }
        };
        // ApiHelper forwards by position: id, province, city, county, address, name, phone, status.
        if (code == -1 || bean == null) {
            // A new address is attached to the stored user id; an edit sends the bean's own id
            // instead.
            mApiHelper.addAddress(SharePrefUtils.getUserId(), province, city, county, detail, name, phone, status, observer);
        } else {
            mApiHelper.editAddress(bean.getId(), province, city, county, detail, name, phone, status, observer);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen is paused.
        ViewUtils.closeKeyboard(this);
    }
}
