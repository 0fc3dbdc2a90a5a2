/*
 * The result callback for BasePresenter.enqueue: either the parsed body with the raw Response, or
 * the failure.
 */
package com.valvatro.minisolibrary.http;

import retrofit2.Response;

/**
 * 网络请求回调，在主线程回调
 */
public interface INetworkCallBack<T> {

    void onSucceed(T t, Response response);

    void onFail(Throwable throwable);
}
