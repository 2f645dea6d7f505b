/*
 * Stand-in for DBFlow's IProperty (com.raizlabs.android.dbflow, not served by any registry): a
 * column, as it is written in SQL.
 */
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {

    /**
     * The column name in backticks.
     */
    String getQuery();
}
