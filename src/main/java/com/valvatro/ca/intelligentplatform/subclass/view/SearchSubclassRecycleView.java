/*
 * A list widget with three row styles chosen by the inherited styleMode: 0 is a history row with a
 * delete icon, 1 is a store row without it, and 2 is a feedback row with a colored status label.
 * getViewHolder picks the layout and holder from styleMode. Each holder's setValue fills its row
 * from dataList and remembers the position, and taps are passed on as that position to the
 * OnItemHandlerListener the host sets. Holders check the listener for null, so while no listener
 * is set, taps do nothing.
 */
package com.valvatro.ca.intelligentplatform.subclass.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.subclass.bean.SubclassFeedbackListBean;
import com.valvatro.ca.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 搜索历史/门店名称列表
 */
public class SearchSubclassRecycleView extends CustomRecycleView<SubclassFeedbackListBean.DataBean>{
    /**
     * One listener shared by every holder; holders read it when a tap happens, so a listener set
     * after rows are bound still gets their taps.
     */
    private OnItemHandlerListener onItemHandlerListener;

    public SearchSubclassRecycleView(Context context) {
        super(context);
    }

    public SearchSubclassRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchSubclassRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected void initView() {
        super.initView();
        // With nested scrolling off, scrolling is left to an enclosing scrolling parent; the list
        // also takes no focus of its own.
        setNestedScrollingEnabled(false);
        setHasFixedSize(true);
        setFocusable(false);

    }

    /**
     * 返回一个自定义的Holder
     */
    @Override
    protected CustomViewHolder  getViewHolder() {
        // Styles 0 and 1 share one layout and holder, and differ only inside setValue and onClick.
        CustomViewHolder mViewHolder=null;
        View view=null;
        if (styleMode==0||styleMode==1){
             view= LayoutInflater.from(getContext()).inflate(R.layout.item_search_approval, null);
            mViewHolder= new HistoryAndStoreVH(view);

        }else if (styleMode==2){
             view= LayoutInflater.from(getContext()).inflate(R.layout.item_subclass_feedback, null);
            mViewHolder=new SubclassProcessVH(view);
        }

        // Both layouts are inflated with a null parent, so width and height are set here: full
        // width, height wrapping the content.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        return mViewHolder;
    }

    protected class HistoryAndStoreVH extends CustomViewHolder implements View.OnClickListener{
        @BindView(R.id.tvw_con)
        TextView tvw_con;
        @BindView(R.id.ivw_delete)
        ImageView ivw_delete;
        private int position;

        public HistoryAndStoreVH(View itemView) {
            super(itemView);
        }

        @Override
        public void setValue(int position) {
            this.position=position;
            SubclassFeedbackListBean.DataBean bean= (SubclassFeedbackListBean.DataBean) dataList.get(position);
            // The store code is put before the name with no separator, and left out when empty;
            // code "S01" and name "Main" read "S01Main".
            String dataStr= (StringUtils.isEmpty(bean.getStoreCode())? "":bean.getStoreCode())+bean.getStoreName();
            tvw_con.setText(dataStr);
            // Visibility is set on every bind before the style check, so the icon shows in style 0
            // and is hidden in style 1 no matter what an earlier bind set.
            ivw_delete.setVisibility(View.VISIBLE);
            if (styleMode==1){
                ivw_delete.setVisibility(View.GONE);
            }
            // The whole row takes taps through onClick below; the delete icon has its own handler
            // through the binding class.
            itemView.setOnClickListener(this);

        }

        @OnClick({R.id.ivw_delete})
        public void  ivw_delete_onClick(){
            // Passes the position stored by the latest setValue, so the host deletes the entry
            // this row currently shows.
            if (onItemHandlerListener!=null){
                onItemHandlerListener.deleteHistory(position);
            }
        }

        @Override
        public void onClick(View v) {
            if (onItemHandlerListener!=null){
                // A row tap is a history click in style 0 and a store click in style 1; any other
                // style sends nothing.
                if (styleMode==0){
                    onItemHandlerListener.itemHistoryClick(position);
                }else if (styleMode==1){
                    onItemHandlerListener.itemStoreClick(position);
                }
            }
        }
    }

    protected class SubclassProcessVH extends CustomViewHolder implements View.OnClickListener{
        @BindView(R.id.tilte_tvw)
        TextView tvw_title;
        @BindView(R.id.feedback_time_tv)
        TextView tvw_date;
        @BindView(R.id.feedback_state_tv)
        TextView tvw_status;
        @BindView(R.id.subclass_feedback_list_cl)
        ConstraintLayout feedback_list_bg;
        private int position;

        public SubclassProcessVH(View itemView) {
            super(itemView);
        }

        @Override
        public void setValue(int position) {
            this.position=position;
            // The listener is on the background layout, not itemView, so a tap reaches onClick
            // only inside that layout.
            feedback_list_bg.setOnClickListener(this);
            SubclassFeedbackListBean.DataBean bean= (SubclassFeedbackListBean.DataBean) dataList.get(position);
            tvw_title.setText(bean.getTitle());
            tvw_date.setText(bean.getActionDate());
            // Each case sets background, text color and label together; 0 and 1 share the grey
            // style, and 2, 3 and 4 each get their own colors. A value outside 0 to 4 leaves the
            // label as it was.
            int editStatus=bean.getEditStatus();
            switch (editStatus){
                case 0://未提报
                    tvw_status.setBackground(getResources().getDrawable(R.drawable.shape_bg_efefef_round));
                    tvw_status.setTextColor(getResources().getColor(R.color.cl_999999));
                    tvw_status.setText("未提报");
                    break;
                case 1://已过期
                    tvw_status.setBackground(getResources().getDrawable(R.drawable.shape_bg_efefef_round));
                    tvw_status.setTextColor(getResources().getColor(R.color.cl_999999));
                    tvw_status.setText("已过期");
                    break;
                case 2://已保存
                    tvw_status.setBackground(getResources().getDrawable(R.drawable.shape_bg_ffedca_round));
                    tvw_status.setTextColor(getResources().getColor(R.color.cl_f07302));
                    tvw_status.setText("已保存");
                    break;
                case 3://已提报
                    tvw_status.setBackground(getResources().getDrawable(R.drawable.shape_bg_d6ebfe_round));
                    tvw_status.setTextColor(getResources().getColor(R.color.cl_2078f0));
                    tvw_status.setText("已提报");
                    break;
                case 4://已反馈
                    tvw_status.setBackground(getResources().getDrawable(R.drawable.shape_bg_ffdcdb_round));
                    tvw_status.setTextColor(getResources().getColor(R.color.cl_cc2821));
                    tvw_status.setText("已反馈");
                    break;
            }

        }

        @Override
        public void onClick(View v) {
            if (onItemHandlerListener!=null){
                // Reports the position stored by the latest setValue.
                onItemHandlerListener.itemApprovalProcess(position);
            }
        }
    }

    /**
     * Replacing the listener changes the target of every row at once, because all holders read
     * this one field.
     */
    public void setOnItemHandlerListener(OnItemHandlerListener onItemHandlerListener) {
        this.onItemHandlerListener = onItemHandlerListener;
    }

    /**
     * Every callback receives the position a holder stored in setValue; deleteHistory comes only
     * from the style-0 icon, since style 1 hides it.
     */
    public interface OnItemHandlerListener{
        void deleteHistory(int position);
        void itemHistoryClick(int position);
        void itemStoreClick(int position);
        void itemApprovalProcess(int position);
    }
}
