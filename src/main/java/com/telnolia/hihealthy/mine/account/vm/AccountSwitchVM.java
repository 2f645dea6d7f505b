/*
 * Loads up to five DBUserModel rows, newest timeMillis first, through an asynchronous DBFlow query
 * into one list that getData creates and returns on its first call. When rows arrive, the list is
 * refilled in place and posted through mlData, so getMlData must have been called before the
 * callback runs.
 */
package com.telnolia.hihealthy.mine.account.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telnolia.hihealthy.DB.DBUserModel;
import com.telnolia.hihealthy.DB.DBUserModel_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import java.util.ArrayList;
import java.util.List;

public class AccountSwitchVM extends ViewModel {
    private MutableLiveData<List<DBUserModel>> mlData;
    private List<DBUserModel> data;

    public MutableLiveData<List<DBUserModel>> getMlData() {
        if (mlData == null) {
            mlData = new MutableLiveData<>();
        }
        return mlData;
    }

    public List<DBUserModel> getData() {
        if (data == null) {
            data = new ArrayList<>();
            getDBData();
        }
        return data;
    }

    public void getDBData() {
        SQLite.select().from(DBUserModel.class)
                .limit(5)
                .orderBy(DBUserModel_Table.timeMillis, false)
                .async()
                .queryListResultCallback(new QueryTransaction.QueryResultListCallback<DBUserModel>() {
                    @Override
                    public void onListQueryResult(QueryTransaction transaction, List<DBUserModel> tResult) {
                        // A zero-row result returns early, leaving the list empty and mlData
                        // unset.
                        if (tResult.size() == 0) return;
                        // Clearing and refilling the same list keeps it the object that adapters
                        // already hold.
                        data.clear();
                        data.addAll(tResult);
                        mlData.setValue(data);
                    }
                }).execute();
    }
}
