/*
 * Stores the chosen UI language in the default SharedPreferences under app_language and builds a
 * Context whose resources use it. Only "en" maps to English; any other stored value, including
 * "auto" and the "zh" default, maps to Simplified Chinese. A choice made with setAppLanguage or
 * toggleLanguage shows only in contexts that wrapContext creates afterwards.
 */
package com.telnolia.hihealthy.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * 语言切换工具类
 * 支持中文/英文切换
 */
public class LanguageUtils {

    public static final String KEY_APP_LANGUAGE = "app_language";
    public static final String ZH = "zh";
    public static final String EN = "en";
    public static final String AUTO = "auto";

    /**
     * 获取用户选择的语言
     */
    public static String getAppLanguage(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // With nothing stored, the language is Chinese.
        return prefs.getString(KEY_APP_LANGUAGE, ZH);
    }

    /**
     * 保存用户选择的语言
     */
    public static void setAppLanguage(Context context, String language) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // apply writes to disk in the background, but a later getString already sees the new
        // value.
        prefs.edit().putString(KEY_APP_LANGUAGE, language).apply();
    }

    /**
     * 切换语言
     */
    public static void toggleLanguage(Context context) {
        String current = getAppLanguage(context);
        // Any value other than "en", "auto" included, toggles to English.
        String newLang = EN.equals(current) ? ZH : EN;
        setAppLanguage(context, newLang);
    }

    /**
     * 获取当前应该使用的 Locale
     */
    public static Locale getCurrentLocale(Context context) {
        String language = getAppLanguage(context);
        if (EN.equals(language)) {
            return Locale.ENGLISH;
        } else {
            return Locale.SIMPLIFIED_CHINESE;
        }
    }

    /**
     * 包装 Context 以应用当前语言设置
     */
    public static Context wrapContext(Context context) {
        Locale locale = getCurrentLocale(context);
        // Copies the current configuration so that only the locale changes.
        Configuration config = new Configuration(context.getResources().getConfiguration());

        // API 24 and later use a locale list; older versions only have the deprecated
        // single-locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
            config.setLocales(new LocaleList(locale));
        } else {
            //noinspection deprecation
            config.locale = locale;
        }

        // Returns a new Context; the one passed in keeps its old configuration.
        return context.createConfigurationContext(config);
    }


}
