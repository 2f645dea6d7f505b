/*
 * Request for users of the doctor role within one tenant, sent to the role userInfo path.
 */
package com.telnolia.hihealthy.sjjk.home.mine.mydoctor.m;

import com.hjq.http.config.IRequestApi;

public class DoctorListNetApi implements IRequestApi
{
    /**
     * Fixed role filter, which no setter changes.
     */
    private String roleName = "医生";
    /**
     * Null until setTenantId is called.
     */
    private String tenantId;

    public DoctorListNetApi setTenantId(String tenantId)
    {

        this.tenantId = tenantId;
        return this;
    }


    @Override
    public String getApi()
    {
        return "system/user/role/userInfo";
    }
}
