/*
 * Loads saved account records from the local database on a background thread and hands them to the
 * main thread. The first call to getDataResult creates the LiveData and starts the load. When the
 * load finishes, data is refilled and dataResult receives 1. deleteDbData removes one account by
 * phone number off the main thread and leaves data and dataResult unchanged.
 */
package com.telnolia.hihealthy.sjjk.home.mine.vm;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.telnolia.hihealthy.sjjk.config.BaseViewModel;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.mine.m.SJJKAccountModel;

import java.util.ArrayList;
import java.util.List;

public class SJJKAccountSwitchViewModel extends BaseViewModel {

    MutableLiveData<Integer> dataResult; //1.db

    List<SJJKAccountModel> data = new ArrayList<>();

    public MutableLiveData<Integer> getDataResult() {
        // The LiveData is created lazily, so the database read starts only once, on the first
        // observer lookup.
        if (dataResult == null){
            dataResult = new MutableLiveData<>();
            //先取db
            getDbData();
        }
        return dataResult;
    }

    public List<SJJKAccountModel> getData() {
        return data;
    }

    public void getDbData(){
        data.clear();
        new Thread(() -> {
            if (SJJKConfig.getInstance().getDb() != null){
                List<SJJKAccountModel> d = SJJKConfig.getInstance().getDb().accountDao().getAccounts();
                // Room reads block, so the query runs on its own thread; the list and setValue are
                // touched only on the main looper.
                new Handler(Looper.getMainLooper()).post(() -> {
                    data.clear();
                    data.addAll(d);
                    dataResult.setValue(1);
                });
            }
        }).start();
    }

    public void deleteDbData(String phoneNumber){
         new Thread(() -> {
            if (SJJKConfig.getInstance().getDb() != null){
                SJJKConfig.getInstance().getDb().accountDao().deleteAccountByPhoneNumber(phoneNumber);
            }
        }).start();
    }

}
