/*
 * Parameterless request for the tenant list path.
 */
package com.telnolia.hihealthy.sjjk.home.mine.mydoctor.m;

import com.hjq.http.config.IRequestApi;

public class HospitalListNetApi implements IRequestApi
{

    @Override
    public String getApi()
    {
        return "system/tenant/list";
    }
}
