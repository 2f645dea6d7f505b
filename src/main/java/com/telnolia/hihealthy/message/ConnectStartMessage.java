package com.telnolia.hihealthy.message;

/**
 * 开始连接手环
 */
public class ConnectStartMessage {
}
