/*
 * Event object holding one boolean flag, isMg, fixed when it is constructed.
 */
package com.telnolia.hihealthy.sjjk.home.mine.m;

public class UnitMessage
{
    public boolean isMg;

    public UnitMessage(boolean isMg)
    {

        this.isMg = isMg;
    }
}
