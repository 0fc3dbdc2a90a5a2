/*
 * Gson target for the latest-release response: the common base fields plus a data object that
 * describes one version.
 */
package com.valvatro.ca.intelligentplatform.bean.response

import com.valvatro.minisolibrary.base.BaseBean

class DistributeApiUpdateInfo : BaseBean() {

    /**
     * Gson fills this by reflection; if the JSON has no data field, reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: UpdateInfoData

    data class UpdateInfoData(

        val versionCode: String,
        val versionName: String,
        val versionDesc: String,
        val downloadUrl: String,
        val isForceUpdate: Boolean
    )
}
