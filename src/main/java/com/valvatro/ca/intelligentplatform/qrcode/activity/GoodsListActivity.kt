/*
 * Lets the user pick one goods item for a store by searching with a keyword, category filters, or
 * both. onCreate puts the store code and name from the intent into the presenter, binds the views
 * and listeners, and then observes three presenter LiveData streams: category data, pages of goods
 * and goods detail. Category choices are kept in mSelectCategoryMap by level, from 4 to 1.
 * search() flattens them into filter maps for presenter.queryGoods, and the page observer clears
 * the list or appends to it. The goods adapter's selectPosition holds a single selection;
 * confirming it fetches the detail by barCode, and the detail observer opens GoodsDetailActivity.
 * Search history lives in presenter.mHistoryList, newest first, with at most 10 entries.
 */
package com.valvatro.ca.intelligentplatform.qrcode.activity

import android.arch.lifecycle.Observer
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.support.constraint.Group
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.ArrayMap
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.valvatro.ca.intelligentplatform.R
import com.valvatro.ca.intelligentplatform.qrcode.adapter.GoodsListAdapter
import com.valvatro.ca.intelligentplatform.qrcode.bean.CategoryBean
import com.valvatro.ca.intelligentplatform.qrcode.bean.GoodsDetailBean
import com.valvatro.ca.intelligentplatform.qrcode.bean.GoodsInfoBean
import com.valvatro.ca.intelligentplatform.qrcode.bean.PageBean
import com.valvatro.ca.intelligentplatform.qrcode.presenter.GoodsListPresenter
import com.valvatro.ca.intelligentplatform.qrcode.view.ClassificationScreeningPopup
import com.valvatro.ca.intelligentplatform.utils.BigImageUtils
import com.valvatro.ca.intelligentplatform.utils.RecycleViewUtils
import com.valvatro.minisolibrary.activity.BaseActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 选择物料
 */
class GoodsListActivity : BaseActivity<GoodsListPresenter>() {

    companion object {
        /**
         * 门店码
         */
        const val KEY_STORE_C0DE = "KEY_STORE_C0DE"

        /**
         * 门店名称
         */
        const val KEY_STORE_NAME = "KEY_STORE_NAME"
    }



    /**
     * Gives the base activity a fresh presenter; every later call in this screen goes through it.
     */
    override fun getPresenter(): GoodsListPresenter {
        return GoodsListPresenter()
    }

    override fun getResLayout(): Int {
        return R.layout.activity_goods_list
    }

    //头部
    lateinit var tv_category_big: TextView
    lateinit var tv_category_middle: TextView
    lateinit var tv_category_thin: TextView
    lateinit var tv_category_small: TextView
    lateinit var srl: SmartRefreshLayout
    //搜索栏
    lateinit var tvTitle: TextView
    lateinit var viewBack: ImageView
    lateinit var etSearch: EditText
    lateinit var tvSelectAllButton: TextView
    lateinit var ivClear: ImageView
    lateinit var rv: RecyclerView
    //搜索历史
    lateinit var rvHistory: RecyclerView
    lateinit var groupHistory: Group
    lateinit var ivClearHistory: ImageView
    lateinit var tvSearchBtn: TextView

