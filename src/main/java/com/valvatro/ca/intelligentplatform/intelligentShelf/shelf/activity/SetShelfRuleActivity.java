/*
 * Declares a screen that explains the display-plan setting rules. It supplies the rule layout and
 * a title read from string resources, and it runs without a presenter.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.activity;

import com.blankj.utilcode.util.StringUtils;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPToolbarBaseActivity;
import com.valvatro.minisolibrary.base.BasePresenter;

/**
 * 陈列方案设置规则说明
 */
public class SetShelfRuleActivity extends SPToolbarBaseActivity {

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is created, so the base activity receives null here.
        return null;
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_set_shelf_rule;
    }

    @Override
    public String getTitleName() {
        return StringUtils.getString(R.string.shelf_rule_title);
    }
}
