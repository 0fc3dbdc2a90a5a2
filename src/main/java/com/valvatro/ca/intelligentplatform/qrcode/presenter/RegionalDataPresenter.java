/*
 * Fetches sales and inventory figures per area for one SKU, store and small category, and turns
 * them into expandable trees that a view shows one metric at a time. Both request methods send the
 * same four-field body. One stores the server's RegionalDataBean as it arrives; the other receives
 * a raw area hierarchy and rebuilds it through convertData. On success the bean is kept in mData
 * and handed to the view, and on failure only the error text is. getDetailByTag later reads mData,
 * so it has content only after a successful reply.
 */
package com.valvatro.ca.intelligentplatform.qrcode.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valvatro.ca.intelligentplatform.base.SPBasePresenter;
import com.valvatro.ca.intelligentplatform.base.http.API;
import com.valvatro.ca.intelligentplatform.bean.BaseResponse;
import com.valvatro.ca.intelligentplatform.qrcode.bean.FirstLevel;
import com.valvatro.ca.intelligentplatform.qrcode.bean.RealRegionalDataBean;
import com.valvatro.ca.intelligentplatform.qrcode.bean.RegionalDataBean;
import com.valvatro.ca.intelligentplatform.qrcode.bean.SecondLevel;
import com.valvatro.ca.intelligentplatform.qrcode.iview.IRegionalData;
import com.valvatro.minisolibrary.bean.SysLanEnum;
import com.valvatro.minisolibrary.http.INetworkCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Response;

/**
 * Presenter holding the view and the last bean that loaded successfully. The two request methods
 * write that bean and getDetailByTag reads it. Until a success callback runs, a detail lookup sees
 * whatever an earlier success stored, or an empty list if there was none. convertData and the
 * three pack methods are pure builders: they read the response tree and create new entity objects
 * without touching mData themselves.
 */
public class RegionalDataPresenter extends SPBasePresenter {

    /**
     * Receives every outcome through onDataResult: either the bean with a null message, or a null
     * bean with the error message. It is set once in the constructor and used unchanged by every
     * callback.
     */
    private IRegionalData mIView;
    /**
     * Set by both requests on success; it is what getDetailByTag reads.
     */
    private RegionalDataBean mData;

    /**
     * Only stores the view; no request is sent here, so mData starts null and getDetailByTag
     * returns empty lists until one of the request methods succeeds.
     */
    public RegionalDataPresenter(IRegionalData iView) {
        mIView = iView;
    }

    /**
     * Sends the area info request. The server data is kept for getDetailByTag and handed to the
     * view.
     */
    public void getGoodsQueryAreaInfo(String skuCode, String storeCode,
            String smallCategoryCode) {
        // The two request methods build identical maps and differ only in endpoint and response
        // handling. A key added to one must be added to the other if both replies are to describe
        // the same selection.
        Map<String, String> map = new HashMap<>();
        map.put("skuCode", skuCode);
        map.put("storeCode", storeCode);
        map.put("smallCategoryCode", smallCategoryCode);
        // The language is read from the default locale each time a request is built, so a locale
        // change affects the next request but not data already stored. The language string, e.g.
        // "en", is mapped through SysLanEnum and its serverCode is sent.
        map.put("languageCode", SysLanEnum.getLanEnum(Locale.getDefault().getLanguage()).serverCode);
        // The reply body is already a RegionalDataBean, so it is stored without conversion, unlike
        // the level request below.
        enqueue(mApi.getGoodsQueryAreaInfo(makeRequestBody(map)), new INetworkCallBack<BaseResponse<RegionalDataBean>>() {
            @Override
            public void onSucceed(BaseResponse<RegionalDataBean> data, Response response) {
                // The bean is stored before the view is told, so a view that calls getDetailByTag
                // from inside onDataResult already sees the new data rather than the previous one.
                mData = data.getData();
                mIView.onDataResult(mData, null);
            }

            @Override
            public void onFail(Throwable error) {
                // mData is left as it was on failure. Details from an earlier success therefore
                // remain readable through getDetailByTag even though the view is handed a null
                // bean here.
                mIView.onDataResult(null, error.getMessage());
            }
        });
    }

    /**
     * Sends the same four fields as getGoodsQueryAreaInfo to the level endpoint. Its reply is a
     * RealRegionalDataBean tree of areas that is converted into a RegionalDataBean, so the view
     * and getDetailByTag treat the result of either request the same way.
     */
    public void getGoodsQueryAreaLevelInfo(String skuCode, String storeCode,
            String smallCategoryCode) {
        Map<String, String> map = new HashMap<>();
        map.put("skuCode", skuCode);
        map.put("storeCode", storeCode);
        map.put("smallCategoryCode", smallCategoryCode);
        map.put("languageCode", SysLanEnum.getLanEnum(Locale.getDefault().getLanguage()).serverCode);
        // Only the response type differs from the other request: the raw tree must pass through
        // convertData before it can be stored or shown.
        enqueue(mApi.getAreaLevelInfo(makeRequestBody(map)), new INetworkCallBack<BaseResponse<RealRegionalDataBean>>() {
            @Override
            public void onSucceed(BaseResponse<RealRegionalDataBean> data, Response response) {
                // The conversion finishes before the assignment, so mData switches to the new data
                // only once all nineteen metric trees and the totals have been built. The view is
                // then notified through the same onDataResult call as the other request.
                mData = convertData(data.getData());
                mIView.onDataResult(mData, null);
            }

            @Override
            public void onFail(Throwable error) {
                // Same failure contract as the area info request: a null bean and the error text
                // go to the view, while the stored mData is kept.
                mIView.onDataResult(null, error.getMessage());
            }
        });
    }

    /**
     * Returns the list for one metric tag from the stored bean. Which list a tag selects is
     * decided by RegionalDataBean.getDataByTag, not by this presenter.
     */
    public List<MultiItemEntity> getDetailByTag(int tag) {
        // Before any successful reply, a fresh empty list is returned instead of null, so callers
        // never need a null check. Because each call creates a new list, changing it does not
        // affect later calls.
        if(mData == null) {
            return new ArrayList<>();
        }
        return mData.getDataByTag(tag);
    }

