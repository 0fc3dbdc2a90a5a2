/*
 * Drives the debug menu. A top dialog branches to either the saved test-account picker or the
 * environment list taken from DebugConfig.DOMAINS. Each pick is written to a static field,
 * sCurrentAccount or sCurrentDomain, so other code can read the choice later, and is also passed
 * to the optional OnFunSelectListener. A separate tap counter reports when enough quick taps have
 * arrived; it keeps its state in static fields, so every caller shares one count.
 */
package com.dalmevia.debuglibrary;

import android.content.Context;

import com.dalmevia.debuglibrary.account.AccountEntity;
import com.dalmevia.debuglibrary.account.AccountUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class DebugUtil {

    public static String sCurrentAccount = "";
    public static String sCurrentDomain = "";

    private static int mClickCount = 0;
    /**
     * A value of -1 means no tap has been seen yet, so the first tap can never trigger the gap
     * reset below.
     */
    private static long mPreClickTime = -1;

    /**
     * 点击次数 阀值
     */
    public static boolean clickCount(int limit, int duration) {
        // The gap is measured from the previous tap, not from the first tap of the series. A gap
        // longer than duration restarts the series, and this slow tap itself is not counted, so
        // the next quick tap becomes number one.
        if (mPreClickTime != -1 && System.currentTimeMillis() - mPreClickTime > duration) {
            mClickCount = 0;
            mPreClickTime = System.currentTimeMillis();
            return false;
        }

        mClickCount++;
        mPreClickTime = System.currentTimeMillis();
        // Example: with limit 5, duration 500 ms and taps 200 ms apart, the fifth tap returns true
        // and the count restarts at zero, so a sixth quick tap begins a new series.
        if (mClickCount >= limit) {
            mClickCount = 0;
            mPreClickTime = System.currentTimeMillis();
            return true;
        } else {
            return false;
        }
    }

    public static void showFunDialog(Context context, OnFunSelectListener onFunSelectListener) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .asCenterList("功能选择",
                        new String[]{"测试账号", "环境切换"},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // Positions follow the order of the two labels above, so
                                // reordering that array means changing these cases too.
                                switch (position) {
                                    case 0:
                                        showSelectAccountDialog(context, onFunSelectListener);
                                        break;
                                    case 1:
                                        showNetWorkEnvDialog(context, onFunSelectListener);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }).show();
    }

    public static void showSelectAccountDialog(Context context, OnFunSelectListener onFunSelectListener) {
        AccountUtil.showAccountSelect(context, new AccountUtil.OnAccountSelectListener() {
            @Override
            public void onSelect(AccountEntity.Data data) {
                // The account string is stored before the listener runs, so the listener already
                // sees the new value.
                DebugUtil.sCurrentAccount = data.account;
                if (onFunSelectListener != null) {
                    onFunSelectListener.onAccount(data);
                }
            }
        });
    }

    /**
     * 网络环境选择
     */
    public static void showNetWorkEnvDialog(Context context, OnFunSelectListener onFunSelectListener) {
        // Snapshot of the configured domains taken when the dialog opens. The callback indexes
        // this array, so later edits to DOMAINS do not shift the chosen entry.
        String[] items = DebugConfig.DOMAINS.toArray(new String[0]);
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .asCenterList("选择环境",
                        items,
                        (position, text) -> {
                            DebugUtil.sCurrentDomain = items[position];

                            if (onFunSelectListener != null) {
                                onFunSelectListener.onEnv(items[position]);
                            }
                        }).show();
    }

    /**
     * Receives the user's choice; each selection fires only one of the two methods.
     */
    public interface OnFunSelectListener {
        public void onAccount(AccountEntity.Data data);

        public void onEnv(String env);
    }
}
