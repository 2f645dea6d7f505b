package com.telnolia.hihealthy.tools;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * With the layout drawn behind a navigation bar (see BaseActivity), keeps the content view's
 * height at the bottom of the window's visible frame, so the bar does not cover it. Attach to
 * android.R.id.content; cleanup() detaches it.
 */
public class AndroidWorkaround {
    private final View mContent;
    private int usableHeightPrevious;
    private final ViewTreeObserver.OnGlobalLayoutListener listener = this::possiblyResizeChildOfContent;

    public AndroidWorkaround(View content) {
        mContent = content;
        if (mContent != null) {
            mContent.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        }
    }

    /**
     * True when the device shows an on-screen navigation bar.
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            return res.getBoolean(id);
        }
        return !ViewConfiguration.get(context).hasPermanentMenuKey();
    }

    private void possiblyResizeChildOfContent() {
        if (!(mContent instanceof ViewGroup) || ((ViewGroup) mContent).getChildCount() == 0) return;
        View child = ((ViewGroup) mContent).getChildAt(0);
        Rect r = new Rect();
        child.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        if (usableHeightNow > 0 && usableHeightNow != usableHeightPrevious) {
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params != null) {
                params.height = usableHeightNow;
                child.requestLayout();
            }
            usableHeightPrevious = usableHeightNow;
        }
    }

    public void cleanup() {
        if (mContent != null && mContent.getViewTreeObserver().isAlive()) {
            mContent.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }
}