    /**
     * Builds a RegionalDataBean from the raw tree. The root's own figures become the Total fields,
     * and the root's children become nineteen per-metric lists, one for each mode 0 to 18 of the
     * pack methods. Every list walks the same children; only the getter copied into each Value
     * changes. data must be non-null, since its getters are called at once.
     */
    private RegionalDataBean convertData(RealRegionalDataBean data) {
        RegionalDataBean result = new RegionalDataBean();
        // Root totals are copied straight across. The tc-prefixed getters feed the subclass
        // totals, e.g. getTcTurnoverDays goes to subclassTurnOverDaysTotal, matching what modes 6
        // to 8 put into the subclass lists below.
        result.turnOverDaysTotal = data.getTurnoverDays();
        result.saleQty30dTotal = data.getMonthSaleQuantity();
        result.saleAmt30dTotal = data.getMonthSaleAmount();
        result.availInventTotal = data.getAvailableInvent();
        result.inTranInventTotal = data.getInTransitInvent();
        result.totalInventTotal = data.getTotalInvent();
        result.subclassTurnOverDaysTotal = data.getTcTurnoverDays();
        result.subclassSaleAmt30dTotal = data.getTcMonthSaleAmount();
        result.subclassSaleQty30dTotal = data.getTcMonthSaleQuantity();
        // These totals keep the getter's name, while the matching per-area list filled below adds
        // an s, e.g. saleQty7d here and saleQty7ds from mode 9.
        result.saleQty7d = data.getSaleQty7d();
        result.saleAmt7d = data.getSaleAmt7d();
        result.tcSaleQty7d = data.getTcSaleQty7d();
        result.tcSaleAmt7d = data.getTcSaleAmt7d();
        result.saleAmtMtdRn = data.getSaleAmtMtdRn();
        result.saleQtyMtdRn = data.getSaleQtyMtdRn();
        result.saleAmt30dMom = data.getSaleAmt30dMom();
        result.saleQty30dMom = data.getSaleQty30dMom();
        result.tcSaleAmt30dMom = data.getTcSaleAmt30dMom();
        result.tcSaleQty30dMom = data.getTcSaleQty30dMom();
        // With a null or empty child list, none of the per-metric list fields is assigned here, so
        // they keep whatever RegionalDataBean starts them with. The totals above are still filled
        // and the bean is still returned.
        if (data.getChildren() != null && !data.getChildren().isEmpty()) {
            // Only the first child's level is checked, and the whole child list is then treated as
            // being at that level. If children[0] has level 1, all nineteen lists get the
            // three-tier layout of area, sub-area and leaf built by packFirstAreaData.
            if (data.getChildren().get(0).getLevel() == 1) {
                // Each call rebuilds the whole tree for one metric, so nineteen separate trees of
                // new entity objects are made. The mode number must match the field it fills: mode
                // 0 reads getTurnoverDays into turnOverDays, mode 5 reads getTotalInvent into
                // totalInvent.
                result.turnOverDays = packFirstAreaData(data.getChildren(), 0);
                result.saleQty30d = packFirstAreaData(data.getChildren(), 1);
                result.saleAmt30d = packFirstAreaData(data.getChildren(), 2);
                result.availInvent = packFirstAreaData(data.getChildren(), 3);
                result.inTranInvent = packFirstAreaData(data.getChildren(), 4);
                result.totalInvent = packFirstAreaData(data.getChildren(), 5);

                // Modes 6 to 8 read the tc-prefixed getters into the subclass fields: 6 uses
                // getTcTurnoverDays, 7 uses getTcMonthSaleQuantity and 8 uses
                // getTcMonthSaleAmount.
                result.subclassTurnOverDays = packFirstAreaData(data.getChildren(), 6);
                result.subclassSaleQty30d = packFirstAreaData(data.getChildren(), 7);
                result.subclassSaleAmt30d = packFirstAreaData(data.getChildren(), 8);
                // Modes 9 to 18 follow the getter names one to one, with the list field adding an
                // s, e.g. mode 13 reads getSaleAmtMtdRn into saleAmtMtdRns and mode 18 reads
                // getTcSaleQty30dMom into tcSaleQty30dMoms.
                result.saleQty7ds = packFirstAreaData(data.getChildren(), 9);
                result.saleAmt7ds = packFirstAreaData(data.getChildren(), 10);
                result.tcSaleQty7ds = packFirstAreaData(data.getChildren(), 11);
                result.tcSaleAmt7ds = packFirstAreaData(data.getChildren(), 12);
                result.saleAmtMtdRns = packFirstAreaData(data.getChildren(), 13);
                result.saleQtyMtdRns = packFirstAreaData(data.getChildren(), 14);
                result.saleAmt30dMoms = packFirstAreaData(data.getChildren(), 15);
                result.saleQty30dMoms = packFirstAreaData(data.getChildren(), 16);
                result.tcSaleAmt30dMoms = packFirstAreaData(data.getChildren(), 17);
                result.tcSaleQty30dMoms = packFirstAreaData(data.getChildren(), 18);
            } else if (data.getChildren().get(0).getLevel() == 2) {
                // When the first child is already level 2, the FirstLevel tier is skipped and each
                // list holds SecondLevel entries directly, with their children as leaf Values. The
                // list-returning overload is used because there is no parent to attach to. A first
                // child at any other level, e.g. 3, matches neither branch and leaves the lists
                // unassigned.
                result.turnOverDays = packSecondAreaData(data.getChildren(), 0);
                result.saleQty30d = packSecondAreaData(data.getChildren(), 1);
                result.saleAmt30d = packSecondAreaData(data.getChildren(), 2);
                result.availInvent = packSecondAreaData(data.getChildren(), 3);
                result.inTranInvent = packSecondAreaData(data.getChildren(), 4);
                result.totalInvent = packSecondAreaData(data.getChildren(), 5);

                result.subclassTurnOverDays = packSecondAreaData(data.getChildren(), 6);
                result.subclassSaleQty30d = packSecondAreaData(data.getChildren(), 7);
                result.subclassSaleAmt30d = packSecondAreaData(data.getChildren(), 8);
                result.saleQty7ds = packSecondAreaData(data.getChildren(), 9);
                result.saleAmt7ds = packSecondAreaData(data.getChildren(), 10);
                result.tcSaleQty7ds = packSecondAreaData(data.getChildren(), 11);
                result.tcSaleAmt7ds = packSecondAreaData(data.getChildren(), 12);
                result.saleAmtMtdRns = packSecondAreaData(data.getChildren(), 13);
                result.saleQtyMtdRns = packSecondAreaData(data.getChildren(), 14);
                result.saleAmt30dMoms = packSecondAreaData(data.getChildren(), 15);
                result.saleQty30dMoms = packSecondAreaData(data.getChildren(), 16);
                result.tcSaleAmt30dMoms = packSecondAreaData(data.getChildren(), 17);
                result.tcSaleQty30dMoms = packSecondAreaData(data.getChildren(), 18);
            }
        }
        // Returned even when neither level branch ran, so a successful reply always yields a bean
        // with its totals filled.
        return result;
    }

