/*
 * A presenter base that builds its Retrofit API from its own generic type and tracks every call it
 * enqueues. It routes results to an INetworkCallBack on the main thread. onDestroy cancels all
 * tracked calls, and a call cancelled that way never reaches its callback. Subclasses may override
 * handleResponse or handleFailureResponse to change how success and failure are treated.
 */
package com.valvatro.minisolibrary.base;

import android.databinding.BaseObservable;

import com.valvatro.minisolibrary.http.HttpClient;
import com.valvatro.minisolibrary.http.INetworkCallBack;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter 基类
 *
 * @param <A> 接口类型，mApi 由 HttpClient 按它创建
 * @param <M> 模拟数据接口类型
 */
public class BasePresenter<A, M> extends BaseObservable {

    protected A mApi;

    /**
     * Copy-on-write lets cancelHttp iterate while callbacks remove finished calls.
     */
    private final List<Call<?>> mCalls = new CopyOnWriteArrayList<>();

    @SuppressWarnings("unchecked")
    public BasePresenter() {
        Class<?> c = getClass();
        // Walks up to the class that directly extends BasePresenter. For class P extends
        // BasePresenter<Api, Mock> it stops at P and reads Api as argument 0.
        while (c != null && c.getSuperclass() != BasePresenter.class) {
            c = c.getSuperclass();
        }
        // c ends as null when BasePresenter itself is instantiated, because the walk passes
        // Object; mApi then stays null.
        Type type = c == null ? null : c.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type api = ((ParameterizedType) type).getActualTypeArguments()[0];
            // Only a concrete class is used; a type variable or a parameterized type in that slot
            // leaves mApi null.
            if (api instanceof Class) {
                mApi = HttpClient.getInstance().create((Class<A>) api);
            }
        }
    }

    public void onCreate() {
    }

    public void onDestroy() {
        cancelHttp();
    }

    /**
     * 发起请求，结果经 handleResponse / handleFailureResponse 在主线程回调；已取消的请求不再回调
     */
    public <T extends BaseBean> void enqueue(Call<T> call, final INetworkCallBack<T> iNetworkCallBack) {
        // The call is tracked before it is enqueued, so cancelHttp can reach it even if it
        // completes at once.
        mCalls.add(call);
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                mCalls.remove(call);
                // Retrofit still reports a cancelled call through onFailure; this check and the
                // one below drop such results.
                if (!call.isCanceled()) {
                    handleResponse(response, iNetworkCallBack, true);
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable throwable) {
                mCalls.remove(call);
                if (!call.isCanceled()) {
                    handleFailureResponse(iNetworkCallBack, throwable, true);
                }
            }
        });
    }

    public <T extends BaseBean> void handleResponse(Response<T> response, INetworkCallBack<T> iNetworkCallBack, boolean isShowToast) {
        // A non-2xx status, or a body that is null, counts as failure, and the HTTP status message
        // becomes the Throwable's message.
        if (response.isSuccessful() && response.body() != null) {
            iNetworkCallBack.onSucceed(response.body(), response);
        } else {
            handleFailureResponse(iNetworkCallBack, new Throwable(response.message()), isShowToast);
        }
    }

    public <T extends BaseBean> void handleFailureResponse(INetworkCallBack<T> iNetworkCallBack, Throwable throwable, boolean isShowToast) {
        iNetworkCallBack.onFail(throwable);
    }

    /**
     * 取消所有未完成的请求
     */
    public void cancelHttp() {
        for (Call<?> call : mCalls) {
            call.cancel();
        }
        // Clearing the list drops calls whose callbacks have not run yet; their later remove does
        // nothing.
        mCalls.clear();
    }
}
