/*
 * Stand-in for DBFlow's OperatorGroup (com.raizlabs.android.dbflow, not served by any registry):
 * conditions joined with AND.
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

public class OperatorGroup implements SQLOperator {

    private final List<SQLOperator> mConditions = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    /**
     * This stub joins with AND only; DBFlow's OperatorGroup also offers or().
     */
    public OperatorGroup and(SQLOperator condition) {
        if (condition != null) {
            mConditions.add(condition);
        }
        return this;
    }

    public boolean isEmpty() {
        for (SQLOperator condition : mConditions) {
            if (!(condition instanceof OperatorGroup) || !((OperatorGroup) condition).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void appendConditionToQuery(StringBuilder sql, List<Object> args) {
        List<SQLOperator> parts = new ArrayList<>();
        for (SQLOperator condition : mConditions) {
            if (!(condition instanceof OperatorGroup) || !((OperatorGroup) condition).isEmpty()) {
                parts.add(condition);
            }
        }
        if (parts.size() == 1) {
            parts.get(0).appendConditionToQuery(sql, args);
            return;
        }
        sql.append('(');
        for (int i = 0; i < parts.size(); i++) {
            if (i > 0) {
                sql.append(" AND ");
            }
            parts.get(i).appendConditionToQuery(sql, args);
        }
        sql.append(')');
    }
}
