/*
 * Stand-in for DBFlow's QueryBuilder (com.raizlabs.android.dbflow, not served by any registry):
 * only the quoting of column and table names.
 */
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    /**
     * The name in backticks, unless it already is.
     */
    public static String quoteIfNeeded(String name) {
        if (name == null) {
            return null;
        }
        if (name.length() >= 2 && name.startsWith("`") && name.endsWith("`")) {
            return name;
        }
        return "`" + name.replace("`", "``") + "`";
    }
}
