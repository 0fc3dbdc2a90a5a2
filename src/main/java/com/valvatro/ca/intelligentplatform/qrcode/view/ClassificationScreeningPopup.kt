/*
 * A bottom-sheet picker in which the user chooses up to maxSelectNum categories at one depth of a
 * four-level CategoryBean tree, where selectCategoryType 0 to 3 sets that depth. Up to four
 * ClassificationScreeningList columns show the tree. The upper columns only choose which children
 * the next column shows, and only the column at the chosen depth shares selectedItems, the
 * ctgCode-keyed map that also drives the chips in layoutSelected. onCreate must bind the views
 * before initView wires the listeners, marks earlier picks and fills the columns. Each search
 * keystroke rebuilds a pruned tree from a JSON snapshot, and the OK button hands the picks to
 * onResultListener.
 */
package com.valvatro.ca.intelligentplatform.qrcode.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.core.BottomPopupView
import com.valvatro.ca.intelligentplatform.R
import com.valvatro.ca.intelligentplatform.qrcode.bean.CategoryBean
import com.valvatro.minisolibrary.utils.ListUtils

/**
 * @desc 分类选择筛选视图
 *
 * selectCategoryType: 0~3 分别对应一级到四级分类
 */
class ClassificationScreeningPopup(
    context: Context,
    val categoryBean: CategoryBean,
    val selectCategoryType: Int = 3,
    val maxSelectNum: Int = 10,
    val lastSelectedList: ArrayList<CategoryBean.Children>? = null) : BottomPopupView(context), TextWatcher {

    /**
     * These views are bound in getView during onCreate, so touching any of them before that throws
     * an uninitialized-property exception.
     */
    lateinit var ivClean: ImageView
    lateinit var tvTitle: TextView
    lateinit var tvOk: TextView
    lateinit var etInput: EditText
    lateinit var layoutSelected: AutoWrapLayout
    lateinit var list1: ClassificationScreeningList
    lateinit var list2: ClassificationScreeningList
    lateinit var list3: ClassificationScreeningList
    lateinit var list4: ClassificationScreeningList
    lateinit var tvCategory1: TextView
    lateinit var tvCategory2: TextView
    lateinit var tvCategory3: TextView
    lateinit var tvCategory4: TextView

    /**
     * 数据源
     */
    var sourceData: String = ""

    /**
     * 选择的数据
     */
    val selectedItems: ArrayMap<String, CategoryBean.Children> = ArrayMap()

    /**
     * Runs before the popup is shown, so selectedItems already holds the earlier picks when
     * initBottom looks them up by code; if two entries share a ctgCode, the later one wins.
     */
    init {
        // 预加载之前选择的数据
        lastSelectedList?.let {
            if (it.isNotEmpty()) {
                it.forEach {
                    selectedItems[it.ctgCode] = it
                }
            }
        }
    }

    /**
     * The list colours assigned in the initCategory methods; colorCC2A22 is used only as the
     * selected text colour of whichever column is the deepest one.
     */
    val color333333 = Color.parseColor("#333333")
    val colorCC2A22 = Color.parseColor("#CC2A22")
    val colorF8F8F8 = Color.parseColor("#F8F8F8")
    val colorF3F3F3 = Color.parseColor("#F3F3F3")
    val colorEEEEEE = Color.parseColor("#EEEEEE")

    /**
     * The layout must contain every id that getView looks up, or findViewById returns null and the
     * lateinit assignments fail.
     */
    override fun getImplLayoutId(): Int = R.layout.view_classification_screening

    /**
     * getView has to run first, because initView and everything it calls read the lateinit views.
     */
    override fun onCreate() {
        super.onCreate()

        getView()
        initView()
    }

    private fun getView() {
        ivClean = findViewById(R.id.iv_clean)
        tvTitle = findViewById(R.id.tv_title)
        tvOk = findViewById(R.id.tv_ok)
        etInput = findViewById(R.id.et_input)
        layoutSelected = findViewById(R.id.layout_selected)
        list1 = findViewById(R.id.list_1)
        list2 = findViewById(R.id.list_2)
        list3 = findViewById(R.id.list_3)
        list4 = findViewById(R.id.list_4)
        tvCategory1 = findViewById(R.id.tv_category_1)
        tvCategory2 = findViewById(R.id.tv_category_2)
        tvCategory3 = findViewById(R.id.tv_category_3)
        tvCategory4 = findViewById(R.id.tv_category_4)
    }

    /**
     * The order matters here: the snapshot is taken first, listeners are wired before initBottom
     * adds chips, and refreshListData fills the columns last; the data!! there throws if the bean
     * has no data.
     */
    fun initView() {
        // This JSON snapshot is the source for every search pass, so afterTextChanged can prune a
        // fresh copy each time and categoryBean itself is never cut down.
        sourceData = GsonUtils.toJson(categoryBean)
        ivClean.visibility = View.GONE
        // Types 1 to 3 pick the middle, small and thin titles; 0 and any other value fall to the
        // big title.
        tvTitle.setText(
            when (selectCategoryType) {
                1 -> R.string.category_select_middle
                2 -> R.string.category_select_small
                3 -> R.string.category_select_thin
                else -> R.string.category_select_big
            }
        )

        initSearchView()
        // The map values are copied into a new list, in ArrayMap iteration order rather than the
        // order of picking; the keyboard is hidden and the popup dismissed before the listener, if
        // set, receives the list.
        tvOk.setOnClickListener {
            val selected = selectedItems.values.let {
                val result = arrayListOf<CategoryBean.Children>()
                it.forEach {
                    result.add(it)
                }
                result
            }
            KeyboardUtils.hideSoftInput(etInput)
            dismiss()
            onResultListener?.onResult(selected)
        }
        // Clearing the text triggers afterTextChanged with empty input, which restores the full
        // tree and hides this button again.
        ivClean.setOnClickListener {
            etInput.setText("")
        }

        // Only values 0 to 3 wire up click listeners and colours; any other value leaves the
        // columns with no selection handling.
        when (selectCategoryType) {
            0 -> initCategory1()
            1 -> initCategory2()
            2 -> initCategory3()
            3 -> initCategory4()
        }
        initBottom()
        refreshListData(categoryBean.data!!)
    }

    /**
     * 初始化底部已选数据
     */
    private fun initBottom() {
        // Walks down to the depth given by selectCategoryType and, for every node whose code is
        // already in selectedItems, marks it and adds a chip. addItem then replaces the map entry
        // with the tree's own instance. Codes from lastSelectedList that match no node at that
        // depth stay in the map without a chip and are still returned on OK.
        if (!categoryBean.data.isNullOrEmpty() && !selectedItems.isNullOrEmpty()) {
            when (selectCategoryType) {
                0 -> {
                    categoryBean.data!!.forEach { item ->
                        if (selectedItems[item.ctgCode] != null) {
                            item.select = true
                            addItem(item)
                        }
                    }
                }
                1 -> {
                    categoryBean.data!!.forEach {
                        it.children.forEach { item2 ->
                            if (selectedItems[item2.ctgCode] != null) {
                                item2.select = true
                                addItem(item2)
                            }
                        }
                    }

                }
                2 -> {
                    categoryBean.data!!.forEach {
                        it.children.forEach {
                            it.children.forEach { item3 ->
                                if (selectedItems[item3.ctgCode] != null) {
                                    item3.select = true
                                    addItem(item3)
                                }
                            }
                        }
                    }

                }
                3 -> {
                    categoryBean.data!!.forEach {
                        it.children.forEach {
                            it.children.forEach {
                                it.children.forEach { item4 ->
                                    if (selectedItems[item4.ctgCode] != null) {
                                        item4.select = true
                                        addItem(item4)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 已选择添加一项
     */
    private fun addItem(item: CategoryBean.Children) {
        // Putting the entry in the map here keeps the map and the chips in step, whether the call
        // comes from initBottom or from a click.
        selectedItems[item.ctgCode] = item
        val view = View.inflate(context, R.layout.item_classification_screening_selected, null)
        // Both -2 values are ViewGroup.LayoutParams.WRAP_CONTENT, so each chip sizes to its text
        // inside the wrapping layout.
        view.layoutParams = ViewGroup.LayoutParams(-2, -2)
        layoutSelected.addView(view)
        item.select = true
        view.findViewById<TextView>(R.id.tv_name).text = item.ctgName
        // removeItem finds this chip again by comparing its tag with the item's ctgCode.
        view.tag = item.ctgCode
        // The chip's remove icon goes through the same removeItem path as clicking an already
        // selected row in the list.
        view.findViewById<ImageView>(R.id.iv_remove).setOnClickListener {
            removeItem(item)
        }

        bottomPopupContainer.open()
    }

    /**
     * 移出一项
     */
    private fun removeItem(item: CategoryBean.Children) {
        // Each branch removes the first chip whose tag equals the code, clears the item's flag,
        // resets the deepest column's highlight and redraws it so the row no longer shows as
        // picked. The break matters: childCount was read before the removal, so going on would
        // reach an index past the end, where getChildAt returns null.
        selectedItems.remove(item.ctgCode)

        when (selectCategoryType) {
            0 -> {
                for (i in 0 until layoutSelected.childCount) {
                    val view = layoutSelected.getChildAt(i)
                    if (view.tag == item.ctgCode) {
                        layoutSelected.removeView(view)
                        break
                    }
                }
                item.select = false
                list1.selectPosition = -1
                list1.adapter?.notifyDataSetChanged()
            }

            1 -> {
                for (i in 0 until layoutSelected.childCount) {
                    val view = layoutSelected.getChildAt(i)
                    if (view.tag == item.ctgCode) {
                        layoutSelected.removeView(view)
                        break
                    }
                }
                item.select = false
                list2.selectPosition = -1
                list2.adapter?.notifyDataSetChanged()
            }

            2 -> {
                for (i in 0 until layoutSelected.childCount) {
                    val view = layoutSelected.getChildAt(i)
                    if (view.tag == item.ctgCode) {
                        layoutSelected.removeView(view)
                        break
                    }
                }
                item.select = false
                list3.selectPosition = -1
                list3.adapter?.notifyDataSetChanged()
            }

            3 -> {
                for (i in 0 until layoutSelected.childCount) {
                    val view = layoutSelected.getChildAt(i)
                    if (view.tag == item.ctgCode) {
                        layoutSelected.removeView(view)
                        break
                    }
                }
                item.select = false
                list4.selectPosition = -1
                list4.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * 选中类别
     */
    private fun onCategorySelect(item: CategoryBean.Children):Boolean {
        // Works as a toggle with a cap. A code already in the map is removed and false is
        // returned. When the map is full nothing changes and false is returned. Otherwise the item
        // is added and true is returned. With maxSelectNum 10 and ten picks, an eleventh new row
        // returns false, but clicking one of the ten still removes it.
        KeyboardUtils.hideSoftInput(etInput)
        if (selectedItems[item.ctgCode] != null) {
            removeItem(item)
            return false
        }
        if (selectedItems.size >= maxSelectNum) {
            return false
        }
        addItem(item)
        return true
    }

    /**
     * One level: list1 is the only column and takes the highlight colours and the shared map.
     * tvCategory2 is INVISIBLE rather than GONE, so its space in the header is kept.
     */
    private fun initCategory1() {
        tvCategory4.visibility = View.GONE
        tvCategory3.visibility = View.GONE
        tvCategory2.visibility = INVISIBLE
        list1.notSelectTextColor = color333333
        list1.notSelectBackgroundColor = colorF8F8F8
        list1.selectTextColor = colorCC2A22
        list1.selectBackgroundColor = ColorUtils.getColor(R.color.white)
        list1.setBackgroundColor(colorF8F8F8)

        list1.selectArrayMap = selectedItems
        list1.onItemClickListener = object : ClassificationScreeningList.OnItemClickListener {
            override fun onItemClick(item: CategoryBean.Children): Boolean {
                return onCategorySelect(item)
            }
        }
    }

    /**
     * Two levels: a click in list1 only reloads list2 with that node's children, with no
     * highlighted row and scrolled to the top, and returns true. Picking happens in list2 alone.
     */
    private fun initCategory2() {
        tvCategory4.visibility = View.GONE
        tvCategory3.visibility = View.GONE
        list1.notSelectTextColor = color333333
        list1.notSelectBackgroundColor = colorF8F8F8
        list1.selectTextColor = color333333
        list1.selectBackgroundColor = ColorUtils.getColor(R.color.white)
        list1.setBackgroundColor(colorF8F8F8)

        list2.notSelectTextColor = color333333
        list2.notSelectBackgroundColor = ColorUtils.getColor(R.color.white)
        list2.selectTextColor = colorCC2A22
        list2.selectBackgroundColor = ColorUtils.getColor(R.color.white)
        list2.setBackgroundColor(Color.WHITE)

        list1.onItemClickListener = object : ClassificationScreeningList.OnItemClickListener {
            override fun onItemClick(item: CategoryBean.Children): Boolean {
                list2.selectPosition = -1
                list2.refreshData(item.children)
                list2.scrollToPosition(0)
                return true
            }

        }

        list2.selectArrayMap = selectedItems
        list2.onItemClickListener = object : ClassificationScreeningList.OnItemClickListener {
            override fun onItemClick(item: CategoryBean.Children): Boolean {
                return onCategorySelect(item)
            }
        }
    }

    /**
     * Three levels: list1 and list2 steer, and list3 holds the shared map and the picking.
     */
    private fun initCategory3() {
        tvCategory4.visibility = View.GONE
        list1.notSelectTextColor = color333333
        list1.notSelectBackgroundColor = colorF3F3F3
        list1.selectTextColor = color333333
        list1.selectBackgroundColor = ColorUtils.getColor(R.color.white)
        list1.setBackgroundColor(colorF3F3F3)

        list2.notSelectTextColor = color333333
        list2.notSelectBackgroundColor = colorF8F8F8
        list2.selectTextColor = color333333
        list2.selectBackgroundColor = ColorUtils.getColor(R.color.white)
        list2.setBackgroundColor(colorF8F8F8)

        list3.notSelectTextColor = color333333
        list3.notSelectBackgroundColor = ColorUtils.getColor(R.color.white)
        list3.selectTextColor = colorCC2A22
        list3.selectBackgroundColor = ColorUtils.getColor(R.color.white)
        list3.setBackgroundColor(Color.WHITE)

        list1.onItemClickListener = object : ClassificationScreeningList.OnItemClickListener {
            override fun onItemClick(item: CategoryBean.Children): Boolean {
                // list2 highlights its first row, so list3 is filled from that first child's
                // children. If the clicked node has no children, list3 is not reloaded.
                list2.selectPosition = 0
                list2.refreshData(item.children)
                list2.scrollToPosition(0)
                if (!ListUtils.isEmptyList(item.children)) {
                    list3.selectPosition = -1
                    list3.refreshData(item.children[0].children)
                    return true
                }
                return true
            }
        }
        list2.onItemClickListener = object : ClassificationScreeningList.OnItemClickListener {
            override fun onItemClick(item: CategoryBean.Children): Boolean {
                list3.selectPosition = -1
                list3.refreshData(item.children)
                list3.scrollToPosition(0)
                return true
            }

        }

        list3.selectArrayMap = selectedItems
        list3.onItemClickListener = object : ClassificationScreeningList.OnItemClickListener {
            override fun onItemClick(item: CategoryBean.Children): Boolean {
                return onCategorySelect(item)
            }
        }
    }

    /**
     * Four levels: list1 to list3 steer, with their backgrounds running from EEEEEE to F8F8F8, and
     * only list4 picks items.
     */
    private fun initCategory4() {
        list1.notSelectTextColor = color333333
        list1.notSelectBackgroundColor = colorEEEEEE
        list1.selectTextColor = color333333
        list1.selectBackgroundColor = ColorUtils.getColor(R.color.white)
        list1.setBackgroundColor(colorEEEEEE)

        list2.notSelectTextColor = color333333
        list2.notSelectBackgroundColor = colorF3F3F3
        list2.selectTextColor = color333333
        list2.selectBackgroundColor = ColorUtils.getColor(R.color.white)
        list2.setBackgroundColor(colorF3F3F3)

        list3.notSelectTextColor = color333333
        list3.notSelectBackgroundColor = colorF8F8F8
        list3.selectTextColor = color333333
        list3.selectBackgroundColor = ColorUtils.getColor(R.color.white)
        list3.setBackgroundColor(colorF8F8F8)

        list4.notSelectTextColor = color333333
        list4.notSelectBackgroundColor = ColorUtils.getColor(R.color.white)
        list4.selectTextColor = colorCC2A22
        list4.selectBackgroundColor = ColorUtils.getColor(R.color.white)
        list4.setBackgroundColor(Color.WHITE)

        // A click cascades down the first-child chain. For example, clicking A whose children are
        // [B, …] with B's children [C, …] shows A's children in list2 with B highlighted, B's
        // children in list3 with C highlighted, and C's children in list4 with nothing
        // highlighted. A level with no children stops the cascade, and the columns below it keep
        // what they showed.
        list1.onItemClickListener = object : ClassificationScreeningList.OnItemClickListener {
            override fun onItemClick(item: CategoryBean.Children): Boolean {
                list2.selectPosition = 0
                list2.refreshData(item.children)
                list2.scrollToPosition(0)
                if (!ListUtils.isEmptyList(item.children)) {
                    list3.selectPosition = 0
                    list3.refreshData(item.children[0].children)
                    if (!ListUtils.isEmptyList(item.children[0].children)) {
                        list4.selectPosition = -1
                        list4.refreshData(item.children[0].children[0].children)
                    }
                }
                return true
            }
        }
        list2.onItemClickListener = object : ClassificationScreeningList.OnItemClickListener {
            override fun onItemClick(item: CategoryBean.Children): Boolean {
                list3.selectPosition = 0
                list3.refreshData(item.children)
                list3.scrollToPosition(0)
                if (!ListUtils.isEmptyList(item.children)) {
                    list4.selectPosition = -1
                    list4.refreshData(item.children[0].children)
                }
                return true
            }
        }
        // The last steering column reloads list4 directly with the clicked node's children.
        list3.onItemClickListener = object : ClassificationScreeningList.OnItemClickListener {
            override fun onItemClick(item: CategoryBean.Children): Boolean {
                list4.selectPosition = -1
                list4.refreshData(item.children)
                list4.scrollToPosition(0)
                return true
            }
        }

        list4.selectArrayMap = selectedItems
        list4.onItemClickListener = object : ClassificationScreeningList.OnItemClickListener {
            override fun onItemClick(item: CategoryBean.Children): Boolean {
                return onCategorySelect(item)
            }
        }
    }

    /**
     * 刷新列表数据
     */
    private fun refreshListData(listData: ArrayList<CategoryBean.Children>) {
        // Columns deeper than the chosen level are hidden. list2 is INVISIBLE rather than GONE at
        // level 0, so it still takes up space.
        list1.visibility = View.VISIBLE
        list2.visibility = if (selectCategoryType > 0) View.VISIBLE else View.INVISIBLE
        list3.visibility = if (selectCategoryType > 1) View.VISIBLE else View.GONE
        list4.visibility = if (selectCategoryType > 2) View.VISIBLE else View.GONE

        // Fills the columns along the first-child chain until it reaches the chosen depth, and
        // that deepest column gets selectPosition -1 so no row looks picked. The else branches
        // cover both an empty child list and reaching the deepest level. For example, at type 1,
        // 476 fails because selectCategoryType is not above 1, so 489 puts listData[0].children in
        // list2 with no highlight. At type 0, or with empty data, list1 shows listData
        // unhighlighted.
        if (!ListUtils.isEmptyList(listData) && selectCategoryType > 0) {
            list1.selectPosition = 0
            list1.refreshData(listData)
            if (!ListUtils.isEmptyList(listData[0].children) && selectCategoryType > 1) {
                list2.selectPosition = 0
                list2.refreshData(listData[0].children)
                // At type 3 with first-child chain A → B → C, this fills list3 with B's children,
                // highlighting C, and list4 with C's children. If B has no children, the else
                // branch shows that empty list in list3, and list4 is left untouched.
                if (!ListUtils.isEmptyList(listData[0].children[0].children) && selectCategoryType > 2) {
                    list3.selectPosition = 0
                    list3.refreshData(listData[0].children[0].children)
                    list4.selectPosition = -1
                    list4.refreshData(listData[0].children[0].children[0].children)
                } else {
                    list3.selectPosition = -1
                    list3.refreshData(listData[0].children[0].children)
                }
            } else {
                list2.selectPosition = -1
                list2.refreshData(listData[0].children)
            }
        } else {
            list1.selectPosition = -1
            list1.refreshData(listData)
        }
    }

    /**
     * The popup itself is the TextWatcher, so every edit ends in afterTextChanged.
     */
    private fun initSearchView() {
        ivClean.visibility = View.GONE
        etInput.addTextChangedListener(this)
    }

    /**
     * Matches when the name contains the key as typed, fully lowercased or fully uppercased. For
     * example, key "ab" matches "xaby" and "XABY" but not "xAby", because String.contains is
     * case-sensitive here.
     */
    private fun contains(data: CategoryBean.Children, key: String): Boolean {
        return data.ctgName.contains(key.lowercase()) || data.ctgName.contains(key.uppercase()) || data.ctgName.contains(key)
    }

    override fun afterTextChanged(s: Editable?) {
        // The clear icon is shown only while there is text.
        ivClean.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
        // A fresh copy is deserialized on every edit, so each search prunes only its own copy and
        // previous searches never carry over.
        val categoryBean = GsonUtils.fromJson(sourceData, CategoryBean::class.java)
        if (TextUtils.isEmpty(s)) {
            // 刷新还原数据
            refreshListData(categoryBean.data!!)
            return
        }

        val key = s.toString()

        // 搜索匹配数据
        val selectData = arrayListOf<CategoryBean.Children>()
        val removeList1 = arrayListOf<CategoryBean.Children>()
        val removeList2 = arrayListOf<CategoryBean.Children>()
        val removeList3 = arrayListOf<CategoryBean.Children>()
        val removeList4 = arrayListOf<CategoryBean.Children>()
        categoryBean.data!!.forEach { category1 ->
            if (selectCategoryType == 0) {
                if (contains(category1, key)) {
                    LogUtils.d(category1.ctgName, key)
                    if (!selectData.contains(category1)) {
                        selectData.add(category1)
                    }
                } else {
                    removeList1.add(category1)
                }
            } else {
                removeList2.clear()
                category1.children.forEach { category2 ->
                    if (selectCategoryType == 1) {
                        if (contains(category2, key)) {
                            LogUtils.d(category2.ctgName, key)
                            // For example, at type 1 with key "tea", root Drinks with children
                            // [Tea, Coffee] keeps only Tea and is added to selectData, while root
                            // Food with children [Rice] loses Rice, ends up empty and goes into
                            // removeList1.
                            if (!selectData.contains(category1)) {
                                selectData.add(category1)
                            }
                        } else {
                            removeList2.add(category2)
                        }
                    } else {
                        removeList3.clear()
                        category2.children.forEach { category3 ->
                            if (selectCategoryType == 2) {
                                if (contains(category3, key)) {
                                    LogUtils.d(category3.ctgName, key)
                                    if (!selectData.contains(category1)) {
                                        selectData.add(category1)
                                    }
                                } else {
                                    removeList3.add(category3)
                                }
                            } else {
                                removeList4.clear()
                                category3.children.forEach { category4 ->
                                    if (contains(category4, key)) {
                                        LogUtils.d(category4.ctgName, key)
                                        if (!selectData.contains(category1)) {
                                            selectData.add(category1)
                                        }
                                    } else {
                                        removeList4.add(category4)
                                    }
                                }
                                // selectData holds the same objects as the copy's tree, so this
                                // pruning also shapes what refreshListData shows below.
                                category3.children.removeAll(removeList4)
                                if (category3.children.isEmpty()) {
                                    removeList3.add(category3)
                                }
                            }
                        }
                        category2.children.removeAll(removeList3)
                        if (category2.children.isEmpty()) {
                            removeList2.add(category2)
                        }
                    }
                }
                category1.children.removeAll(removeList2)
                if (category1.children.isEmpty()) {
                    removeList1.add(category1)
                }
            }
        }
        categoryBean.data?.removeAll(removeList1)

        // With no match at all, every column is hidden instead of showing an empty tree.
        if (selectData.isEmpty()) {
            list1.visibility = View.GONE
            list2.visibility = View.GONE
            list3.visibility = View.GONE
            list4.visibility = View.GONE
        } else {
            refreshListData(selectData)
        }
    }

    /**
     * Only afterTextChanged reacts to edits; the other two TextWatcher callbacks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * 外部数据获取
     */
    interface OnResultListener {
        /**
         * 结果参数
         *
         * @param selectItem 已选中参数
         */
        fun onResult(selectItem: ArrayList<CategoryBean.Children>)
    }

    /**
     * Receives the picks when OK is pressed; if it is null, the popup just closes without
     * reporting anything.
     */
    var onResultListener: OnResultListener? = null
}
