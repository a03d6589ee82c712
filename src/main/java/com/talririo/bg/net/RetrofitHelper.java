package com.talririo.bg.net;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.talririo.bg.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Single Retrofit client for ApiService. The base URL is SharedPreferences "baseUrl" (written by
 * the login screen's domain popup, e.g. "http://host:port/rest/") when it is not empty, otherwise
 * the string resource base_url. getServer() rebuilds the client whenever that value has changed
 * since the last call, so a new domain takes effect on the next request.
 */
public class RetrofitHelper {

    private static final long TIMEOUT_SECONDS = 20;
    private static volatile RetrofitHelper sInstance;

    private final OkHttpClient mOkHttpClient;
    private String mBaseUrl;
    private ApiService mApiService;

    private RetrofitHelper() {
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }

    public static RetrofitHelper getInstance() {
        if (sInstance == null) {
            synchronized (RetrofitHelper.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * The ApiService for the current base URL.
     */
    public synchronized ApiService getServer() {
        String baseUrl = currentBaseUrl();
        if (mApiService == null || !baseUrl.equals(mBaseUrl)) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(mOkHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            mApiService = retrofit.create(ApiService.class);
            mBaseUrl = baseUrl;
        }
        return mApiService;
    }

    private static String currentBaseUrl() {
        String stored = SPStaticUtils.getString("baseUrl");
        if (!StringUtils.isEmpty(stored)) {
            return stored;
        }
        return Utils.getApp().getString(R.string.base_url);
    }
}
