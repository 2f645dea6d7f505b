/*
 * Declares account storage: insert an account, delete by phone number, and list the stored
 * accounts.
 */
package com.telnolia.hihealthy.sjjk.home.mine.vm;

import com.telnolia.hihealthy.sjjk.home.mine.m.SJJKAccountModel;

import java.util.List;

public interface AccountDao {
    long insertAccount(SJJKAccountModel accountModel);

    int deleteAccountByPhoneNumber(String phoneNumber);

    List<SJJKAccountModel> getAccounts();
}
