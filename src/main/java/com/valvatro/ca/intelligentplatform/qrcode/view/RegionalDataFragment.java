/*
 * Shows one ranked regional table: a header with a title and a total, a sort toggle, and an
 * expandable list of up to three levels (FirstLevel items holding SecondLevel items holding
 * RegionalDataBean.Value rows). newInstance stores the title, total and tag in the arguments. On
 * first view creation, initView reads them, asks the hosting RegionalDataActivity for the rows of
 * that tag and applies an initial sort. Sorting reorders mSourceData in place, orders each level
 * by its numeric valNum and collapses every node, then hands a fresh copy of the top level to
 * RegionalAdapter, which expands and collapses nodes on tap.
 */
package com.valvatro.ca.intelligentplatform.qrcode.view;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.qrcode.activity.RegionalDataActivity;
import com.valvatro.ca.intelligentplatform.qrcode.bean.FirstLevel;
import com.valvatro.ca.intelligentplatform.qrcode.bean.RegionalDataBean;
import com.valvatro.ca.intelligentplatform.qrcode.bean.SecondLevel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RegionalDataFragment extends Fragment {
    private String mTitle;
    private String mTotalValue;
    private int mTag;

    private ConstraintLayout mLlSort;
    private ImageView mIvAscending;
    private ImageView mIvDescending;
    private RecyclerView mRv;
    private TextView mTvTypeName;
    private TextView mTvValueTotal;
    private TextView mTvType;
    private List<MultiItemEntity> mData = new ArrayList<>();
    private RegionalAdapter mRegionalAdapter;
    private View mView;

    /**
     * The tag selects which data set the activity returns in initView. totalValue + "" turns a
     * null total into the text "null".
     */
    public static RegionalDataFragment newInstance(String title, String totalValue,int tag) {
        RegionalDataFragment mFragment = new RegionalDataFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tag",tag);
        bundle.putString("title", title);
        bundle.putString("totalValue", totalValue + "");
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused, so initView, and its addAll into mData, runs only
        // once per fragment instance even when the view is requested again.
        if (mView == null) {
            mView = View.inflate(getContext(), R.layout.fragment_regional_data, null);
            initView();
        }
        return mView;
    }

    /**
     * Holds the top-level rows as returned by the activity. It stays null when the host is not a
     * RegionalDataActivity or returns nothing, which makes every later sort a no-op.
     */
    private List<MultiItemEntity>mSourceData;
    private void initView() {
        // Outside a RegionalDataActivity the method returns before any view is looked up, leaving
        // the layout blank and the view fields null.
        if (getActivity() != null && getActivity() instanceof RegionalDataActivity) {
            mTitle = getArguments().getString("title");
            mTotalValue = getArguments().getString("totalValue");
            mTag = getArguments().getInt("tag");
            mSourceData = ((RegionalDataActivity) getActivity()).getDetailByTag(mTag);
            if(mSourceData!=null){
                mData.addAll(mSourceData);
            }
        } else {
            return;
        }
        mTvType = mView.findViewById(R.id.tv_type);
        mLlSort = mView.findViewById(R.id.ll_sort);
        mIvAscending = mView.findViewById(R.id.iv_ascending);
        mIvDescending = mView.findViewById(R.id.iv_descending);
        mRv = mView.findViewById(R.id.recycler_view);
        mTvTypeName = mView.findViewById(R.id.tv_type_name);
        mTvValueTotal = mView.findViewById(R.id.tv_value_total);


        mTvTypeName.setText(mTitle);
        mTvType.setText(mTitle);
        mTvValueTotal.setText(mTotalValue);
        // Toggles the order: a selected sort bar means the list is currently descending, so a tap
        // switches to ascending, and the reverse.
        mLlSort.setOnClickListener(v -> {
            if (mLlSort.isSelected()) {
                onAscendingOrDescending(true);
            } else {
                onAscendingOrDescending(false);
            }
        });


        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRegionalAdapter = new RegionalAdapter();
        mRv.setAdapter(mRegionalAdapter);
        // Shows the unsorted rows first; the call below replaces them with the sorted copy when
        // there is data.
        mRegionalAdapter.setNewData(mData);
        // Titles equal to the text_168 string start in descending order; every other title starts
        // ascending.
        onAscendingOrDescending(!StringUtils.getString(R.string.text_168).equals(mTitle));
    }


    /**
     * 获取测试数据
     * 第一地区层级
     * @return
     */
    private List<MultiItemEntity> getFirstAreaTestData() {
        // Builds 10 FirstLevel items, each with 10 SecondLevel children, each with 10 Value
        // leaves, 1110 entities in all; valNum is ten times the loop index, so i = 3 gives "30".
        List<MultiItemEntity> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            RegionalDataBean.Value bean = new RegionalDataBean.Value();
            bean.val ="测试i"+ i+"";
            bean.valNum = "" + 10 * i;

            FirstLevel firstLevel = new FirstLevel();
            firstLevel.data = bean;

            list.add(firstLevel);
            for (int m = 0; m < 10; m++) {
                SecondLevel secondLevel = new SecondLevel();

                RegionalDataBean.Value bean2 = new RegionalDataBean.Value();
                bean2.val ="测试j"+ m+"";
                bean2.valNum = "" + 10 * m;
                secondLevel.data = bean2;

                firstLevel.addSubItem(secondLevel);
                for (int n = 0; n < 10; n++) {
                    RegionalDataBean.Value value = new RegionalDataBean.Value();
                    value.val ="测试p"+ n+"";
                    value.valNum = "" + 10 * n;

                    secondLevel.addSubItem(value);
                }
            }
        }
        return list;
    }

    /**
     * 测试假数据
     * 第二地区层级
     *
     * @return
     */
    private List<MultiItemEntity> getSecondAreaTestData() {
        // Same shape one level lower: 10 SecondLevel items, each with 10 Value leaves, with valNum
        // again ten times the index.
        List<MultiItemEntity> list = new ArrayList<>();

        for (int m = 0; m < 10; m++) {
            SecondLevel secondLevel = new SecondLevel();

            RegionalDataBean.Value bean2 = new RegionalDataBean.Value();
            bean2.val ="测试j"+ m+"";
            bean2.valNum = "" + 10 * m;
            secondLevel.data = bean2;

            list.add(secondLevel);
            for (int n = 0; n < 10; n++) {
                RegionalDataBean.Value value = new RegionalDataBean.Value();
                value.val ="测试p"+ n+"";
                value.valNum = "" + 10 * n;
                secondLevel.addSubItem(value);
            }
        }
        return list;
    }

    /**
     * 升降序
     *
     * @param isAscending true 升序 false 降序
     */
    public void onAscendingOrDescending(boolean isAscending) {
        // Empty or missing data returns before touching the views, so the sort bar and icons keep
        // their current state.
        if(mSourceData==null||mSourceData.size()==0) {
            return;
        }

        // Ascending uses mask 1 and descending uses mask -1; the selected flag on the sort bar
        // records the current direction for the click handler. The first element decides which
        // sorter runs, and a list starting with any other type stays unsorted.
        if (isAscending) {
            mLlSort.setSelected(false);
            mIvAscending.setImageResource(R.drawable.ic_filter_down_grey);
            mIvDescending.setImageResource(R.drawable.ic_filter_down_red);
            if(mSourceData.get(0) instanceof FirstLevel){
                sortFirstAreaValue(mSourceData,1);
            }else if(mSourceData.get(0) instanceof SecondLevel){
                sortSecondAreaValueTop(mSourceData,1);
            }
        } else {
            mLlSort.setSelected(true);
            mIvAscending.setImageResource(R.drawable.ic_filter_down_red);
            mIvDescending.setImageResource(R.drawable.ic_filter_down_grey);
            if(mSourceData.get(0) instanceof FirstLevel){
                sortFirstAreaValue(mSourceData,-1);
            }else if(mSourceData.get(0) instanceof SecondLevel){
                sortSecondAreaValueTop(mSourceData,-1);
            }
        }

        // Rebuilds the displayed list from the sorted top level only. Any children shown by an
        // earlier expand are dropped, which matches the collapsed flags set during sorting.
        mData = new ArrayList<>();
        mData.addAll(mSourceData);
        mRegionalAdapter.setNewData(mData);
    }

    /**
     * 第一地区层级排序
     */
    private void sortFirstAreaValue(List<MultiItemEntity>firstItemList,int mask){
        // Sorts the FirstLevel list by its own values, then each item's SecondLevel children, then
        // their Value leaves, all with the same mask. It marks every first- and second-level node
        // collapsed so the rebuilt list shows no stale expansion.
        if(firstItemList==null||firstItemList.isEmpty()) {
            return;
        }
        // Only element 0 is type-checked; the casts below expect every element to be a FirstLevel.
        if(!(firstItemList.get(0) instanceof FirstLevel)) {
            return;
        }

        Collections.sort(firstItemList,new RegionalDataComparator(0,mask));
        for (int i = 0; i < firstItemList.size(); i++) {
            FirstLevel firstLevelBean = (FirstLevel) firstItemList.get(i);
            firstLevelBean.setExpanded(false);
            List<SecondLevel> secondLevelBeanList = firstLevelBean.getSubItems();
            sortSecondAreaValueSub(secondLevelBeanList,mask);
        }
    }

    /**
     * Used when the top level already consists of SecondLevel items: sorts them with comparator
     * level 1, collapses each one and sorts its Value leaves.
     */
    private void sortSecondAreaValueTop(List<MultiItemEntity>firstItemList,int mask){
        if(firstItemList==null||firstItemList.isEmpty()) {
            return;
        }
        if(!(firstItemList.get(0) instanceof SecondLevel)) {
            return;
        }

        Collections.sort(firstItemList,new RegionalDataComparator(1,mask));
        for (int i = 0; i < firstItemList.size(); i++) {
            SecondLevel secondLevel = (SecondLevel) firstItemList.get(i);
            secondLevel.setExpanded(false);
            List<RegionalDataBean.Value> secondLevelBeanList = secondLevel.getSubItems();
            sortStoreValue(secondLevelBeanList,mask);
        }
    }

    /**
     * Sorts one FirstLevel's children and then each child's leaves; a null or empty child list is
     * skipped.
     */
    private void sortSecondAreaValueSub(List<SecondLevel> firstItemList,int mask){
        if(firstItemList==null||firstItemList.isEmpty()) {
            return;
        }

        Collections.sort(firstItemList,new SecondAreaComparator(mask));
        for (int i = 0; i < firstItemList.size(); i++) {
            SecondLevel secondLevelBean = firstItemList.get(i);
            secondLevelBean.setExpanded(false);
            List<RegionalDataBean.Value> secondLevelBeanList = secondLevelBean.getSubItems();
            sortStoreValue(secondLevelBeanList,mask);
        }
    }

    /**
     * Leaf-level sort; null or empty lists are left alone.
     */
    private void sortStoreValue(List<RegionalDataBean.Value> firstItemList,int mask){
        if(firstItemList==null||firstItemList.isEmpty()) {
            return;
        }

        Collections.sort(firstItemList,new StoreDataComparator(mask));
    }


    /**
     * Orders leaves by valNum parsed as a double. Text that does not parse, including null, counts
     * as -1, so it comes first in ascending order and last in descending order.
     */
    static class StoreDataComparator implements Comparator<RegionalDataBean.Value> {

        private int mask = 1;

        public StoreDataComparator(int mask) {
            this.mask = mask;
        }

        @Override
        public int compare(RegionalDataBean.Value o1, RegionalDataBean.Value o2) {
            double num1 = -1;
            double num2 = -1;
            try {
                num1 = Double.parseDouble(o1.valNum);
            } catch (Exception e) {
            }
            try {
                num2 = Double.parseDouble(o2.valNum);
            } catch (Exception e) {
            }
            // The difference is scaled by 1000 before the int cast, so values closer than 0.001
            // compare equal. Example: 12.5 vs 10 with mask 1 gives 2500, placing 12.5 after 10;
            // mask -1 gives -2500 and flips the order.
            return (int) ((num1 - num2)*mask * 1000);
        }

    }


    /**
     * Same numeric rule as StoreDataComparator, reading valNum from each SecondLevel's data.
     */
    static class SecondAreaComparator implements Comparator<SecondLevel> {

        private int mask = 1;

        public SecondAreaComparator(int mask) {
            this.mask = mask;
        }

        @Override
        public int compare(SecondLevel o1, SecondLevel o2) {
            double num1 = -1;
            double num2 = -1;
            try {
                num1 = Double.parseDouble(o1.data.valNum);
            } catch (Exception e) {
            }
            try {
                num2 = Double.parseDouble(o2.data.valNum);
            } catch (Exception e) {
            }
            return (int) ((num1 - num2)*mask * 1000);
        }

    }

    /**
     * Level 0 casts both items to FirstLevel and level 1 casts them to SecondLevel, so the list
     * must match the chosen level. Any other level leaves both numbers at 0 and reports every pair
     * as equal.
     */
    static class RegionalDataComparator implements Comparator<MultiItemEntity>{

        private int mask = 1;
        private int level = 0;

        public RegionalDataComparator(int level,int mask) {
            this.level = level;
            this.mask = mask;
        }

        @Override
        public int compare(MultiItemEntity bean1, MultiItemEntity bean2) {
            double num1 = 0;
            double num2 = 0;

            switch (level){
                case 0:
                    FirstLevel firstBean1 = (FirstLevel) bean1;
                    FirstLevel firstBean2 = (FirstLevel) bean2;
                    try {
                        num1 = Double.parseDouble(firstBean1.data.valNum);
                    } catch (Exception e) {
                        num1 = -1;
                    }
                    try {
                        num2 = Double.parseDouble(firstBean2.data.valNum);
                    } catch (Exception e) {
                        num2 = -1;
                    }
                    break;
                case 1:

                    SecondLevel secondBean1 = (SecondLevel) bean1;
                    SecondLevel secondBean2 = (SecondLevel) bean2;
                    try {
                        num1 = Double.parseDouble(secondBean1.data.valNum);
                    } catch (Exception e) {
                        num1 = -1;
                    }
                    try {
                        num2 = Double.parseDouble(secondBean2.data.valNum);
                    } catch (Exception e) {
                        num2 = -1;
                    }


                    break;


            }

            return (int) ((num1 - num2)*mask * 1000);
        }

    }




    /**
     * Maps item types 0, 1 and 2 to the three row layouts; the base adapter picks the layout from
     * each item's getItemType.
     */
    public class RegionalAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

        public static final int TYPE_LEVEL_1 = 0;
        public static final int TYPE_LEVEL_2 = 1;
        public static final int TYPE_LEVEL_3 = 2;

        public RegionalAdapter() {
            super(new ArrayList<MultiItemEntity>());

            addItemType(TYPE_LEVEL_1, R.layout.item_regional_level1);
            addItemType(TYPE_LEVEL_2, R.layout.item_regional_level2);
            addItemType(TYPE_LEVEL_3, R.layout.item_regional_level3);
        }



        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item) {
            // Each branch is chosen by the item's Java class rather than by its item type.
            if(item instanceof FirstLevel) {
                FirstLevel second = (FirstLevel) item;
                helper.setText(R.id.tv_content, second.data.val);
                helper.setText(R.id.tv_value, String.valueOf(second.data.valNum));
                // Rotation is set on every bind because row views are reused: 180 degrees marks an
                // expanded node, 0 a collapsed one.
                helper.getView(R.id.iv_start).setRotation(!second.isExpanded() ? 0 : 180);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ObjectAnimator objectAnimator;
                        // Reads the expanded flag at tap time and uses the holder's current
                        // adapter position, which stays correct after rows above it were inserted
                        // or removed. The arrow animates from 0 to 180 on expand and from 180 to
                        // 360 on collapse, and 360 looks the same as the 0 that the next bind
                        // sets.
                        if (((FirstLevel) item).isExpanded()) {
                            collapse(helper.getAdapterPosition());
                            objectAnimator = ObjectAnimator.ofFloat(helper.getView(R.id.iv_start), "rotation", 180, 360);
                        } else {
                            expand(helper.getAdapterPosition());
                            objectAnimator = ObjectAnimator.ofFloat(helper.getView(R.id.iv_start), "rotation", 0, 180);
                        }
                        objectAnimator.setDuration(200);
                        objectAnimator.setRepeatMode(ObjectAnimator.RESTART);
                        objectAnimator.start();
                    }
                });
            } else
                if(item instanceof SecondLevel) {
                SecondLevel second = (SecondLevel) item;
                helper.setText(R.id.tv_content, second.data.val);
                helper.setText(R.id.tv_value, String.valueOf(second.data.valNum));
                helper.getView(R.id.iv_start).setRotation(!second.isExpanded() ? 0 : 180);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ObjectAnimator objectAnimator;
                        // Same toggle as for FirstLevel, applied to a second-level node and its
                        // Value leaves.
                        if (((SecondLevel) item).isExpanded()) {
                            collapse(helper.getAdapterPosition());
                            objectAnimator = ObjectAnimator.ofFloat(helper.getView(R.id.iv_start), "rotation", 180, 360);
                        } else {
                            expand(helper.getAdapterPosition());
                            objectAnimator = ObjectAnimator.ofFloat(helper.getView(R.id.iv_start), "rotation", 0, 180);
                        }
                        objectAnimator.setDuration(200);
                        objectAnimator.setRepeatMode(ObjectAnimator.RESTART);
                        objectAnimator.start();
                    }
                });
            } else
                if(item instanceof RegionalDataBean.Value){
                // Leaf rows only show their text and value, and get no click handler here.
                RegionalDataBean.Value person = (RegionalDataBean.Value) item;
                helper.setText(R.id.tv_content, person.val);
                helper.setText(R.id.tv_value, String.valueOf(person.valNum));
            }
        }
    }

}
