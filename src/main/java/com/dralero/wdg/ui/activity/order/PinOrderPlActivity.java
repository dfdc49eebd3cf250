/*
 * Lets the user write a review for an order, optionally with up to nine photos, and posts it to
 * one of two server endpoints. initData reads the ids and flags from the launch intent, and the
 * sortable photo grid collects image paths through the picker and preview screens. Pressing
 * btn_sure starts a chain driven by the handler: commit sends each photo in turn, its callback
 * posts the next CHOOSE_PHOTO message, and the returned ids collect in ids. After every photo has
 * been tried, type picks ping1 or ping2, which joins the ids with commas and posts the form. On
 * success it notifies an order list and closes the screen.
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

public class PinOrderPlActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {

    @BindView(R.id.topView)
    View topView;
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
    @BindView(R.id.ninePhotoLayout)
    BGASortableNinePhotoLayout mPhotosSnpl;

    /**
     * Copied from the launch intent in initData. type picks ping1 when it is 0 and ping2
     * otherwise.
     */
    private String productId;
    private String orderId;
    private int type;

    /**
     * This launch form sets isZy but not companyid, so initData reads null for companyid.
     */
    public static void start(Activity mContext,String productId, String orderId,int type,boolean isZy) {
        Intent intent = new Intent(mContext, PinOrderPlActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("type", type);
        intent.putExtra("isZy", isZy);
        mContext.startActivity(intent);
    }

    /**
     * Read only after a type 0 review succeeds: true notifies the OrderZyFragment key, false the
     * OrderMjFragment key.
     */
    private boolean isZy = false;
    /**
     * This launch form carries companyid but no isZy, so isZy reads as false.
     */
    public static void start(Activity mContext,String companyid, String productId, String orderId,int type) {
        Intent intent = new Intent(mContext, PinOrderPlActivity.class);
        intent.putExtra("companyid", companyid);
        intent.putExtra("productId", productId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zy_order_pl;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("评价");
        productId = getIntent().getStringExtra("productId");
        // getStringExtra returns null when the extra is missing, and that null replaces the
        // field's initial value.
        companyid=getIntent().getStringExtra("companyid");
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getIntExtra("type", 0);
        isZy = getIntent().getBooleanExtra("isZy",false);
        bottomLayout.setVisibility(View.GONE);
        mPhotosSnpl.setVisibility(View.GONE);
        initSnpl();
    }
    /**
     * Lets the grid hold up to nine paths, allows adding, deleting and reordering, and reports
     * taps to this activity through the Delegate methods below.
     */
    private void initSnpl() {
        mPhotosSnpl.setMaxItemCount(9);
        mPhotosSnpl.setEditable(true);
        mPhotosSnpl.setPlusEnable(true);
        mPhotosSnpl.setSortable(true);
        mPhotosSnpl.setDelegate(this);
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
     * Starts the photo upload chain unless one is already running. It shows the loading view,
     * drops ids from any earlier attempt, rewinds uploadIndex and posts the first CHOOSE_PHOTO
     * message. With no photos, that first message goes straight to the review post.
     */
    private void upload(){
        if(!isUpload){
            multStatusView.showLoading();
            ids.clear();
            uploadIndex = 0;
            isUpload = true;
            handler.sendEmptyMessage(CHOOSE_PHOTO);
        }
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes only the grid entry; uploads happen only on submit, so nothing has been sent for
        // it yet.
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the preview on the tapped position with the current paths. The selection it
        // returns replaces the grid data in onActivityResult.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(mPhotosSnpl.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(), REQUEST_CODE_PHOTO_PREVIEW);
    }

    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are appended to the grid only when the user confirmed. Preview results
        // replace the whole list with the paths still selected there.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            mPhotosSnpl.addMoreData(data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS"));
        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            mPhotosSnpl.setData(data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS"));
        }
    }

    /**
     * Builds the picker intent with a camera folder on external storage and a limit equal to the
     * free slots, max minus current. With 9 allowed and 3 present, at most 6 more can be chosen.
     */
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir)
                .maxChooseCount(mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount())
                .selectedPhotos(null)
                .pauseOnScroll(false)
                .build();
        startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO);
    }


    /**
     * Message code that drives the upload chain. It shares its value with
     * REQUEST_CODE_PHOTO_PREVIEW, but handler messages and activity results are separate channels.
     */
    private static final int CHOOSE_PHOTO = 2;
    private static final int RC_PHOTO_PICKER = 1;
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;

    // Uploads the selected photos one by one, then submits the review
    private Handler handler = new Handler() {
        // Each CHOOSE_PHOTO message handles one step. While uploadIndex is below the photo count,
        // it uploads the next path and advances the index; otherwise it resets the flags and posts
        // the review. With two photos the messages run commit(p0), then commit(p1), then ping1 or
        // ping2, three messages in all. The list is read again at every step, so it reflects the
        // grid at that moment.
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == CHOOSE_PHOTO) {
                ArrayList<String> datas = mPhotosSnpl.getData();
                if (uploadIndex < datas.size()) {
                    File file = new File(datas.get(uploadIndex));
                    uploadIndex++;
                    commit(file.getPath());
                } else {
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
     * Position of the next photo to upload. It is advanced before commit, so the message sent by
     * that upload's callback moves on to the following photo.
     */
    private int uploadIndex = 0;
    /**
     * True from upload() until the last photo has been tried, which stops a second chain from
     * starting in the meantime.
     */
    private boolean isUpload = false;

    private String pic = "";
    private String companyid="";
    /**
     * Server ids of photos that uploaded with code 200, in upload order. Failed photos add
     * nothing, so this list can be shorter than the grid.
     */
    private List<String> ids = new ArrayList<>();

    private void ping1() {
        // Joins ids with commas and no trailing comma, so ["a","b","c"] becomes "a,b,c". With no
        // ids, nothing is appended.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < ids.size(); i++) {
            if (i == ids.size() - 1) {
                buffer.append(ids.get(i));
            } else {
                buffer.append(ids.get(i) + ",");
            }
        }
        // Posts the type 0 review with the user id, text, product, order and joined photo ids. The
        // request is tagged with this activity.
        OkHttpUtils.post().url("https://app.example/oa/public/index.php/index/own/sendDiscuss")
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
                        // Cancelled calls are ignored. Any other failure switches the loading view
                        // back to content and shows a toast.
                        if (call.isCanceled()) {
                        } else {
                            multStatusView.showContent();
                            ToastUtils.showToast("网络异常");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // On code 200 the server message is shown, the matching order list is
                        // notified and the screen closes. Any other code only shows the server
                        // message. A null parse result returns with no further action.
                        if(response!=null){
                            PingResponse baseBean = JsonUtils.parseByGson(response,PingResponse.class);
                            if(baseBean==null){return;}
                            if("200".equals(baseBean.getCode())){
                                ToastUtils.showToast(baseBean.getMs());
                                if(isZy){
                                    ListObserverMap.notifyPing("OrderZyFragment");
                                }else{
                                    ListObserverMap.notifyPing("OrderMjFragment");
                                }
                                finish();
                            }else{
                                ToastUtils.showToast(baseBean.getMs());
                            }
                        }
                    }
                });
    }

    private void ping2() {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < ids.size(); i++) {
            if (i == ids.size() - 1) {
                buffer.append(ids.get(i));
            } else {
                buffer.append(ids.get(i) + ",");
            }
        }
        // Posts the review for non-zero types. It sends the ping1 fields plus the rating bar's
        // star count as score and companyid.
        OkHttpUtils.post().url("https://app.example/oa/public/index.php/index/company/discuss")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("score", rating.getStarCount()+"")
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
                        if (call.isCanceled()) {
                        } else {
                            multStatusView.showContent();
                            ToastUtils.showToast("网络异常");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if(response!=null){
                            ShouResponse baseBean = JsonUtils.parseByGson(response,ShouResponse.class);
                            if(baseBean==null){return;}
                            if("200".equals(baseBean.getCode())){
                                ToastUtils.showToast(baseBean.getMs());
                                // Success here always notifies the OrderStFragment key through
                                // ListObserverMap.notify, whatever isZy holds.
                                ListObserverMap.notify("OrderStFragment");
                                finish();
                            }else{
                                ToastUtils.showToast(baseBean.getMs());
                            }
                        }
                    }
                });
    }


    /**
     * Uploads one image through mApiHelper.commitPic. Whatever the outcome, it posts the next
     * CHOOSE_PHOTO message so the chain continues, and only a 200 reply records the returned id.
     * onComplete does nothing because onNext and onError already drive progress.
     */
    private void commit(String path) {
        mApiHelper.commitPic(path, new Observer<BaseBean<UserInfoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<UserInfoBean> result) {
                if (result.getCode().equals("200")) {
                    ids.add(result.getData().getId());
                } else {
                    ToastUtils.showToast(result.getMs());
                }
                handler.sendEmptyMessage(CHOOSE_PHOTO);
            }

            @Override
            public void onError(Throwable e) {
                handler.sendEmptyMessage(CHOOSE_PHOTO);
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
