/*
 * Holds what an upload-and-recognize call returns: two picture URLs and the recognized display
 * categories. It has getters only, no setters.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean;

import java.util.List;

/**
 * 图片上传并识别后的结果：图片地址与识别出的展示陈列分类
 */
public class DistinguishPicRes {

    private String picUrl;
    private String displayPicUrl;
    private List<DisplayCategoryBean> displayCategoryList;

    public String getPicUrl() {
        return picUrl;
    }

    public String getDisplayPicUrl() {
        return displayPicUrl;
    }

    public List<DisplayCategoryBean> getDisplayCategoryList() {
        return displayCategoryList;
    }
}
