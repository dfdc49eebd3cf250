/*
 * Shows and edits the signed-in user's profile; every onResume reloads the account from the server
 * by the stored user id and fills the avatar, nickname and phone. Tapping the avatar requests
 * storage permission and opens the album through CameraUtils. onActivityResult then compresses the
 * chosen picture, shows it and uploads it with commitPic, whose returned id is kept in avatar.
 * save sends that id with the trimmed nickname and closes the screen on code "200". Tapping the
 * phone number hands the last loaded number to ModifyMobile1Activity.
 */
package com.dralero.wdg.ui.activity.my;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.bean.UserInfoBean;
import com.dralero.wdg.util.ImageUtils;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.ViewUtils;
import com.dralero.wdg.util.camera.CameraUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * 个人资料
 */
public class PersonActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;

    /**
     * Empty until initData reads the stored user id; getInfo and save both send it.
     */
    private String uid = "";
    /**
     * Holds the phone number from the last successful getInfo and stays empty until then, so an
     * early tap on the number passes an empty string to ModifyMobile1Activity.
     */
    private String mobile = "";
    /**
     * Id of a newly uploaded picture; null keeps the current avatar.
     */
    private String avatar;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PersonActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("个人资料");
        uid = SharePrefUtils.getUserId();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume shows a number changed in the mobile screens once the user
        // comes back here.
        getInfo();
    }

    private void getInfo() {
        mApiHelper.getAccountInfo(uid, new Observer<BaseBean<UserInfoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<UserInfoBean> bean) {
                // Success is the string code "200"; any other code shows the server's message and
                // leaves the views as they were.
                if (bean.getCode().equals("200")) {
                    UserInfoBean info = bean.getData();
                    // Only an empty field is filled, so text the user has typed survives the
                    // reload that runs on each resume, including the one after returning from the
                    // album.
                    if (TextUtils.isEmpty(etNickname.getText())) {
                        etNickname.setText(info.getNickname());
                    }
                    mobile = info.getPhone();
                    tvMobile.setText(mobile);
                    // Once commitPic has stored an id, later reloads keep the picked preview
                    // instead of loading the server's picture over it.
                    if (avatar == null) {
                        ViewUtils.loadCircleImage(mContext, info.getAvatar(), ivAvatar);
                    }
                } else {
                    ToastUtils.showToast(bean.getMs());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast("请稍后再试");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @OnClick({R.id.title_finish, R.id.iv_avatar, R.id.tv_mobile, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.iv_avatar:
                new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) {
                                CameraUtils.getInstance().openAlbum(PersonActivity.this);
                            }
                        });
                break;
            case R.id.tv_mobile:
                ModifyMobile1Activity.start(mContext, mobile);
                break;
            case R.id.btn_save:
                save();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CameraUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, new CameraUtils.OnResultListener() {
            @Override
            public void takePhotoFinish(String imagePath) {

            }

            @Override
            public void selectPictureFinish(String imagePath) {
                // The compressed copy is named after the current time in milliseconds, so repeated
                // picks write distinct files; that copy, not the original, is both shown and
                // uploaded.
                String path = ImageUtils.compress(PersonActivity.this, System.currentTimeMillis() + ".png", new File(imagePath));
                ViewUtils.loadCircleImage(mContext, path, ivAvatar);
                // The upload is asynchronous, so avatar keeps its previous value until the server
                // answers with code "200".
                commitPic(path);
            }

            @Override
            public void cropPictureFinish(String filePath) {

            }
        });
    }

    private void commitPic(String path) {
        mApiHelper.commitPic(path, new Observer<BaseBean<UserInfoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<UserInfoBean> bean) {
                if (bean.getCode().equals("200")) {
                    // Only the returned picture id is kept; save sends it in the avatar position.
                    avatar = bean.getData().getId();
                } else {
                    ToastUtils.showToast(bean.getMs());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast("请稍后再试");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void save() {
        // Whitespace-only input trims to empty and is refused before any request is made.
        String nickname = etNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.showToast("请输入昵称");
            return;
        }
        // ApiHelper forwards by position: uid, avatar, nickname, sex, province, city, county.
        // Null fields are left out of the request, so the server keeps their values.
        mApiHelper.modifyPersonInfo(uid, avatar, nickname, null, null, null, null, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean bean) {
                ToastUtils.showToast(bean.getMs());
                // The server message is shown for every reply, but the screen closes only on
                // success, so the user can edit and retry after a failure.
                if (bean.getCode().equals("200")) {
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast("请稍后再试");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen is paused, for example when the album or the
        // mobile screen opens.
        ViewUtils.closeKeyboard(this);
    }
}