    //分类弹窗
    var selectCategoryItem: ArrayList<CategoryBean.Children>? = null
    lateinit var goodsAdapter: GoodsListAdapter
    val selectList = hashSetOf<Int>()
    var categoryPopup: BasePopupView? = null
    private var selectCategoryType = 3
    val mSelectCategoryMap = ArrayMap<Int, ArrayList<CategoryBean.Children>>()
    val colorCCCCCC = Color.parseColor("#CCCCCC")
    val colorCC2821 = Color.parseColor("#cc2821")
    /**
     * The store code and name must reach the presenter before anything else, because the detail
     * observer reads both back when it opens the next screen. bindView must come before initView
     * and initOb, which use the lateinit views it assigns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.mStoreCode = intent.extras.getString(KEY_STORE_C0DE)
        presenter.mStoreName = intent.extras.getString(KEY_STORE_NAME)

        bindView()

        initView()
        initOb()
    }

    private fun bindView() {
        tv_category_big = findViewById(R.id.tv_category_big)
        tv_category_middle = findViewById(R.id.tv_category_middle)
        tv_category_thin = findViewById(R.id.tv_category_thin)
        tv_category_small = findViewById(R.id.tv_category_small)
        srl = findViewById(R.id.srl)
        tvTitle = findViewById(R.id.tvw_title)
        viewBack = findViewById(R.id.view_back)
        etSearch = findViewById(R.id.et_search)
        tvSelectAllButton = findViewById(R.id.tv_query)
        ivClear = findViewById(R.id.iv_clear)
        rv = findViewById(R.id.rv)
        rvHistory = findViewById(R.id.rv_history)
        groupHistory = findViewById(R.id.group_history)
        ivClearHistory = findViewById(R.id.iv_history_clear)
        tvSearchBtn = findViewById(R.id.tv_search_btn)

        // History appears only when the field gains focus. Losing focus does not hide it;
        // goSearch, a history pick or a touch outside hides it.
        etSearch.setOnFocusChangeListener { view, b ->
            if (b) {
                updateSearchHistory(b)
            }
        }

        ivClear.setOnClickListener {
            etSearch.setText("")
        }

        // Deletes the stored history through the presenter and hides the now-empty panel.
        ivClearHistory.setOnClickListener {
            presenter.deleteAllHistory()
            updateSearchHistory(false)
        }

        etSearch.setOnClickListener {

        }

        findViewById<View>(R.id.tv_search_btn).setOnClickListener {
            goSearch(true)
        }

        findViewById<View>(R.id.tv_reset).setOnClickListener {
            reset()
        }

        findViewById<View>(R.id.view_back).setOnClickListener {
            onBackPressed()
        }

        findViewById<View>(R.id.tv_category_big).setOnClickListener {
            selectCategory(it)
        }

        findViewById<View>(R.id.tv_category_middle).setOnClickListener {
            selectCategory(it)
        }

        findViewById<View>(R.id.tv_category_small).setOnClickListener {
            selectCategory(it)
        }

        findViewById<View>(R.id.tv_category_thin).setOnClickListener {
            selectCategory(it)
        }

        // initView sets another refresh/load-more listener on the same layout after this one is
        // set.
        findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                goSearch(false)
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                goSearch(true)
            }
        })
    }

    /**
     * Each observer calls hideLoading first, because every request that feeds these streams is
     * started after showLoading.
     */
    private fun initOb() {
        presenter.categoryData.observe(this, Observer<CategoryBean> {
            hideLoading()
            // A null category result closes any open popup and shows nothing new. Otherwise the
            // popup opens for the level stored in selectCategoryType.
            it ?: let {
                categoryPopup?.dismiss()
                return@Observer
            }

            showCategoryDialog()

        })

        presenter.mGoodsData.observe(this, Observer<PageBean<GoodsInfoBean>> {
            hideLoading()
            srl.finishLoadMore()
            srl.finishRefresh()
            // On the first page the old rows are cleared and selectPosition is reset to -1,
            // because a position from the previous results would point at a different item. The
            // empty-result toast is shown only for the first page.
            if (presenter.pageNum == GoodsListPresenter.PAGE_START) {
                goodsAdapter.data.clear()
                goodsAdapter.selectPosition = -1
                if (it?.list?.isEmpty() == true) {
                    ToastUtils.showShort(R.string.store_loss_report_goods_empty)
                }
            }
            // Load-more is turned on only when a page arrived and says it has a next page; a null
            // page turns it off.
            srl.setEnableLoadMore(it != null && it.hasNextPage)
            // A non-empty list is appended. Otherwise the adapter is still told to redraw, so rows
            // cleared above disappear even when nothing new arrives.
            if (it?.list?.isEmpty() == false) {
                goodsAdapter.addData(it.list)
            } else {
                goodsAdapter.notifyDataSetChanged()
            }
        })

        presenter.mGoodsDetailBeanData.observe(this, Observer<GoodsDetailBean> {
            hideLoading()
            // The detail bean gets the current store code before GoodsDetailActivity is launched
            // with it and the store name.
            it?.let {
                it.selectStoreCode = presenter.mStoreCode
                GoodsDetailActivity.launch(this, it, presenter.mStoreName)
            }
        })
    }