    /**
     *
     * @param mode 0 周转天数  1 销售数量  2 销售金额 3 可用库存数量 4 在途库存数量 5 库存总数 6 小类存销比 小类周转天数
     *             7 subclassSaleQty30d 小类销售数量 8 subclassSaleAmt30d 小类销售金额
     *             9 saleQty7ds 销售数量7日
     *             10 saleAmt7ds 销售金额7日
     *             11 tcSaleQty7ds tc销售数量7日
     *             12 tcSaleAmt7ds TC销售金额7日
     *             saleAmtMtdRns 销售金额MTD RN
     *             saleQtyMtdRns 销售数量MTD RN
     *             saleAmt30dMoms 销售金额30日MOM
     *             saleQty30dMoms 销售数量30日MOM
     *             tcSaleAmt30dMoms tc销售金额30日MOM
     *             tcSaleQty30dMoms tc销售数量30日MOM
     */
    private List<MultiItemEntity> packFirstAreaData(List<RealRegionalDataBean> data, int mode) {
        // Creates one FirstLevel per item in data for the chosen metric and hangs that item's
        // children beneath it through the three-argument packSecondAreaData. Modes 13 to 18,
        // listed without numbers above, map in order to getSaleAmtMtdRn, getSaleQtyMtdRn,
        // getSaleAmt30dMom, getSaleQty30dMom, getTcSaleAmt30dMom and getTcSaleQty30dMom. A mode
        // outside 0 to 18 matches no branch and yields an empty list. data must be non-null;
        // convertData checks this before calling.
        List<MultiItemEntity> res = new ArrayList<>();
        if (mode == 0) {
            // Mode 0: each entry shows getAreaName with getTurnoverDays; convertData stores this
            // tree as turnOverDays. Every branch has this same shape and differs only in the
            // getter, chosen once per call rather than per item.
            for (RealRegionalDataBean item :
                    data) {
                // The entity is added to res before its sub-items are attached. This works because
                // res holds a reference to the same object, which the three-argument
                // packSecondAreaData then fills.
                FirstLevel entity = new FirstLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getTurnoverDays();
                entity.data = value;
                res.add(entity);
                // An item without a children list stays a FirstLevel with no sub-items. An empty
                // children list ends the same way, because the nested loop adds nothing.
                if(item.getChildren() != null) {
                    // The mode is passed down so every tier of one tree shows the same metric;
                    // with mode 0, getTurnoverDays is read at all three levels.
                    packSecondAreaData(item.getChildren(), mode, entity);
                }
            }
        } else if (1 == mode) {
            // Mode 1: getMonthSaleQuantity per area, stored by convertData as saleQty30d.
            for (RealRegionalDataBean item :
                    data) {
                FirstLevel entity = new FirstLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getMonthSaleQuantity();
                entity.data = value;
                res.add(entity);
                if(item.getChildren() != null) {
                    packSecondAreaData(item.getChildren(), mode, entity);
                }
            }
        } else if (2 == mode) {
            // Mode 2: getMonthSaleAmount per area, stored as saleAmt30d.
            for (RealRegionalDataBean item :
                    data) {
                FirstLevel entity = new FirstLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getMonthSaleAmount();
                entity.data = value;
                res.add(entity);
                if(item.getChildren() != null) {
                    packSecondAreaData(item.getChildren(), mode, entity);
                }
            }
        } else if (3 == mode) {
            // Mode 3: getAvailableInvent per area, stored as availInvent.
            for (RealRegionalDataBean item :
                    data) {
                FirstLevel entity = new FirstLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getAvailableInvent();
                entity.data = value;
                res.add(entity);
                if(item.getChildren() != null) {
                    packSecondAreaData(item.getChildren(), mode, entity);
                }
            }
        } else if (4 == mode) {
            // Mode 4: getInTransitInvent per area, stored as inTranInvent.
            for (RealRegionalDataBean item :
                    data) {
                FirstLevel entity = new FirstLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getInTransitInvent();
                entity.data = value;
                res.add(entity);
                if(item.getChildren() != null) {
                    packSecondAreaData(item.getChildren(), mode, entity);
                }
            }
        } else if (5 == mode) {
            // Mode 5: getTotalInvent per area, stored as totalInvent.
            for (RealRegionalDataBean item :
                    data) {
                FirstLevel entity = new FirstLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getTotalInvent();
                entity.data = value;
                res.add(entity);
                if(item.getChildren() != null) {
                    packSecondAreaData(item.getChildren(), mode, entity);
                }
            }
        } else if (6 == mode) {
            // Mode 6: getTcTurnoverDays per area, stored as subclassTurnOverDays; the root figure
            // from the same getter is subclassTurnOverDaysTotal.
            for (RealRegionalDataBean item :
                    data) {
                FirstLevel entity = new FirstLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getTcTurnoverDays();
                entity.data = value;
                res.add(entity);
                if(item.getChildren() != null) {
                    packSecondAreaData(item.getChildren(), mode, entity);
                }
            }
        } else if (7 == mode) {
            // Mode 7: getTcMonthSaleQuantity per area, stored as subclassSaleQty30d.
            for (RealRegionalDataBean item :
                    data) {
                FirstLevel entity = new FirstLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getTcMonthSaleQuantity();
                entity.data = value;
                res.add(entity);
                if(item.getChildren() != null) {
                    packSecondAreaData(item.getChildren(), mode, entity);
                }
            }
        } else if (8 == mode) {
            // Mode 8: getTcMonthSaleAmount per area, stored as subclassSaleAmt30d.
            for (RealRegionalDataBean item :
                    data) {
                FirstLevel entity = new FirstLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getTcMonthSaleAmount();
                entity.data = value;
                res.add(entity);
                if(item.getChildren() != null) {
                    packSecondAreaData(item.getChildren(), mode, entity);
                }
            }
        } else if (9 == mode) {
            // Mode 9: getSaleQty7d per area, stored as saleQty7ds.
            for (RealRegionalDataBean item :
                    data) {
                FirstLevel entity = new FirstLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getSaleQty7d();
                entity.data = value;
                res.add(entity);
                if(item.getChildren() != null) {
                    packSecondAreaData(item.getChildren(), mode, entity);
                }
            }
        } else if (10 == mode) {
            // Mode 10: getSaleAmt7d per area, stored as saleAmt7ds.
            for (RealRegionalDataBean item :
                    data) {
                FirstLevel entity = new FirstLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getSaleAmt7d();
                entity.data = value;
                res.add(entity);
                if(item.getChildren() != null) {
                    packSecondAreaData(item.getChildren(), mode, entity);
                }
            }
        } else if (11 == mode) {
            // Mode 11: getTcSaleQty7d per area, stored as tcSaleQty7ds.
            for (RealRegionalDataBean item :
                    data) {
                FirstLevel entity = new FirstLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getTcSaleQty7d();
                entity.data = value;
                res.add(entity);
                if(item.getChildren() != null) {
                    packSecondAreaData(item.getChildren(), mode, entity);
                }
            }
        } else if (12 == mode) {
            // Mode 12: getTcSaleAmt7d per area, stored as tcSaleAmt7ds, the last mode the javadoc
            // numbers.
            for (RealRegionalDataBean item :
                    data) {
                FirstLevel entity = new FirstLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getTcSaleAmt7d();
                entity.data = value;
                res.add(entity);
                if(item.getChildren() != null) {
                    packSecondAreaData(item.getChildren(), mode, entity);
                }
            }
        } else if (13 == mode) {
            // Mode 13: getSaleAmtMtdRn per area, stored as saleAmtMtdRns.
            for (RealRegionalDataBean item :
                    data) {
                FirstLevel entity = new FirstLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getSaleAmtMtdRn();
                entity.data = value;
                res.add(entity);
                if(item.getChildren() != null) {
                    packSecondAreaData(item.getChildren(), mode, entity);
                }
            }
        } else if (14 == mode) {
            // Mode 14: getSaleQtyMtdRn per area, stored as saleQtyMtdRns.
            for (RealRegionalDataBean item :
                    data) {
                FirstLevel entity = new FirstLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getSaleQtyMtdRn();
                entity.data = value;
                res.add(entity);
                if(item.getChildren() != null) {
                    packSecondAreaData(item.getChildren(), mode, entity);
                }
            }
        } else if (15 == mode) {
            // Mode 15: getSaleAmt30dMom per area, stored as saleAmt30dMoms.
            for (RealRegionalDataBean item :
                    data) {
                FirstLevel entity = new FirstLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getSaleAmt30dMom();
                entity.data = value;
                res.add(entity);
                if(item.getChildren() != null) {
                    packSecondAreaData(item.getChildren(), mode, entity);
                }
            }
        } else if (16 == mode) {
            // Mode 16: getSaleQty30dMom per area, stored as saleQty30dMoms.
            for (RealRegionalDataBean item :
                    data) {
                FirstLevel entity = new FirstLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getSaleQty30dMom();
                entity.data = value;
                res.add(entity);
                if(item.getChildren() != null) {
                    packSecondAreaData(item.getChildren(), mode, entity);
                }
            }
        } else if (17 == mode) {
            // Mode 17: getTcSaleAmt30dMom per area, stored as tcSaleAmt30dMoms.
            for (RealRegionalDataBean item :
                    data) {
                FirstLevel entity = new FirstLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getTcSaleAmt30dMom();
                entity.data = value;
                res.add(entity);
                if(item.getChildren() != null) {
                    packSecondAreaData(item.getChildren(), mode, entity);
                }
            }
        } else if (18 == mode) {
            // Mode 18: getTcSaleQty30dMom per area, stored as tcSaleQty30dMoms, the highest mode
            // convertData requests.
            for (RealRegionalDataBean item :
                    data) {
                FirstLevel entity = new FirstLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getTcSaleQty30dMom();
                entity.data = value;
                res.add(entity);
                if(item.getChildren() != null) {
                    packSecondAreaData(item.getChildren(), mode, entity);
                }
            }
        }
        // For an unknown mode, res is still empty here and is returned as such rather than null.
        return res;
    }

