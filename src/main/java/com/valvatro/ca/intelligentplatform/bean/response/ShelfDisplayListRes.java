/*
 * Response bean with the big-category list and a second-level list typed as display categories;
 * both are public and null until assigned.
 */
package com.valvatro.ca.intelligentplatform.bean.response;

import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.BigCategoryBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;

import java.util.List;

public class ShelfDisplayListRes {
    public List<BigCategoryBean> bigCategoryList;
    public List<DisplayCategoryBean> secondShelfList;
}
