/*
 * Lists SearchApprovalBean items in one of two row styles, chosen by the inherited styleMode.
 * Modes 0 and 1 give history or store rows with a text line and a delete icon; any other mode
 * gives approval-process rows with a title, date, status and a view button. getViewHolder picks
 * the layout and holder type, and each holder fills itself from dataList at its position. User
 * actions go back by position through an optional OnItemHandlerListener; with none set, taps do
 * nothing.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.handle.ApprovalProcessStatusHandle;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.SearchApprovalBean;
import com.valvatro.ca.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.StringUtils;

/**
 * List of SearchApprovalBean items.
 * styleMode:
 * 0 search history
 * 1 stores
 * other values: approval processes
 */

public class SearchApprovalRecycleView extends CustomRecycleView<SearchApprovalBean> {

    private OnItemHandlerListener onItemHandlerListener;

    public SearchApprovalRecycleView(Context context) {
        super(context);
    }

    public SearchApprovalRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchApprovalRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        setNestedScrollingEnabled(false);
        setHasFixedSize(true);
        setFocusable(false);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View view = null;
        CustomViewHolder viewHolder = null;
        // Modes 0 and 1 share one layout, and the holder reads styleMode again to decide delete
        // visibility and click routing, so styleMode must still match when rows bind and are
        // clicked.
        if (styleMode == 0 || styleMode == 1) {
            // Inflating with a null parent drops the layout root's params, which is why they are
            // set explicitly below.
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_search_approval, null);
            viewHolder = new HistoryAndStoreVH(view);
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_search_approval_process, null);
            viewHolder = new ApprovalProcessVH(view);
        }

        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return viewHolder;
    }

    public void setOnItemHandlerListener(OnItemHandlerListener onItemHandlerListener) {
        this.onItemHandlerListener = onItemHandlerListener;
    }

    /**
     * Each callback receives the position stored at the last bind, an index into the same
     * dataList.
     */
    public interface OnItemHandlerListener {

        void deleteHistory(int position);

        void itemHistoryClick(int position);

        void itemStoreClick(int position);

        void itemApprovalProcess(int position);
    }

    /**
     * Approval process item with a view action.
     */
    protected class ApprovalProcessVH extends CustomViewHolder implements View.OnClickListener {

        /**
         * Saved on each bind so the click handler reports the row this recycled holder currently
         * shows.
         */
        private int position;

        @BindView(R.id.tvw_title)
        TextView tvw_title;
        @BindView(R.id.tvw_date)
        TextView tvw_date;
        @BindView(R.id.tvw_status)
        TextView tvw_status;
        @BindView(R.id.tvw_relaunch)
        TextView tvw_relaunch;
        @BindView(R.id.tvw_control)
        TextView tvw_control;

        public ApprovalProcessVH(View itemView) {
            super(itemView);
        }


        @Override
        public void setValue(int position) {
            this.position = position;
            SearchApprovalBean data = dataList.get(position);
            tvw_title.setText(data.getTitle());
            tvw_date.setText(data.getActionDate());

            // Relaunch is hidden on every bind, and the control is relabelled 查看 (view) and wired
            // to this holder's onClick.
            tvw_relaunch.setVisibility(View.GONE);
            tvw_control.setText("查看");
            tvw_control.setOnClickListener(this);

            int status = data.getApprovalStatus();
            // The status cell and the raw approval status are handed to
            // ApprovalProcessStatusHandle, which renders them.
            ApprovalProcessStatusHandle approvalProcessStatusHandle = new ApprovalProcessStatusHandle(itemView);
            approvalProcessStatusHandle.initViewStatus(tvw_status,status);
        }

        @Override
        public void onClick(View v) {
            if(onItemHandlerListener != null){
                onItemHandlerListener.itemApprovalProcess(position);
            }
        }
    }

    /**
     * Search history and store item.
     * styleMode = 0 search history
     * styleMode = 1 stores
     */
    protected class HistoryAndStoreVH extends CustomViewHolder implements View.OnClickListener {
        private int position;
        @BindView(R.id.tvw_con)
        TextView tvw_con;
        @BindView(R.id.ivw_delete)
        ImageView ivw_delete;

        public HistoryAndStoreVH(View itemView) {
            super(itemView);
        }

        @Override
        public void setValue(int position) {
            this.position = position;
            SearchApprovalBean data = dataList.get(position);
            // Code and name are joined with no separator, so code "S01" and name "Main" give
            // "S01Main"; an empty code leaves just the name.
            tvw_con.setText((StringUtils.isEmpty(data.getStoreCode()) ? "" : data.getStoreCode()) + data.getStoreName());
            // Visibility is reset to visible before the styleMode check because a recycled row may
            // have hidden it; mode 1 (stores) hides delete, mode 0 (history) keeps it.
            ivw_delete.setVisibility(View.VISIBLE);

            if (styleMode == 1) {
                ivw_delete.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(this);
        }

        /**
         * Wired to the icon by the binding class; it reports deleteHistory with the bound position
         * whatever the styleMode.
         */
        @OnClick(R.id.ivw_delete)
        public void ivw_delete_onClick(){
            if(onItemHandlerListener != null){
                onItemHandlerListener.deleteHistory(position);
            }
        }


        @Override
        public void onClick(View v) {

            if(onItemHandlerListener != null){
                // Mode 0 reports a history tap, mode 1 a store tap; any other mode sends nothing.
                if(styleMode == 0){
                    onItemHandlerListener.itemHistoryClick(position);
                }else if(styleMode == 1){
                    onItemHandlerListener.itemStoreClick(position);
                }
            }
        }
    }
}
