/*
 * Builds three kinds of AlertDialog from one lazily made shared instance and returns them without
 * showing them. The call alert starts the dialer itself. The picture-source and update alerts pass
 * each choice to an OnItemClickListener as the item's text and a fixed index, so callers branch on
 * the index.
 */
package com.dralero.wdg.widget.alertview;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

/**
 * Builds the app's alerts; the caller shows them.
 */
public class AlertViewFactory {

    private static AlertViewFactory instance;

    /**
     * The instance is made on first call under the class lock, so concurrent first calls still get
     * one shared object.
     */
    public static synchronized AlertViewFactory getInstance() {
        if (instance == null) {
            instance = new AlertViewFactory();
        }
        return instance;
    }

    /**
     * Asks to call phone; yes opens the dialer with the number.
     */
    public AlertDialog getCallAlert(final Context context, final String phone) {
        // A null listener on the negative button only closes the dialog, because AlertDialog
        // closes itself after any button click.
        return new AlertDialog.Builder(context)
                .setTitle("拨打电话")
                .setMessage(phone)
                .setNegativeButton("取消", null)
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL only fills the number into the dialer, so no call permission
                        // is needed; the phone text is appended to "tel:" unchanged.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        // NEW_TASK lets startActivity work when the given context is not an
                        // Activity, for example an application context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                })
                .create();
    }

    /**
     * Picture source: position 0 camera, 1 album.
     */
    public AlertDialog getPhotoTypeAlertView(Context context, final OnItemClickListener listener) {
        // The array order sets the positions the listener gets: which is 0 for the first item and
        // 1 for the second, and items[which] is its text.
        final String[] items = {"拍照", "从相册选择"};
        return new AlertDialog.Builder(context)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onItemClick(items[which], which);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    /**
     * A new version: position 0 update now, 1 later.
     */
    public AlertDialog getUpdateApkAlert(Context context, final OnItemClickListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle("版本更新")
                .setMessage("发现新版本，是否立即更新？")
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The positive and negative buttons map to positions 0 and 1; closing the
                        // dialog any other way calls neither.
                        listener.onItemClick("立即更新", 0);
                    }
                })
                .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onItemClick("以后再说", 1);
                    }
                })
                .create();
    }
}
