/*
 * Decides whether the app is in the background by finding the name of the process or package in
 * front and comparing it with the app's own package name.
 */
package com.valvatro.ca.intelligentplatform.badger;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;

public class AppUtil {
    public static boolean isBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String currentPackageName = null;
        // From Lollipop on, running processes are scanned instead of tasks. processState is read
        // by reflection, and an entry counts only when it has foreground importance and its
        // processState equals 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Field processStateField = null;
            try {
                processStateField = ActivityManager.RunningAppProcessInfo.class.getField("processState");
            } catch (NoSuchFieldException e1) {
                e1.printStackTrace();
            }
            List l = am.getRunningAppProcesses();
            Iterator i = l.iterator();
            // If several entries match, the last one wins; an entry whose read throws is skipped.
            while (i.hasNext()) {
                ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
                if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    try {
                        int state = processStateField.getInt(info);

                        if (state == 2) {
                            currentPackageName = info.processName;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } else {
            ComponentName componentInfo = am.getRunningTasks(1).get(0).topActivity;
            currentPackageName = componentInfo.getPackageName();
        }


        // When nothing matched, currentPackageName stays null and the result is true.
        return !context.getPackageName().equals(currentPackageName);
    }
}
