/*
 * Shows the store and shelf display details of an approval record through data binding.
 * onCreateView inflates the layout with DataBindingUtil and keeps the binding. The presenter holds
 * the current store and shelf display, and lazyLoad copies them into the binding. refreshData may
 * arrive before or after the view exists, and onDestroyView unbinds.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPLazyBaseFragment;
import com.valvatro.ca.intelligentplatform.databinding.FragmentStoreInfoBinding;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.presenter.StoreInformationPresenter;

public class StoreInformationFragment extends SPLazyBaseFragment<StoreInformationPresenter> {


    private FragmentStoreInfoBinding dataBinding;


    @Override
    protected int getResLayout() {
        return R.layout.fragment_store_info;
    }


    @Override
    protected StoreInformationPresenter getPresenter() {
        return new StoreInformationPresenter();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        dataBinding = DataBindingUtil.inflate(inflater, getResLayout(), container, false);
        return dataBinding.getRoot();
    }

    @Override
    protected void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    @Override
    protected void lazyLoad() {
        // Hands the presenter's current values to the binding.
        dataBinding.setStore(presenter.getStore());
        dataBinding.setShelfDisplay(presenter.getShelfDisplay());
    }


    /**
     * Updates the presenter and, once the view exists, the binding. A null bean is ignored.
     */
    public void refreshData(ShelfApprovalDetailBean shelfApprovalDetailBean) {
        if (shelfApprovalDetailBean != null) {
            presenter.setStore(shelfApprovalDetailBean.getStore());
            presenter.setShelfDisplay(shelfApprovalDetailBean.getShelfDisplay());
            // Before onCreateView the binding is still null, so the values wait in the presenter
            // until lazyLoad copies them over.
            if (dataBinding != null) lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the binding from the destroyed views. The field still holds the binding object
        // after this.
        dataBinding.unbind();
    }
}
