/*
 * Stand-in for DBFlow's SQLOperator (com.raizlabs.android.dbflow, not served by any registry): a
 * WHERE condition that writes its SQL with "?" placeholders and adds the matching values.
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {

    void appendConditionToQuery(StringBuilder sql, List<Object> args);
}
