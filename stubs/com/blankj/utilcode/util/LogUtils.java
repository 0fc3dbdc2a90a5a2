// Stand-in for com.blankj.utilcode.util.LogUtils (blankj utilcode; the served 1.30.7 needs
// androidx): debug logs under one global tag.
package com.blankj.utilcode.util;

import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;

public final class LogUtils {
    private static final Config CONFIG = new Config();

    private LogUtils() {
    }

    public static Config getConfig() {
        return CONFIG;
    }

    /**
     * Logs only the joined text, without the thread and caller header utilcode adds.
     */
    public static void d(Object... contents) {
        Log.d(CONFIG.mGlobalTag, contents.length == 1 ? String.valueOf(contents[0])
                : TextUtils.join(" ", Arrays.asList(contents)));
    }

    public static final class Config {
        private String mGlobalTag = "LogUtils";

        public Config setGlobalTag(String tag) {
            mGlobalTag = tag;
            return this;
        }
    }
}
