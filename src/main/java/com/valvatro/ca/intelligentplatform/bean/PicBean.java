/*
 * Holds one picture as a network URL and a local file path, plus a selection flag. It is
 * Serializable, so whole beans can travel through Java serialization, such as Intent extras.
 */
package com.valvatro.ca.intelligentplatform.bean;

import java.io.Serializable;

public class PicBean implements Serializable {
    private boolean isSelected;
    private String picUrl;// 图片网络路径
    private String picLocalPath;// 图片本地路径

    /**
     * Accessor pair isSelected()/setSelected() makes the bean property "selected", not
     * "isSelected".
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicLocalPath() {
        return picLocalPath;
    }

    public void setPicLocalPath(String picLocalPath) {
        this.picLocalPath = picLocalPath;
    }
}
