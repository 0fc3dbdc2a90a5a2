/*
 * Shows one floor's shelf layout on a ShelfBuildView with zoom buttons. The owning screen must
 * call setShelfBuildPresenter before lazyLoad, because lazyLoad reads the grid size and that
 * floor's shelves from the shared presenter. The per-fragment ShelfBuildFragmentPresenter supplies
 * the floor number, source and edit mode. ShelfSettingEvent messages from EventBus add, edit,
 * delete or crop shelves on the view, after setting their highlight flag. Grid taps open
 * SetShelfInfoActivity, and single taps on a shelf go to an optional fragment listener.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPLazyBaseFragment2;
import com.valvatro.ca.intelligentplatform.component.NavigationComponent;
import com.valvatro.ca.intelligentplatform.eventBus.ShelfSettingEvent;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.activity.SetShelfInfoActivity;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.activity.ShelfBuildActivity;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfLocationBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.handle.ShelfConvertHandle;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.presenter.ShelfBuildFragmentPresenter;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.presenter.ShelfBuildPresenter;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.bean.ShelfBuildFromSrcEnum;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.DragBoardView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.ShelfBuildView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.ShelfDragView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.ZoomBottomControlView;
import com.valvatro.minisolibrary.utils.LogUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShelfBuildFragment extends SPLazyBaseFragment2<ShelfBuildFragmentPresenter> {

    ConstraintLayout clContainer;
    ShelfBuildView shelfBuildView;
    ZoomBottomControlView zoomBottomControlView;

    /**
     * Set only by initShelfBuildView, so saveViewImg relies on lazyLoad having run first.
     */
    private ShelfDisplayBean mBean;
    private ShelfBuildPresenter shelfBuildPresenter;

    @Override
    protected ShelfBuildFragmentPresenter getPresenter() {
        return new ShelfBuildFragmentPresenter(this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_shelf_build;
    }

    @Override
    protected void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The listeners and edit settings are applied at view creation, before lazyLoad fills the
        // view with shelves.
        shelfBuildView.setShelfBuildViewListener(shelfBuildViewListener);
        zoomBottomControlView.setZoomBottomViewListener(zoomBottomViewListener);
        shelfBuildView.setFromSrc(presenter.getFromSrc());
        shelfBuildView.setNoAllowEdit(presenter.isNoAllowEdit());
    }

    @Override
    protected void lazyLoad() {
        Log.d("ShelfBuildFragment","floor:"+presenter.getFragmentFloor()+" lazyLoad");
        initShelfBuildView();
    }
    private void initShelfBuildView(){
        mBean = shelfBuildPresenter.getShelfDisplayBean();
        // The grid is sized from the display bean before any shelves are placed on it.
        shelfBuildView.initStoreGrid(mBean.getWidth(), mBean.getLength());
        shelfBuildView.initShelfView(shelfBuildPresenter.getShelfInfoListByFloor(presenter.getFragmentFloor()));
    }

    private ZoomBottomControlView.ZoomBottomViewListener zoomBottomViewListener = new ZoomBottomControlView.ZoomBottomViewListener() {
        @Override
        public void resetClick() {
            // Both the gesture base scale and the view scale get the same value, so buttons and
            // gestures stay in step.
            shelfBuildView.setGesturePreScale(1f);
            shelfBuildView.scaleView(1f);
        }

        @Override
        public void enlargeClick() {
            float scale = shelfBuildView.getScale()+0.5f;
            shelfBuildView.setGesturePreScale(scale);
            shelfBuildView.scaleView(scale);
        }

        @Override
        public void narrowClick() {
            // Zooming out is clamped at 1.0. For example, 1.5 becomes 1.0 and 1.2 becomes 0.7,
            // which is then raised to 1.0.
            float scale = shelfBuildView.getScale()-0.5f;
            scale = scale<1.0f?1.0f:scale;
            shelfBuildView.setGesturePreScale(scale);
            shelfBuildView.scaleView(scale);
        }
    };
    private ShelfBuildView.ShelfBuildViewListener shelfBuildViewListener = new ShelfBuildView.ShelfBuildViewListener() {
        @Override
        public void onGridClick(ShelfLocationBean shelfLocationBean) {
           LogUtils.d("------------------------onGridClick-----------------------");
           Bundle bundle = new Bundle();
           ShelfInfoBean shelfInfoBean = new ShelfInfoBean();
           shelfInfoBean.setFloor(presenter.getFragmentFloor());
           shelfInfoBean.setShelfLocationBean(shelfLocationBean);
           shelfInfoBean.setxCoordinate(shelfLocationBean.getxCoordinate());
           shelfInfoBean.setyCoordinate(shelfLocationBean.getyCoordinate());
           bundle.putSerializable("key_ShelfInfoBean",shelfInfoBean);
           bundle.putInt("KEY_SHELF_DEFAULT_UNIT", shelfBuildView.getShelf_default_unit());
           bundle.putInt("KEY_BOARD_WIDTH",shelfBuildView.getBoardWidth());
           bundle.putInt("KEY_BOARD_HEIGHT",shelfBuildView.getBoardHeight());
           new NavigationComponent(ShelfBuildFragment.this.getContext()).readyGo(SetShelfInfoActivity.class, bundle);
        }

        @Override
        public void onViewDragged(ShelfDragView shelfDragView) {
            checkOverlapView();
        }

        @Override
        public void onViewSingleClick(ShelfDragView shelfDragView) {
            // Forwards the tap with this fragment's floor, and does nothing when no listener is
            // set.
            if (null!=fragmentListener){
                fragmentListener.onViewSingleClick(presenter.getFragmentFloor(),shelfDragView.getShelfInfoBean());
            }
        }
    };

    /**
     * Once the view has been shown, returns the shelves as they currently sit on the view,
     * including drags. Before that, it returns the presenter's stored list for this floor.
     */
    public List<ShelfInfoBean> getShelfInfoList(){
        if (isInitShow){
            return shelfBuildView.getAllShelfInfo();
        }else {
            return  shelfBuildPresenter.getShelfInfoListByFloor(presenter.getFragmentFloor());
        }
    }
    public boolean checkOverlapView(){
        return shelfBuildView.checkOverlapView();
    }

    /**
     * Statuses 0 and 3 always set the highlight. Status 1 sets it only when the presenter finds a
     * change against the source display and otherwise leaves it as it was. Every other status
     * clears it. Without a source display, the flag is left alone, and any exception is swallowed.
     */
    private void checkIsHighLight(ShelfSettingEvent event,ShelfInfoBean newShelf){
        try {
            if (shelfBuildPresenter.getSourceShelfDisplay()==null) {
                return;
            }
            if (event.getStatus()==0||event.getStatus()==3){//新增货架&切割货架
                newShelf.setIsHighlight(1);
            }else if (event.getStatus()==1){//编辑货架 判断是否需要高亮
                boolean isHighlight = presenter.checkIsHighlight(shelfBuildPresenter.getSourceShelfDisplay(),newShelf);
                if (isHighlight){
                    newShelf.setIsHighlight(1);
                }
            }else {
                newShelf.setIsHighlight(0);
            }
        }catch (Exception e){}

    }

    public void saveViewImg() {
        DragBoardView shelfBuildBoard = shelfBuildView.getDragBoard();
        presenter.saveViewImg(clContainer,shelfBuildBoard,mBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShelfSettingResponse(ShelfSettingEvent shelfSettingEvent) {
        try {
            // Every floor fragment receives each event, so both filters ensure that only the
            // DEFAULT-source fragment for the event's floor applies it.
            if (presenter.getFromSrc()!=ShelfBuildFromSrcEnum.DEFAULT){
                return;
            }
            if (shelfSettingEvent.getFragmentFloor()!=presenter.getFragmentFloor()){
                return;
            }
            ShelfInfoBean shelfInfoBean = shelfSettingEvent.getShelfInfoBean();
            //判断是否需要高亮
            checkIsHighLight(shelfSettingEvent,shelfInfoBean);
            if (shelfSettingEvent.getStatus() == 0) {
                shelfBuildView.addShelfView(shelfInfoBean);
                // After an add, the rectangle stroke is cleared unless the shelf is the ARROW
                // type.
                if (!shelfInfoBean.getShelfCode().equals(ShelfColorEnum.ARROW.shelfCode)){//影藏边框
                    shelfBuildView.cleanRecStoke();
                }
            } else if (shelfSettingEvent.getStatus() == 1) {
                // The previous and new shelf are compared before the view is edited.
                shelfBuildView.checkChangeShelf(shelfSettingEvent.getPreShelfInfoBean(),shelfInfoBean);
                shelfBuildView.editShelfView(shelfInfoBean);
            }else if (shelfSettingEvent.getStatus() == 2) {
                shelfBuildView.deleteShelfView(shelfInfoBean);
            }else if (shelfSettingEvent.getStatus() == 3) {
                shelfBuildView.cropShelfView(shelfSettingEvent.getCropNum(),shelfInfoBean);
            }

            //对比货架图大小是否能满足
            if(getActivity() instanceof ShelfBuildActivity){
                ShelfConvertHandle instance = ShelfConvertHandle.getInstance();
                List<ShelfInfoBean> allShelfInfo = ((ShelfBuildActivity) getActivity()).getAllShelfInfo();
                instance.setShelfInfoBeans(allShelfInfo);
                if(instance.isShowShelfTooBigOrSmall()){//货架图大小是否能满足
                    instance.showShelfTooBigOrSmall(instance.getStockMetersReminder(instance.getAllStockMetersReminder()));//弹窗提示
                    shelfBuildPresenter.getShelfDisplayBean().setShelfDetailList(allShelfInfo);//把修改的当前楼层的货架信息更新到内存中
                    shelfBuildView.removeAllShelfView();
                    initShelfBuildView();
                }
            }
        }catch (Exception e){
        }
    }

    public void setShelfBuildPresenter(ShelfBuildPresenter shelfBuildPresenter) {
        this.shelfBuildPresenter = shelfBuildPresenter;
    }
    public ShelfBuildView getShelfBuildView(){
        return shelfBuildView;
    }

    /**
     * 用户是否正在编辑货架
     */
    public boolean isUserEditing(){
        return shelfBuildView.isUserEditing();
    }


    /**
     * May stay null; onViewSingleClick checks for that.
     */
    private ShelfBuildFragmentListener fragmentListener;
    public void setFragmentListener(ShelfBuildFragmentListener listener){
        fragmentListener = listener;
    }
    public interface ShelfBuildFragmentListener{
        void onViewSingleClick(int floor,ShelfInfoBean shelfInfoBean);
    }
}
