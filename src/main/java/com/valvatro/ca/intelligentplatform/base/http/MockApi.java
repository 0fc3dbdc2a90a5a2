/*
 * Declares a second Retrofit service whose paths have no leading slash, so they resolve relative
 * to the base URL's own path rather than the host root.
 */
package com.valvatro.ca.intelligentplatform.base.http;

import com.valvatro.ca.intelligentplatform.bean.BaseListResponse;
import com.valvatro.ca.intelligentplatform.bean.BaseResponse;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.DistinguishPicRes;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.ca.intelligentplatform.login.bean.UserBean;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MockApi {

    /**
     * Extra headers are supplied per call through the map, and the reply is parsed as a list
     * wrapper.
     */
    @POST("login")
    Call<BaseListResponse<UserBean>> login(@Body RequestBody function_name, @HeaderMap Map<String, Object> headers);
    @POST("shelfDisplay/toDoList")
    Call<BaseListResponse<ShelfDisplayBean>> getShelfDisplayTodoList(@Body RequestBody req);

    /**
     * Posts only the two query values, with no file part; the storeCode argument is sent under the
     * name shelfCode.
     */
    @POST("mock/f628c2d1a8a3e0d5bd71119094324db8/shelfDisplay/uploadPic")
    Call<BaseResponse<DistinguishPicRes>> distinguishPic(
            @Query("distinguish") String distinguish,
            @Query("shelfCode") String storeCode);
}
