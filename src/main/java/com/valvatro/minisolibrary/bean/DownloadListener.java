/*
 * A download callback that reports start and progress and ends with either a saved path or an
 * error text.
 */
package com.valvatro.minisolibrary.bean;

/**
 * 文件下载回调
 */
public interface DownloadListener {

    void onStart();

    void onProgress(int progress);

    void onFinish(String path);

    void onFail(String errorInfo);
}
