/*
 * Two strings with a getter and setter each and no logic. Either stays null when the list entry
 * lacks its key, and nothing checks for that.
 */
package com.telnolia.hihealthy.sjjk.home.mine.mydoctor.m;

/**
 * A hospital (tenant) from system/tenant/list.
 */
public class HospitalModel {
    private String tenantId;
    private String companyName;

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
