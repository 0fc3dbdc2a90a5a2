/*
 * Shows the same shelf details inside a fragment hosted by ShelfDetailPageActivity, reusing the
 * activity's layout with its title area hidden. The bean is fetched once in onCreate through the
 * presenter from the host activity and kept in shelfInfoBean. onResume then passes it to setUI,
 * which fills in the name, IP-control badge, stock label, display picture and a two-column
 * category grid. Drawing waits for onResume because the fragment's view does not exist yet during
 * onCreate.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.fragment

import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.content.res.Resources
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valvatro.ca.intelligentplatform.R
import com.valvatro.ca.intelligentplatform.base.SPLazyBaseFragment
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.activity.ShelfDetailPageActivity
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.iview.IShelfInformationView
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.presenter.ShelfDetailPagePresenter
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ClassCalibrationRecycleView
import com.valvatro.minisolibrary.utils.GlideUtils

/**
 * 货架信息
 */
class ShelfInformationFragment : SPLazyBaseFragment<ShelfDetailPagePresenter>(), IShelfInformationView {
    /**
     * 货架详情显示
     */
    private var shelfInformationAdapter: ShelfInformationAdapter? = null

    /**
     * Set in onCreate and read on every onResume. If the presenter returns null, it stays null and
     * setUI throws.
     */
    var shelfInfoBean: ShelfInfoBean? = null

    override fun getPresenter() = ShelfDetailPagePresenter()

    override fun getResLayout(): Int = R.layout.activity_shelf_information

    /**
     * Nothing is loaded lazily here, because the data is already fetched in onCreate.
     */
    override fun lazyLoad() {

    }

    override fun onFragmentCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws ClassCastException if the fragment is attached to any other activity.
        // Only data is read here, because no view exists yet.
        shelfInfoBean = presenter.getShelfInfo((activity as ShelfDetailPageActivity))

    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the fragment rebuilds the views and the
        // adapter from the same bean.
        setUI(shelfInfoBean)
    }

    /**
     * 设置UI
     * @param shelfInfoBean ShelfInfoBean?
     */
    override fun setUI(shelfInfoBean: ShelfInfoBean?) {
        // The shared layout's title area is hidden in the fragment. Each view!! throws if setUI
        // runs before the view is created or after it is destroyed.
        view!!.findViewById<ConstraintLayout>(R.id.clt_title_bg).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.tvw_shelf_name).text = shelfInfoBean!!.shelfName
        //ipName ip控制的名称
        if (!TextUtils.isEmpty(shelfInfoBean.ipName)) {
            view!!.findViewById<TextView>(R.id.tvw_ip_control_name).text = shelfInfoBean.ipName
            try {
                // resources requires the fragment to be attached to an activity. A missing
                // drawable is only logged.
                view!!.findViewById<TextView>(R.id.tvw_ip_control_name).background = resources.getDrawable(R.drawable.shape_bg_cc2821_round)
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
            }
        }
        //isSpot 是否有现货0否 1是
        if (shelfInfoBean.isSpot == 0) {
            view!!.findViewById<TextView>(R.id.tvw_ispot).text = "无现货"
            view!!.findViewById<TextView>(R.id.tvw_ispot).background = resources.getDrawable(R.drawable.shape_bg_cc2821_border_round)
        } else if (shelfInfoBean.isSpot == 1) {
            view!!.findViewById<TextView>(R.id.tvw_ispot).background = null
        }

        //displayPicUrl 陈列图
        if (!shelfInfoBean.displayPicUrl.isNullOrEmpty()) {
            // Either the picture or the placeholder is shown, not both. When there is no URL,
            // INVISIBLE keeps the image's space.
            view!!.findViewById<RelativeLayout>(R.id.rlt_shelf_pic).visibility = View.GONE
            view!!.findViewById<ImageView>(R.id.ivw_shelf_pic).visibility = View.VISIBLE
            GlideUtils.builder(this)
                    .url(shelfInfoBean.displayPicUrl)
                    .initImg(view!!.findViewById<ImageView>(R.id.ivw_shelf_pic))
        } else {
            view!!.findViewById<RelativeLayout>(R.id.rlt_shelf_pic).visibility = View.VISIBLE
            view!!.findViewById<ImageView>(R.id.ivw_shelf_pic).visibility = View.INVISIBLE
        }
        //displayDetailList 展示详情列表
        shelfInformationAdapter = ShelfInformationAdapter(R.layout.item_shelf_display_detail, shelfInfoBean.displayDetailList)
        // Each call sets a fresh adapter and a two-column grid, replacing the previous adapter.
        view!!.findViewById<ClassCalibrationRecycleView>(R.id.rvw_shelfDisplay).layoutManager = GridLayoutManager(activity, 2)
        view!!.findViewById<ClassCalibrationRecycleView>(R.id.rvw_shelfDisplay).adapter = shelfInformationAdapter

    }

    class ShelfInformationAdapter(layoutResId: Int, list: List<DisplayCategoryBean>?) : BaseQuickAdapter<DisplayCategoryBean, BaseViewHolder>(layoutResId, list) {
        override fun convert(helper: BaseViewHolder, item: DisplayCategoryBean) {
            // The label format matches the activity's adapter. For example, name B with proportion
            // 2 gives "B  2米".
            helper.setText(R.id
                    .tvw_name, item.displayName+"  "+item.proportion+"米")
        }
    }

}
