/*
 * Opens the store attendance web page inside the toolbar screen. AgentWeb is attached to the
 * flt_web container. There is no presenter; all the content comes from the page loaded at a fixed
 * address.
 */
package com.valvatro.ca.intelligentplatform.storeAttendance;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.just.agentweb.AgentWeb;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPToolbarBaseActivity;
import com.valvatro.minisolibrary.base.BasePresenter;
import com.valvatro.minisolibrary.utils.ResouresUtils;

/**
 * 门店考勤：在 flt_web 中打开考勤网页
 */
public class StoreAttendanceActivity extends SPToolbarBaseActivity {

    private FrameLayout flt_web;

    private AgentWeb wvw_store_atten;

    @Override
    public String getTitleName() {
        return ResouresUtils.getResString(this, R.string.store_check_work);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flt_web = findViewById(R.id.flt_web);
        // -1 for both sizes is MATCH_PARENT, so the web view fills flt_web. The progress indicator
        // uses the app's red colour.
        wvw_store_atten = AgentWeb.with(this)
                .setAgentWebParent(flt_web, new FrameLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.cl_cc2821))
                .createAgentWeb()
                .ready()
                .go("https://data.retailer.example/dash/login1");
    }

    @Override
    protected BasePresenter getPresenter() {
        // Returns null because this screen makes no requests of its own.
        return null;
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_store_attendance;
    }
}
