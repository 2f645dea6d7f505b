/*
 * Stand-in for DBFlow's Operator (com.raizlabs.android.dbflow, not served by any registry): a
 * comparison of one column with a value bound as a parameter (made by Property.eq).
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Operator<T> implements SQLOperator {

    private final String mColumn;
    private final String mOperation;
    private final T mValue;

    public Operator(String quotedColumn, String operation, T value) {
        mColumn = quotedColumn;
        mOperation = operation;
        mValue = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder sql, List<Object> args) {
        if (mValue == null && "=".equals(mOperation)) {
            sql.append(mColumn).append(" IS NULL");
            return;
        }
        sql.append(mColumn).append(mOperation).append('?');
        args.add(mValue);
    }
}
