/*
 * Request that deletes a share record by putting its id into the path of "system/share".
 * @HttpIgnore keeps id out of the parameters, so setIds("7") yields "system/share/7".
 */
package com.telnolia.hihealthy.sjjk.home.mine.family.m;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

public class FamilyListDeleteNetApi implements IRequestApi {

    @HttpIgnore
    private String id = "";

    @Override
    public String getApi() {
        return "system/share"+id;
    }

    public FamilyListDeleteNetApi setIds(String ids){
        this.id = "/" +ids;
        return this;
    }

}
