/*
 * Maps a language code to the Locale used by the app: Chinese becomes the China locale and every
 * other code becomes English.
 */
package com.valvatro.ca.intelligentplatform.utils;

import java.util.Locale;

/**
 * 当前语言
 */
public class LanguageUtil {

    /**
     * Read once from the device default when the class loads. It is a public mutable static, so
     * later changes are up to the code that assigns it.
     */
    public static String sCurrentLanguage = Locale.getDefault().getLanguage();

    public static Locale getLocale(String language) {
        // Compares against the bare "zh" code, so any other code, or null, falls through to
        // English.
        if (Locale.CHINESE.getLanguage().equals(language)) {
            return Locale.CHINA;
        }
        return Locale.ENGLISH;
    }
}
