/*
 * Callbacks through which a login presenter reports the result and error text.
 */
package com.valvatro.ca.intelligentplatform.login.iview;

public interface ILoginView {

    void loginRes(boolean isSuccess);

    void showLoginErrorPopwin(String content);


}
