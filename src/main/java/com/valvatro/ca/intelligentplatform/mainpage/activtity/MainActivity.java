/*
 * Builds the home screen from the stored user: it shows the user's names and turns each known
 * module permission into an entry that opens the matching screen. With no stored user it logs out,
 * opens the login screen and finishes before any view is touched. MainPresenter runs the
 * notification check and fetches push counts, reporting back through setPushCountView and
 * showNotificationSettingDialog. Push info is fetched again on every resume. The view fields are
 * filled by MainActivity_ViewBinding.
 */
package com.valvatro.ca.intelligentplatform.mainpage.activtity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.valvatro.ca.intelligentplatform.CustomApplication;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.assistantManager.AssistantManagerActivity;
import com.valvatro.ca.intelligentplatform.base.bean.UserRoleEnum;
import com.valvatro.ca.intelligentplatform.component.ConfigComponent;
import com.valvatro.ca.intelligentplatform.component.DistributeUpdateComponent;
import com.valvatro.ca.intelligentplatform.component.NavigationComponent;
import com.valvatro.ca.intelligentplatform.component.TimeComponent;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.activity.ShelfDisplayInfoActivity;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.activity.ApprovalListActivity;
import com.valvatro.ca.intelligentplatform.login.activity.LoginActivity;
import com.valvatro.ca.intelligentplatform.login.bean.UserBean;
import com.valvatro.ca.intelligentplatform.mainpage.iview.IMainView;
import com.valvatro.ca.intelligentplatform.mainpage.presenter.MainPresenter;
import com.valvatro.ca.intelligentplatform.qrcode.activity.QrcodeActivity;
import com.valvatro.ca.intelligentplatform.setting.activity.SettingActivity;
import com.valvatro.ca.intelligentplatform.setting.bean.MainFunEnum;
import com.valvatro.ca.intelligentplatform.setting.bean.MainListBean;
import com.valvatro.ca.intelligentplatform.setting.view.MainListRecycleView;
import com.valvatro.ca.intelligentplatform.storeAttendance.StoreAttendanceActivity;
import com.valvatro.ca.intelligentplatform.subclass.activtity.SubclassFeedbackListActivity;
import com.valvatro.ca.intelligentplatform.utils.NotificationUtil;
import com.valvatro.ca.intelligentplatform.view.PopwinHandlerListener;
import com.valvatro.ca.intelligentplatform.view.TitleTipsCenterPopwin;
import com.valvatro.minisolibrary.activity.BaseActivity;
import com.valvatro.minisolibrary.utils.GlobalUtils;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<MainPresenter> implements IMainView {

    /**
     * Filled by MainActivity_ViewBinding and set back to null by its unbind.
     */
    TextView tvw_display_name;

    TextView tvw_login_name;

    /**
     * Receives the module entries and the push badge number.
     */
    MainListRecycleView rcv_main_list;

    @Override
    protected MainPresenter getPresenter() {
        // The presenter gets this activity as its view, so its results come back through the
        // IMainView methods below.
        return new MainPresenter(this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The transparent status bar is applied only on API level 23 and above.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusTitleUtils.setTransparentImage(this);
        }
        UserBean userBean = ConfigComponent.getInstance().getUserInfo();
        // Without a user, the rest of onCreate would dereference null, so login state is reset,
        // the login screen opened and the method left early.
        if (userBean == null) {
            ConfigComponent.getInstance().loginOut();
            // Navigation goes through the application object rather than this activity, which
            // finishes right after.
            new NavigationComponent(CustomApplication.mApplication).readyGo(LoginActivity.class);
            finish();
            return;
        }
        tvw_display_name.setText(userBean.getDisplayName());
        tvw_login_name.setText(userBean.getLoginName());
        List<MainListBean> mainListBeans = new ArrayList<>();
        // Only modules whose permission is known get an entry on the main page
        for (UserBean.ModuleList moduleList : userBean.moduleList) {
            String perms = moduleList.perms;
            if (perms == null) {
                continue;
            }
            // Unknown perms values add nothing. Entries keep moduleList order, and a repeated
            // perms value adds a repeated entry. Example: perms "mobile:goodsQuery" then
            // "mobile:shelfView" gives the query entry first, then the shelf entry, and starts one
            // notification check.
            switch (perms) {
                case "mobile:shelfView":
                    mainListBeans.add(new MainListBean(MainFunEnum.INTELLIGENT_SHELF, IntelligentOnClickListener));
                    // The notification check runs only when a shelf module is present, once per
                    // such module.
                    presenter.isOpenNotification();
                    break;
                case "mobile:goodsQuery":
                    mainListBeans.add(new MainListBean(MainFunEnum.ITEM_INFORMATION_QUERY, onItemInfoQueryListener));
                    break;
                case "mobile:scFeedback":
                    mainListBeans.add(new MainListBean(MainFunEnum.SUBCLASS, onItemSubclassListener));
                    break;
                case "mobile:storeAttendance":
                    mainListBeans.add(new MainListBean(MainFunEnum.STORE_CHECK_WORK, onStoreAttenListener));
                    break;
                case "mobile:assistantManager":
                    mainListBeans.add(new MainListBean(MainFunEnum.ASSISTANT_MANAGER, onAssManagerListener));
                    break;
            }
        }
        // An empty list is passed as is when the user has no matching modules.
        rcv_main_list.refreshData(mainListBeans);

        // The update check and TimeComponent start only for a logged-in user, because the
        // null-user branch returned earlier.
        new DistributeUpdateComponent(this).checkUpdate(getLifecycle());
        TimeComponent.getInstance().execute();
    }

    @Override
    public void setPushCountView(boolean b, int number) {
        // The badge values are set first, and refreshAll then redraws the list so they show.
        rcv_main_list.setPushNumber(b, number);
        rcv_main_list.refreshAll();
    }

    @Override
    public void showNotificationSettingDialog() {
        // The app name is wrapped in quotes and placed before the title text from resources.
        String title = "\"" + GlobalUtils.getAppName(this) + "\"";
        TitleTipsCenterPopwin tipsCenterPopwin = new TitleTipsCenterPopwin(this);
        tipsCenterPopwin.setTitle(title + getResources().getString(R.string.notification_setting_title)).setTips(getResources().getString(R.string.notification_setting_tip)).setLeftBtnText(StringUtils.getString(R.string.text_238)).setRightBtnText(StringUtils.getString(R.string.text_239)).setHandlerListener(new PopwinHandlerListener() {
            @Override
            public void onCancel() {
                tipsCenterPopwin.dismiss();
            }

            @Override
            public void onConfirm() {
                // The popup is dismissed before the system notification settings open, so it is
                // gone when the user comes back.
                tipsCenterPopwin.dismiss();
                NotificationUtil.goToSet(MainActivity.this);
            }
        });
        tipsCenterPopwin.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to this screen, keeping the push counts current.
        presenter.getPushInfo();
    }

    /**
     * The role is read at click time, not when the list is built. Area managers, big area managers
     * and product operation specialists open the display info screen; any other role, including
     * null, opens the approval list.
     */
    private View.OnClickListener IntelligentOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UserRoleEnum role = ConfigComponent.getInstance().getUserRole();
            if (role == UserRoleEnum.AREA_MANAGER ||
                    role == UserRoleEnum.BIG_AREA_MANAGER ||
                    role == UserRoleEnum.PRODUCT_OPERATION_SPECIALIST) {
                new NavigationComponent(MainActivity.this).readyGo(ShelfDisplayInfoActivity.class);
            } else {
                new NavigationComponent(MainActivity.this).readyGo(ApprovalListActivity.class);
            }
        }
    };

    private View.OnClickListener onStoreAttenListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new NavigationComponent(MainActivity.this).readyGo(StoreAttendanceActivity.class);
        }
    };

    private View.OnClickListener onAssManagerListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new NavigationComponent(MainActivity.this).readyGo(AssistantManagerActivity.class);
        }
    };

    private View.OnClickListener onItemInfoQueryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new NavigationComponent(MainActivity.this).readyGo(QrcodeActivity.class);
        }
    };

    private View.OnClickListener onItemSubclassListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new NavigationComponent(MainActivity.this).readyGo(SubclassFeedbackListActivity.class);
        }
    };

    /**
     * Called by the debounced click listener that MainActivity_ViewBinding attaches to
     * ivw_setting.
     */
    protected void btn_setting_onClick() {
        new NavigationComponent(this).readyGo(SettingActivity.class);
    }
}
