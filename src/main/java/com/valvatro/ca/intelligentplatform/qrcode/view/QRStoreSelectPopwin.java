/*
 * Shows a drop-down popup of stores under an anchor view, at most half the screen high, and
 * reports the picked row and the popup's show and dismiss events to one listener. The constructor
 * configures an XPopup builder around this view. onCreate then binds the list view and hands it
 * the selection and store list saved by the setters, so those setters must be called before the
 * popup is first created. Item clicks travel from the list through viewHandleListener to
 * onItemClick.
 */
package com.valvatro.ca.intelligentplatform.qrcode.view;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.StoreInfoBean;
import com.valvatro.ca.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.DisplayUtils;

import java.util.List;

public class QRStoreSelectPopwin extends PartShadowPopupView {
    QRStoreSelectRecycleView rvw_qr_store;
    private int selectPosition = -1;

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_qr_store_select;
    }

    public interface QRStoreSelectPopwinListener {
        void onItemClick(int position);

        void onShow();

        void onDismiss();
    }

    private QRStoreSelectPopwinListener qrStoreSelectPopwinListener;

    public void setQrStoreSelectPopwinListener(QRStoreSelectPopwinListener qrStoreSelectPopwinListener) {
        this.qrStoreSelectPopwinListener = qrStoreSelectPopwinListener;
    }

    /**
     * Bridges the list's item clicks to the popup's listener; the null check lets clicks pass
     * silently when no listener has been set.
     */
    private CustomRecycleView.ViewHandleListener viewHandleListener = new CustomRecycleView.ViewHandleListener() {
        @Override
        public void itemClick(int position) {
            if (qrStoreSelectPopwinListener != null)
                qrStoreSelectPopwinListener.onItemClick(position);
        }
    };


    /**
     * Forwards only XPopup's show and dismiss events; onBackPressed returns false, leaving the
     * back key to XPopup's own handling.
     */
    private XPopupCallback xPopupCallback = new XPopupCallback() {
        @Override
        public void onCreated() {

        }

        @Override
        public void beforeShow() {

        }

        @Override
        public void onShow() {
            if (qrStoreSelectPopwinListener != null)
                qrStoreSelectPopwinListener.onShow();
        }

        @Override
        public void onDismiss() {
            if (qrStoreSelectPopwinListener != null)
                qrStoreSelectPopwinListener.onDismiss();
        }

        @Override
        public boolean onBackPressed() {
            return false;
        }
    };

    private XPopup.Builder builder;

    public QRStoreSelectPopwin(Context context, View attachPopView) {
        super(context);
        // Caps the popup at half the real screen height, e.g. 1920 px gives a 960 px maximum;
        // longer store lists scroll inside it.
        int popHeight = DisplayUtils.getScreenRealHeight(getContext()) / 2;
        builder = new XPopup.Builder(context)
                .atView(attachPopView)
                .maxHeight(popHeight)
                .setPopupCallback(xPopupCallback);
        builder.asCustom(this);

    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Binding must come first: it fills rvw_qr_store, which the next three calls use.
        ButterKnife.bind(this);
        rvw_qr_store.setSelectPosition(selectPosition);
        rvw_qr_store.refreshData(storeList);
        rvw_qr_store.setViewHandleListener(viewHandleListener);
    }

    private List<StoreInfoBean> storeList;

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public void setStoreList(List<StoreInfoBean> storeList) {
        this.storeList = storeList;
    }
}
