/*
 * Holds the data behind a screen where the user picks small categories for one of three lists:
 * needed, not needed for now, and not needed in future. The constructor reads a
 * SubclassFeedbackDetailListBean from the launching activity's intent extras, and its actionType
 * decides which list is being edited and which cap applies. getAllCategory loads the full
 * big-category tree over the network into bigCategoryList and tells the view whether it succeeded.
 * searchSmallCategory then filters that cached tree by name, and checkOccupy reports whether a
 * small category is already held by one of the other two lists.
 */
package com.valvatro.ca.intelligentplatform.subclass.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.valvatro.ca.intelligentplatform.base.SPBasePresenter;
import com.valvatro.ca.intelligentplatform.base.http.API;
import com.valvatro.ca.intelligentplatform.bean.BaseResponse;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.BigCategoryBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.ca.intelligentplatform.subclass.bean.SubclassFeedbackDetailListBean;
import com.valvatro.ca.intelligentplatform.subclass.iview.ISubclassSelectListView;
import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 选择细类列表提供者
 */
public class SubclassSelectListPresenter extends SPBasePresenter {
    /**
     * Receives the true or false outcome of getAllCategory; set once in the constructor.
     */
    private ISubclassSelectListView iView;
    /*选择的细类源数据*/
    private SubclassFeedbackDetailListBean sourcData;
    //所有大类列表
    private List<BigCategoryBean>bigCategoryList;
    //可以建议的最大数量
    private int maxValue=10;
    //选择细类数据
    public static final String KEY_SELECT_SC_LIST = "SELECT_SC_LIST";

    /**
     * Reads the source bean stored under KEY_SELECT_SC_LIST. With no extras, sourcData stays null
     * and maxValue keeps its default of 10; an actionType other than 1, 2 or 3 also leaves 10.
     * Example: actionType 2 with an unNeedMaxCount of 5 makes getMaxValue return 5.
     */
    public SubclassSelectListPresenter(Activity activity, ISubclassSelectListView iView) {
        super();
        this.iView = iView;
       Bundle bundle= activity.getIntent().getExtras();
        if (bundle!=null){
            sourcData=(SubclassFeedbackDetailListBean)bundle.getSerializable(KEY_SELECT_SC_LIST);
            if (sourcData.getActionType()==1){//选择需要的
                maxValue= sourcData.getNeedMaxCount();
            }else if (sourcData.getActionType()==2){//选择暂时不需要的
                maxValue = sourcData.getUnNeedMaxCount();
            } else if (sourcData.getActionType()==3){//选择未来不需要的
                maxValue = sourcData.getUnNeedFutureMaxCount();
            }
        }
    }


    /**
     * 得到所有的大类
     */
    public void getAllCategory() {
        // enqueue and mApi come from SPBasePresenter; the outcome arrives through the
        // INetworkCallBack passed here.
        enqueue(((API) mApi).getAllCategory(), new INetworkCallBack<BaseResponse<List<BigCategoryBean>>>() {
            @Override
            public void onSucceed(BaseResponse<List<BigCategoryBean>> result, Response response) {
                // An empty or missing data list is reported as failure, and bigCategoryList keeps
                // its previous value, so a later search still runs on the older tree, or returns
                // null if none was ever loaded.
                if (!ListUtils.isEmptyList(result.getData())) {
                    bigCategoryList=result.getData();
                    iView.getAllCategory(true);
                }else {
                    iView.getAllCategory(false);
                }
            }

            @Override
            public void onFail(Throwable exception) {
                // A network failure reports false, exactly as an empty result does.
                iView.getAllCategory(false);
            }
        });
    }

