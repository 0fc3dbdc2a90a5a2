/*
 * Binds each GoodsInfoBean to a goods list row with a picture, a numbered title, codes, styled
 * prices and stock counts. A row's position is found with indexOf on the adapter data. That
 * position drives the title number, the extra bottom margin on the last row, and single-select
 * highlighting. selectMode and selectPosition are set from outside, and the adapter must be
 * refreshed for changes to show. Price lines share setStoreLossReportGoodsPrice for their two-part
 * label and value styling.
 */
package com.valvatro.ca.intelligentplatform.qrcode.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valvatro.ca.intelligentplatform.R
import com.valvatro.ca.intelligentplatform.qrcode.bean.GoodsInfoBean
import com.valvatro.ca.intelligentplatform.utils.BoldTextSpan
import com.valvatro.minisolibrary.utils.DisplayUtils
import com.valvatro.minisolibrary.utils.GlideUtils

import java.math.BigDecimal

class GoodsListAdapter : BaseQuickAdapter<GoodsInfoBean, BaseViewHolder>(R.layout.item_store_loss_report_detail_goods) {

    /**
     * 0 hides the select icon, 1 is single select against selectPosition, and 2 reads each bean's
     * selected flag. Other values show the icon but leave its selected state as the recycled view
     * had it.
     */
    var selectMode: Int = 1

    /**
     * Data index of the chosen row in mode 1. The default -1 matches no row.
     */
    var selectPosition = -1

    /**
     * Positions come from indexOf, so equal beans all resolve to the first match. They then share
     * its number, its margin choice and its selection state.
     */
    override fun convert(helper: BaseViewHolder, goodsInfoBean: GoodsInfoBean) {
        // 最后一条增加底部间隔
        if (data.indexOf(goodsInfoBean) == data.size - 1) {
            val rl = helper.itemView
            if (rl.layoutParams is ViewGroup.MarginLayoutParams) {
                val layoutParams = rl.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = DisplayUtils.dp2px(10f)
            }
        } else {
            // The margin is reset to 0 here because recycled views may still carry the 10dp margin
            // from a previous last row.
            val rl = helper.itemView
            if (rl.layoutParams is ViewGroup.MarginLayoutParams) {
                val layoutParams = rl.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = DisplayUtils.dp2px(0f)
            }
        }

        if (selectMode == 0) {
            helper.getView<View>(R.id.iv_select).visibility = View.GONE
        } else {
            helper.getView<View>(R.id.iv_select).visibility = View.VISIBLE
        }

        if (selectMode == 1) {
            helper.getView<View>(R.id.iv_select).isSelected = selectPosition == data.indexOf(goodsInfoBean)
        } else if (selectMode == 2) {
            helper.getView<View>(R.id.iv_select).isSelected = goodsInfoBean.selected
        }

        helper.addOnClickListener(R.id.iv_select)
        helper.addOnClickListener(R.id.iv_goods)

        // Shows the first picture's URL when a picture list exists. Otherwise an empty URL is
        // loaded, so a recycled view does not keep another item's image.
        if (goodsInfoBean.picList != null && goodsInfoBean.picList!!.isNotEmpty()) {
            GlideUtils.Builder(mContext)
                    .url(goodsInfoBean.picList!![0].materialPictureUrl)
                    .initImg(helper.getView(R.id.iv_goods))
        } else {
            GlideUtils.Builder(mContext)
                    .url("")
                    .initImg(helper.getView(R.id.iv_goods))
        }
        // With three items the third row reads "3.<name>".
        val index = mData.indexOf(goodsInfoBean) + 1
        helper.getView<TextView>(R.id.tv_title).text = "$index.${goodsInfoBean.name}"
        helper.getView<TextView>(R.id.tv_number).text = mContext.getString(
                R.string.store_loss_report_goods_number, goodsInfoBean.barCode)
        helper.getView<TextView>(R.id.tv_sku).text = mContext.getString(
                R.string.store_loss_report_goods_sku, goodsInfoBean.code)
        // An empty or null tagPrice hides the combined price line entirely.
        if (TextUtils.isEmpty(goodsInfoBean.tagPrice)) {
            helper.getView<TextView>(R.id.tv_combine_price).visibility = View.GONE
        } else {
            helper.getView<TextView>(R.id.tv_combine_price).visibility = View.VISIBLE
            // tagQuantity must be numeric text or BigDecimal throws. For "2" the quantity tag is
            // appended to the price, while "1" or "0.5" shows the plain price.
            if (!TextUtils.isEmpty(goodsInfoBean.tagQuantity) && BigDecimal(goodsInfoBean.tagQuantity).compareTo(BigDecimal.ONE) > 0) {
                setStoreLossReportGoodsPrice(mContext.getString(
                        R.string.store_loss_report_goods_combine_price)
                        , "${goodsInfoBean.tagPrice}${mContext.getString(R.string.combine_price_tag, goodsInfoBean.tagQuantity)}",
                        helper.getView(R.id.tv_combine_price))
            } else {
                setStoreLossReportGoodsPrice(mContext.getString(
                        R.string.store_loss_report_goods_combine_price)
                        , goodsInfoBean.tagPrice, helper.getView(R.id.tv_combine_price))
            }
        }

        setStoreLossReportGoodsPrice(mContext.getString(
                R.string.store_loss_report_goods_price)
                , goodsInfoBean.retailPrice, helper.getView(R.id.tv_price))
        // Empty or null stock values display as "0". The same applies to the two stock lines
        // below.
        helper.getView<TextView>(R.id.tv_stock_all).text = mContext.getString(
                R.string.store_loss_report_goods_total_stock,
                if (TextUtils.isEmpty(goodsInfoBean.totalInvent)) "0" else goodsInfoBean.totalInvent)
        helper.getView<TextView>(R.id.tv_stock_on_way).text = mContext.getString(
                R.string.store_loss_report_goods_on_way_stock,
                if (TextUtils.isEmpty(goodsInfoBean.inTransitInvent)) "0" else goodsInfoBean.inTransitInvent)
        helper.getView<TextView>(R.id.tv_stock_available).text = mContext.getString(
                R.string.store_loss_report_goods_available_stock,
            if (!TextUtils.isEmpty(goodsInfoBean.availableInvent)) goodsInfoBean.availableInvent else "0"
        )


    }

    /**
     * Renders label and price in one TextView with different span styles.
     */
    fun setStoreLossReportGoodsPrice(text: String, price: String, tv: TextView) {
        val str = SpannableString("$text$price")

        val span1 = BoldTextSpan()
        span1.setBoldSize(0).setTextSize(DisplayUtils.sp2px(12f)).setTextColor(Color.parseColor("#333333"))
        // The label covers characters [0, text.length). With text "Price:" and price "9.90", that
        // is 0..6.
        str.setSpan(span1, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val span2 = BoldTextSpan()
        span2.setBoldSize(Typeface.BOLD).setTextSize(DisplayUtils.sp2px(15f)).setTextColor(Color.parseColor("#CC2A22"))
        // The price covers the rest: 6..10 in that example, bold at 15sp against the label's 12sp.
        str.setSpan(span2, text.length, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        tv.text = str
    }
}
