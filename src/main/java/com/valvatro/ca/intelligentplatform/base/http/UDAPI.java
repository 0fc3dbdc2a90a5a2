/*
 * Declares Retrofit calls for moving files: a streamed download from any URL and two multipart
 * uploads to one image endpoint.
 */
package com.valvatro.ca.intelligentplatform.base.http;

import com.valvatro.ca.intelligentplatform.bean.BaseResponse;
import com.valvatro.ca.intelligentplatform.bean.response.SetShelfInfoUpdatePicRes;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.DistinguishPicRes;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface UDAPI {
    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String fileUrl);

    @Multipart()
    @POST("/cashelf/app/shelfDisplay/uploadPic")
    Call<BaseResponse<SetShelfInfoUpdatePicRes>> uploadPic(
            @Part MultipartBody.Part file);

    /**
     * Uses the same upload path as uploadPic, adds the two query values and parses the reply as
     * DistinguishPicRes instead.
     */
    @Multipart()
    @POST("/cashelf/app/shelfDisplay/uploadPic")
    Call<BaseResponse<DistinguishPicRes>> distinguishPic(
            @Query("distinguish") String distinguish,
            @Query("shelfCode") String storeCode,
            @Part MultipartBody.Part file);
}
