/*
 * Lets the user write a review for an order, attach up to nine photos and submit it. Photos come
 * from the picker and preview screens and live in the nine-photo layout. On submit, upload()
 * starts a chain: the handler uploads one photo at a time through commit(), and each upload
 * callback posts the next message while collecting the returned picture ids. Once every photo has
 * been tried, the handler calls ping1() for type 0 or ping2() otherwise. These post the text, the
 * ids and the order fields, then close the screen on a "200" code.
 */
package com.dralero.wdg.ui.activity.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.classic.common.MultipleStatusView;
import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.bean.UserInfoBean;
import com.dralero.wdg.bean.response.PingResponse;
import com.dralero.wdg.bean.response.ShouResponse;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.ListObserverMap;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.dralero.wdg.widget.ERatingBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 订单评价
 */
public class ZyOrderPlActivity extends BaseActivity
        implements BGASortableNinePhotoLayout.Delegate {
    /**
     * Request code for the photo picker; its result is appended to the photo layout.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    /**
     * Request code for the preview screen; the same value is also the message code that drives the
     * upload chain in the handler.
     */
    private static final int RC_PHOTO_PREVIEW = 2;
    private static final int PRC_PHOTO_PICKER = 1;
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.ninePhotoLayout)
    BGASortableNinePhotoLayout mPhotosSnpl;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.rating)
    ERatingBar rating;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.btn_sure)
    TextView btn_sure;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;
    private String productId;
    private String orderId;
    /**
     * 0 selects the goods review path (bottomLayout hidden, ping1) and any other value selects the
     * store review path (bottomLayout shown, ping2 with a score).
     */
    private int type;
    /**
     * Set only by the first start() overload; with the second it stays false. It picks which key
     * ping1() notifies on success.
     */
    private boolean isZy = false;
    /**
     * Each RC_PHOTO_PREVIEW message uploads the photo at uploadIndex, or, once the index reaches
     * the photo count, ends the chain and submits the review. Because it is created in a field
     * initializer, it runs on the thread that builds the activity, so uploadIndex is advanced on
     * that one thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == RC_PHOTO_PREVIEW) {
                // The list is re-read on every message, so the chain works from the layout's
                // current contents.
                ArrayList<String> photos = mPhotosSnpl.getData();
                if (uploadIndex < photos.size()) {
                    String path = photos.get(uploadIndex);
                    File f = new File(path);
                    // The index advances before the upload starts, so a failed upload is skipped
                    // rather than retried. With three photos, messages upload indices 0, 1 and 2,
                    // and the fourth message finds 3 equal to the size and submits.
                    uploadIndex++;
                    commit(f.getPath());
                } else {
                    // Clearing the flag here allows a new chain on the next button press.
                    isUpload = false;
                    uploadIndex = 0;
                    if (type == 0) {
                        ping1();
                    } else {
                        ping2();
                    }
                }
            }
        }
    };
    /**
     * Position of the next photo to upload; reset to 0 when a chain starts and when it ends.
     */
    private int uploadIndex = 0;
    /**
     * True while photos are being uploaded; upload() ignores presses while it is set.
     */
    private boolean isUpload = false;
    private String pic = "";
    /**
     * Sent only by ping2(); null when the first start() overload was used, since that overload
     * puts no companyid extra.
     */
    private String companyid = "";
    /**
     * Ids of the photos that uploaded successfully, in photo order because uploads run one after
     * another; joined with commas into the pic parameter.
     */
    private List<String> ids = new ArrayList<>();

    /**
     * Opens the review screen without a company id.
     */
    public static void start(Activity ctx, String productId, String orderId, int type, boolean isZy) {
        Intent intent = new Intent(ctx, ZyOrderPlActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("type", type);
        intent.putExtra("isZy", isZy);
        ctx.startActivity(intent);
    }

    /**
     * Opens the review screen with a company id; isZy is not passed and so reads as false.
     */
    public static void start(Activity ctx, String companyId, String productId, String orderId, int type) {
        Intent intent = new Intent(ctx, ZyOrderPlActivity.class);
        intent.putExtra("companyid", companyId);
        intent.putExtra("productId", productId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("type", type);
        ctx.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zy_order_pl;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("评价");
        productId = getIntent().getStringExtra("productId");
        companyid = getIntent().getStringExtra("companyid");
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getIntExtra("type", 0);
        isZy = getIntent().getBooleanExtra("isZy", false);
        if (type == 0) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }
        initSnpl();
    }

    private void initSnpl() {
        // At most nine photos; choicePhotoWrapper() subtracts the current count from this limit.
        mPhotosSnpl.setMaxItemCount(9);
        mPhotosSnpl.setEditable(true);
        mPhotosSnpl.setPlusEnable(true);
        mPhotosSnpl.setSortable(true);
        mPhotosSnpl.setDelegate(this);
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.title_finish, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.btn_sure:
                if (type == 0) {
                    upload();
                } else {
                    upload();
                }
                break;
        }
    }

    /**
     * Starts the upload chain unless one is already running; with no photos the first message goes
     * straight to the review request with an empty pic value.
     */
    private void upload() {
        if (!isUpload) {
            multStatusView.showLoading();
            // Ids from an earlier attempt are discarded so a resubmit sends only this chain's
            // uploads.
            ids.clear();
            uploadIndex = 0;
            isUpload = true;
            handler.sendEmptyMessage(RC_PHOTO_PREVIEW);
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the preview with the whole list as both shown and selected; its result replaces
        // the list in onActivityResult().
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picker results are appended only on RESULT_OK, while a preview result replaces the whole
        // list, keeping removals and reordering made in the preview.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            mPhotosSnpl.addMoreData(data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS"));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            mPhotosSnpl.setData(data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS"));
        }
    }

    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};


        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

        // The picker may fill only the free slots: with the limit of nine and four photos already
        // shown, maxChooseCount is 5. Taken photos are stored in the BGAPhotoPickerTakePhoto
        // folder of external storage.
        startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir)
                .maxChooseCount(mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount())
                .selectedPhotos(null)
                .pauseOnScroll(false)
                .build(), RC_CHOOSE_PHOTO);

    }

    /**
     * 商品订单评论
     */
    private void ping1() {
        // Joins the ids with commas and no trailing comma, so [a, b, c] gives "a,b,c"; with no ids
        // pic is empty.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < ids.size(); i++) {
            if (i == ids.size() - 1) {
                buffer.append(ids.get(i));
            } else {
                buffer.append(ids.get(i) + ",");
            }
        }
        // Sends the text but no score, unlike ping2().
        OkHttpUtils.post()
                .url("https://api.example/oa/public/index.php/index/own/sendDiscuss")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("content", etInput.getText().toString())
                .addParams("productid", productId)
                .addParams("orderid", orderId)
                .addParams("pic", buffer.toString())
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call shows nothing; otherwise the loading view gives way to
                        // the content and a network error toast is shown.
                        if (!call.isCanceled()) {
                            multStatusView.showContent();
                            ToastUtils.showToast("网络异常");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            PingResponse pingResponse = JsonUtils.parseByGson(response, PingResponse.class);
                            if (pingResponse == null) return;
                            if ("200".equals(pingResponse.getCode())) {
                                ToastUtils.showToast(pingResponse.getMs());
                                // isZy picks which list key is notified before the screen closes.
                                if (isZy) {
                                    ListObserverMap.notifyPing("OrderZyFragment");
                                } else {
                                    ListObserverMap.notifyPing("OrderMjFragment");
                                }
                                finish();
                            } else {
                                ToastUtils.showToast(pingResponse.getMs());
                            }
                        }
                    }
                });
    }

    /**
     * 实体评论
     */
    private void ping2() {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < ids.size(); i++) {
            if (i == ids.size() - 1) {
                buffer.append(ids.get(i));
            } else {
                buffer.append(ids.get(i) + ",");
            }
        }
        OkHttpUtils.post()
                .url("https://api.example/oa/public/index.php/index/company/discuss")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("score", rating.getStarCount() + "")
                .addParams("content", etInput.getText().toString())
                .addParams("companyid", companyid)
                .addParams("productid", productId)
                .addParams("orderid", orderId)
                .addParams("pic", buffer.toString())
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            multStatusView.showContent();
                            ToastUtils.showToast("网络异常");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            ShouResponse shouResponse = JsonUtils.parseByGson(response, ShouResponse.class);
                            if (shouResponse == null) return;
                            if ("200".equals(shouResponse.getCode())) {
                                ToastUtils.showToast(shouResponse.getMs());
                                // Uses ListObserverMap.notify rather than the notifyPing that
                                // ping1() uses, with the store order list key.
                                ListObserverMap.notify("OrderStFragment");
                                finish();
                            } else {
                                ToastUtils.showToast(shouResponse.getMs());
                            }
                        }
                    }
                });
    }

    /**
     * Uploads one file. Both the success and the error callback post the next message, so the
     * chain moves on whether a photo succeeds or fails.
     */
    private void commit(String filePath) {
        mApiHelper.commitPic(filePath, new Observer<BaseBean<UserInfoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean<UserInfoBean> userInfoBeanBaseBean) {
                // Only a "200" result contributes an id; on any other code the message is shown
                // and the photo is left out of pic.
                if (userInfoBeanBaseBean.getCode().equals("200")) {
                    ids.add(userInfoBeanBaseBean.getData().getId());
                } else {
                    ToastUtils.showToast(userInfoBeanBaseBean.getMs());
                }
                handler.sendEmptyMessage(RC_PHOTO_PREVIEW);
            }

            @Override
            public void onError(Throwable e) {
                handler.sendEmptyMessage(RC_PHOTO_PREVIEW);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
