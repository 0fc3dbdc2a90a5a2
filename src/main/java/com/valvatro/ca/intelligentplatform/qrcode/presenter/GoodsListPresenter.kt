/*
 * Loads goods data over the network for a store and publishes each result through MutableLiveData
 * holders that a view observes. It covers four things: looking up a scanned barcode, fetching the
 * category tree, running a paged goods search, and keeping the search history in
 * SharedPreferences. The store code must be assigned before any request that reads it. Paging
 * state lives in pageNum, which only queryGoods changes.
 */
package com.valvatro.ca.intelligentplatform.qrcode.presenter

import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils
import com.valvatro.ca.intelligentplatform.base.SPBasePresenter
import com.valvatro.ca.intelligentplatform.base.http.API
import com.valvatro.ca.intelligentplatform.bean.BaseResponse
import com.valvatro.ca.intelligentplatform.qrcode.bean.CategoryBean
import com.valvatro.ca.intelligentplatform.qrcode.bean.GoodsDetailBean
import com.valvatro.ca.intelligentplatform.qrcode.bean.GoodsInfoBean
import com.valvatro.ca.intelligentplatform.qrcode.bean.PageBean
import com.valvatro.minisolibrary.http.INetworkCallBack
import com.valvatro.minisolibrary.utils.SharedPreferUtil
import retrofit2.Response

class GoodsListPresenter : SPBasePresenter() {

    companion object {
        /**
         * Page number that a refresh resets to. queryGoods counts later pages up from here.
         */
        val PAGE_START = 1
        val KEY_GOODS_SEARCH_HISTORY = "KEY_GOODS_SEARCH_HISTORY"
    }

    /**分类筛选数据*/
    val categoryData: MutableLiveData<CategoryBean> = MutableLiveData()

    /**
     * Page sent by the latest queryGoods call. It already holds the new value while that request
     * is in flight. For example, a load-more from 1 sends 2, and a refresh sends PAGE_START again.
     */
    var pageNum = PAGE_START

    /**商品数据*/
    val mGoodsData: MutableLiveData<PageBean<GoodsInfoBean>> = MutableLiveData()

    /**商品详情*/
    val mGoodsDetailBeanData: MutableLiveData<GoodsDetailBean> = MutableLiveData()

    /**商品查询历史数据*/
    var mHistoryList: MutableList<String>? =
        SharedPreferUtil.getList("SP_MINISO", KEY_GOODS_SEARCH_HISTORY, String::class.java)

    /**
     * Assign these before calling getGoodsDetail or queryGoods. Both read mStoreCode, and reading
     * an unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var mStoreCode: String
    lateinit var mStoreName: String



    /**根据扫码获取商品详情*/
    fun getGoodsDetail(barCode:String){
        // The request body holds only the scanned code and the store code. Success posts the
        // response's data and failure posts null, so observers must handle a null value.
        val jsonParam = HashMap<String, Any>()
        jsonParam["secondBarcode"] = barCode
        jsonParam["storeCode"] = mStoreCode
        enqueue((mApi as API).getGoodsQueryScanBar(makeRequestBody(jsonParam)), object : INetworkCallBack<BaseResponse<GoodsDetailBean>>{
            override fun onSucceed(goodInfoBeanBaseResponse: BaseResponse<GoodsDetailBean>, call: Response<*>) {
                mGoodsDetailBeanData.postValue(goodInfoBeanBaseResponse.data)
            }

            override fun onFail(t: Throwable) {
                mGoodsDetailBeanData.postValue(null)
            }
        })
    }

    fun getGoodsCategory(){
        enqueue((mApi as API).categories, object : INetworkCallBack<CategoryBean>{
            override fun onSucceed(t: CategoryBean, call: Response<*>) {
                categoryData.postValue(t)
            }

            // Failure posts nothing here, so categoryData keeps whatever value it held before.
            override fun onFail(t: Throwable) {
            }
        })
    }

    fun queryGoods(refresh: Boolean, barCodeOrGoodsName: String?, categorys: ArrayList<Map<String, String>>?) {
        // With refresh false and pageNum 3, the request asks for page 4. With refresh true it asks
        // for page PAGE_START whatever came before.
        if(refresh){
            pageNum = PAGE_START
        }else{
            pageNum += 1
        }

        // The search text is sent only when it is non-empty, and categories only when the list is
        // non-null and non-empty. Omitting both queries the store without those filters.
        val jsonParam = HashMap<String, Any>()
        if(!TextUtils.isEmpty(barCodeOrGoodsName))
            jsonParam["barCodeOrGoodsName"] = barCodeOrGoodsName!!
        if(!categorys.isNullOrEmpty())
            jsonParam["categorys"] = categorys
        jsonParam["storeCode"] = mStoreCode
        jsonParam["brandCode"] = 30
        jsonParam["pageNum"] = pageNum
        jsonParam["pageSize"] = 20
        enqueue((mApi as API).getSkuByCtg(makeRequestBody(jsonParam)), object : INetworkCallBack<BaseResponse<PageBean<GoodsInfoBean>>>{
            override fun onSucceed(t: BaseResponse<PageBean<GoodsInfoBean>>, call: Response<*>) {
                // postValue can be called off the main thread. If several results are posted
                // before the main thread runs, observers receive only the last one.
                mGoodsData.postValue(t.data)
            }

            override fun onFail(t: Throwable) {
                mGoodsData.postValue(null)
            }
        })
    }

    /**
     * Clears the in-memory list in place, so holders of the same list see it empty, and drops the
     * stored key.
     */
    fun deleteAllHistory(){
        mHistoryList?.clear()
        SharedPreferUtil.removeKey("SP_MINISO", KEY_GOODS_SEARCH_HISTORY)
    }
    fun saveHistory(){
        // A null or empty list removes the stored key instead of saving an empty list.
        if(mHistoryList.isNullOrEmpty()){
            deleteAllHistory()
            return
        }
        SharedPreferUtil.setList("SP_MINISO", KEY_GOODS_SEARCH_HISTORY, mHistoryList)
    }
}
