/*
 * Response whose data holds one page for each of the three small-category lists. Each page has a
 * last-page flag and entries of SubclassFeedbackDetailListBean.ListBean. The lists have getters
 * but no setters.
 */
package com.valvatro.ca.intelligentplatform.subclass.bean;

import com.valvatro.minisolibrary.base.BaseBean;

import java.util.List;

public class FeedBackPageResp extends BaseBean {

    private ListBean data;

    public ListBean getData() {
        return data;
    }

    public void setData(ListBean data) {
        this.data = data;
    }

    /**
     * ListBean and its DataBean are non-static inner classes, so creating one in code requires an
     * enclosing instance, as in outer.new ListBean().
     */
    public class ListBean {
        private DataBean scNeedList;
        private DataBean scUnNeedFutureList;
        private DataBean scUnNeedList;

        public DataBean getScNeedList() {
            return scNeedList;
        }


        public DataBean getScUnNeedFutureList() {
            return scUnNeedFutureList;
        }


        public DataBean getScUnNeedList() {
            return scUnNeedList;
        }


        public class DataBean {

            /**
             * Read through isLastPage() and written through setLastPage(); it is false until set.
             */
            private boolean isLastPage;
            private List<SubclassFeedbackDetailListBean.ListBean> list;

            public boolean isLastPage() {
                return isLastPage;
            }

            public void setLastPage(boolean lastPage) {
                isLastPage = lastPage;
            }

            public List<SubclassFeedbackDetailListBean.ListBean> getList() {
                return list;
            }

        }
    }
}
