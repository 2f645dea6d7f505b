/*
 * Parameterless request that only supplies the "system/userInfo/tencent/sig" path.
 */
package com.telnolia.hihealthy.sjjk.loginregister.m;

import com.hjq.http.config.IRequestApi;

public class TencentSigApi implements IRequestApi {

    @Override
    public String getApi() {
        return "system/userInfo/tencent/sig";
    }
}
