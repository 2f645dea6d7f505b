package com.telnolia.hihealthy.sjjk.home.mine.m;

//停止事件消息
public class StopMessage
{
}
