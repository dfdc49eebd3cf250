// Replacement for okhttputils' RequestCall: runs a built request on one shared OkHttp 3 client
// and hands the answer to the callback on the main thread; written from the app's callers.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The calls whose answer has not reached the callback yet. */
    private static final Set<Call> LIVE = ConcurrentHashMap.newKeySet();
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /** Cancels the live calls of the tag, also those whose answer waits for the main thread. */
    public static void cancelTag(Object tag) {
        for (Call call : LIVE) {
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public void execute(final StringCallback callback) {
        final int id = 0;
        Call live = CLIENT.newCall(request);
        LIVE.add(live);
        live.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        LIVE.remove(call);
                        callback.onError(call, e, id);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        onFailure(call, new IOException("request failed, response's code is : " + response.code()));
                        return;
                    }
                    final String body = response.body().string();
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            LIVE.remove(call);
                            if (call.isCanceled()) {
                                callback.onError(call, new IOException("Canceled"), id);
                            } else {
                                callback.onResponse(body, id);
                            }
                        }
                    });
                } catch (IOException e) {
                    onFailure(call, e);
                } finally {
                    response.close();
                }
            }
        });
    }
}
