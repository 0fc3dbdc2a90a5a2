/*
 * Checks a release service for a newer app version, prompts the user, then downloads and installs
 * the APK. checkUpdate builds a production or test request and enqueues it. A successful result
 * goes straight to showUpdateTips for a manual check, or through a lifecycle observer that shows
 * it on resume. showUpdateTips compares version codes, applies checkNotify's once-a-day rule
 * stored in shared preferences, and opens the popup. Confirming starts downApk, whose listener
 * drives a progress popup and, on finish, launches the installer and ends the process.
 */
package com.valvatro.ca.intelligentplatform.component

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.valvatro.ca.intelligentplatform.CustomApplication
import com.valvatro.ca.intelligentplatform.R
import com.valvatro.ca.intelligentplatform.base.CustomConfig
import com.valvatro.ca.intelligentplatform.base.http.DistributeApi
import com.valvatro.ca.intelligentplatform.bean.response.DistributeApiUpdateInfo
import com.valvatro.ca.intelligentplatform.setting.view.UpdateVersionPopwin
import com.valvatro.ca.intelligentplatform.utils.FileUtils
import com.valvatro.ca.intelligentplatform.view.PopwinHandlerListener
import com.valvatro.minisolibrary.bean.DownloadListener
import com.valvatro.minisolibrary.http.HttpClient
import com.valvatro.minisolibrary.utils.DateUtils
import com.valvatro.minisolibrary.utils.ResouresUtils
import com.valvatro.minisolibrary.utils.SharedPreferUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.system.exitProcess

/**
 * Production release-service base, chosen only when CustomConfig.isProdEnv() is true.
 */
const val BASE_URL_PROD = "https://download.retail-app.example/"
const val BASE_URL_TEST = "http://172.16.0.38:6789/"
/**
 * Preference key for the millisecond time, stored as a string, when the update popup was last
 * shown; checkNotify compares its calendar day with today.
 */
const val SP_NOTIFY_DATE_KEY = "updateCheckDate"
/**
 * Preference key for the version code last offered in the popup, so the same version is not
 * offered twice in one day.
 */
const val SP_LASTED_VERSION_CODE = "lastedVersion"

class DistributeUpdateComponent(val context: Context) {

    private val mDistributeApi: DistributeApi
    private var updateVersionPopwin: UpdateVersionPopwin? = null
    private var fileUDComponent: FileUDComponent? = null
    /**
     * Holds the last request issued by checkUpdate; each new check overwrites it, so cancelRequest
     * reaches only the most recent one.
     */
    private var call: Call<DistributeApiUpdateInfo>? = null

    init {
        // 非正式环境：开发机用测试发布服务，其他地址（本地服务）自带发布接口
        val baseUrl = if (CustomConfig.isProdEnv()) BASE_URL_PROD
            else if (CustomConfig.BASE_URL == CustomConfig.DOMAIN_DEV_3 || CustomConfig.BASE_URL == CustomConfig.DOMAIN_DEV_6) BASE_URL_TEST
            else CustomConfig.BASE_URL
        // The Gson converter turns the JSON body into DistributeApiUpdateInfo; the HTTP client
        // comes from the shared HttpClient singleton.
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(HttpClient.getInstance().getPaleClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        mDistributeApi = retrofit.create(DistributeApi::class.java)
    }

    /**
     * 检查更新
     * @param lifecycle 生命周期 null 为手动检查
     */
    fun checkUpdate(lifecycle: Lifecycle?) {
        // Stored before enqueueing so that cancelRequest and JobCancelHandler can reach it.
        call = getRequestCall()
        call?.enqueue(object : Callback<DistributeApiUpdateInfo> {
            override fun onResponse(
                call: Call<DistributeApiUpdateInfo>,
                response: Response<DistributeApiUpdateInfo>
            ) {
                // Retrofit gives a null body for non-2xx responses, so those end here silently,
                // with no toast even on a manual check.
                val info = response.body() ?: return

                // This is the service's own result code, a string, not the HTTP status.
                if (info.code == "200") {
                    // On an automatic check the observer shows the popup on ON_RESUME, delivered
                    // at once if the lifecycle is already resumed. A manual check shows it
                    // immediately with alwaysCheck set.
                    if (lifecycle != null) {
                        lifecycle.addObserver(ShowUpdateHandler(info, this@DistributeUpdateComponent))
                    } else {
                        showUpdateTips(info, true)
                    }
                } else {
                    // Failures are reported only on a manual check; automatic checks stay quiet.
                    if (lifecycle == null) {
                        ToastUtils.showShort("版本检查失败：${info.msg}")
                    }
                }
            }

            override fun onFailure(call: Call<DistributeApiUpdateInfo>, t: Throwable) {
                if (lifecycle == null) {
                    ToastUtils.showShort("版本检查失败：${t.message}")
                }
            }
        })
        // Registered only for automatic checks; a manual caller has to call cancelRequest and
        // cancelDownload itself.
        if (lifecycle != null) {
            lifecycle.addObserver(JobCancelHandler(this))
        }
    }

    /**
     * 取消下载
     */
    fun cancelDownload() {
        // Does nothing until downApk has created the download component.
        fileUDComponent?.cancelDown()
    }

    /**
     * 取消请求
     */
    fun cancelRequest() {
        call?.apply {
            if (!isExecuted && !isCanceled) {
                cancel()
            }
        }
    }

    /**
     * Stays registered after firing, so every later resume calls showUpdateTips again; checkNotify
     * then suppresses a repeat of the same version on the same day unless it is forced.
     */
    class ShowUpdateHandler(
        val info: DistributeApiUpdateInfo?,
        val component: DistributeUpdateComponent
    ) : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onTargetResume() {
            info?.apply {
                component.showUpdateTips(this, false)
            }
        }
    }

