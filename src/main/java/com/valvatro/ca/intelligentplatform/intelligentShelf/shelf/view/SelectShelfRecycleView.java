/*
 * Shows a list of shelf entries, each row with a picture and a name, and tracks which row the user
 * picked. initView resets the picked index, and getViewHolder builds rows sized to the screen
 * width. Each holder's setValue fills, colours and wires its row from dataList. Tapping a row
 * stores its index, redraws every row through the adapter and then reports the index to the
 * listener. Tapping the picture opens a popup with that shelf's image.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.ca.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.minisolibrary.utils.GlideUtils;

public class SelectShelfRecycleView extends CustomRecycleView<ShelfInfoBean> {
    public SelectShelfRecycleView(Context context) {
        super(context);
    }

    public SelectShelfRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectShelfRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int selectPosition;
    private ShowShelfImgPopwin shelfImgPopwin;
    @Override
    protected void initView() {
        super.initView();
        // -1 matches no position, so every row is drawn in the normal colour until a click or
        // setSelectPosition changes it.
        selectPosition = -1;
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View view = getItemView(R.layout.item_select_shelf);
        int screenRealWidth = DisplayUtils.getScreenRealWidth(getContext());
        // Each row is given the full physical screen width, while its height follows its content.
        view.setLayoutParams(new ViewGroup.LayoutParams(screenRealWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(view);
    }

    protected class MViewHolder extends CustomViewHolder {
        @BindView(R.id.ivw_img)
        ImageView ivw_img;
        @BindView(R.id.tvw_shelf_name)
        TextView tvw_shelf_name;

        public MViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setValue(final int position) {
            final ShelfInfoBean bean = dataList.get(position);
            GlideUtils.builder(SelectShelfRecycleView.this)
                    .url(bean.getPictureUrl())
                    .initImg(ivw_img);
            // For the OTHER_DISPLAY_SECEN code the remark is appended straight after the name,
            // with no separator: name "A" and remark "B" show as "AB". getShelfCode must not
            // return null here, or equals throws.
            if (bean.getShelfCode().equals(ShelfColorEnum.OTHER_DISPLAY_SECEN.shelfCode)){
                String msg = bean.getShelfName()+bean.getRemark();
                tvw_shelf_name.setText(msg);
            }else {
                tvw_shelf_name.setText(bean.getShelfName());
            }

            // Only the row whose index equals selectPosition gets the highlight colour; every
            // other row is set back to the normal colour, because recycled rows keep their old
            // colour otherwise.
            if (selectPosition == position) {
                tvw_shelf_name.setTextColor(getResources().getColor(R.color.cl_cc2821));
            } else {
                tvw_shelf_name.setTextColor(getResources().getColor(R.color.cl_333333));
            }
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, a row tap does nothing at all; the selection is not
                    // changed either.
                    if (viewHandleListener != null) {
                        selectPosition = position;
                        // A full refresh is needed because both the newly picked row and the
                        // previously picked one change colour.
                        adapter.notifyDataSetChanged();
                        viewHandleListener.itemClick(position);
                    }
                }
            });

            ivw_img.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showImg(bean);
                }
            });
        }
    }

    private void showImg(ShelfInfoBean bean){
        // A popup that is still showing is dismissed before the new one is built, so repeated taps
        // do not stack popups.
        if (shelfImgPopwin!=null&&shelfImgPopwin.isShow()){
            shelfImgPopwin.dismiss();
            shelfImgPopwin = null;
        }
        shelfImgPopwin = new ShowShelfImgPopwin(getContext()).setShelfBean(bean);
        shelfImgPopwin.show();
    }

    private ViewHandleListener viewHandleListener;

    public void setViewHandleListener(ViewHandleListener listener) {
        viewHandleListener = listener;
    }

    /**
     * Only stores the index; the caller has to trigger a redraw for the highlight to move.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
