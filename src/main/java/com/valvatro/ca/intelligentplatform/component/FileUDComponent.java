/*
 * Downloads one file at a time through the UDAPI service. enqueueDownload starts the call, a
 * background thread copies the body to disk, and the copy's callbacks are posted to the main
 * thread through one handler. downCall holds only the latest call, and cancelDown stops that call.
 * The copy loop and both failure paths check isCanceled, so a cancelled download ends without an
 * onFail callback.
 */
package com.valvatro.ca.intelligentplatform.component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.valvatro.ca.intelligentplatform.base.http.UDAPI;
import com.valvatro.minisolibrary.bean.DownloadListener;
import com.valvatro.minisolibrary.http.HttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 文件上传下载
 */
public class FileUDComponent {

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Replaced on each enqueueDownload; cancelDown reaches only the most recent call.
     */
    private Call<ResponseBody> downCall;

    public FileUDComponent() {
    }

    public FileUDComponent(Context context) {
    }

    public UDAPI getUDApi() {
        return HttpClient.getInstance().create(UDAPI.class);
    }

    /**
     * 下载到 savePath，回调在主线程
     */
    public void enqueueDownload(String url, String savePath, DownloadListener listener) {
        // onStart runs on the calling thread, before the request is sent.
        listener.onStart();
        downCall = getUDApi().downloadFile(url);
        downCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    handler.post(() -> listener.onFail(response.message()));
                    return;
                }
                // Reading the body blocks, so the copy runs on its own thread instead of inside
                // the callback.
                new Thread(() -> save(call, response.body(), savePath, listener)).start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A cancel also arrives here as a failure; it is dropped so the listener sees no
                // error for it.
                if (!call.isCanceled()) {
                    listener.onFail(t.getMessage());
                }
            }
        });
    }

    private void save(Call<ResponseBody> call, ResponseBody body, String savePath, DownloadListener listener) {
        File file = new File(savePath);
        file.getParentFile().mkdirs();
        long total = body.contentLength();
        long done = 0;
        int lastProgress = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                if (call.isCanceled()) {
                    return;
                }
                out.write(buffer, 0, len);
                done += len;
                // Percent of contentLength; a body of unknown length (-1) reports 0 throughout.
                // Example: 4096 of 10000 bytes gives 40.
                int progress = total > 0 ? (int) (done * 100 / total) : 0;
                if (progress != lastProgress) {
                    lastProgress = progress;
                    // Posting only when the whole percent changes keeps this to about a hundred
                    // posts per download.
                    handler.post(() -> listener.onProgress(progress));
                }
            }
            // onFinish goes through the same handler as the progress posts, so it arrives after
            // all of them.
            handler.post(() -> listener.onFinish(savePath));
        } catch (Exception e) {
            if (!call.isCanceled()) {
                handler.post(() -> listener.onFail(e.getMessage()));
            }
        }
    }

    public void cancelDown() {
        if (downCall != null) {
            downCall.cancel();
        }
    }
}
