/*
 * Looks up string resources through the application instance wrapped by LanguageUtils, and fills
 * them in with String.format using the given arguments.
 */
package com.telnolia.hihealthy.sjjk.tools;

import com.telnolia.hihealthy.MyApplication;
import com.telnolia.hihealthy.tools.LanguageUtils;

public class StringsUtil {

    public static String getString(int resId){
        return LanguageUtils.wrapContext(MyApplication.getInstance()).getString(resId);
    }

    public static String getString(Long value,int resId){
        return String.format(getString(resId),value);
    }

    public static String getString(int baseId,int valueResId,int valueResId2){
        return String.format(getString(baseId),valueResId,valueResId2);
    }

}
