/*
 * Category tree nodes as the server returns them, plus a local selection flag. Each Children node
 * can nest further Children.
 */
package com.valvatro.ca.intelligentplatform.qrcode.bean;

import com.valvatro.minisolibrary.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类树：大类 > 中类 > 小类 > 细类
 */
public class CategoryBean extends BaseBean {
    public ArrayList<Children> data;

    public static class Children {
        public String ctgCode;
        public String ctgName;
        /**
         * Starts empty, so a node built in code is a leaf until children are added.
         */
        public List<Children> children = new ArrayList<>();
        /**
         * 是否选中
         */
        public boolean select;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
