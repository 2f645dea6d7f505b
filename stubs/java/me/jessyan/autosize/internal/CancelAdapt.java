/*
 * Stand-in for AndroidAutoSize's CancelAdapt marker (me.jessyan.autosize, not served by any
 * registry): an activity implementing it opts out of screen adaptation (which the stand-in
 * never does anyway).
 */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