    /**
     * Adds one SecondLevel per item in data to parent, each carrying its own children as leaf
     * Values. Nothing is returned, because parent already sits in the caller's list and collects
     * the entries. Grandchildren of the leaves are not read, so the tree stops at three tiers
     * whatever depth the response has. For an unknown mode, parent gets nothing.
     */
    private void packSecondAreaData(List<RealRegionalDataBean> data, int mode, FirstLevel parent) {
        if (mode == 0) {
            // Mode 0: the sub-area and each of its leaves both read getTurnoverDays, so the getter
            // must match the one packFirstAreaData uses for this mode, or one tree would mix
            // metrics.
            for (RealRegionalDataBean item :
                    data) {
                SecondLevel entity = new SecondLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getTurnoverDays();
                entity.data = value;
                if(item.getChildren() != null) {
                    for (RealRegionalDataBean item2 :
                            item.getChildren()) {
                        RegionalDataBean.Value value1 = new RegionalDataBean.Value();
                        // Leaves are labelled with area code, a space and area name, e.g. code 101
                        // and name Central give "101 Central", while the SecondLevel above shows
                        // the name alone.
                        value1.val = item2.getAreaCode() + " " + item2.getAreaName();
                        value1.valNum = item2.getTurnoverDays();
                        entity.addSubItem(value1);
                    }
                }
                // Every item in data produces one SecondLevel for parent, including items whose
                // children list is null, which end up with no leaves.
                parent.addSubItem(entity);
            }
        } else if (1 == mode) {
            // Mode 1: getMonthSaleQuantity for both the sub-area and its leaves.
            for (RealRegionalDataBean item :
                    data) {
                SecondLevel entity = new SecondLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getMonthSaleQuantity();
                entity.data = value;
                if(item.getChildren() != null) {
                    for (RealRegionalDataBean item2 :
                            item.getChildren()) {
                        RegionalDataBean.Value value1 = new RegionalDataBean.Value();
                        value1.val = item2.getAreaCode() + " " + item2.getAreaName();
                        value1.valNum = item2.getMonthSaleQuantity();
                        entity.addSubItem(value1);
                    }
                }
                parent.addSubItem(entity);
            }
        } else if (2 == mode) {
            // Mode 2: getMonthSaleAmount at both tiers.
            for (RealRegionalDataBean item :
                    data) {
                SecondLevel entity = new SecondLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getMonthSaleAmount();
                entity.data = value;
                if(item.getChildren() != null) {
                    for (RealRegionalDataBean item2 :
                            item.getChildren()) {
                        RegionalDataBean.Value value1 = new RegionalDataBean.Value();
                        value1.val = item2.getAreaCode() + " " + item2.getAreaName();
                        value1.valNum = item2.getMonthSaleAmount();
                        entity.addSubItem(value1);
                    }
                }
                parent.addSubItem(entity);
            }
        } else if (3 == mode) {
            // Mode 3: getAvailableInvent at both tiers.
            for (RealRegionalDataBean item :
                    data) {
                SecondLevel entity = new SecondLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getAvailableInvent();
                entity.data = value;
                if(item.getChildren() != null) {
                    for (RealRegionalDataBean item2 :
                            item.getChildren()) {
                        RegionalDataBean.Value value1 = new RegionalDataBean.Value();
                        value1.val = item2.getAreaCode() + " " + item2.getAreaName();
                        value1.valNum = item2.getAvailableInvent();
                        entity.addSubItem(value1);
                    }
                }
                parent.addSubItem(entity);
            }
        } else if (4 == mode) {
            // Mode 4: getInTransitInvent at both tiers.
            for (RealRegionalDataBean item :
                    data) {
                SecondLevel entity = new SecondLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getInTransitInvent();
                entity.data = value;
                if(item.getChildren() != null) {
                    for (RealRegionalDataBean item2 :
                            item.getChildren()) {
                        RegionalDataBean.Value value1 = new RegionalDataBean.Value();
                        value1.val = item2.getAreaCode() + " " + item2.getAreaName();
                        value1.valNum = item2.getInTransitInvent();
                        entity.addSubItem(value1);
                    }
                }
                parent.addSubItem(entity);
            }
        } else if (5 == mode) {
            // Mode 5: getTotalInvent at both tiers.
            for (RealRegionalDataBean item :
                    data) {
                SecondLevel entity = new SecondLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getTotalInvent();
                entity.data = value;
                if(item.getChildren() != null) {
                    for (RealRegionalDataBean item2 :
                            item.getChildren()) {
                        RegionalDataBean.Value value1 = new RegionalDataBean.Value();
                        value1.val = item2.getAreaCode() + " " + item2.getAreaName();
                        value1.valNum = item2.getTotalInvent();
                        entity.addSubItem(value1);
                    }
                }
                parent.addSubItem(entity);
            }
        } else if (6 == mode) {
            // Mode 6: getTcTurnoverDays at both tiers, feeding subclassTurnOverDays through the
            // parent tree.
            for (RealRegionalDataBean item :
                    data) {
                SecondLevel entity = new SecondLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getTcTurnoverDays();
                entity.data = value;
                if(item.getChildren() != null) {
                    for (RealRegionalDataBean item2 :
                            item.getChildren()) {
                        RegionalDataBean.Value value1 = new RegionalDataBean.Value();
                        value1.val = item2.getAreaCode() + " " + item2.getAreaName();
                        value1.valNum = item2.getTcTurnoverDays();
                        entity.addSubItem(value1);
                    }
                }
                parent.addSubItem(entity);
            }
        } else if (7 == mode) {
            // Mode 7: getTcMonthSaleQuantity at both tiers.
            for (RealRegionalDataBean item :
                    data) {
                SecondLevel entity = new SecondLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getTcMonthSaleQuantity();
                entity.data = value;
                if(item.getChildren() != null) {
                    for (RealRegionalDataBean item2 :
                            item.getChildren()) {
                        RegionalDataBean.Value value1 = new RegionalDataBean.Value();
                        value1.val = item2.getAreaCode() + " " + item2.getAreaName();
                        value1.valNum = item2.getTcMonthSaleQuantity();
                        entity.addSubItem(value1);
                    }
                }
                parent.addSubItem(entity);
            }
        } else if (8 == mode) {
            // Mode 8: getTcMonthSaleAmount at both tiers.
            for (RealRegionalDataBean item :
                    data) {
                SecondLevel entity = new SecondLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getTcMonthSaleAmount();
                entity.data = value;
                if(item.getChildren() != null) {
                    for (RealRegionalDataBean item2 :
                            item.getChildren()) {
                        RegionalDataBean.Value value1 = new RegionalDataBean.Value();
                        value1.val = item2.getAreaCode() + " " + item2.getAreaName();
                        value1.valNum = item2.getTcMonthSaleAmount();
                        entity.addSubItem(value1);
                    }
                }
                parent.addSubItem(entity);
            }
        } else if (9 == mode) {
            // Mode 9: getSaleQty7d at both tiers.
            for (RealRegionalDataBean item :
                    data) {
                SecondLevel entity = new SecondLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getSaleQty7d();
                entity.data = value;
                if(item.getChildren() != null) {
                    for (RealRegionalDataBean item2 :
                            item.getChildren()) {
                        RegionalDataBean.Value value1 = new RegionalDataBean.Value();
                        value1.val = item2.getAreaCode() + " " + item2.getAreaName();
                        value1.valNum = item2.getSaleQty7d();
                        entity.addSubItem(value1);
                    }
                }
                parent.addSubItem(entity);
            }
        } else if (10 == mode) {
            // Mode 10: getSaleAmt7d at both tiers.
            for (RealRegionalDataBean item :
                    data) {
                SecondLevel entity = new SecondLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getSaleAmt7d();
                entity.data = value;
                if(item.getChildren() != null) {
                    for (RealRegionalDataBean item2 :
                            item.getChildren()) {
                        RegionalDataBean.Value value1 = new RegionalDataBean.Value();
                        value1.val = item2.getAreaCode() + " " + item2.getAreaName();
                        value1.valNum = item2.getSaleAmt7d();
                        entity.addSubItem(value1);
                    }
                }
                parent.addSubItem(entity);
            }
        } else if (11 == mode) {
            // Mode 11: getTcSaleQty7d at both tiers.
            for (RealRegionalDataBean item :
                    data) {
                SecondLevel entity = new SecondLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getTcSaleQty7d();
                entity.data = value;
                if(item.getChildren() != null) {
                    for (RealRegionalDataBean item2 :
                            item.getChildren()) {
                        RegionalDataBean.Value value1 = new RegionalDataBean.Value();
                        value1.val = item2.getAreaCode() + " " + item2.getAreaName();
                        value1.valNum = item2.getTcSaleQty7d();
                        entity.addSubItem(value1);
                    }
                }
                parent.addSubItem(entity);
            }
        } else if (12 == mode) {
            // Mode 12: getTcSaleAmt7d at both tiers.
            for (RealRegionalDataBean item :
                    data) {
                SecondLevel entity = new SecondLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getTcSaleAmt7d();
                entity.data = value;
                if(item.getChildren() != null) {
                    for (RealRegionalDataBean item2 :
                            item.getChildren()) {
                        RegionalDataBean.Value value1 = new RegionalDataBean.Value();
                        value1.val = item2.getAreaCode() + " " + item2.getAreaName();
                        value1.valNum = item2.getTcSaleAmt7d();
                        entity.addSubItem(value1);
                    }
                }
                parent.addSubItem(entity);
            }
        }  else if (13 == mode) {
            // Mode 13: getSaleAmtMtdRn at both tiers.
            for (RealRegionalDataBean item :
                    data) {
                SecondLevel entity = new SecondLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getSaleAmtMtdRn();
                entity.data = value;
                if(item.getChildren() != null) {
                    for (RealRegionalDataBean item2 :
                            item.getChildren()) {
                        RegionalDataBean.Value value1 = new RegionalDataBean.Value();
                        value1.val = item2.getAreaCode() + " " + item2.getAreaName();
                        value1.valNum = item2.getSaleAmtMtdRn();
                        entity.addSubItem(value1);
                    }
                }
                parent.addSubItem(entity);
            }
        }  else if (14 == mode) {
            // Mode 14: getSaleQtyMtdRn at both tiers.
            for (RealRegionalDataBean item :
                    data) {
                SecondLevel entity = new SecondLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getSaleQtyMtdRn();
                entity.data = value;
                if(item.getChildren() != null) {
                    for (RealRegionalDataBean item2 :
                            item.getChildren()) {
                        RegionalDataBean.Value value1 = new RegionalDataBean.Value();
                        value1.val = item2.getAreaCode() + " " + item2.getAreaName();
                        value1.valNum = item2.getSaleQtyMtdRn();
                        entity.addSubItem(value1);
                    }
                }
                parent.addSubItem(entity);
            }
        }  else if (15 == mode) {
            // Mode 15: getSaleAmt30dMom at both tiers.
            for (RealRegionalDataBean item :
                    data) {
                SecondLevel entity = new SecondLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getSaleAmt30dMom();
                entity.data = value;
                if(item.getChildren() != null) {
                    for (RealRegionalDataBean item2 :
                            item.getChildren()) {
                        RegionalDataBean.Value value1 = new RegionalDataBean.Value();
                        value1.val = item2.getAreaCode() + " " + item2.getAreaName();
                        value1.valNum = item2.getSaleAmt30dMom();
                        entity.addSubItem(value1);
                    }
                }
                parent.addSubItem(entity);
            }
        }  else if (16 == mode) {
            // Mode 16: getSaleQty30dMom at both tiers.
            for (RealRegionalDataBean item :
                    data) {
                SecondLevel entity = new SecondLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getSaleQty30dMom();
                entity.data = value;
                if(item.getChildren() != null) {
                    for (RealRegionalDataBean item2 :
                            item.getChildren()) {
                        RegionalDataBean.Value value1 = new RegionalDataBean.Value();
                        value1.val = item2.getAreaCode() + " " + item2.getAreaName();
                        value1.valNum = item2.getSaleQty30dMom();
                        entity.addSubItem(value1);
                    }
                }
                parent.addSubItem(entity);
            }
        }  else if (17 == mode) {
            // Mode 17: getTcSaleAmt30dMom at both tiers.
            for (RealRegionalDataBean item :
                    data) {
                SecondLevel entity = new SecondLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getTcSaleAmt30dMom();
                entity.data = value;
                if(item.getChildren() != null) {
                    for (RealRegionalDataBean item2 :
                            item.getChildren()) {
                        RegionalDataBean.Value value1 = new RegionalDataBean.Value();
                        value1.val = item2.getAreaCode() + " " + item2.getAreaName();
                        value1.valNum = item2.getTcSaleAmt30dMom();
                        entity.addSubItem(value1);
                    }
                }
                parent.addSubItem(entity);
            }
        }  else if (18 == mode) {
            // Mode 18: getTcSaleQty30dMom at both tiers; modes above 18 fall through and add
            // nothing to parent.
            for (RealRegionalDataBean item :
                    data) {
                SecondLevel entity = new SecondLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getTcSaleQty30dMom();
                entity.data = value;
                if(item.getChildren() != null) {
                    for (RealRegionalDataBean item2 :
                            item.getChildren()) {
                        RegionalDataBean.Value value1 = new RegionalDataBean.Value();
                        value1.val = item2.getAreaCode() + " " + item2.getAreaName();
                        value1.valNum = item2.getTcSaleQty30dMom();
                        entity.addSubItem(value1);
                    }
                }
                parent.addSubItem(entity);
            }
        }
    }

