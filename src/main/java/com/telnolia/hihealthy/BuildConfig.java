package com.telnolia.hihealthy;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final boolean IS_MAIN = true;
    public static final boolean IS_TYPECAREWITHAPI = false;
    public static final boolean IS_TYPEEN = false;
    public static final boolean IS_TYPENOCARE = false;
    public static final boolean IS_TYPENOEVENT = false;
    public static final boolean IS_TYPEONLYCARE = false;
    public static final boolean IS_TYPEPET = false;
    public static final boolean IS_TYPEWITHAPI = false;
    public static final String APPLICATION_ID = "com.telnolia.hihealthy";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "main";
    public static final int VERSION_CODE = 102;
    public static final String VERSION_NAME = "1.1.1";
}
