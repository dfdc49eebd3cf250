/*
 * Builds one Retrofit service on first use and hands it out. getInstance creates the client once
 * under a lock, and getApiService returns that same ApiService on every call.
 */
package com.dralero.wdg.net;

import com.dralero.wdg.net.interceptor.LoggerInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit ApiService on UrlHost.HOST.
 */
public class HttpClient {

    private static HttpClient instance;
    private ApiService mApiService;

    private HttpClient() {
        // Every call is logged by LoggerInterceptor and fails after 15 seconds spent connecting or
        // 15 seconds spent reading.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new LoggerInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        // Calls may return RxJava 2 types, and bodies are converted from JSON with Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(UrlHost.HOST)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        mApiService = retrofit.create(ApiService.class);
    }

    /**
     * Being synchronized keeps the null check and the construction together, so two threads can't
     * each build a client.
     */
    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    public ApiService getApiService() {
        return mApiService;
    }
}
