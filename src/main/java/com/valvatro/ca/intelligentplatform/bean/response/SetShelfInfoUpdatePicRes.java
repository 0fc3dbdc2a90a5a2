/*
 * Response bean carrying two picture URLs as public fields.
 */
package com.valvatro.ca.intelligentplatform.bean.response;

public class SetShelfInfoUpdatePicRes {

    public String displayPicUrl;
    public String picUrl;
}
