/*
 * Declares the server endpoints as a Retrofit service interface, with each method mapping one HTTP
 * call. Calling a method only builds a Call, which sends nothing until the caller executes or
 * enqueues it. Paths start with a slash, so they resolve from the host root and drop any path in
 * the base URL. Methods taking a RequestBody expect the caller to have serialized the payload
 * already, while Retrofit converts query and path arguments itself. Most replies are parsed into a
 * BaseResponse wrapper, but a few endpoints map straight onto their own response type.
 */
package com.valvatro.ca.intelligentplatform.base.http;

import com.valvatro.ca.intelligentplatform.bean.BaseResponse;
import com.valvatro.ca.intelligentplatform.bean.StoreList;
import com.valvatro.ca.intelligentplatform.bean.response.DisplayAdjustRule;
import com.valvatro.ca.intelligentplatform.bean.response.GetShelfDisplayCategoryListRes;
import com.valvatro.ca.intelligentplatform.bean.response.ShelfDisplayInfoRes;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.BigCategoryBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ConversionFactorRespBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfIPBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.StoreListSelect;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.SearchApprovalBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.StoreInfoBean;
import com.valvatro.ca.intelligentplatform.login.bean.UserBean;
import com.valvatro.ca.intelligentplatform.mainpage.bean.PushInfomationBean;
import com.valvatro.ca.intelligentplatform.qrcode.bean.CategoryBean;
import com.valvatro.ca.intelligentplatform.qrcode.bean.CountryBean;
import com.valvatro.ca.intelligentplatform.qrcode.bean.GoodInfoBean;
import com.valvatro.ca.intelligentplatform.qrcode.bean.GoodsDetailBean;
import com.valvatro.ca.intelligentplatform.qrcode.bean.GoodsInfoBean;
import com.valvatro.ca.intelligentplatform.qrcode.bean.PageBean;
import com.valvatro.ca.intelligentplatform.qrcode.bean.RealRegionalDataBean;
import com.valvatro.ca.intelligentplatform.qrcode.bean.RegionalDataBean;
import com.valvatro.ca.intelligentplatform.setting.bean.VersionInfo;
import com.valvatro.ca.intelligentplatform.subclass.bean.FeedBackPageResp;
import com.valvatro.ca.intelligentplatform.subclass.bean.SubclassFeedbackDetailListBean;
import com.valvatro.ca.intelligentplatform.subclass.bean.SubclassFeedbackListBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface API {

    /**
     * Credentials go in a caller-built body, and the user data comes back as the wrapper's typed
     * payload.
     */
    @POST("/cashelf/app/authority/login")
    Call<BaseResponse<UserBean>> login(@Body RequestBody function_name);

    /**
     * Sends no body; the platform code travels only as a query parameter, and as an int it is
     * always present.
     */
    @POST("/cashelf/app/authority/logout")
    Call<BaseResponse> logout(@Query("appPlatform") int appPlatform);

    /**
     * The source string replaces the {source} segment and is URL-encoded by Retrofit before
     * sending.
     */
    @GET("/cashelf/app/version/get/{source}")
    Call<BaseResponse<VersionInfo>> getVersionInfo(@Path("source") String source);

    /**
     * Returns the raw wrapper type, so any payload stays untyped and callers can only check the
     * wrapper itself.
     */
    @POST("/cashelf/app/version/update")
    Call<BaseResponse> updateVersionInfo(@Body RequestBody function_name);

    /**
     * Parsed straight into CategoryBean with no wrapper, so the bean must match the top-level
     * reply.
     */
    @GET("/cashelf/app/goodsQuery/getCategory")
    Call<CategoryBean> getCategories();


    /**
     * The same path is declared twice more below, sending a body instead of this query parameter
     * and parsing different list element types; each declaration reads the reply its own way, so a
     * change to the server reply affects all three.
     */
    @POST("/cashelf/app/goodsQuery/getStoreListByParam")
    Call<BaseResponse<List<StoreList>>> getStoreListByParam(@Query("countryCode") String countryCode);

    /**
     * The reply is wrapped twice: a BaseResponse holding a PageBean of goods.
     */
    @POST("/cashelf/app/goodsQuery/getSkuListByCtg")
    Call<BaseResponse<PageBean<GoodsInfoBean>>> getSkuByCtg(@Body RequestBody function_name);
    @POST("/cashelf/app/goodsQuery/regionalData")
    Call<BaseResponse<RegionalDataBean>> getGoodsQueryAreaInfo(@Body RequestBody function_name);
    /**
     * Posts to a different path from regionalData above and parses into RealRegionalDataBean
     * rather than RegionalDataBean.
     */
    @POST("/cashelf/app/goodsQuery/areaLevelInfo")
    Call<BaseResponse<RealRegionalDataBean>> getAreaLevelInfo(@Body RequestBody function_name);
    /**
     * The scan payload is built by the caller, and the goods detail arrives as the typed payload.
     */
    @POST("/cashelf/app/goodsQuery/scanBar")
    Call<BaseResponse<GoodsDetailBean>> getGoodsQueryScanBar(@Body RequestBody function_name);
    @POST("/cashelf/app/goodsQuery/getGoodsInfo")
    Call<BaseResponse<GoodInfoBean>> getGoodsInfo(@Body RequestBody function_name);
    /**
     * The payload type is Object, so its shape is left to the converter and the caller must check
     * it before use.
     */
    @POST("/cashelf/app/goodsQuery/getDisplayCodeByShelfCodeAndBarCode")
    Call<BaseResponse<Object>> getDisplayData(@Body RequestBody function_name);

    //-------------智能货架-------------
    //校样审批列表
    @POST("/cashelf/app/shelfDisplay/allList")
    Call<ShelfDisplayInfoRes> getShelfDisplayList(@Body RequestBody req);
    //展陈调整待办列表
    @POST("/cashelf/app/shelfDisplay/toDoList")
    Call<ShelfDisplayInfoRes> getShelfDisplayTodoList(@Body RequestBody req);

    //扫码 校验这个码是否存在
    @POST("/cashelf/app/goodsQuery/getStoreListByParam")
    Call<BaseResponse<List<SearchApprovalBean>>> queryStoreBySearch(@Body RequestBody req);

    /**
     * A null storeCode makes Retrofit leave the query parameter out instead of sending an empty
     * value.
     */
    @GET("/cashelf/app/shelfDisplay/getListByStoreCode")
    Call<BaseResponse<List<SearchApprovalBean>>> queryApprovalByStoreCode(@Query("storeCode") String storeCode);

    // 削除展陈
    @GET("/cashelf/app/shelfDisplay/deleteShelfInfo")
    Call<BaseResponse> deleteShelfInfo(@Query("shelfDisplayId") String shelfDisplayId);

    // 获取货架列表
    @GET("/cashelf/app/shelfDisplay/shelfList")
    Call<BaseResponse<List<ShelfInfoBean>>> getShelfList();

    // 获取货架产品类型列表（大分类）
    @GET("/cashelf/app/shelfDisplay/selectList")
    Call<BaseResponse<GetShelfDisplayCategoryListRes>> getShelfDisplayList();

    // 获取货架IP列表
    @GET("/cashelf/app/shelfDisplay/ipList")
    Call<BaseResponse<List<ShelfIPBean>>> getShelfIpList();

    /**
     * Posts without a body to the same path that getStores below reads with GET, and parses into
     * StoreInfoBean rather than StoreList.
     */
    @POST("/cashelf/app/goodsQuery/getStoreList")
    Call<BaseResponse<List<StoreInfoBean>>> getStoreList();
    //获取国家
    @POST("/cashelf/app/goodsQuery/getByCountryList")
    Call<BaseResponse<List<CountryBean>>> getByCountryList();
    //选择国家
    @POST("/cashelf/app/goodsQuery/getByCountryCode")
    Call<BaseResponse<List<CountryBean>>> selectCountry(@Body RequestBody requestBody);
    //获取审批详情
    @GET("/cashelf/app/shelfDisplay/detail")
    Call<BaseResponse<ShelfApprovalDetailBean>> getShelfDisplayDetail(@Query("shelfDisplayId")String shelfDisplayId);
    /**
     * Uses the same response type as the plain detail call; the int type is always sent, while a
     * null shelfDisplayId is dropped from the query.
     */
    @GET("/cashelf/app/shelfDisplay/newShelfDisplay")
    Call<BaseResponse<ShelfApprovalDetailBean>> getNewShelfDisplayDetail(@Query("type")int type, @Query("shelfDisplayId")String shelfDisplayId);

    /**
     * Takes no arguments and reuses the approval detail bean for the calibration reply.
     */
    @GET("/cashelf/app/calibration/detail")
    Call<BaseResponse<ShelfApprovalDetailBean>> getCalibrationDetail();
    //获取货架显示内容
    @GET("/cashelf/app/shelfDisplay/displayList")
    Call<BaseResponse<List<BigCategoryBean>>> getDisplayList(@Query("shelfCode")String shelfCode);
    //审核通过
    @POST("/cashelf/app/approval/pass")
    Call<BaseResponse> passApproval(@Body RequestBody requestBody);
    //审核不通过
    @POST("/cashelf/app/approval/unPass")
    Call<BaseResponse> noPassApproval(@Body RequestBody requestBody);

    //获取门店信息
    @POST("/cashelf/app/store/getPage")
    Call<BaseResponse<StoreListSelect>> getStorePage(@Body RequestBody requestBody);

    //选择门店
    @POST("/cashelf/app/store/chooseStore/{storeCode}")
    Call<BaseResponse<Object>> chooseStore(@Path("storeCode") String storeCode);

    //保存展陈
    @POST("/cashelf/app/shelfDisplay/create")
    Call<BaseResponse<String>> createShelfDisplay(@Body RequestBody requestBody);
    //更新保存展陈
    @POST("/cashelf/app/shelfDisplay/update")
    Call<BaseResponse<String>> updateShelfDisplay(@Body RequestBody requestBody);
    //复制展陈
    @GET("/cashelf/app/shelfDisplay/copy")
    Call<BaseResponse<String>> shelfDisplayCrop(@Query("shelfDisplayId")String shelfDisplayId);
    //等比因子
    @GET("/cashelf/app/shelfDisplay/conversionFactor")
    Call<BaseResponse<ConversionFactorRespBean>> conversionFacto(@Query("storeCode")String storeCode);

    //获取所有分类（复制大分类）
    @GET("/cashelf/app/scFeedback/getAllCategory")
    Call<BaseResponse<List<BigCategoryBean>>> getAllCategory();
    //获取小类
    @POST("/cashelf/app/scFeedback/getList")
    Call<BaseResponse<SubclassFeedbackListBean>> getSubclassList(@Body RequestBody requestBody);
    //按条件搜索门店（小类反馈）
    @POST("/cashelf/app/goodsQuery/getStoreListByParam")
    Call<BaseResponse<List<SubclassFeedbackListBean.DataBean>>> getSubclassStoreBySearch(@Body RequestBody requestBody);
    //暂存拆出问题类型
    @POST("/cashelf/app/scFeedback/saveAndUpdate")
    Call<BaseResponse> saveOrCommitSubclass(@Body RequestBody requestBody);

    // 获取小类详情列表
    @GET("/cashelf/app/scFeedback/editDetail")
    Call<BaseResponse<SubclassFeedbackDetailListBean>> getSubclassDetailList(@Query("scFeedbackId")String scFeedbackId);


    // 检查审批是否有审核完成的流程
    @GET("/cashelf/app/shelfDisplay/hasFinished")
    Call<BaseResponse<Boolean>> checkApprovalHasFinished();
    // 获取展陈Excel下载地址
    @POST("/cashelf/app/shelfDisplay/downloadExcel")
    Call<BaseResponse<String>> getDownExcelULR(@Query("shelfDisplayId")String shelfDisplayId);
    // 撤销审批流程
    @GET("/cashelf/app/approval/recallShelf")
    Call<BaseResponse> revokeApprovalProcess(@Query("shelfDisplayId")String shelfDisplayId);

    /**
     * 查看推送消息
     */
    @GET("/cashelf/app/appMsgPush/getUnreadCount")
    Call<BaseResponse<PushInfomationBean>> getPushInfo(@Query("appPlatform") int appPlatform);

    /**
     * The push token payload is built by the caller, and only the wrapper is parsed from the
     * reply.
     */
    @POST("/cashelf/app/appMsgPush/updateAddAppPush")
    Call<BaseResponse> sentPushToken(@Body RequestBody function_name);

    @GET("/cashelf/app/displayAdjustRule/getRule")
    Call<BaseResponse<DisplayAdjustRule>> getDisplayAdjustRule();

    /**
     * Sits under /cashelf/loginRecord, without the /app segment that the other paths here carry.
     */
    @POST("/cashelf/loginRecord/create")
    Call<BaseResponse<Object>> loginRecord(@Body RequestBody function_name);

    // 获取商品反馈（FeedBackBean）列表
    @POST("/cashelf/app/scFeedback/feedbackList")
    Call<FeedBackPageResp> getFeedbackList(@Body RequestBody function_name);

    // 获取门店列表
    @GET("/cashelf/app/goodsQuery/getStoreList")
    Call<BaseResponse<List<StoreList>>> getStores();
}
