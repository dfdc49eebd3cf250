/*
 * Presents a bottom share sheet with four targets and a cancel entry, and sends the data given to
 * setShareData through the UMeng ShareAction API. The constructor configures the popup, inflates
 * layout_share and routes every button to onClick. setShareData must be called before a target is
 * tapped, or onClick only logs. show dims the host window, and dismiss restores it and hides the
 * soft keyboard. The Context passed in must be an Activity, because these methods cast it. One
 * shared listener reports share results as toasts.
 */
package com.dralero.wdg.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.socks.library.KLog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.dralero.wdg.R;
import com.dralero.wdg.util.ToastUtils;

public class SharePopupWindow extends PopupWindow implements View.OnClickListener {
    private final String TAG = this.getClass().getSimpleName();
    private Context mContext;
    private View rootView;
    private TextView close;
    private String title;
    private String content;
    private String linkHref;
    private String picUrl;
    private String defaultPicUrl = "https://images.example/static/img/my.png";
    private ImageView qqRoom;
    private ImageView weChatRoom;
    private ImageView wechatFriend;
    private ImageView qqFriend;
    private UMShareAPI mShareAPI;
    private ShareAction mShareAction;
    /**
     * Set by setShareData; until then onClick logs "not init" instead of sharing.
     */
    private boolean isInit = false;
    /**
     * Selects the share kind in startShare: 0 shares a web link, 1 shares an image with text, and
     * any other value shares nothing.
     */
    private int code = 0;
    private UMImage image;
    /**
     * Shared by every share action. It turns each outcome (success, failure or cancel) into a
     * toast and ignores the start event.
     */
    private UMShareListener mUmShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showToast("分享成功!");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showToast("分享失败!");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showToast("分享取消!");
        }
    };

    public SharePopupWindow(Context context, UMShareAPI shareAPI) {
        super(context);
        mContext = context;
        this.mShareAPI = shareAPI;
        initPopup();
        bindView();
        setListener();
    }

    private void initPopup() {
        // Focusable and outside-touchable, so a tap outside the sheet or the back key closes it.
        // Full width with wrapped height fits a bottom sheet.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void bindView() {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_share, null);
        qqFriend = (ImageView) rootView.findViewById(R.id.iv_qq);
        wechatFriend = (ImageView) rootView.findViewById(R.id.iv_wx);
        weChatRoom = (ImageView) rootView.findViewById(R.id.iv_friend);
        qqRoom = (ImageView) rootView.findViewById(R.id.iv_qqK);
        close = (TextView) rootView.findViewById(R.id.item_cancel);
        setContentView(rootView);
    }

    private void setListener() {
        // onClick maps iv_wx to WEIXIN, iv_friend to WEIXIN_CIRCLE, iv_qq to QQ and iv_qqK to
        // QZONE.
        qqFriend.setOnClickListener(this);
        qqRoom.setOnClickListener(this);
        wechatFriend.setOnClickListener(this);
        weChatRoom.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    /**
     * @param code      code=0分享网页  code=1分享图片
     */
    public void setShareData(String title, String content, String linkHref, String picUrl, int code) {
        this.title = title;
        this.content = content;
        this.linkHref = linkHref;
        // A null or empty picUrl keeps the previous value, so a picture set by an earlier call
        // survives a later call without one.
        if (!TextUtils.isEmpty(picUrl)) {

            this.picUrl = picUrl;
        }
        this.code = code;
        isInit = true;
    }

    private String channel;

    @Override
    public void onClick(View v) {
        // Each target first checks isInit, then asks mShareAPI whether the app is installed, and
        // only then shares and records channel. The QZONE entry checks for the QQ app.
        switch (v.getId()) {
            case R.id.iv_wx:
                if (isInit) {
                    boolean wx = mShareAPI.isInstall((Activity) mContext, SHARE_MEDIA.WEIXIN);
                    if (wx) {
                        startShare(SHARE_MEDIA.WEIXIN);
                        channel = "1";
                    } else {
                        ToastUtils.showToast("微信未安装");
                        KLog.e("微信未安装");
                    }
                    break;
                } else {
                    KLog.e(TAG, "onClick: not init");
                }
                break;
            case R.id.iv_friend:
                if (isInit) {
                    boolean friends = mShareAPI.isInstall((Activity) mContext, SHARE_MEDIA.WEIXIN_CIRCLE);
                    if (friends) {
                        startShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                        channel = "2";
                    } else {
                        ToastUtils.showToast("微信未安装");
                        KLog.e("微信未安装");
                    }
                    break;
                } else {
                    KLog.e(TAG, "onClick: not init");
                }
                break;
            case R.id.iv_qq:
                if (isInit) {
                    boolean qq = mShareAPI.isInstall((Activity) mContext, SHARE_MEDIA.QQ);
                    if (qq) {
                        startShare(SHARE_MEDIA.QQ);
                        channel = "4";
                    } else {
                        ToastUtils.showToast("QQ未安装");
                        KLog.e("QQ未安装");
                    }
                    break;
                } else {
                    KLog.e(TAG, "onClick: not init");
                }
                break;
            case R.id.iv_qqK:
                if (isInit) {
                    boolean qq = mShareAPI.isInstall((Activity) mContext, SHARE_MEDIA.QQ);
                    if (qq) {
                        startShare(SHARE_MEDIA.QZONE);
                        channel = "5";
                    } else {
                        ToastUtils.showToast("QQ未安装");
                        KLog.e("QQ未安装");
                    }
                    break;
                } else {
                    KLog.e(TAG, "onClick: not init");
                }
                break;
            default:
                break;
        }
        // Runs for every click, including cancel, failed checks and unknown ids, so the sheet
        // closes after any tap.
        this.dismiss();
    }

    private void startShare(SHARE_MEDIA shareMedia) {
        // A new ShareAction is created for each share and bound to the host Activity.
        mShareAction = new ShareAction((Activity) mContext);
        if (code == 0) {
            UMWeb web = getUmWeb(mContext, linkHref, title, content);
            mShareAction.setPlatform(shareMedia)
                    .withMedia(web)
                    .setCallback(mUmShareListener).share();
        } else if (code == 1) {
            // Image shares use picUrl as given, with content as the text; no default picture
            // applies here.
            UMImage image = new UMImage(mContext, picUrl);
            mShareAction.setPlatform(shareMedia)
                    .withMedia(image).withText(content)
                    .setCallback(mUmShareListener).share();
        }
    }

    /**
     * Builds the link card, with url as the target, title and description as its text, and the
     * thumbnail chosen below.
     */
    public UMWeb getUmWeb(Context context, String url, String title, String description) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        UMImage umImage = null;
        // When no picture was given, the thumbnail falls back to defaultPicUrl.
        if (TextUtils.isEmpty(picUrl)) {
            umImage = new UMImage(context, defaultPicUrl);
        } else {
            umImage = new UMImage(context, picUrl);
        }
        web.setThumb(umImage);
        return web;
    }

    /**
     * Anchors the sheet at the bottom of the parent's window with no offset; the override below
     * then dims the host.
     */
    public void show(View view) {
        this.showAtLocation(view,
                Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // After showing, sets the host window's alpha to 0.7 to dim the screen behind the sheet;
        // dismiss sets it back to 1.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = 0.7f;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = 1f;
        ((Activity) mContext).getWindow().setAttributes(lp);
        // Hides any soft keyboard open on the activity's window once the sheet closes.
        closeKeyboard();
    }

    private void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(((Activity) mContext).getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    //分享点击
    public interface onShareClickListener {
        void onShareClick(SHARE_MEDIA share_media);
    }
}
