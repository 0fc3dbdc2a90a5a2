/*
 * Response for shelf display data. It extends BaseBean, and its data holds one page of
 * ShelfDisplayBean items and a flag saying whether that page is the last.
 */
package com.valvatro.ca.intelligentplatform.bean.response;

import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.minisolibrary.base.BaseBean;

import java.util.List;

public class ShelfDisplayInfoRes extends BaseBean {

    private ListBean data;

    public ListBean getData() {
        return data;
    }

    public void setData(ListBean data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so every ListBean instance is tied to an enclosing
     * ShelfDisplayInfoRes and cannot be created without one.
     */
    public class ListBean {

        /**
         * Exposed through isLastPage()/setLastPage(), so the bean property name is "lastPage".
         */
        private boolean isLastPage;

        private List<ShelfDisplayBean> list;

        public List<ShelfDisplayBean> getList() {
            return list;
        }

        public void setList(List<ShelfDisplayBean> list) {
            this.list = list;
        }

        public boolean isLastPage() {
            return isLastPage;
        }

        public void setLastPage(boolean lastPage) {
            isLastPage = lastPage;
        }
    }
}
