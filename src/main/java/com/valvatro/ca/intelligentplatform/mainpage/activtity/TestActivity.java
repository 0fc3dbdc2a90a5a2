/*
 * Minimal screen on the shared base activity: it only supplies the drag test layout and no
 * presenter, since getPresenter returns null.
 */
package com.valvatro.ca.intelligentplatform.mainpage.activtity;

import android.os.Bundle;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.minisolibrary.activity.BaseActivity;
import com.valvatro.minisolibrary.base.BasePresenter;

public class TestActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_test_drag;
    }

}
