/*
 * Holds the database name and schema version as compile-time constants.
 */
package com.telnolia.hihealthy.DB;

public class AppDataBase {
    //指定数据库名字
    public static final String NAME = "AppDataBase";
    // 数据库版本号
    public static final int VERSION = 13;
}
