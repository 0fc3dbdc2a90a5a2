/*
 * Holds the display being edited on the shelf plan, keeps the source display for comparison, and
 * splits its shelves by floor for each page. Edits made through the floor lists land on the same
 * shelf objects. saveShelfDsData puts the given list into the display and sends it, creating on
 * the first save and updating afterwards. It also loads the shelf type list and writes statistics
 * to an Excel file through the view.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.presenter;

import com.valvatro.ca.intelligentplatform.base.SPBasePresenter;
import com.valvatro.ca.intelligentplatform.base.http.API;
import com.valvatro.ca.intelligentplatform.bean.BaseResponse;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.activity.ShelfBuildActivity;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.handle.ShelfExcelHandle;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.iview.IShelfBuildView;
import com.valvatro.ca.intelligentplatform.utils.FileUtils;
import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;
import com.valvatro.minisolibrary.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 货架平面图：缓存的展陈按楼层拆分、保存展陈、导出陈列统计Excel
 * 无参构造供只读的平面图（类目校准、审批详情）共用，之后用setShelfDisplayBean设置展陈
 */
public class ShelfBuildPresenter extends SPBasePresenter {
    /**
     * Null when built with the no-arg constructor, so getShelfList, saveShelfDsData and
     * createExcel need the two-argument one.
     */
    private ShelfBuildActivity activity;
    private IShelfBuildView iView;

    private ShelfDisplayBean shelfDisplayBean;
    private ShelfDisplayBean sourceShelfDisplay;
    private List<String> floorList = new ArrayList<>();
    /**
     * 货架类型列表，加载前为null
     */
    private List<ShelfInfoBean> shelfInfoBeans;

    public ShelfBuildPresenter() {
    }

    public ShelfBuildPresenter(ShelfBuildActivity activity, IShelfBuildView iView) {
        this.activity = activity;
        this.iView = iView;
    }

    /**
     * 读取申请页缓存的展陈及来源展陈
     */
    public void getCacheShelfList() {
        // Both objects come from the same preference file. The edited display must be present,
        // because setShelfDisplayBean reads its floor count.
        sourceShelfDisplay = SharedPreferUtil.getObject("SP_MINISO", "key_Source_ShelfDisplayBean", ShelfDisplayBean.class);
        setShelfDisplayBean(SharedPreferUtil.getObject("SP_MINISO", "key_ShelfDisplayBean", ShelfDisplayBean.class));
    }

    /**
     * 审批中(1)、区域审批中(3)、已通过(5)的展陈只能查看
     */
    public boolean isAllowEdit() {
        int status = shelfDisplayBean.getApprovalStatus();
        // Any other status, such as 0, 2 or 4, is editable.
        return status != 1 && status != 3 && status != 5;
    }

    public boolean isShopManagerEdit() {
        return isAllowEdit();
    }

    public List<String> getFloorList() {
        return floorList;
    }

    public ShelfDisplayBean getShelfDisplayBean() {
        return shelfDisplayBean;
    }

    public void setShelfDisplayBean(ShelfDisplayBean shelfDisplayBean) {
        this.shelfDisplayBean = shelfDisplayBean;
        // The same list object is cleared and refilled, so a reference taken earlier through
        // getFloorList sees the new floors. A floor count of 2 gives 1F, 2F.
        floorList.clear();
        for (int i = 1; i <= shelfDisplayBean.getFloorNum(); i++) {
            floorList.add(i + "F");
        }
    }

    public ShelfDisplayBean getSourceShelfDisplay() {
        return sourceShelfDisplay;
    }

    public List<ShelfInfoBean> getShelfInfoListByFloor(int floor) {
        // Returns a fresh list on each call, but it holds the display's own shelf objects, so
        // changes to them change the display.
        List<ShelfInfoBean> list = new ArrayList<>();
        if (!ListUtils.isEmptyList(shelfDisplayBean.getShelfDetailList())) {
            for (ShelfInfoBean bean : shelfDisplayBean.getShelfDetailList()) {
                if (bean.getFloor() == floor) {
                    list.add(bean);
                }
            }
        }
        return list;
    }

    /**
     * 去掉平面图上的像素位置，下次进入按坐标重新计算
     */
    public void cleanShelfLocation(List<ShelfInfoBean> list) {
        for (ShelfInfoBean bean : list) {
            // Mutates the shelves in place, so the display holding them loses its pixel positions
            // too.
            bean.setShelfLocationBean(null);
        }
    }

    /**
     * 保存展陈：已有展陈id时更新，否则新建并记下返回的id
     */
    public void saveShelfDsData(List<ShelfInfoBean> list, final boolean isAutoQuietly) {
        shelfDisplayBean.setShelfDetailList(list);
        // Decided once, before the request. An empty id creates, as on the first save; after
        // success the returned id is stored, so the next save updates the same display.
        final boolean isCreate = StringUtils.isEmpty(shelfDisplayBean.getShelfDisplayId());
        Call<BaseResponse<String>> call = isCreate
                ? ((API) mApi).createShelfDisplay(makeRequestBody(shelfDisplayBean))
                : ((API) mApi).updateShelfDisplay(makeRequestBody(shelfDisplayBean));
        enqueue(call, new INetworkCallBack<BaseResponse<String>>() {
            @Override
            public void onSucceed(BaseResponse<String> data, Response response) {
                if (isCreate) {
                    shelfDisplayBean.setShelfDisplayId(data.getData());
                }
                iView.saveShelfDsRes(true, isAutoQuietly);
            }

            @Override
            public void onFail(Throwable tr) {
                iView.saveShelfDsRes(false, isAutoQuietly);
            }
        });
    }

    public List<ShelfInfoBean> getShelfInfoBeans() {
        return shelfInfoBeans;
    }

    public void getShelfList() {
        enqueue(((API) mApi).getShelfList(), new INetworkCallBack<BaseResponse<List<ShelfInfoBean>>>() {
            @Override
            public void onSucceed(BaseResponse<List<ShelfInfoBean>> data, Response response) {
                shelfInfoBeans = data.getData();
                iView.getShelfList(shelfInfoBeans);
            }

            @Override
            public void onFail(Throwable tr) {
                // Failure only hides the loading view. iView is not called, and shelfInfoBeans
                // keeps its previous value, which is null if it was never loaded.
                activity.hideLoading();
            }
        });
    }

    /**
     * 陈列统计写入Excel
     */
    public void createExcel() {
        String path = FileUtils.getSavePath("IntelligentPlatform/excel") + "shelf_" + System.currentTimeMillis() + ".xls";
        // Runs on the calling thread; the path is reported to the view as soon as createShelfExcel
        // returns.
        ShelfExcelHandle.createShelfExcel(path, iView.getStatisticalList());
        iView.createShelfExcelRes(path);
    }
}