    /**
     * 按细类名称搜索
     * @param str  输入的字符串
     */
    public List<BigCategoryBean> searchSmallCategory(String str){
       // Returns null while no tree is loaded, so getAllCategory must succeed first; otherwise
       // returns a new list, empty if nothing matches. The three-level tree is rebuilt: a display
       // category is kept only if one of its small categories matches, and a big category only if
       // one of its display categories survives. Example: searching "ab" where one display
       // category holds "abc" and "xyz" yields one big category with one display category holding
       // only "abc".
       if (!ListUtils.isEmptyList(bigCategoryList)){
           List<BigCategoryBean> list=new ArrayList<>();
           for (BigCategoryBean bigCategoryBean : bigCategoryList){
               List<DisplayCategoryBean> displayCategoryList=bigCategoryBean.getDisplayCategoryList();
               if (!ListUtils.isEmptyList(displayCategoryList)){
                   List<DisplayCategoryBean> list_1=new ArrayList<>();
                   for (DisplayCategoryBean displayCategoryBean : displayCategoryList) {
                      List<SubclassFeedbackDetailListBean.ListBean> smallCategoryList= displayCategoryBean.getSmallCategoryList();
                      if (!ListUtils.isEmptyList(smallCategoryList)){
                          List<SubclassFeedbackDetailListBean.ListBean> list_2=new ArrayList<>();
                          for (SubclassFeedbackDetailListBean.ListBean listBean : smallCategoryList) {
                              String smallCategoryName=listBean.getSmallCategoryName();
                              // Entries whose name StringUtils.isEmpty rejects never match; an
                              // empty search string matches every other entry, since contains("")
                              // is true. Matching is case-sensitive.
                              if (!StringUtils.isEmpty(smallCategoryName)){
                                  if (smallCategoryName.contains(str)){
                                      list_2.add(listBean);
                                  }
                              }
                          }
                          // The new sublist is set on a clone from cloneBean, not on the cached
                          // bean; the ListBean objects themselves are the ones from the cached
                          // tree.
                          if (!ListUtils.isEmptyList(list_2)){
                              DisplayCategoryBean bigCategoryBean_clone = displayCategoryBean.cloneBean();
                              bigCategoryBean_clone.setSmallCategoryList(list_2);
                              list_1.add(bigCategoryBean_clone);
                          }

                      }
                   }
                   if (!ListUtils.isEmptyList(list_1)){
                       BigCategoryBean bigCategoryBean_clone = bigCategoryBean.cloneBean();
                       bigCategoryBean_clone.setDisplayCategoryList(list_1);
                       list.add(bigCategoryBean_clone);
                   }
               }

           }
           return list;
       }
       return null;
    }

