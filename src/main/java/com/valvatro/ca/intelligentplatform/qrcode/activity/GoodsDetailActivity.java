/*
 * Shows one product's details for a store from a GoodsDetailBean handed over in the launching
 * Intent. launch packs the bean and store name as extras, and onCreate reads them back before
 * binding the layout. initView then fills the header, labelled codes, sales and stock figures, and
 * an optional promotion line. Tapping the image opens a one-picture viewer. Tapping the data area
 * opens RegionalDataActivity with the goods, selected store and category codes. The bean is read
 * once in onCreate, and initView and both click handlers depend on it being non-null.
 */
package com.valvatro.ca.intelligentplatform.qrcode.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.bean.PicBean;
import com.valvatro.ca.intelligentplatform.common.ShowPicActivity;
import com.valvatro.ca.intelligentplatform.component.NavigationComponent;
import com.valvatro.ca.intelligentplatform.databinding.ActivityGoodsDetailBinding;
import com.valvatro.ca.intelligentplatform.qrcode.bean.GoodsDetailBean;
import com.valvatro.ca.intelligentplatform.qrcode.presenter.GoodsDetailPresenter;
import com.valvatro.ca.intelligentplatform.utils.BoldTextSpan;
import com.valvatro.minisolibrary.activity.BaseActivity;
import com.valvatro.minisolibrary.utils.GlideUtils;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> {
    private GoodsDetailBean mGoodsDetailBean;
    private ActivityGoodsDetailBinding mViewBind;

    private ImageView mViewBack;
    private TextView mTvwTitle;
    private String mStoreName;

    /**
     * The bean travels as a Serializable extra, which onCreate reads back with
     * getSerializableExtra under the same "data" key.
     */
    public static void launch(Context context, GoodsDetailBean goodsDetailBean, String storeName) {
        context.startActivity(new Intent(context, GoodsDetailActivity.class).putExtra("data", goodsDetailBean).putExtra("storeName", storeName));
    }

    private TextView mTvTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGoodsDetailBean = (GoodsDetailBean) getIntent().getSerializableExtra("data");
        mStoreName = getIntent().getStringExtra("storeName");
        // Inflates through data binding so mViewBind holds the views used by initView; the
        // findViewById calls below must come after this.
        mViewBind = DataBindingUtil.setContentView(this, getResLayout());

        BarUtils.setStatusBarColor(this, Color.WHITE);
        BarUtils.setStatusBarLightMode(this, true);
        mViewBack = findViewById(R.id.view_back);
        mTvwTitle = findViewById(R.id.tvw_title);
        mTvTag = findViewById(R.id.tv_tag);


        mViewBack.setOnClickListener(view -> finish());

        mTvwTitle.setText(StringUtils.getString(R.string.text_160));
        // The lambda reads mGoodsDetailBean when tapped, so it uses the bean loaded above.
        mViewBind.flData.setOnClickListener(v -> RegionalDataActivity.launch(this, mGoodsDetailBean.goodsCode, mGoodsDetailBean.selectStoreCode, mGoodsDetailBean.scCode));
        initView();
    }

    private void initView() {
        String picUrl = mGoodsDetailBean.picUrl.startsWith("HTTP") ? mGoodsDetailBean.picUrl.replace("HTTP", "http") : mGoodsDetailBean.picUrl;
        GlideUtils.builder(this).url(picUrl).initImg(mViewBind.ivImage);
        mViewBind.tvStoreName.setText(MessageFormat.format("{0}-{1}", mGoodsDetailBean.storeCode, mGoodsDetailBean.storeName));
        mViewBind.tvGoodsName.setText(mGoodsDetailBean.goodsName);
        // The price line is hidden only for an empty value or the exact string "0". A value like
        // "0.00" is not equal to "0" and is shown as "¥0.00/unit".
        if (!TextUtils.isEmpty(mGoodsDetailBean.portfolioPrice) && !mGoodsDetailBean.portfolioPrice.equals("0")) {
            //格式：¥价格/单位
            String price = MessageFormat.format("¥{0}/{1}", mGoodsDetailBean.portfolioPrice, StringUtils.getString(R.string.label_goods_quantity_unit));
            mViewBind.tvPrice.setText(price);
        } else {
            mViewBind.tvPrice.setText("");
        }
        //"¥#"
        mViewBind.tvRetailPrice.setText(MessageFormat.format("¥{0}", mGoodsDetailBean.retailPrice));
        //"(SKU:#)"
        mViewBind.tvCode1.setText(MessageFormat.format((StringUtils.getString(R.string.text_257)), mGoodsDetailBean.goodsBarCode));
        //"(款式编码:#)"
        mViewBind.tvCode2.setText(MessageFormat.format((StringUtils.getString(R.string.text_258)), mGoodsDetailBean.goodsCode));
        //任务品类：（品类代码）
        mViewBind.tvCode3.setText(MessageFormat.format((StringUtils.getString(R.string.text_259)), mGoodsDetailBean.scName, mGoodsDetailBean.scCode));
        //（展示品类：（品类代码））
        mViewBind.tvCode4.setText(StringUtils.getString(R.string.text_260));
        // tvCode4 first shows the bare label and is overwritten only when a display code exists.
        // For example, name "Toys" and code "T1" give label + "Toys(T1)".
        if (!TextUtils.isEmpty(mGoodsDetailBean.displayCode)) {
            //（展示品类：（品类代码））
            mViewBind.tvCode4.setText(MessageFormat.format("{0}{1}({2})", StringUtils.getString(R.string.text_260), mGoodsDetailBean.displayName, mGoodsDetailBean.displayCode));
        }
        //品牌（品牌编码）
        mViewBind.tvCode5.setText(MessageFormat.format((StringUtils.getString(R.string.text_261)), mGoodsDetailBean.childBrandName, mGoodsDetailBean.childBrandCode));
        // The brand line is hidden whenever the brand code is empty, even if a brand name is
        // present.
        mViewBind.tvCode5.setVisibility(TextUtils.isEmpty(mGoodsDetailBean.childBrandCode) ? View.GONE : View.VISIBLE);
        //生命周期
        mViewBind.tvCode6.setText(MessageFormat.format((StringUtils.getString(R.string.text_262)), mGoodsDetailBean.lifecycleName));
        //大类（大类编码）
        mViewBind.tvCode7.setText(MessageFormat.format((StringUtils.getString(R.string.text_263)), mGoodsDetailBean.bigCatName, mGoodsDetailBean.bigCatCode));

        //周转天数
        mViewBind.tvValue1.setText("" + mGoodsDetailBean.turnoverDays);
        //月销量
        mViewBind.tvValue2.setText("" + mGoodsDetailBean.monthSaleQuantity);
        //月销售额
        mViewBind.tvValue3.setText("" + mGoodsDetailBean.monthSaleAmount);
        //库存销售比
        mViewBind.tvValue4.setText("" + mGoodsDetailBean.stockSaleRatio);
        //月日均销量
        mViewBind.tvValue5.setText("" + mGoodsDetailBean.monthAvgSaleQuantity);
        //同类周转天数
        mViewBind.tvValue6.setText("" + mGoodsDetailBean.tcTurnoverDays);
        //同类月销量
        mViewBind.tvValue7.setText("" + mGoodsDetailBean.tcMonthSaleQuantity);
        //同类月销售额
        mViewBind.tvValue8.setText("" + mGoodsDetailBean.tcMonthSaleAmount);
        //可用库存
        mViewBind.tvValue9.setText("" + mGoodsDetailBean.availableInvent);
        //在途库存
        mViewBind.tvValue10.setText("" + mGoodsDetailBean.inTransitInvent);
        //总库存
        mViewBind.tvValue11.setText("" + mGoodsDetailBean.totalInvent);
        //有货店仓数
        mViewBind.tvValue13.setText("" + mGoodsDetailBean.wrhStoreCnt);
        //SKU销售排名
        mViewBind.tvValue12.setText("" + mGoodsDetailBean.skuSaleRank);
        //7日销量
        mViewBind.tvValue14.setText("" + mGoodsDetailBean.saleQty7d);
        //7日销售额
        mViewBind.tvValue15.setText("" + mGoodsDetailBean.saleAmt7d);
        //本月月日均销量
        mViewBind.tvValue16.setText("" + mGoodsDetailBean.saleQtyMtdRn);
        //本月月日均销售额
        mViewBind.tvValue17.setText("" + mGoodsDetailBean.saleAmtMtdRn);
        //30天销售额环比
        mViewBind.tvValue18.setText("" + mGoodsDetailBean.saleAmt30dMom);
        //30天销量环比
        mViewBind.tvValue19.setText("" + mGoodsDetailBean.saleQty30dMom);
        //同类7日销量
        mViewBind.tvValue20.setText("" + mGoodsDetailBean.tcSaleQty7d);
        //同类 7日销售额
        mViewBind.tvValue21.setText("" + mGoodsDetailBean.tcSaleAmt7d);
        //同类30天销量环比
        mViewBind.tvValue22.setText("" + mGoodsDetailBean.tcSaleQty30dMom);
        //同类30天销售额环比
        mViewBind.tvValue23.setText("" + mGoodsDetailBean.tcSaleAmt30dMom);

        //查看大图
        mViewBind.ivImage.setOnClickListener(view -> {
            // The viewer gets a one-element list built from the unmodified picUrl, with
            // KEY_SELECT_POSITION set to 1.
            List<PicBean> picBeanList = new ArrayList<>();
            PicBean picBean = new PicBean();
            picBean.setPicUrl(mGoodsDetailBean.picUrl);
            picBeanList.add(picBean);
            Bundle param = new Bundle();
            param.putInt("KEY_SELECT_POSITION", 1);
            param.putSerializable("KEY_PIC_LIST", (Serializable) picBeanList);
            (new NavigationComponent(this)).readyGo(ShowPicActivity.class, param);
        });

        // Shows the promotion row only for a non-null, non-empty activity list; otherwise the row
        // is hidden.
        if (mGoodsDetailBean.saleActivityList != null && mGoodsDetailBean.saleActivityList.size() > 0) {
            String promotion = getString(R.string.goods_detail_promotion);
            //先加图标
            ImageSpan imageSpan = new ImageSpan(this, R.drawable.icon_promotion, ImageSpan.ALIGN_BASELINE);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(promotion);
            // The icon replaces the first two characters of the promotion label, so that string
            // must have at least two characters or setSpan throws.
            stringBuilder.setSpan(imageSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            stringBuilder.append("  ");
            //添加数据。
            for (int i = 0; i < mGoodsDetailBean.saleActivityList.size(); i++) {
                stringBuilder.append(mGoodsDetailBean.saleActivityList.get(i));
                if (i != mGoodsDetailBean.saleActivityList.size() - 1) {
                    stringBuilder.append("  |  ");
                }
            }

            //标题加粗并着色
            BoldTextSpan boldTextSpan = new BoldTextSpan();
            boldTextSpan.setBoldSize(Typeface.BOLD).setTextColor(Color.parseColor("#F07320"));
            // Bold and colour cover the whole label, including the two characters drawn as the
            // icon, but not the appended activity text.
            stringBuilder.setSpan(boldTextSpan, 0, promotion.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            mViewBind.tvTag.setText(stringBuilder);
        } else {
            mViewBind.tvTag.setVisibility(View.GONE);
        }
    }

    @Override
    protected GoodsDetailPresenter getPresenter() {
        // Returns a new presenter on each call; the activity takes no view or arguments into it.
        return new GoodsDetailPresenter();
    }

    @Override
    protected int getResLayout() {
        // The same layout id is inflated through DataBindingUtil in onCreate, so
        // ActivityGoodsDetailBinding must match it.
        return R.layout.activity_goods_detail;
    }
}
