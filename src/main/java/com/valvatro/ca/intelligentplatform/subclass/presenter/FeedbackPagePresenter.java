/*
 * Loads the category lists of one feedback record page by page and keeps them for the view. The
 * constructor reads the record from the extras of the starting activity. The caller sets the
 * action type and the page counters, then calls getFeedbackList with a flag. The response is
 * merged into the needed list, the temporary unneeded list, the future unneeded list, or both
 * unneeded lists, and the matching last-page flags are updated. The view is then told the outcome
 * and reads the lists back through the getters, which return the same instances the presenter
 * fills.
 */
package com.valvatro.ca.intelligentplatform.subclass.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.blankj.utilcode.util.StringUtils;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPBasePresenter;
import com.valvatro.ca.intelligentplatform.base.http.API;
import com.valvatro.ca.intelligentplatform.subclass.bean.FeedBackPageResp;
import com.valvatro.ca.intelligentplatform.subclass.bean.SubclassFeedbackDetailListBean;
import com.valvatro.ca.intelligentplatform.subclass.bean.SubclassFeedbackListBean;
import com.valvatro.ca.intelligentplatform.subclass.iview.IFeedbackPageView;
import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.ListUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class FeedbackPagePresenter extends SPBasePresenter {
    /**
     * These flags are instance constants, not static ones. They decide which part of a response is
     * kept: 0 fills the needed list, 2 the temporary list, 3 the future list, and 1 fills both
     * unneeded lists from one response.
     */
    public final int NECESSARY_CLASS_FLAG = 0;//必要品类
    public final int BOTH_UNNECESSARY_CLASS_FLAG = 1;//不必要品类(同期和未来)
    public final int TEMPERARY_UNNECESSARY_CLASS_FLAG = 2;//不必要品类(同期)
    public final int FUTURE_UNNECESSARY_CLASS_FLAG = 3;//不必要品类(未来)

    /**
     * isLastPage belongs to whichever list was loaded last under flag 0, 1 or 2. isFutureLastPage
     * belongs to the future list, which flags 1 and 3 update.
     */
    private boolean isLastPage, isFutureLastPage;
    /**
     * Flags 0, 1 and 2 send pageNum and flag 3 sends futurePageNum, so with flag 1 one page number
     * serves both unneeded lists. actionType stays 0 until setActionType is called.
     */
    private int pageNum, futurePageNum, actionType;

    private IFeedbackPageView iView;
    /**
     * Stays null when the intent carried no extras. In that case getFeedbackList sends nothing and
     * getActionDateStr cannot be used.
     */
    private SubclassFeedbackListBean.DataBean sourceData;
    private List<SubclassFeedbackDetailListBean.ListBean> sourceList;
    /**
     * Pages accumulate here until a load with page 1 clears the list(s) its flag targets.
     */
    private List<SubclassFeedbackDetailListBean.ListBean> temperaryUnnecessraryList;//同期的不必要列表
    private List<SubclassFeedbackDetailListBean.ListBean> futureUnnecessraryList;//未来的不必要列表

    /**
     * Both counters start at 1, so the first load of each list counts as a fresh load and clears
     * the lists it targets.
     */
    public FeedbackPagePresenter(Activity activity, IFeedbackPageView view) {
        iView = view;
        pageNum = 1;
        futurePageNum = 1;

        Bundle receiverBundle = activity.getIntent().getExtras();
        if (null != receiverBundle) {
            sourceData = (SubclassFeedbackListBean.DataBean) receiverBundle.getSerializable("itemData");
        }
        // These lists are created once and only cleared or appended to afterwards, so a view that
        // holds the getter results keeps seeing current data.
        sourceList = new ArrayList<>();
        temperaryUnnecessraryList = new ArrayList<>();
        futureUnnecessraryList = new ArrayList<>();
    }

    /**
     * Sends the page set by setPageNum (setFuturePageNum for the future list) with a fixed size of
     * 10. The flag only decides which returned list is kept; the query type sent is the one set by
     * setActionType.
     */
    public void getFeedbackList(int flag) {
        if (null != sourceData) {
            // The page is captured in a final local, so the callback checks the page actually sent
            // even if setPageNum changes it before the reply. For example, flag 3 with
            // futurePageNum 2 sends pageNum 2 and does not clear on reply.
            final int page = flag == FUTURE_UNNECESSARY_CLASS_FLAG ? futurePageNum : pageNum;
            Map<String, Object> params = new HashMap<>();
            params.put("scFeedbackId", sourceData.getScFeedbackId());
            // The server is queried with the stored actionType, not the flag, so the same query
            // type serves every flag.
            params.put("queryType", actionType);
            params.put("pageNum", page);
            params.put("pageSize", 10);
            enqueue(((API) mApi).getFeedbackList(makeRequestBody(params)),
                    new INetworkCallBack<FeedBackPageResp>() {
                        @Override
                        public void onSucceed(FeedBackPageResp response, Response res) {
                            // With null data the lists and last-page flags are left as they were,
                            // and only the failure is reported.
                            if (null != response.getData()) {
                                // Page 1 means a fresh load, so the list(s) the flag targets are
                                // emptied; the other lists keep their pages.
                                if (page == 1) {
                                    if (flag == NECESSARY_CLASS_FLAG) sourceList.clear();
                                    if (flag == BOTH_UNNECESSARY_CLASS_FLAG || flag == TEMPERARY_UNNECESSARY_CLASS_FLAG) temperaryUnnecessraryList.clear();
                                    if (flag == BOTH_UNNECESSARY_CLASS_FLAG || flag == FUTURE_UNNECESSARY_CLASS_FLAG) futureUnnecessraryList.clear();
                                }

                                // Flag 1 appends both unneeded pages from a single response and
                                // records each one's last-page flag separately.
                                if (flag == BOTH_UNNECESSARY_CLASS_FLAG) {
                                    if (!ListUtils.isEmptyList(response.getData().getScUnNeedList().getList())) {
                                        temperaryUnnecessraryList.addAll(response.getData().getScUnNeedList().getList());
                                    }
                                    if (!ListUtils.isEmptyList(response.getData().getScUnNeedFutureList().getList())) {
                                        futureUnnecessraryList.addAll(response.getData().getScUnNeedFutureList().getList());
                                    }
                                    isLastPage = response.getData().getScUnNeedList().isLastPage();
                                    isFutureLastPage = response.getData().getScUnNeedFutureList().isLastPage();
                                } else if (flag == TEMPERARY_UNNECESSARY_CLASS_FLAG) {
                                    if (!ListUtils.isEmptyList(response.getData().getScUnNeedList().getList())) {
                                        temperaryUnnecessraryList.addAll(response.getData().getScUnNeedList().getList());
                                    }
                                    isLastPage = response.getData().getScUnNeedList().isLastPage();
                                } else if (flag == FUTURE_UNNECESSARY_CLASS_FLAG) {
                                    if (!ListUtils.isEmptyList(response.getData().getScUnNeedFutureList().getList())) {
                                        futureUnnecessraryList.addAll(response.getData().getScUnNeedFutureList().getList());
                                    }
                                    isFutureLastPage = response.getData().getScUnNeedFutureList().isLastPage();
                                } else {
                                    if (!ListUtils.isEmptyList(response.getData().getScNeedList().getList())) {
                                        sourceList.addAll(response.getData().getScNeedList().getList());
                                    }
                                    // Each list takes the last-page flag of its own page, the
                                    // needed list (and the temporary list above) in isLastPage,
                                    // the future list in isFutureLastPage.
                                    isLastPage = response.getData().getScNeedList().isLastPage();
                                }
                                // The view is notified only after the lists and flags are updated,
                                // so reading the getters inside the callback sees the new page.
                                iView.getFeedbackList(true, flag);
                            } else {
                                iView.getFeedbackList(false, flag);
                            }
                        }

                        @Override
                        public void onFail(Throwable t) {
                            // A failed request leaves the lists, page counters and last-page flags
                            // untouched, so the same page can simply be requested again.
                            iView.getFeedbackList(false, flag);
                        }
                    });
        }
    }

    /**
     * 获取格式化后的日期文本
     */
    public String getActionDateStr() {
        // Requires sourceData to be non-null. A null or empty date is passed as "", so the pattern
        // is still formatted with one argument.
        String originalTime = sourceData.getActionDate();
        return MessageFormat.format(StringUtils.getString(R.string.text_317),
                com.valvatro.minisolibrary.utils.StringUtils.isEmpty(originalTime) ? "" : originalTime);
    }

    /**
     * Set this before getFeedbackList, because the value is read when the request is built, not
     * when it is answered.
     */
    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getPageNum() {
        return pageNum;
    }

    /**
     * The caller advances this for paging. Setting it back to 1 makes the next successful load
     * clear the target lists first.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getFuturePageNum() {
        return futurePageNum;
    }

    public void setFuturePageNum(int futurePageNum) {
        this.futurePageNum = futurePageNum;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public boolean isFutureLastPage() {
        return isFutureLastPage;
    }

    /**
     * These getters return the live lists the callback mutates, not copies.
     */
    public List<SubclassFeedbackDetailListBean.ListBean> getSourceList() {
        return sourceList;
    }

    public List<SubclassFeedbackDetailListBean.ListBean> getTemperaryUnnecessraryList() {
        return temperaryUnnecessraryList;
    }

    public List<SubclassFeedbackDetailListBean.ListBean> getFutureUnnecessraryList() {
        return futureUnnecessraryList;
    }
}
