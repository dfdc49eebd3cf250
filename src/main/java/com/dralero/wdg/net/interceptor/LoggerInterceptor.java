/*
 * Logs every request that passes through the OkHttp chain: its URL, its POST form fields, how long
 * the round trip took, and the response body printed as JSON. intercept sends the request onward,
 * then reads a copy of the body, so the caller still receives an unread response.
 */
package com.dralero.wdg.net.interceptor;

import android.support.annotation.NonNull;

import com.socks.library.KLog;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggerInterceptor implements Interceptor {

    private static final String TAG = "RequestLog";

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        long startTime = System.currentTimeMillis();
        Request request = chain.request();
        // The timing window covers the whole downstream chain, including the network call, so
        // duration is the full round trip in milliseconds.
        Response response = chain.proceed(chain.request());
        // peekBody copies at most 1,048,576 bytes, so the real body stays readable for the caller,
        // and a larger body shows up only in truncated form in the log.
        ResponseBody responseBody = response.peekBody(1024 * 1024);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        // An empty params field means the request was not a POST carrying a FormBody.
        KLog.d(TAG, "requestUrl:" + request.url().toString(), "params:" + getParams(request), "delayTime:" + duration, "content:");

        KLog.json(TAG, responseBody.string());
        return response;
    }

    /**
     * Returns the form fields of a POST FormBody as encoded name=value lines joined by newlines,
     * for example "a=1\nb=2"; every other method or body type yields an empty string.
     */
    private String getParams(Request request) {

        String method = request.method();
        StringBuilder sb = new StringBuilder();
        if ("POST".equals(method)) {
            if (request.body() instanceof FormBody) {
                FormBody formBody = (FormBody) request.body();
                if (formBody != null) {
                    for (int i = 0; i < formBody.size(); i++) {
                        sb.append(formBody.encodedName(i));
                        sb.append("=");
                        sb.append(formBody.encodedValue(i));
                        sb.append("\n");
                    }
                }
                // drop the trailing line break
                if (sb.length() > 0) {
                    // Without this trim, one line break would follow the last pair; the length
                    // check keeps an empty form from deleting at index -1.
                    sb.delete(sb.length() - 1, sb.length());
                }
            }
        }
        return sb.toString();
    }
}
