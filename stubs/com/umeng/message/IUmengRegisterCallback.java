// Stand-in for com.umeng.message.IUmengRegisterCallback (Umeng push SDK, an outside service): the
// result of a push registration.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