    class JobCancelHandler(val component: DistributeUpdateComponent) : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun jobCancel() {
            component.cancelRequest()
            component.cancelDownload()
        }
    }

    /**
     * alwaysCheck is true for manual checks: it reports that the app is already up to date and
     * bypasses checkNotify.
     */
    private fun showUpdateTips(data: DistributeApiUpdateInfo, alwaysCheck: Boolean) {
        // A non-numeric versionCode makes toInt throw, and the method returns with no message.
        // Example: remote "4" against installed code 4 gives 4 <= 4, so no update; remote "5" goes
        // on.
        if (try {
                data.data.versionCode.toInt() <= AppUtils.getAppVersionCode()
            } catch (e: Exception) {
                return
            }) {
            //不需要更新
            if (alwaysCheck) {
                ToastUtils.showShort("已是最新版本")
            }
            return
        }

        if (!checkNotify(data) && !alwaysCheck) {
            return
        }

        // Closes any popup from an earlier check so only one is on screen.
        this.updateVersionPopwin?.dismiss()
        this.updateVersionPopwin = UpdateVersionPopwin(context)
            .setTips(data.data.versionDesc)
            .setVersion(data.data.versionName)
            .setConfirmMode(data.data.isForceUpdate)
            .setHandlerListener(object : PopwinHandlerListener {
                override fun onCancel() {
                    updateVersionPopwin!!.dismiss()
                }

                override fun onConfirm() {
                    // The download starts before the popup closes; its progress then appears in
                    // the loading popup.
                    downApk(data.data.downloadUrl)
                    updateVersionPopwin!!.dismiss()
                }
            })
        updateVersionPopwin!!.show()

        // Recorded after every shown popup, manual ones included, so a later automatic check on
        // the same day for the same version is suppressed.
        SharedPreferUtil.setString("SP_MINISO", SP_NOTIFY_DATE_KEY, System.currentTimeMillis().toString())
        SharedPreferUtil.setString("SP_MINISO", SP_LASTED_VERSION_CODE, data.data.versionCode)
    }

    /**
     * 是否能够自动进行版本弹出通知
     * 1、最新版本为强制更新
     * 2、最新版本与本地记录版本不一致
     * 3、最新版本与本地记录版本一致，但检查时为不同一天
     */
    private fun checkNotify(data: DistributeApiUpdateInfo): Boolean {
        // A forced update is shown on every automatic check, whatever is stored.
        if (data.data.isForceUpdate) {
            return true
        }

        val updateDateStr = SharedPreferUtil.getString("SP_MINISO", SP_NOTIFY_DATE_KEY)
        val saveVersionCode = SharedPreferUtil.getString("SP_MINISO", SP_LASTED_VERSION_CODE)

        // Missing history, as on first run or after data is cleared, always allows the popup.
        return if (TextUtils.isEmpty(updateDateStr) || TextUtils.isEmpty(saveVersionCode)) {
            true
        } else {
            try {

                // Both times are cut to yyyyMMdd so only the calendar day counts; a popup at 23:59
                // and a check at 00:01 fall on different days.
                val oldTime = DateUtils.format(updateDateStr.toLong(), "yyyyMMdd")
                val currentTimeStr = DateUtils.format(System.currentTimeMillis(), "yyyyMMdd")
                // Example: stored day equals today and stored code "4" equals remote "4", giving
                // false; remote "5" on the same day gives true.
                if (currentTimeStr == oldTime && saveVersionCode == data.data.versionCode) {
                    false
                } else {
                    true
                }
            } catch (e: Exception) {
                // A stored time that cannot be parsed counts as a new day, so the popup is
                // allowed.
                true
            }
        }
    }

    private fun getRequestCall(): Call<DistributeApiUpdateInfo> {
        // Production uses the prefixed path. deviceType and appType are fixed, and the nonce is
        // the current millisecond time, so each request's query differs.
        return if (CustomConfig.isProdEnv()) {
            val time = System.currentTimeMillis().toString()
            mDistributeApi.getDistributeUpdateInfoPord(2, 1, time)
        } else {
            val time = System.currentTimeMillis().toString()
            mDistributeApi.getDistributeUpdateInfo(2, 1, time)
        }
    }

    /**
     * Parses an embedded sample response with code 200 and version code 4; returns null and logs
     * the message if parsing fails.
     */
    fun getTestInfo(): DistributeApiUpdateInfo? {
        return try {
            val temp = "{\n" +
                    "    \"code\": \"200\",\n" +
                    "    \"msgCode\": null,\n" +
                    "    \"msg\": \"执行成功\",\n" +
                    "    \"data\": {\n" +
                    "        \"versionCode\": \"4\",\n" +
                    "        \"versionName\": \"1.0.3\",\n" +
                    "        \"versionDesc\": \"修复若干bug\",\n" +
                    "        \"downloadUrl\": \"https://download.retail-app.example/Android/app/app.apk\",\n" +
                    "        \"isForceUpdate\": false\n" +
                    "    }\n" +
                    "}"
            Gson().fromJson(temp, DistributeApiUpdateInfo::class.java)
        } catch (e: Exception) {
            Log.i("DevDebug", "parse error:${e.message}")
            null
        }
    }

    private fun downApk(downPath: String) {
        // Replaces any earlier download component, so cancelDownload afterwards affects only the
        // newest download.
        fileUDComponent = FileUDComponent(context)
        val appName = "MINISOEA"
        val fileSavePath =
            FileUtils.getSavePath("/Miniso/com.valvatro.ca.intelligentplatform/shelfInfo/cache/")
        // Appending the current millisecond time gives each download its own file name, so no
        // earlier file is overwritten.
        val apkPath = fileSavePath + appName + System.currentTimeMillis() + ".apk"
        fileUDComponent?.enqueueDownload(
            downPath,
            apkPath,
            downLoadListener
        )
    }

    /**
     * Must stay above loadingPopupView, because Kotlin initializes properties in text order and
     * setPopupCallback would otherwise receive null.
     */
    private val popupCallback = object : XPopupCallback {
        override fun onCreated() {

        }

        override fun beforeShow() {
        }

        override fun onShow() {
        }

        // Every dismissal of the loading popup calls cancelDownload, including the ones in
        // onFinish and onFail.
        override fun onDismiss() {
            cancelDownload()
        }

        override fun onBackPressed(): Boolean {
            return false
        }


    }

    /**
     * Touching outside and pressing back cannot close it, so it goes away only when the download
     * listener dismisses it.
     */
    private val loadingPopupView: LoadingPopupView = XPopup.Builder(context)
        .setPopupCallback(popupCallback)
        .dismissOnTouchOutside(false)
        .dismissOnBackPressed(false)
        .asLoading()

    private val downLoadListener = object : DownloadListener {
        override fun onStart() {
            loadingPopupView.setTitle(ResouresUtils.getResString(CustomApplication.mApplication!!, R.string.label_loading) + " 0%")
              .show()
        }

        // The title is the localized loading label plus the percentage; progress 42 shows the
        // label followed by " 42%".
        override fun onProgress(progress: Int) {
            loadingPopupView.setTitle(ResouresUtils.getResString(CustomApplication.mApplication!!, R.string.label_loading) + " $progress%")
        }

        override fun onFinish(path: String) {

            loadingPopupView.dismiss()
            // Hands the APK to the system installer, then ends the process with status 0.
            AppUtils.installApp(path)
            exitProcess(0)
        }

        // A failure closes the progress popup and shows the listener's error text as a toast.
        override fun onFail(errorInfo: String) {
            loadingPopupView.dismiss()
            ToastUtils.showShort(errorInfo)
        }
    }
}