    /**
     * Builds the same sub-area and leaf tiers as the three-argument overload but collects the
     * SecondLevel entries into a new list, which convertData stores directly when the first child
     * is level 2. Its getter per mode should agree with the other two pack methods, so a field
     * shows the same metric whichever response shape arrives. data must be non-null.
     */
    private List<MultiItemEntity> packSecondAreaData(List<RealRegionalDataBean> data, int mode) {
        List<MultiItemEntity> res = new ArrayList<>();
        if (mode == 0) {
            // Mode 0: getTurnoverDays for each area and its leaves, stored as turnOverDays; leaf
            // labels again join code and name with a space.
            for (RealRegionalDataBean item :
                    data) {
                SecondLevel entity = new SecondLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getTurnoverDays();
                entity.data = value;
                if(item.getChildren() != null) {
                    for (RealRegionalDataBean item2 :
                            item.getChildren()) {
                        RegionalDataBean.Value value1 = new RegionalDataBean.Value();
                        value1.val = item2.getAreaCode() + " " + item2.getAreaName();
                        value1.valNum = item2.getTurnoverDays();
                        entity.addSubItem(value1);
                    }
                }
                // The entry goes into res rather than onto a parent; areas without children still
                // appear, with no leaves.
                res.add(entity);
            }
        } else if (1 == mode) {
            // Mode 1: getMonthSaleQuantity at both tiers, stored as saleQty30d.
            for (RealRegionalDataBean item :
                    data) {
                SecondLevel entity = new SecondLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getMonthSaleQuantity();
                entity.data = value;
                if(item.getChildren() != null) {
                    for (RealRegionalDataBean item2 :
                            item.getChildren()) {
                        RegionalDataBean.Value value1 = new RegionalDataBean.Value();
                        value1.val = item2.getAreaCode() + " " + item2.getAreaName();
                        value1.valNum = item2.getMonthSaleQuantity();
                        entity.addSubItem(value1);
                    }
                }
                res.add(entity);
            }
        } else if (2 == mode) {
            // Mode 2: getMonthSaleAmount at both tiers, stored as saleAmt30d.
            for (RealRegionalDataBean item :
                    data) {
                SecondLevel entity = new SecondLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getMonthSaleAmount();
                entity.data = value;
                if(item.getChildren() != null) {
                    for (RealRegionalDataBean item2 :
                            item.getChildren()) {
                        RegionalDataBean.Value value1 = new RegionalDataBean.Value();
                        value1.val = item2.getAreaCode() + " " + item2.getAreaName();
                        value1.valNum = item2.getMonthSaleAmount();
                        entity.addSubItem(value1);
                    }
                }
                res.add(entity);
            }
        } else if (3 == mode) {
            // Mode 3: getAvailableInvent at both tiers, stored as availInvent.
            for (RealRegionalDataBean item :
                    data) {
                SecondLevel entity = new SecondLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getAvailableInvent();
                entity.data = value;
                if(item.getChildren() != null) {
                    for (RealRegionalDataBean item2 :
                            item.getChildren()) {
                        RegionalDataBean.Value value1 = new RegionalDataBean.Value();
                        value1.val = item2.getAreaCode() + " " + item2.getAreaName();
                        value1.valNum = item2.getAvailableInvent();
                        entity.addSubItem(value1);
                    }
                }
                res.add(entity);
            }
        } else if (4 == mode) {
            // Mode 4: getInTransitInvent at both tiers, stored as inTranInvent.
            for (RealRegionalDataBean item :
                    data) {
                SecondLevel entity = new SecondLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getInTransitInvent();
                entity.data = value;
                if(item.getChildren() != null) {
                    for (RealRegionalDataBean item2 :
                            item.getChildren()) {
                        RegionalDataBean.Value value1 = new RegionalDataBean.Value();
                        value1.val = item2.getAreaCode() + " " + item2.getAreaName();
                        value1.valNum = item2.getInTransitInvent();
                        entity.addSubItem(value1);
                    }
                }
                res.add(entity);
            }
        } else if (5 == mode) {
            // Mode 5: getTotalInvent at both tiers, stored as totalInvent.
            for (RealRegionalDataBean item :
                    data) {
                SecondLevel entity = new SecondLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getTotalInvent();
                entity.data = value;
                if(item.getChildren() != null) {
                    for (RealRegionalDataBean item2 :
                            item.getChildren()) {
                        RegionalDataBean.Value value1 = new RegionalDataBean.Value();
                        value1.val = item2.getAreaCode() + " " + item2.getAreaName();
                        value1.valNum = item2.getTotalInvent();
                        entity.addSubItem(value1);
                    }
                }
                res.add(entity);
            }
        } else if (6 == mode) {
            // Mode 6: getTcTurnoverDays at both tiers, stored as subclassTurnOverDays.
            for (RealRegionalDataBean item :
                    data) {
                SecondLevel entity = new SecondLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getTcTurnoverDays();
                entity.data = value;
                if(item.getChildren() != null) {
                    for (RealRegionalDataBean item2 :
                            item.getChildren()) {
                        RegionalDataBean.Value value1 = new RegionalDataBean.Value();
                        value1.val = item2.getAreaCode() + " " + item2.getAreaName();
                        value1.valNum = item2.getTcTurnoverDays();
                        entity.addSubItem(value1);
                    }
                }
                res.add(entity);
            }
        } else if (7 == mode) {
            // Mode 7: getTcMonthSaleQuantity at both tiers, stored as subclassSaleQty30d.
            for (RealRegionalDataBean item :
                    data) {
                SecondLevel entity = new SecondLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getTcMonthSaleQuantity();
                entity.data = value;
                if(item.getChildren() != null) {
                    for (RealRegionalDataBean item2 :
                            item.getChildren()) {
                        RegionalDataBean.Value value1 = new RegionalDataBean.Value();
                        value1.val = item2.getAreaCode() + " " + item2.getAreaName();
                        value1.valNum = item2.getTcMonthSaleQuantity();
                        entity.addSubItem(value1);
                    }
                }
                res.add(entity);
            }
        } else if (8 == mode) {
            // Mode 8: getTcMonthSaleAmount at both tiers, stored as subclassSaleAmt30d.
            for (RealRegionalDataBean item :
                    data) {
                SecondLevel entity = new SecondLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getTcMonthSaleAmount();
                entity.data = value;
                if(item.getChildren() != null) {
                    for (RealRegionalDataBean item2 :
                            item.getChildren()) {
                        RegionalDataBean.Value value1 = new RegionalDataBean.Value();
                        value1.val = item2.getAreaCode() + " " + item2.getAreaName();
                        value1.valNum = item2.getTcMonthSaleAmount();
                        entity.addSubItem(value1);
                    }
                }
                res.add(entity);
            }
        } else if (9 == mode) {
            // Mode 9: getSaleQty7d at both tiers, stored as saleQty7ds.
            for (RealRegionalDataBean item :
                    data) {
                SecondLevel entity = new SecondLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getSaleQty7d();
                entity.data = value;
                if(item.getChildren() != null) {
                    for (RealRegionalDataBean item2 :
                            item.getChildren()) {
                        RegionalDataBean.Value value1 = new RegionalDataBean.Value();
                        value1.val = item2.getAreaCode() + " " + item2.getAreaName();
                        value1.valNum = item2.getSaleQty7d();
                        entity.addSubItem(value1);
                    }
                }
                res.add(entity);
            }
        } else if (10 == mode) {
            // Mode 10: getSaleAmt7d at both tiers, stored as saleAmt7ds.
            for (RealRegionalDataBean item :
                    data) {
                SecondLevel entity = new SecondLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getSaleAmt7d();
                entity.data = value;
                if(item.getChildren() != null) {
                    for (RealRegionalDataBean item2 :
                            item.getChildren()) {
                        RegionalDataBean.Value value1 = new RegionalDataBean.Value();
                        value1.val = item2.getAreaCode() + " " + item2.getAreaName();
                        value1.valNum = item2.getSaleAmt7d();
                        entity.addSubItem(value1);
                    }
                }
                res.add(entity);
            }
        } else if (11 == mode) {
            // Mode 11: getTcSaleQty7d at both tiers, stored as tcSaleQty7ds.
            for (RealRegionalDataBean item :
                    data) {
                SecondLevel entity = new SecondLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getTcSaleQty7d();
                entity.data = value;
                if(item.getChildren() != null) {
                    for (RealRegionalDataBean item2 :
                            item.getChildren()) {
                        RegionalDataBean.Value value1 = new RegionalDataBean.Value();
                        value1.val = item2.getAreaCode() + " " + item2.getAreaName();
                        value1.valNum = item2.getTcSaleQty7d();
                        entity.addSubItem(value1);
                    }
                }
                res.add(entity);
            }
        } else if (12 == mode) {
            // Mode 12: getTcSaleAmt7d at both tiers, stored as tcSaleAmt7ds.
            for (RealRegionalDataBean item :
                    data) {
                SecondLevel entity = new SecondLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getTcSaleAmt7d();
                entity.data = value;
                if(item.getChildren() != null) {
                    for (RealRegionalDataBean item2 :
                            item.getChildren()) {
                        RegionalDataBean.Value value1 = new RegionalDataBean.Value();
                        value1.val = item2.getAreaCode() + " " + item2.getAreaName();
                        value1.valNum = item2.getTcSaleAmt7d();
                        entity.addSubItem(value1);
                    }
                }
                res.add(entity);
            }
        }  else if (13 == mode) {
            // Mode 13: getSaleAmtMtdRn at both tiers, stored as saleAmtMtdRns.
            for (RealRegionalDataBean item :
                    data) {
                SecondLevel entity = new SecondLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getSaleAmtMtdRn();
                entity.data = value;
                if(item.getChildren() != null) {
                    for (RealRegionalDataBean item2 :
                            item.getChildren()) {
                        RegionalDataBean.Value value1 = new RegionalDataBean.Value();
                        value1.val = item2.getAreaCode() + " " + item2.getAreaName();
                        value1.valNum = item2.getSaleAmtMtdRn();
                        entity.addSubItem(value1);
                    }
                }
                res.add(entity);
            }
        }  else if (14 == mode) {
            // Mode 14: getSaleQtyMtdRn at both tiers, stored as saleQtyMtdRns.
            for (RealRegionalDataBean item :
                    data) {
                SecondLevel entity = new SecondLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getSaleQtyMtdRn();
                entity.data = value;
                if(item.getChildren() != null) {
                    for (RealRegionalDataBean item2 :
                            item.getChildren()) {
                        RegionalDataBean.Value value1 = new RegionalDataBean.Value();
                        value1.val = item2.getAreaCode() + " " + item2.getAreaName();
                        value1.valNum = item2.getSaleQtyMtdRn();
                        entity.addSubItem(value1);
                    }
                }
                res.add(entity);
            }
        }  else if (15 == mode) {
            // Mode 15: getSaleAmt30dMom at both tiers, stored as saleAmt30dMoms.
            for (RealRegionalDataBean item :
                    data) {
                SecondLevel entity = new SecondLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getSaleAmt30dMom();
                entity.data = value;
                if(item.getChildren() != null) {
                    for (RealRegionalDataBean item2 :
                            item.getChildren()) {
                        RegionalDataBean.Value value1 = new RegionalDataBean.Value();
                        value1.val = item2.getAreaCode() + " " + item2.getAreaName();
                        value1.valNum = item2.getSaleAmt30dMom();
                        entity.addSubItem(value1);
                    }
                }
                res.add(entity);
            }
        }  else if (16 == mode) {
            // Mode 16: getSaleQty30dMom at both tiers, stored as saleQty30dMoms.
            for (RealRegionalDataBean item :
                    data) {
                SecondLevel entity = new SecondLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getSaleQty30dMom();
                entity.data = value;
                if(item.getChildren() != null) {
                    for (RealRegionalDataBean item2 :
                            item.getChildren()) {
                        RegionalDataBean.Value value1 = new RegionalDataBean.Value();
                        value1.val = item2.getAreaCode() + " " + item2.getAreaName();
                        value1.valNum = item2.getSaleQty30dMom();
                        entity.addSubItem(value1);
                    }
                }
                res.add(entity);
            }
        }  else if (17 == mode) {
            // Mode 17: getTcSaleAmt30dMom at both tiers, stored as tcSaleAmt30dMoms.
            for (RealRegionalDataBean item :
                    data) {
                SecondLevel entity = new SecondLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getTcSaleAmt30dMom();
                entity.data = value;
                if(item.getChildren() != null) {
                    for (RealRegionalDataBean item2 :
                            item.getChildren()) {
                        RegionalDataBean.Value value1 = new RegionalDataBean.Value();
                        value1.val = item2.getAreaCode() + " " + item2.getAreaName();
                        value1.valNum = item2.getTcSaleAmt30dMom();
                        entity.addSubItem(value1);
                    }
                }

                res.add(entity);
            }
        }  else if (18 == mode) {
            // Mode 18: getTcSaleQty30dMom at both tiers, stored as tcSaleQty30dMoms.
            for (RealRegionalDataBean item :
                    data) {
                SecondLevel entity = new SecondLevel();
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val = item.getAreaName();
                value.valNum = item.getTcSaleQty30dMom();
                entity.data = value;
                if(item.getChildren() != null) {
                    for (RealRegionalDataBean item2 :
                            item.getChildren()) {
                        RegionalDataBean.Value value1 = new RegionalDataBean.Value();
                        value1.val = item2.getAreaCode() + " " + item2.getAreaName();
                        value1.valNum = item2.getTcSaleQty30dMom();
                        entity.addSubItem(value1);
                    }
                }
                res.add(entity);
            }
        }
        // An unknown mode reaches here with res still empty, so convertData would store an empty
        // list rather than null for that field.
        return res;
    }
}
