/*
 * Shows category children as a vertical list and highlights the selected rows with colours that
 * callers can change. The row at selectPosition is always highlighted. When selectArrayMap is set,
 * any row whose ctgCode is a key in it is highlighted too, which allows multiple selection. A
 * click selects the row, redraws, and asks the listener whether the click counts; a false answer
 * clears the selection again. The map itself is never changed here, so callers must add and remove
 * its entries.
 */
package com.valvatro.ca.intelligentplatform.qrcode.view

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.valvatro.ca.intelligentplatform.R
import com.valvatro.ca.intelligentplatform.qrcode.bean.CategoryBean
import com.valvatro.ca.intelligentplatform.view.CustomRecycleView

/**
 * DES: 分类筛选列表
 */
class ClassificationScreeningList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CustomRecycleView<CategoryBean.Children>(context, attrs, defStyleAttr) {
    init {
        setBackgroundColor(ColorUtils.getColor(R.color.cl_f7f7f7))
        itemAnimator?.changeDuration = 0
    }

    override fun getViewHolder(): CustomViewHolder {
        val itemView = View.inflate(context, R.layout.item_classification_screening, null)
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Inflating with a null parent
        // leaves the view without layout params.
        itemView.layoutParams = ViewGroup.LayoutParams(-1, -2)
        return ViewHolder(itemView)
    }

    /**注意单选和多选
     * selectArrayMap == null 单选模式*/
    var selectArrayMap : ArrayMap<String, CategoryBean.Children>?= null
    /**
     * -1 means no row was clicked. Rows are then highlighted only through selectArrayMap.
     */
    var selectPosition = -1
    var selectBackgroundColor = ColorUtils.getColor(R.color.white)  //选中的背景色
    var selectTextColor   = ColorUtils.getColor(R.color.cl_333333)
    var notSelectBackgroundColor = ColorUtils.getColor(R.color.cl_f7f7f7)
    var notSelectTextColor = ColorUtils.getColor(R.color.cl_999999)

    var onItemClickListener: OnItemClickListener? = null

    inner class ViewHolder (itemView: View) : CustomRecycleView<CategoryBean.Children>.CustomViewHolder(itemView) {
        override fun setValue(position: Int) {
            val data = dataList[position]


            itemView.findViewById<TextView>(R.id.tv_name).text = data.ctgName

            // Rows other than the clicked one get the selected colours only if the map contains
            // their ctgCode. When the map is null, every such row uses the unselected colours.
            if(selectPosition == -1 || selectPosition != position){
                if(selectArrayMap?.get(data.ctgCode) != null){
                    itemView.findViewById<TextView>(R.id.tv_name).setBackgroundColor(selectBackgroundColor)
                    itemView.findViewById<TextView>(R.id.tv_name).setTextColor(selectTextColor)
                }else{
                    itemView.findViewById<TextView>(R.id.tv_name).setBackgroundColor(notSelectBackgroundColor)
                    itemView.findViewById<TextView>(R.id.tv_name).setTextColor(notSelectTextColor)
                }
            }else {
                itemView.findViewById<TextView>(R.id.tv_name).setBackgroundColor(selectBackgroundColor)
                itemView.findViewById<TextView>(R.id.tv_name).setTextColor(selectTextColor)
            }
            itemView.setOnClickListener {
                // The position is the one captured at bind time. The whole list is redrawn so the
                // previously clicked row loses its highlight.
                selectPosition = position
                adapter?.notifyDataSetChanged()
                onItemClickListener?.apply {
                    //如果返回false 代表点击无效
                    if(!onItemClick(data)){
                        // A rejected click returns to no clicked row, and the second refresh
                        // removes the highlight just shown. With no listener set, the click stays
                        // selected.
                        selectPosition = -1
                    }
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }


    /**
     * Decides whether a clicked category counts as a valid selection.
     */
    interface OnItemClickListener{
        /**返回true 代表点击有效数据 false代表点击无效*/
        fun onItemClick(item : CategoryBean.Children): Boolean
    }
}
