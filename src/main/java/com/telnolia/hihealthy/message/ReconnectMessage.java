package com.telnolia.hihealthy.message;

/**
 * 重启手环连接
 */
public class ReconnectMessage {
}
