// Replacement for okhttputils' OkHttpUtils: starts the POST-form and GET request builders and
// cancels the requests of a tag; written from the app's callers.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.request.RequestCall;

public class OkHttpUtils {

    private static final OkHttpUtils INSTANCE = new OkHttpUtils();

    public static OkHttpUtils getInstance() {
        return INSTANCE;
    }

    /** Cancels the unanswered requests built with the tag; their callbacks hear onError with a cancelled call. */
    public void cancelTag(Object tag) {
        RequestCall.cancelTag(tag);
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }
}
