/*
 * Holds the base URL for these calls: NetTool's base URL with the api/cgm/ path appended.
 */
package com.telnolia.hihealthy.net;

import com.telnolia.hihealthy.tools.NetTool;

public class ApiConfig {
    /**
     * 请求服务器参数
     */
    public static String BASE_URL = NetTool.BASE_URL + "api/cgm/";

}
