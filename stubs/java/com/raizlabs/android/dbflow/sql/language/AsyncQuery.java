/*
 * Stand-in for DBFlow's AsyncQuery (com.raizlabs.android.dbflow, not served by any registry):
 * execute() runs the query on DBFlow's background queue and hands the rows to the list callback
 * on the main thread.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import java.util.List;

public class AsyncQuery<T> {

    private final Where<T> mQuery;
    private QueryTransaction.QueryResultListCallback<T> mListCallback;

    AsyncQuery(Where<T> query) {
        mQuery = query;
    }

    public AsyncQuery<T> queryListResultCallback(QueryTransaction.QueryResultListCallback<T> callback) {
        mListCallback = callback;
        return this;
    }

    public void execute() {
        final QueryTransaction.QueryResultListCallback<T> callback = mListCallback;
        FlowManager.executeOnTransactionQueue(() -> {
            final List<T> rows = mQuery.queryList();
            if (callback != null) {
                final QueryTransaction<T> transaction = new QueryTransaction<>();
                FlowManager.postToMain(() -> callback.onListQueryResult(transaction, rows));
            }
        });
    }
}
