/*
 * Stand-in for DBFlow's QueryTransaction (com.raizlabs.android.dbflow, not served by any
 * registry): the handle passed to the result callback of an async query (see AsyncQuery).
 */
package com.raizlabs.android.dbflow.structure.database.transaction;

import java.util.List;

public class QueryTransaction<TResult> {

    public interface QueryResultListCallback<TResult> {

        /**
         * Called on the main thread with the rows the query returned.
         */
        void onListQueryResult(QueryTransaction transaction, List<TResult> tResult);
    }
}
