/*
 * Keeps test accounts as JSON in a single file under the app's external data directory. save and
 * delete each read the whole file through getAccounts, change the list in memory and write all of
 * it back through update, so the file is the only shared state. showAccountSelect reads the same
 * file and lists the accounts by name for picking.
 */
package com.dalmevia.debuglibrary.account;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;

public class AccountUtil {

    /**
     * Both paths are computed once, when the class loads.
     */
    private static String path = PathUtils.getExternalAppDataPath() + "/debug/";
    private static String filePath = path + "test_account.txt";

    public static void save(String account, String password) {
        // The directory and file are created first so that update has somewhere to write.
        FileUtils.createOrExistsDir(path);
        FileUtils.createOrExistsFile(filePath);
        AccountEntity entity = getAccounts();
        // A null entity means the file was empty, so the else branch starts a new list.
        if (entity != null) {
            for (AccountEntity.Data d : entity.data) {
                // An account that is already present is left as it is; calling save again with a
                // new password does not change the stored one.
                if (d.account.equals(account)) {
                    return;
                }
            }
            entity.data.add(createAccount(account, password));
            update(entity);
        } else {
            entity = new AccountEntity();
            entity.data = new ArrayList<>();
            entity.data.add(createAccount(account, password));
            update(entity);
        }
    }

    public static boolean delete(String account) {
        AccountEntity entity = getAccounts();
        // A null account is treated as success, and the file is not touched.
        if (account != null) {
            // nothing saved yet, so nothing to delete
            if (entity == null || entity.data == null) {
                return false;
            }
            AccountEntity.Data temp = null;
            // Only the first entry with a matching account is removed.
            for (AccountEntity.Data d : entity.data) {
                if (d.account.equals(account)) {
                    temp = d;
                    break;
                }
            }
            if (temp != null) {
                entity.data.remove(temp);
                update(entity);
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public static void update(AccountEntity entity) {
        // Each call replaces the whole file with the serialised entity.
        String content = GsonUtils.toJson(entity);
        FileIOUtils.writeFileFromString(filePath, content);
    }

    public static AccountEntity getAccounts() {
        String content = FileIOUtils.readFile2String(filePath);
        // Null or empty content gives null, which callers read as no saved accounts.
        if (!TextUtils.isEmpty(content)) {
            return GsonUtils.fromJson(content, AccountEntity.class);
        }
        return null;
    }

    public static AccountEntity.Data createAccount(String acc, String pwd) {
        // describe is not set here.
        AccountEntity.Data data = new AccountEntity.Data();
        data.account = acc;
        data.password = pwd;
        return data;
    }

    /**
     * 测试账号
     */
    public static void showAccountSelect(Context context, OnAccountSelectListener onAccountSelectListener) {
        AccountEntity entity = AccountUtil.getAccounts();
        if (entity != null && entity.data != null && entity.data.size() != 0) {
            String[] items = new String[entity.data.size()];
            for (int i = 0; i < entity.data.size(); i++) {
                // Labels are the account strings in list order, so the selected position picks the
                // entry at the same index of the captured entity.
                items[i] = entity.data.get(i).account;
            }
            new XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .asCenterList("选择测试账号",
                            items,
                            new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    if (onAccountSelectListener != null) {
                                        onAccountSelectListener.onSelect(entity.data.get(position));
                                    }
                                }
                            }).show();
        } else {
            // Shown instead of a dialog when there is nothing to pick.
            ToastUtils.showShort("暂无测试账号");
        }
    }

    public interface OnAccountSelectListener {
        public void onSelect(AccountEntity.Data data);
    }
}