    /**
     * 得到已选择的细类列表数据
     */
    public List<SubclassFeedbackDetailListBean.ListBean> getSelect_smallCategoryList(){
        // Returns the list that the current actionType is editing; null when no source bean was
        // passed or the actionType is not 1, 2 or 3.
        if (sourcData!=null){
            int actionType=sourcData.getActionType();
            if (actionType==1){
                return sourcData.getScNeedList();
            }else if (actionType==2){
                return   sourcData.getScUnNeedList();
            }else if (actionType==3){
                return  sourcData.getScUnNeedFutureList();
            }
        }
        return null;

    }
    /**
     * 检查需要的细类是否有被已选择的项占用
     */
    public boolean  checkOccupy(final SubclassFeedbackDetailListBean.ListBean selectListBean){
       // Collects the two lists other than the one being edited, then looks for an entry with the
       // same smallCategoryCode as selectListBean. Returns true at the first match, after a toast
       // naming the list that holds it. Returns false for a null bean, for no match, or for an
       // actionType outside 1 to 3, which leaves occupyList empty. Example: with actionType 1 and
       // code "A" in scUnNeedList, the search finds "A", shows the "not needed for now" message
       // and returns true.
       if (selectListBean!=null){
           int actionType=sourcData.getActionType();
           final  List<SubclassFeedbackDetailListBean.ListBean> occupyList=new ArrayList<>();
           if (actionType==1){//选择需要
               occupyList.addAll(sourcData.getScUnNeedList());
               occupyList.addAll(sourcData.getScUnNeedFutureList());

           }else if (actionType==2){//选择暂时不需要的
               occupyList.addAll(sourcData.getScNeedList());
               occupyList.addAll(sourcData.getScUnNeedFutureList());

           }else if (actionType==3){//选择未来不需要的
               occupyList.addAll(sourcData.getScNeedList());
               occupyList.addAll(sourcData.getScUnNeedList());

           }
           if (!ListUtils.isEmptyList(occupyList)){
               for (SubclassFeedbackDetailListBean.ListBean occBean : occupyList) {
                  String smallCategoryCode=occBean.getSmallCategoryCode();
                  // Entries with an empty code are skipped, so they never count as occupying
                  // anything.
                  if (!StringUtils.isEmpty(smallCategoryCode)){
                      if (smallCategoryCode.equals(selectListBean.getSmallCategoryCode())){
                          // The outer loop only finds that a match exists; these per-list scans
                          // choose which message to show.
                          if (actionType==1){//选择需要
                              for (SubclassFeedbackDetailListBean.ListBean listBean : sourcData.getScUnNeedFutureList()) {
                                  if (listBean.getSmallCategoryCode().equals(selectListBean.getSmallCategoryCode())){
                                      ToastUtils.showToast(selectListBean.getSmallCategoryName()+"已选为未来不需要的细类，不可以重复选择");
                                  }
                              }

                              for (SubclassFeedbackDetailListBean.ListBean listBean : sourcData.getScUnNeedList()) {
                                  if (listBean.getSmallCategoryCode().equals(selectListBean.getSmallCategoryCode())){
                                      ToastUtils.showToast(selectListBean.getSmallCategoryName()+"已选为暂时不需要的细类，不可以重复选择");
                                  }
                              }

                          }else if (actionType==2){//选择暂时不需要的
                              for (SubclassFeedbackDetailListBean.ListBean listBean : sourcData.getScNeedList()) {
                                  if (listBean.getSmallCategoryCode().equals(selectListBean.getSmallCategoryCode())){
                                      ToastUtils.showToast(selectListBean.getSmallCategoryName()+"已选为需要的细类，不可以重复选择");
                                  }
                              }

                              for (SubclassFeedbackDetailListBean.ListBean listBean : sourcData.getScUnNeedFutureList()) {
                                  if (listBean.getSmallCategoryCode().equals(selectListBean.getSmallCategoryCode())){
                                      ToastUtils.showToast(selectListBean.getSmallCategoryName()+"已选为未来不需要的细类，不可以重复选择");
                                  }
                              }

                          }else if (actionType==3){//选择未来不需要的
                              for (SubclassFeedbackDetailListBean.ListBean listBean : sourcData.getScNeedList()) {
                                  if (listBean.getSmallCategoryCode().equals(selectListBean.getSmallCategoryCode())){
                                      ToastUtils.showToast(selectListBean.getSmallCategoryName()+"已选为需要的细类，不可以重复选择");
                                  }
                              }


                              for (SubclassFeedbackDetailListBean.ListBean listBean : sourcData.getScUnNeedList()) {
                                  if (listBean.getSmallCategoryCode().equals(selectListBean.getSmallCategoryCode())){
                                      ToastUtils.showToast(selectListBean.getSmallCategoryName()+"已选为暂时不需要的细类，不可以重复选择");

                                  }
                              }

                          }
                          return true;
                      }
                  }
               }
           }

       }
       return false;

    }

    /**
     * The tree cached by the last successful getAllCategory; null until then.
     */
    public List<BigCategoryBean> getBigCategoryList() {
        return bigCategoryList;
    }

    /**
     * The cap chosen in the constructor for the list being edited.
     */
    public int getMaxValue() {
        return maxValue;
    }

    public SubclassFeedbackDetailListBean getSourcData() {
        return sourcData;
    }
}
