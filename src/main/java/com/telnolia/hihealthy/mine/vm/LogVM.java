/*
 * Loads the stored glucose log rows for the current user's sensor from the local database and
 * signals when they arrive. getData hands back a list that starts empty and is filled later by an
 * asynchronous query. status reports whether any rows were found, so observers should subscribe
 * through getStatus before the query completes.
 */
package com.telnolia.hihealthy.mine.vm;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.DB.DBLogGluModel;
import com.telnolia.hihealthy.DB.DBLogGluModel_Table;
import com.telnolia.hihealthy.tools.ActivityListManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import java.util.ArrayList;
import java.util.List;

public class LogVM extends ViewModel {
    private List<DBLogGluModel> data;
    MutableLiveData<Integer> status;

    public List<DBLogGluModel> getData() {
        // The query runs only on the first call, because data is non-null afterwards. Later calls
        // return the same list, including any rows already added.
        if (data == null) {
            data = new ArrayList<>();
            loadData();
        }
        return data;
    }

    public MutableLiveData<Integer> getStatus() {
        if (status == null) {
            status = new MutableLiveData<Integer>();
        }
        return status;
    }

    private void loadData() {
        // The progress overlay needs an Activity. When no current one is registered, it falls back
        // to the resumed or newest one.
        Activity activity = ActivityListManager.currentActivity() != null ? ActivityListManager.currentActivity() : ActivityListManager.resumedOrNewestActivity();
        final SVProgressHUD svProgressHUD = new SVProgressHUD(activity);
        svProgressHUD.show();
        SQLite.select()
                .from(DBLogGluModel.class)
                .where(DBLogGluModel_Table.sensorNum.eq(Config.user.sensor_num))
                .async()
                .queryListResultCallback(new QueryTransaction.QueryResultListCallback<DBLogGluModel>() {
                    @Override
                    public void onListQueryResult(QueryTransaction transaction, @NonNull List<DBLogGluModel> tResult) {
                        svProgressHUD.dismiss();
                        // Rows are appended to the list already handed out by getData, and then
                        // status becomes 1. An empty result leaves the list empty and sets 0. The
                        // overlay is dismissed in both cases.
                        if (!tResult.isEmpty()) {
                            for (DBLogGluModel m : tResult) {
                                data.add(m);
                            }
                            status.setValue(1);
                        } else {
                            status.setValue(0);
                        }
                    }
                }).execute();
    }
}
