/*
 * Callbacks MainPresenter uses to show the push count and prompt for notification settings.
 */
package com.valvatro.ca.intelligentplatform.mainpage.iview;

public interface IMainView {

    public void setPushCountView(boolean status, int count);

 public void  showNotificationSettingDialog();


}
