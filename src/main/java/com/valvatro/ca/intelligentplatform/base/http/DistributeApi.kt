/*
 * Declares the two Retrofit GET endpoints that fetch the latest release record. Both take the same
 * query parameters and differ only in path. Each returns an unstarted Call that the caller must
 * enqueue or execute.
 */
package com.valvatro.ca.intelligentplatform.base.http

import com.valvatro.ca.intelligentplatform.bean.response.DistributeApiUpdateInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface DistributeApi {
    @GET("/distribute/version/getLatest")
    fun getDistributeUpdateInfo(
        @Query("deviceType") deviceType: Int,
        @Query("appType") appType: Int,
        @Query("nonce") nonce: String
    ): Call<DistributeApiUpdateInfo>

    @GET("/intelligent-app-h5/distribute/version/getLatest")
    fun getDistributeUpdateInfoPord(
        @Query("deviceType") deviceType: Int,
        @Query("appType") appType: Int,
        @Query("nonce") nonce: String
    ): Call<DistributeApiUpdateInfo>

}
