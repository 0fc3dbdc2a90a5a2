/*
 * Maps a Locale language code to the code sent to the server. getLanEnum needs an exact,
 * case-sensitive match and falls back to ENGLISH for null or unknown input, so "fr" gives "en_US".
 */
package com.valvatro.minisolibrary.bean;

/**
 * 系统语言与服务端语言编码的对应，未知语言按英文
 */
public enum SysLanEnum {
    CHINESE("zh", "zh_CN"),
    ENGLISH("en", "en_US");

    public final String lan;
    public String serverCode;

    SysLanEnum(String lan, String serverCode) {
        this.lan = lan;
        this.serverCode = serverCode;
    }

    /**
     * @param lan Locale.getLanguage()，如 "zh"
     */
    public static SysLanEnum getLanEnum(String lan) {
        for (SysLanEnum value : values()) {
            if (value.lan.equals(lan)) {
                return value;
            }
        }
        return ENGLISH;
    }
}
