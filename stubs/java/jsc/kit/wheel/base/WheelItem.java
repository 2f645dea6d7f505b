/*
 * Stand-in for JustinRoom wheel-view's WheelItem (jsc.kit.wheel, not served by any registry): a
 * wheel item holding only its text.
 */
package jsc.kit.wheel.base;

public class WheelItem implements IWheel {

    private final String mShowText;

    public WheelItem(String showText) {
        mShowText = showText;
    }

    @Override
    public String getShowText() {
        return mShowText;
    }
}
