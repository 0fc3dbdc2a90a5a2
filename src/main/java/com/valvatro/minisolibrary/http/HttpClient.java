/*
 * A process-wide holder of one OkHttpClient, which has 30 second timeouts and adds a token header.
 * It also holds a Retrofit built on that client, whose callbacks are posted to the main looper.
 * create rebuilds Retrofit when CustomConfig.BASE_URL has changed since the last build, so later
 * services use the new address while earlier ones keep the old one. The interceptor reads the
 * token on each request, so setToken affects the next request of every service.
 */
package com.valvatro.minisolibrary.http;

import android.os.Handler;
import android.os.Looper;

import com.valvatro.ca.intelligentplatform.base.CustomConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * OkHttp / Retrofit 客户端。接口按创建时的 CustomConfig.BASE_URL 生成，回调在主线程。
 */
public class HttpClient {

    private static final HttpClient INSTANCE = new HttpClient();

    /**
     * volatile because the interceptor reads it on OkHttp threads while setToken runs on another
     * thread.
     */
    private volatile String mToken;

    private final OkHttpClient mPaleClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            // 登录后的请求带上 token
            .addInterceptor(chain -> mToken == null ? chain.proceed(chain.request())
                    : chain.proceed(chain.request().newBuilder().header("token", mToken).build()))
            .build();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Retrofit mRetrofit;
    private String mBaseUrl;

    private HttpClient() {
    }

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public OkHttpClient getPaleClient() {
        return mPaleClient;
    }

    /**
     * 以当前 BASE_URL 创建接口，地址变化后重建 Retrofit
     */
    public synchronized <S> S create(Class<S> service) {
        // synchronized so two threads cannot rebuild and swap mRetrofit at once. A changed address
        // makes the next create build a new Retrofit, and an equal address reuses the cached one.
        if (mRetrofit == null || !CustomConfig.BASE_URL.equals(mBaseUrl)) {
            mBaseUrl = CustomConfig.BASE_URL;
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(mBaseUrl)
                    .client(mPaleClient)
                    // Retrofit 只在 Dalvik 上自带主线程回调，这里显式指定
                    .callbackExecutor(mMainHandler::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        // Every service shares mPaleClient, so the timeouts and the token header apply to all of
        // them.
        return mRetrofit.create(service);
    }
}
