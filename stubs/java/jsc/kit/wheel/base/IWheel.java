/*
 * Stand-in for JustinRoom wheel-view's IWheel (jsc.kit.wheel, not served by any registry): an
 * item of a wheel column, shown by its text.
 */
package jsc.kit.wheel.base;

public interface IWheel {

    String getShowText();
}
