/*
 * Shows one shelf's details on a full activity screen. The presenter is created with this activity
 * and started in onCreate. setUI, the IShelfInformationView callback, fills in the shelf name, the
 * IP-control badge, the stock label, the display picture and a two-column grid of display
 * categories. Every view is looked up by id on each call, and nothing is kept between calls except
 * the most recent adapter.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.activity

import android.content.res.Resources
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valvatro.ca.intelligentplatform.R
import com.valvatro.ca.intelligentplatform.base.SPToolbarBaseActivity
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.iview.IShelfInformationView
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.presenter.ShelfInformationPresenter
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ClassCalibrationRecycleView
import com.valvatro.minisolibrary.utils.GlideUtils

/**
 * 货架信息
 */
class ShelfInformationActivity : SPToolbarBaseActivity<ShelfInformationPresenter>(), IShelfInformationView {
    /**
     * 货架详情显示
     */
    private var shelfInformationAdapter: ShelfInformationAdapter? = null

    override fun getPresenter(): ShelfInformationPresenter = ShelfInformationPresenter(this)

    override fun getResLayout(): Int = R.layout.activity_shelf_information

    override fun getTitleName(): String = "货架信息"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, so the base class has finished its setup before the
        // presenter starts.
        presenter.init(this)
        view_back.setOnClickListener {
            finish()
        }
    }

    /**
     * 设置UI
     * @param shelfInfoBean ShelfInfoBean?
     */
    override fun setUI(shelfInfoBean: ShelfInfoBean?) {
        // The !! throws NullPointerException when the bean is null, and every later line relies on
        // the bean being non-null.
        findViewById<TextView>(R.id.tvw_shelf_name).text = shelfInfoBean!!.shelfName
        //ipName ip控制的名称
        if (!TextUtils.isEmpty(shelfInfoBean.ipName)) {
            findViewById<TextView>(R.id.tvw_ip_control_name).text = shelfInfoBean.ipName
            try {
                // A missing drawable is caught and logged, so the name still shows without its
                // badge background.
                findViewById<TextView>(R.id.tvw_ip_control_name).background = resources.getDrawable(R.drawable.shape_bg_cc2821_round)
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
            }
        }
        //isSpot 是否有现货0否 1是
        if (shelfInfoBean.isSpot == 0) {
            findViewById<TextView>(R.id.tvw_ispot).text = "无现货"
            findViewById<TextView>(R.id.tvw_ispot).background = resources.getDrawable(R.drawable.shape_bg_cc2821_border_round)
        } else if (shelfInfoBean.isSpot == 1) {
            findViewById<TextView>(R.id.tvw_ispot).background = null
        }

        //displayPicUrl 陈列图
        if (!shelfInfoBean.displayPicUrl.isNullOrEmpty()) {
            // With a URL, the placeholder is removed and the image is shown. Without one, the
            // image is INVISIBLE, so it keeps its space while the placeholder shows.
            findViewById<RelativeLayout>(R.id.rlt_shelf_pic).visibility = View.GONE
            findViewById<ImageView>(R.id.ivw_shelf_pic).visibility = View.VISIBLE
            GlideUtils.builder(this)
                    .url(shelfInfoBean.displayPicUrl)
                    .initImg(findViewById<ImageView>(R.id.ivw_shelf_pic))
        } else {
            findViewById<RelativeLayout>(R.id.rlt_shelf_pic).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivw_shelf_pic).visibility = View.INVISIBLE
        }
        //displayDetailList 展示详情列表
        shelfInformationAdapter = ShelfInformationAdapter(R.layout.item_shelf_display_detail, shelfInfoBean.displayDetailList)
        // A new adapter is built on each call and set on a two-column grid, so a repeated call
        // replaces the whole list instead of updating it.
        findViewById<ClassCalibrationRecycleView>(R.id.rvw_shelfDisplay).layoutManager = GridLayoutManager(baseContext, 2)
        findViewById<ClassCalibrationRecycleView>(R.id.rvw_shelfDisplay).adapter = shelfInformationAdapter

    }

    class ShelfInformationAdapter(layoutResId: Int, list: List<DisplayCategoryBean>?) : BaseQuickAdapter<DisplayCategoryBean, BaseViewHolder>(layoutResId, list) {
        /**
         * Each cell shows the name, two spaces, the proportion and the metre unit. For example,
         * name A with proportion 1.5 gives "A  1.5米".
         */
        override fun convert(helper: BaseViewHolder, item: DisplayCategoryBean) {
            helper.setText(R.id
                    .tvw_name, item.displayName+"  "+item.proportion+"米")
        }
    }

}
