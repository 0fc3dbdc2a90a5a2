/*
 * Looks up a string resource by id through the given Context.
 */
package com.valvatro.minisolibrary.utils;

import android.content.Context;

public class ResouresUtils {

    public static String getResString(Context context, int resId) {
        return context.getString(resId);
    }
}
