/*
 * Stand-in for DBFlow's SQLite entry point (com.raizlabs.android.dbflow, not served by any
 * registry): SELECT *, SELECT COUNT(*) and DELETE queries over a model's table.
 */
package com.raizlabs.android.dbflow.sql.language;

public class SQLite {

    public static Select select() {
        return new Select(false);
    }

    public static Select selectCountOf() {
        return new Select(true);
    }

    public static <T> From<T> delete(Class<T> table) {
        return new From<>(From.Kind.DELETE, table);
    }
}