    private fun initView() {
        ivClear.visibility = View.GONE
        goodsAdapter = GoodsListAdapter()
        goodsAdapter.selectMode = 1
        // Tapping the select icon toggles the selection. Tapping the picture opens a large-image
        // dialog over the URLs in picList, but only when that list is non-null and non-empty.
        goodsAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = goodsAdapter.data[position] as GoodsInfoBean
            when (view.id) {
                R.id.iv_select -> {
                    itemClick(bean, position)
                }
                R.id.iv_goods -> {
                    bean?.apply {
                        this.picList?.takeIf { it.isNotEmpty() }?.let { pics ->
                            BigImageUtils.openBigImageDialog(this@GoodsListActivity, pics.map { it.materialPictureUrl }, view as ImageView)
                        }
                    }
                }
            }
        }
        // A tap anywhere on the row toggles the selection in the same way as the select icon.
        goodsAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = goodsAdapter.data[position] as GoodsInfoBean
            itemClick(bean, position)
        }
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = goodsAdapter

        //加载更多、刷新
        srl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                search(false)
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                search(true)
            }
        })
        // Confirms the choice: with no selection (-1) it shows a tip; otherwise it asks the
        // presenter for the detail of the selected row's barCode, and the result arrives through
        // mGoodsDetailBeanData.
        tvSelectAllButton.setOnClickListener {
            if (goodsAdapter.selectPosition < 0) {
                ToastUtils.showShort(getString(R.string.select_goods_tip))
                return@setOnClickListener
            }
            showLoading()
            presenter.getGoodsDetail((goodsAdapter.data[goodsAdapter.selectPosition] as GoodsInfoBean).barCode)
        }
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Shows the clear icon only while there is text, and recolors the search button each
            // time the text changes.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                ivClear.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
                checkSearchStatus()
            }
        })
        RecycleViewUtils.closeAnimate(rv)
        RecycleViewUtils.closeAnimate(rvHistory)
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        rvHistory.layoutManager = flexboxLayoutManager
        searchHistoryAdapter = SearchHistoryAdapter()
        rvHistory.adapter = searchHistoryAdapter
        // Picking a history entry fills the search field and hides the panel, but does not start a
        // search.
        searchHistoryAdapter.setOnItemClickListener { adapter, view, position ->
            etSearch.setText(searchHistoryAdapter.data[position])
            checkSearchStatus()
            updateSearchHistory(false)
        }

        checkSearchStatus()
    }

    lateinit var searchHistoryAdapter: SearchHistoryAdapter

    /**
     * Does nothing unless there is a keyword or a category filter. A non-empty keyword moves to
     * the front of the history: an existing entry is removed first, so it never appears twice, and
     * a null list is created holding just this key. The history is then saved, and the keyboard,
     * focus and history panel are all dismissed before the query.
     */
    fun goSearch(refresh: Boolean) {
        if (!checkSearchStatus()) return
        val key = etSearch.text.toString()
        if (!TextUtils.isEmpty(key)) {
            if (presenter.mHistoryList?.contains(key) == true) {
                presenter.mHistoryList?.remove(key)
                addHistory(key)
            } else if (presenter.mHistoryList == null) {
                presenter.mHistoryList = arrayListOf(key)
            } else {
                addHistory(key)
            }
            presenter.saveHistory()
        }

        KeyboardUtils.hideSoftInput(etSearch)
        etSearch.clearFocus()
        updateSearchHistory(false)

        showLoading()
        search(refresh)
    }

    /**
     * Keeps the history at 10 entries at most. With 10 present, the last one (index 9) is dropped
     * and the new key goes in at index 0, so the size stays at 10.
     */
    fun addHistory(key: String) {
        presenter.mHistoryList?.apply {
            if (size == 10) {
                removeAt(size - 1)
            }
            add(0, key)
        }
    }

    /**
     * Shows the panel only when asked to and when there is at least one entry; every other case
     * hides it.
     */
    fun updateSearchHistory(needShow: Boolean) {
        if (needShow && !presenter.mHistoryList.isNullOrEmpty()) {
            groupHistory.visibility = View.VISIBLE
            searchHistoryAdapter.setNewData(presenter.mHistoryList)
        } else {
            groupHistory.visibility = View.GONE
        }
    }

    /**
     * Clears every category filter and the keyword and recolors the headers, but sends no new
     * query.
     */
    fun reset() {
        mSelectCategoryMap.clear()
        updateCategoryStatus()
        etSearch.setText("")
        checkSearchStatus()
    }

    /**
     * Maps the tapped header to a level: big 4, middle 3, small 2, thin 1, and any other view 0.
     * If category data has already been loaded, the popup opens at once; otherwise it is fetched
     * and the categoryData observer opens the popup when the data arrives.
     */
    fun selectCategory(view: View) {
        selectCategoryType = when (view.id) {
            R.id.tv_category_big -> 4
            R.id.tv_category_middle -> 3
            R.id.tv_category_small -> 2
            R.id.tv_category_thin -> 1
            else -> 0
        }

        presenter.categoryData.value?.apply {
            showCategoryDialog()


            return
        }

        //加载数据
        showLoading()
        presenter.getGoodsCategory()
    }

    /**
     * Toggles a single selection. With position 2 selected, tapping 5 selects 5 and redraws rows 5
     * and 2; tapping 5 again sets -1 and redraws row 5.
     */
    fun itemClick(bean: GoodsInfoBean, position: Int) {
        val oldPostion = goodsAdapter.selectPosition
        if (oldPostion == position) {
            goodsAdapter.selectPosition = -1
        } else {
            goodsAdapter.selectPosition = position
        }
        goodsAdapter.notifyItemChanged(position)
        if (oldPostion > -1) {
            goodsAdapter.notifyItemChanged(oldPostion)
        }
    }

    /**
     * Builds one map per chosen category, going from level 4 down to 1. For example, {4:[A], 2:[B,
     * C]} gives [{categoryType "4", categoryCode A}, {"2", B}, {"2", C}]. Levels with no list or
     * an empty list add nothing.
     */
    private fun search(refresh: Boolean) {
        val key = etSearch.text.toString()
        val list = arrayListOf<Map<String, String>>()
        for (i in 4 downTo 1) {
            val childrenList = mSelectCategoryMap[i]
            childrenList?.let {
                if (it.isNotEmpty()) {
                    for (j in it) {
                        val map = ArrayMap<String, String>()
                        map["categoryType"] = "$i"
                        map["categoryCode"] = j.ctgCode
                        list.add(map)
                    }
                }
            }
        }

        presenter.queryGoods(refresh, key, list)
    }

    private fun getCategoryData(type: Int) {
        selectCategoryType = type
        presenter.categoryData.value?.apply {
            showCategoryDialog()
            return
        }
        //加载数据
        showLoading()
        presenter.getGoodsCategory()
    }

    /**
     * Clears the isSelect flags across the whole category tree, so the only preselection the popup
     * receives is the list stored for the current level. Nothing opens if the data or its list is
     * null or empty.
     */
    private fun showCategoryDialog() {
        hideLoading()
        presenter.categoryData.value?.data?.takeIf { it.isNotEmpty() }?.let { list ->
            list.forEach { children ->
                setUnSelect(children)
            }
            // 弹窗的层级：大类 0，中类 1，小类 2，其余 3
            val type = when (selectCategoryType) {
                // Level 4 opens the popup at depth 0, level 3 at depth 1, level 2 at depth 2, and
                // level 1 or 0 at depth 3.
                2 -> 2
                3 -> 1
                4 -> 0
                else -> 3
            }
            val popup = ClassificationScreeningPopup(
                this,
                presenter.categoryData.value!!,
                type,
                999,
                mSelectCategoryMap[selectCategoryType]
            )
            popup.onResultListener = object :
                ClassificationScreeningPopup.OnResultListener {
                // The result replaces any earlier selection for this level; the other levels keep
                // theirs.
                override fun onResult(selectItem: ArrayList<CategoryBean.Children>) {
                    selectCategoryItem = selectItem
                    mSelectCategoryMap[selectCategoryType] = selectItem
                    updateCategoryStatus()
                }
            }
            categoryPopup = XPopup.Builder(this)
                .asCustom(popup)
            categoryPopup?.show()
        }
    }

    /**
     * Colors each header red when its level has a non-empty selection and grey otherwise, then
     * refreshes the search button.
     */
    fun updateCategoryStatus() {
        if (mSelectCategoryMap[4].isNullOrEmpty()) {
            tv_category_big.setTextColor(colorCCCCCC)
        } else {
            tv_category_big.setTextColor(colorCC2821)
        }

        if (mSelectCategoryMap[3].isNullOrEmpty()) {
            tv_category_middle.setTextColor(colorCCCCCC)
        } else {
            tv_category_middle.setTextColor(colorCC2821)
        }

        if (mSelectCategoryMap[2].isNullOrEmpty()) {
            tv_category_small.setTextColor(colorCCCCCC)
        } else {
            tv_category_small.setTextColor(colorCC2821)
        }

        if (mSelectCategoryMap[1].isNullOrEmpty()) {
            tv_category_thin.setTextColor(colorCCCCCC)
        } else {
            tv_category_thin.setTextColor(colorCC2821)
        }
        checkSearchStatus()
    }

    /**
     * Returns true and shows the active background when any category entry exists or the keyword
     * is non-empty. goSearch uses this result as its guard.
     */
    fun checkSearchStatus(): Boolean {
        if (mSelectCategoryMap.isEmpty() && etSearch.text.isEmpty()) {
            tvSearchBtn.setBackgroundResource(R.drawable.shape_bg_cccccc_radius_2p5)
            return false
        } else {
            tvSearchBtn.setBackgroundResource(R.drawable.shape_bg_7dcc2821_radius_2p5)
            return true
        }
    }

    /**
     * Recurses through the children, so every depth of the tree is cleared.
     */
    fun setUnSelect(item: CategoryBean.Children) {
        item.isSelect = false
        item.children.takeIf { it.isNullOrEmpty() == false }?.forEach { children ->
            setUnSelect(children)
        }
    }

    /**
     * Shows each history string in the row's tv_content.
     */
    class SearchHistoryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_history) {
        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(R.id.tv_content, item)
        }

    }

    /**
     * Runs only on ACTION_DOWN. A focused EditText that is touched outside its bounds loses focus
     * and hides the keyboard. The history panel closes when the touch is outside both the search
     * field and the history list. The event is always passed on to super, so the touched views
     * still get it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v != null && isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(v)
                v.clearFocus()
            }
            if (groupHistory.visibility == View.VISIBLE) {
                val r1 = Rect()
                etSearch.getGlobalVisibleRect(r1)
                val r2 = Rect()
                rvHistory.getGlobalVisibleRect(r2)
                if (!r1.contains(ev.rawX.toInt(), ev.rawY.toInt()) && !r2.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    updateSearchHistory(false)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    //判定点击的非输入区域
    private fun isShouldHideKeyboard(v: View, event: MotionEvent): Boolean {
        // Uses screen coordinates with strict comparisons, so a touch exactly on an edge counts as
        // outside. A focused view that is not an EditText never asks for the keyboard to be
        // hidden.
        if (v is EditText) {
            val location = intArrayOf(0, 0)
            v.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)
        }
        return false
    }


}
