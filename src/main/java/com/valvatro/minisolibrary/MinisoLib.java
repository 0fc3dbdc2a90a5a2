/*
 * Holds one Application in a static field for helpers that lack a Context. getApp returns null
 * until init has run, and a second init replaces the stored one.
 */
package com.valvatro.minisolibrary;

import android.app.Application;

/**
 * 库入口：保存 Application，供不带 Context 的工具类（Toast、SharedPreferences 等）使用。
 * 应用启动时调用一次 {@link #init(Application)}。
 */
public class MinisoLib {

    private static Application sApp;

    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        return sApp;
    }
}
