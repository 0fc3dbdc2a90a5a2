/*
 * Holds app-wide constants: shared-preferences file and key names, the page size, cache directory
 * paths and server addresses. It also holds one mutable value, BASE_URL, and a check of it.
 */
package com.valvatro.ca.intelligentplatform.base;

/**
 * 自定义配置内容，包括包名,文件路径等。
 */

public class CustomConfig {

    public final static String APK_NAME = "MINISOEA"; //apk名称
    public static final String SP_FILE_NAME = "SP_MINISO";
    public final static String KEY_LOGIN_STATUS = "KEY_LOGIN_STATUS";
    public final static String KEY_SHELF_INFO = "KEY_SHELF_INFO"; //拜访信息
    public static final String KEY_SEARCH_APPROVAL_HISTORY = "KEY_SEARCH_APPROVAL_HISTORY";
    public final static String KEY_QR_STORE_SELECT = "KEY_QR_STORE_SELECT";
    public static final String KEY_SEARCH_SUBCLASS_HISTORY = "KEY_SEARCH_SUBCLASS_HISTORY";
    public final static String KEY_NETWORK_ENV = "KEY_NETWORK_ENV"; //网络环境
    public final static String KEY_MSG_SETTING = "KEY_MSG_SETTING"; //消息提醒是否开启

    public final static String KEY_BUGLY = "YOUR_BUGLY_APP_ID"; //bugly的key

    public final static String KEY_USER_INFO = "KEY_UStokenER_INFO";

    public final static int PAGE_SIZE = 10;

    //默认外置sd卡缓存目录
    private static final String BASE_FILE_PATH = "/Miniso";
    /**
     * Every shelf-info directory below builds on this path, so changing BASE_FILE_PATH or
     * FILE_PATH moves all of them; for example, PIC_FILE_SHELF_INFO is FILE_PATH followed by
     * /shelfInfo/pic/.
     */
    public final static String FILE_PATH = BASE_FILE_PATH + "/com.valvatro.ca.intelligentplatform";  //缓存目录
    //巡店流程相关路径
    public static final String PIC_FILE_SHELF_INFO = FILE_PATH + "/shelfInfo/pic/";                         //图片目录
    public static final String EXCEL_FILE_SHELF_INFO = FILE_PATH + "/shelfInfo/excel/";                     //excel目录
    public static final String CACHE_FILE_SHELF_INFO = FILE_PATH + "/shelfInfo/cache/";                     //数据缓存目录

    public static final String SETTING_LANGUAGE = "SETTING_LANGUAGE";                             //语言设置
    //品牌code 包含国家信息
    public static final int BRAND_CODE = 30;

    public static final String DOMAIN_REL = "https://mobileadmin.retailer.example/";
    public static final String DOMAIN_DEV_3 = "http://172.16.0.19:8600";
    public static final String DOMAIN_DEV_6 = "http://203.0.113.10:8600";
    public static final String MOCK_BASE_URL = "http://rest.apizza.net/mock/\fYOUR_MOCK_PROJECT_ID/";//模拟数据地址

    /**
     * Not final, so code elsewhere can set it at runtime; isProdEnv reads whatever value it holds
     * when called.
     */
    public static String BASE_URL = "";

    public static boolean isProdEnv() {
        // This is a substring check, not equality: it is true whenever BASE_URL occurs anywhere
        // inside DOMAIN_REL, so a shorter prefix of DOMAIN_REL also counts as production.
        return DOMAIN_REL.contains(BASE_URL);
    }
}
