/*
 * Shows a web page inside a toolbar activity. The title comes from a string resource. onCreate
 * fills the flt_web container with an AgentWeb view that loads a fixed login page address and
 * shows a progress bar tinted with the cl_cc2821 color.
 */
package com.valvatro.ca.intelligentplatform.assistantManager;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.StringUtils;
import com.just.agentweb.AgentWeb;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPToolbarBaseActivity;
import com.valvatro.minisolibrary.base.BasePresenter;

public class AssistantManagerActivity extends SPToolbarBaseActivity {

    @Override
    public String getTitleName() {
        return com.blankj.utilcode.util.StringUtils.getString(R.string.assistant_manager);
    }

    /**
     * Package-private so AssistantManagerActivity_ViewBinding, in the same package, can assign it;
     * onCreate uses it as the web view's parent.
     */
    FrameLayout flt_web;

    private AgentWeb wvw_store_atten;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The -1, -1 layout params equal MATCH_PARENT, so the web view fills flt_web in both
        // directions.
        wvw_store_atten = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(flt_web, new FrameLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams
                .useDefaultIndicator(getResources().getColor(R.color.cl_cc2821))// 使用默认进度条
                .createAgentWeb()
                .ready()
                .go("https://data.retailer.example/dash/login1");

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_store_attendance;
    }
}
