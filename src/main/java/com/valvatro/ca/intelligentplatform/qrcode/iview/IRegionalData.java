/*
 * Single callback that gives its implementer one regional data bean with a message.
 */
package com.valvatro.ca.intelligentplatform.qrcode.iview;

import com.valvatro.ca.intelligentplatform.qrcode.bean.RegionalDataBean;

public interface IRegionalData {
    /**
     * 获取数据
     */
    void onDataResult(RegionalDataBean regionalDataBeanList, String msg);
}
