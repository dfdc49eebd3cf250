/*
 * IntentService runs onHandleIntent on its worker thread, one intent at a time, so the blocking
 * OkHttp execute call and the file writes stay off the main thread. The download streams into
 * update.apk in 8 KB chunks and reports whole-percent steps through sendProgress. sendProgress
 * also stores the value in the static progress field before broadcasting it. On success the
 * service opens the package installer through a FileProvider URI; any failure reports -1.
 */
package com.dralero.wdg.upversion;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;

import com.dralero.wdg.bean.event.CommentEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the new apk from APK_UPDATE into the app's cache directory. CommentEvent(99) asks the
 * version screen to show MyProgressDialog; the progress (0-100, -1 on failure) goes out as a local
 * broadcast ACTION_PROGRESS with the extra "progress", and the latest one stays in progress for a
 * dialog that opens after it went out. The finished file is handed to the installer.
 */
public class ApkUpdateService extends IntentService {

    /**
     * Read each time an intent is handled. An address that OkHttp rejects ends in the
     * IllegalArgumentException branch.
     */
    public static String APK_UPDATE = "";
    public static final String ACTION_PROGRESS = "com.dralero.wdg.APK_PROGRESS";
    /**
     * volatile because the worker thread writes it and the dialog reads it on the main thread.
     */
    public static volatile int progress;

    public ApkUpdateService() {
        super("ApkUpdateService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Reset before the dialog is requested, so a dialog opening now does not show the previous
        // run's final value.
        progress = 0;
        EventBus.getDefault().post(new CommentEvent(99));
        // Falls back to the internal cache when there is no external one. getUriForFile below
        // throws IllegalArgumentException if the provider's paths do not cover the chosen
        // directory, and that exception is caught below.
        File dir = getExternalCacheDir() == null ? getCacheDir() : getExternalCacheDir();
        File apk = new File(dir, "update.apk");
        try {
            Request request = new Request.Builder().url(APK_UPDATE).build();
            Response response = new OkHttpClient().newCall(request).execute();
            ResponseBody body = response.body();
            // A non-2xx status or a missing body ends the run with -1, before any file is written.
            if (!response.isSuccessful() || body == null) {
                response.close();
                sendProgress(-1);
                return;
            }
            // contentLength is -1 when the size is unknown. In that case only 0 is sent during the
            // loop, and then 100 is sent at the end.
            long total = body.contentLength();
            InputStream in = body.byteStream();
            FileOutputStream out = new FileOutputStream(apk);
            byte[] buffer = new byte[8192];
            long sum = 0;
            int len;
            int last = -1;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                sum += len;
                // Integer percent of bytes written: 4,096,000 of 8,192,000 gives 50. The long
                // product avoids int overflow.
                int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                // Each percent is sent once, and 100 is held back until the stream is closed, so
                // the dialog completes only after the file is fully written.
                if (progress != last && progress < 100) {
                    last = progress;
                    sendProgress(progress);
                }
            }
            out.close();
            response.close();
            sendProgress(100);
            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service, and the
            // read-permission flag lets the installer open the provider URI.
            startActivity(new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(FileProvider.getUriForFile(this, "com.dralero.wdg.fileprovider", apk),
                            "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (IOException | IllegalArgumentException e) {
            // Network, file and FileProvider errors all report -1.
            sendProgress(-1);
        }
    }

    private void sendProgress(int progress) {
        ApkUpdateService.progress = progress;
        Intent intent = new Intent(ACTION_PROGRESS);
        intent.putExtra("progress", progress);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
