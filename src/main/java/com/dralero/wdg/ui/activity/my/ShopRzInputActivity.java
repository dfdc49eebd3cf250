/*
 * Collects a shop registration and posts it to the server: entry type, shop name and category,
 * contact name, ID number, phone, city, street address, the yqm field, two ID-card pictures and up
 * to nine shop photos. The two ID pictures are uploaded as soon as each is picked, and only their
 * returned ids are kept. The shop photos stay as local paths in the nine-photo layout until
 * submit. submit validates the fields and sets isUpload; uploadNext then uploads the shop photos
 * one at a time before apply sends the whole form, and apply's callbacks clear isUpload and
 * restore the content view.
 */
package com.dralero.wdg.ui.activity.my;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.BannerBean;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.bean.UserInfoBean;
import com.dralero.wdg.net.UrlHost;
import com.dralero.wdg.util.Base64Utils;
import com.dralero.wdg.util.ImageUtils;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.ViewUtils;
import com.dralero.wdg.util.camera.CameraUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.dralero.wdg.widget.city.CityPicker;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * 商家入驻 填写信息
 */
public class ShopRzInputActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {
    /**
     * Request codes for the nine-photo picker and its preview; onActivityResult checks them before
     * handing any other result to CameraUtils.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_finish)
    ImageView titleFinish;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.tv_rz_type)
    TextView tvRzType;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;
    @BindView(R.id.yqm)
    EditText yqm;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.iv_id_z)
    ImageView ivIdZ;
    @BindView(R.id.iv_id_f)
    ImageView ivIdF;
    @BindView(R.id.btn_sure)
    TextView btnSure;
    @BindView(R.id.ninePhotoLayout)
    BGASortableNinePhotoLayout mPhotosSnpl;

    /**
     * Order matters: the picker position plus one becomes rzType, so "个人" sends "1" and "企业" sends
     * "2".
     */
    private final List<String> rzTypes = Arrays.asList("个人", "企业");
    /**
     * Empty until getShopTypes succeeds; the category picker's positions index into this list.
     */
    private List<BannerBean> shopTypes = new ArrayList<>();
    /**
     * Both stay null until a picker choice is made, and submit treats null as not chosen.
     */
    private String rzType, categoryid;
    /**
     * Set together by the city picker, so submit checks only province.
     */
    private String province, city, county;
    /**
     * Records which ID image opened the album, since the album result itself does not say which
     * side it is for.
     */
    private boolean isLeftClicked = true;
    /**
     * Server ids of the front and back ID pictures: null until an upload succeeds, and null again
     * if a later upload for that side fails.
     */
    private String leftid, rightid;
    /**
     * Shop photo ids collected by uploadNext in upload order; cleared at the start of each submit.
     */
    private List<String> picIds = new ArrayList<>();
    /**
     * Blocks a second submit while uploads or the application request are running; only apply's
     * callbacks reset it.
     */
    private boolean isUpload = false;
    private CityPicker cityPicker = new CityPicker();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_rz_input;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("填写信息");
        // Caps the shop photos at nine; the add-photo handler works out how many more may be
        // picked from this limit.
        mPhotosSnpl.setMaxItemCount(9);
        mPhotosSnpl.setEditable(true);
        mPhotosSnpl.setPlusEnable(true);
        mPhotosSnpl.setSortable(true);
        mPhotosSnpl.setDelegate(this);
        multStatusView.showContent();
        // Fetches the categories up front so the category picker usually has data on its first
        // tap.
        getShopTypes();
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.title_finish, R.id.tv_rz_type, R.id.tv_shop_type, R.id.tv_address,
            R.id.iv_id_z, R.id.iv_id_f, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.tv_rz_type:
                ViewUtils.closeKeyboard(this);
                OptionsPickerView typePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        rzType = (options1 + 1) + "";
                        tvRzType.setText(rzTypes.get(options1));
                    }
                }).build();
                typePicker.setPicker(rzTypes);
                typePicker.show();
                break;
            case R.id.tv_shop_type:
                ViewUtils.closeKeyboard(this);
                // With no categories yet, a tap only starts a new fetch and shows nothing; the
                // user has to tap again after the reply arrives.
                if (shopTypes.isEmpty()) {
                    getShopTypes();
                    return;
                }
                List<String> names = new ArrayList<>();
                for (BannerBean bean : shopTypes) {
                    names.add(bean.getName());
                }
                OptionsPickerView catePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The id sent in the request and the name shown are read from the same
                        // list entry.
                        categoryid = shopTypes.get(options1).getId();
                        tvShopType.setText(shopTypes.get(options1).getName());
                    }
                }).build();
                catePicker.setPicker(names);
                catePicker.show();
                break;
            case R.id.tv_address:
                ViewUtils.closeKeyboard(this);
                selectAddress();
                break;
            case R.id.iv_id_z:
                isLeftClicked = true;
                openAlbum();
                break;
            case R.id.iv_id_f:
                isLeftClicked = false;
                openAlbum();
                break;
            case R.id.btn_sure:
                submit();
                break;
        }
    }

    private void getShopTypes() {
        mApiHelper.getStCate(new Observer<BaseBean<List<BannerBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<List<BannerBean>> bean) {
                // Requires both code "200" and a non-null list, so a successful reply without data
                // keeps the previous list and shows the server message.
                if (bean.getCode().equals("200") && bean.getData() != null) {
                    shopTypes = bean.getData();
                } else {
                    ToastUtils.showToast(bean.getMs());
                }
            }

            // Failures are silent; the next tap on the category field retries the fetch.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void openAlbum() {
        // The album opens once the permission request emits, and the picked picture comes back
        // through onActivityResult to the CameraUtils branch.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        CameraUtils.getInstance().openAlbum(ShopRzInputActivity.this);
                    }
                });
    }

    private void selectAddress() {
        cityPicker.show(this, new CityPicker.OnCityPickedListener() {
            @Override
            public void onCityPicked(String province, String city, String county) {
                ShopRzInputActivity.this.province = province;
                ShopRzInputActivity.this.city = city;
                ShopRzInputActivity.this.county = county;
                tvAddress.setText(province + city + county);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled photo pick (request 1 without RESULT_OK) matches neither branch and goes on
        // to CameraUtils.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            mPhotosSnpl.addMoreData(data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS"));
            return;
        } else if (requestCode == RC_PHOTO_PREVIEW && data != null) {
            mPhotosSnpl.setData(data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS"));
            return;
        }
        CameraUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, new CameraUtils.OnResultListener() {
            @Override
            public void takePhotoFinish(String imagePath) {

            }

            @Override
            public void selectPictureFinish(String imagePath) {
                // Captured before the upload starts, so tapping the other ID image while this
                // upload is pending cannot send its id to the wrong side.
                final boolean left = isLeftClicked;
                // The compressed copy, named after the current milliseconds, is both displayed and
                // uploaded.
                String path = ImageUtils.compress(ShopRzInputActivity.this, System.currentTimeMillis() + ".png", new File(imagePath));
                Glide.with(ShopRzInputActivity.this).load(path).into(left ? ivIdZ : ivIdF);
                uploadPic(path, new OnUploadListener() {
                    @Override
                    public void onUpload(String picId) {
                        // A failed upload delivers null, which clears any id already kept for this
                        // side even though the new picture is displayed.
                        if (left) {
                            leftid = picId;
                        } else {
                            rightid = picId;
                        }
                    }
                });
            }

            @Override
            public void cropPictureFinish(String filePath) {

            }
        });
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Photos taken with the picker's camera are saved in this folder on external storage.
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
        startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir)
                .maxChooseCount(mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount())
                .selectedPhotos(null)
                .pauseOnScroll(false)
                .build(), RC_CHOOSE_PHOTO);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(mPhotosSnpl.getMaxItemCount())
                .currentPosition(position)
                .isFromTakePhoto(false)
                .build(), RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    /**
     * Receives the uploaded picture's id, or null when the request fails, the reply parses to
     * null, or its code is not "200".
     */
    private interface OnUploadListener {
        void onUpload(String picId);
    }

    /**
     * Sends the picture as Base64 to company/pic; it answers like index/index/upload, with the
     * picture id in data.id.
     */
    private void uploadPic(String path, final OnUploadListener listener) {
        OkHttpUtils.post()
                .url(UrlHost.SHANG_UPLOAD_PIC)
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("pic", Base64Utils.encodeFile(path))
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors still call back, with null, so the chain of uploads in uploadNext
                        // keeps going.
                        listener.onUpload(null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BaseBean<UserInfoBean> bean = new Gson().fromJson(response, new TypeToken<BaseBean<UserInfoBean>>() {
                        }.getType());
                        if (bean != null && "200".equals(bean.getCode())) {
                            listener.onUpload(bean.getData().getId());
                        } else {
                            if (bean != null) {
                                ToastUtils.showToast(bean.getMs());
                            }
                            listener.onUpload(null);
                        }
                    }
                });
    }

    private void submit() {
        // Checks run in form order and stop at the first failure, so each tap shows at most one
        // message.
        if (rzType == null) {
            ToastUtils.showToast("请选择入驻类型!");
            return;
        }
        if (TextUtils.isEmpty(etShopName.getText().toString().trim())) {
            ToastUtils.showToast("请填写店铺名称!");
            return;
        }
        if (categoryid == null) {
            ToastUtils.showToast("请选择店铺类型!");
            return;
        }
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtils.showToast("请填写姓名!");
            return;
        }
        // Only lengths are checked: any 18-character ID and any 11-character phone pass, whatever
        // the characters.
        if (etId.getText().toString().trim().length() != 18) {
            ToastUtils.showToast("身份证号码格式不正确!");
            return;
        }
        if (etPhone.getText().toString().trim().length() != 11) {
            ToastUtils.showToast("手机号格式不正确!");
            return;
        }
        if (province == null) {
            ToastUtils.showToast("请选择城市!");
            return;
        }
        if (TextUtils.isEmpty(etAddressDetail.getText().toString().trim())) {
            ToastUtils.showToast("请填写详细地址!");
            return;
        }
        if (leftid == null) {
            ToastUtils.showToast("请上传正面身份证!");
            return;
        }
        if (rightid == null) {
            ToastUtils.showToast("请上传反面身份证!");
            return;
        }
        // This check comes after validation, so an invalid form is still reported while a submit
        // is running.
        if (isUpload) {
            return;
        }
        isUpload = true;
        multStatusView.showLoading();
        // Clears ids from an earlier attempt so a resubmit does not send them twice.
        picIds.clear();
        uploadNext(0);
    }

    /**
     * Uploads the shop photos one after another, then sends the application.
     */
    private void uploadNext(final int index) {
        // The list is read fresh from the layout at each step rather than captured once at submit.
        final ArrayList<String> photos = mPhotosSnpl.getData();
        // Ends the chain; with no shop photos, apply runs at once and sends an empty pic value.
        if (index >= photos.size()) {
            apply();
            return;
        }
        uploadPic(photos.get(index), new OnUploadListener() {
            @Override
            public void onUpload(String picId) {
                // A failed photo is skipped rather than stopping the chain: with three photos
                // where the second fails, picIds holds the first and third ids, and pic is sent as
                // "id1,id3".
                if (picId != null) {
                    picIds.add(picId);
                }
                // The next step starts from inside the upload callback, so each photo is sent only
                // after the previous reply and uploads never overlap.
                uploadNext(index + 1);
            }
        });
    }

    private void apply() {
        // Sends the ID picture ids, the comma-joined shop photo ids and the trimmed text fields;
        // the yqm value is not validated and is sent as typed, even when empty.
        OkHttpUtils.post()
                .url(UrlHost.SHANG_SUBMIT)
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("type", rzType)
                .addParams("name", etShopName.getText().toString().trim())
                .addParams("categoryid", categoryid)
                .addParams("realname", etName.getText().toString().trim())
                .addParams("code", yqm.getText().toString().trim())
                .addParams("IDnumber", etId.getText().toString().trim())
                .addParams("mobile", etPhone.getText().toString().trim())
                .addParams("province", province)
                .addParams("city", city)
                .addParams("county", county)
                .addParams("address", etAddressDetail.getText().toString().trim())
                .addParams("ID_pic_1", leftid)
                .addParams("ID_pic_2", rightid)
                .addParams("pic", TextUtils.join(",", picIds))
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both callbacks reset isUpload and leave the loading view, so the form
                        // can be submitted again after any outcome.
                        isUpload = false;
                        multStatusView.showContent();
                        ToastUtils.showToast("请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        isUpload = false;
                        multStatusView.showContent();
                        BaseBean bean = JsonUtils.parseByGson(response, BaseBean.class);
                        // A reply that parses to null ends with no message, with the form already
                        // back in view.
                        if (bean == null) {
                            return;
                        }
                        ToastUtils.showToast(bean.getMs());
                        if ("200".equals(bean.getCode())) {
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen is paused, such as when a picker activity
        // opens.
        ViewUtils.closeKeyboard(this);
    }
}
