package com.valvatro.ca.intelligentplatform.qrcode.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Item detail with every text field defaulting to "" so views can bind it without null checks;
 * numbers stay as text as received.
 */
public class GoodsDetailBean implements Serializable {

    /**
     * goodsCode : 商品编码
     * displayCode : 商品展现编码
     * displayName : 商品展现名称
     * goodsName : 商品名称
     * storeCode : 门店编码
     * selectStoreCode : 被选中门店
     * storeName : 门店名称
     * barCode : 条形码
     * scCode : 小类code
     * scName : 小类名称
     * picUrl : 图片链接
     * retailPrice : 零售价
     * groupPriceAmount : 组合价
     * groupPriceQuantity : 组合数量
     * portfolioPrice : 组合价
     * turnoverDays : 周转天数
     * saleQty30d : 30天销量
     * saleAmt30d : 30天销售额
     * stockSaleRate : 库销比
     * availableInvent : 可用库存
     * inTransitInvent : 在途库存
     * directPurchaseInvent : 直采库存
     * totalInvent : 合计库存
     * warehouseInvent : 仓库库存
     * goodsInfoDTO : 商品信息dto
     * childBrandCode : 子品牌code
     * childBrandName : 子品牌名称
     * monthAvgSaleQuantity : 近30天日均销量
     * monthSaleAmount : 近30天销量金额
     * monthSaleQuantity : 近30天销量数量
     * stockSaleRatio : 动销率
     * tcTurnoverDays : 小类周转天数
     * goodsBarCode : 商品条形码
     * bigCatCode : 大类Code
     * bigCatName : 大类名称
     * lifecycleName : 生命周期
     * tcMonthSaleQuantity : 小类月销量
     * tcMonthSaleAmount : 小类月销售额
     * skuSaleRank : sku销量排名
     * wrhStoreCnt : 铺货门店数量
     */

    public String goodsCode = "";
    public String displayCode = "";
    public String displayName = "";
    public String goodsName = "";
    public String storeCode = "";
    public String selectStoreCode = "";
    public String storeName = "";
    public String barCode = "";
    public String scCode = "";
    public String scName = "";
    public String picUrl = "";
    public String retailPrice = "";
    public String groupPriceAmount = "";
    public String groupPriceQuantity = "";
    public String portfolioPrice = "";
    public String turnoverDays = "";
    public String saleQty30d = "";
    public String saleAmt30d = "";
    public String stockSaleRate = "";
    public String availableInvent = "";
    public String inTransitInvent = "";
    public String directPurchaseInvent = "";
    public String totalInvent = "";
    /**
     * Kept as int with default 0, unlike the other stock fields, which are text.
     */
    public int warehouseInvent = 0;
    /**
     * Capitalized field name; a serializer that maps by field name needs the incoming key to match
     * this exact case.
     */
    public String GoodsInfoDTO = "";
    /**
     * No default, so this list stays null unless filled.
     */
    public  List<String> saleActivityList ;

    /**
     * tcSaleAmt7d : <string>小类7天销售额</string>
     * saleQty7d : <string>7天销售数量</string>
     * tcSaleQty7d : <string>小类7天销售数量</string>
     * saleAmtMtdRn : <string>月度销售额完成率</string>
     * saleQtyMtdRn : <string>月度商品数量完成率</string>
     * saleAmt30dMom : <string>销售额环比30天</string>
     * tcSaleAmt30dMom : <string>小类销售额30环比</string>
     * saleQty30dMom : <string>销售数量环比30天</string>
     * tcSaleQty30dMom : <string>小类销售数量30天环比</string>
     */
    public String saleAmt7d = "";
    public String tcSaleAmt7d = "";
    public String saleQty7d = "";
    public String tcSaleQty7d = "";
    public String saleAmtMtdRn = "";
    public String saleQtyMtdRn = "";
    public String saleAmt30dMom = "";
    public String tcSaleAmt30dMom = "";
    public String saleQty30dMom = "";
    public String tcSaleQty30dMom = "";
    /**
     * 近30天日均销量
     */
    public String monthAvgSaleQuantity = "";
    public String monthSaleQuantity = "";
    public String monthSaleAmount = "";
    //动销率
    public String stockSaleRatio = "";

    public String childBrandName = "";
    public String childBrandCode = "";
    public String tcTurnoverDays = "";
    public String goodsBarCode = "";
    public String bigCatCode = "";
    public String bigCatName = "";
    public String lifecycleName = "";
    public String tcMonthSaleQuantity = "";
    public String tcMonthSaleAmount = "";
    /**
     * Rank and store count default to 0, which cannot be told apart from a real zero.
     */
    public int skuSaleRank = 0;
    public int wrhStoreCnt = 0;


}
