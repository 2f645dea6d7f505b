/*
 * Builds a request to the "system/share" endpoint that creates or updates a family sharing record,
 * and the HTTP library sends its fields as parameters. setFamilyInfo fills a phone-based invite,
 * and setFamilyEmailInfo fills an email one tagged with shareType "email". setFamilyUpdateInfo
 * adds id, status and accepting user. Each setter returns this, so a request can be built inline
 * and passed to netPost.
 */
package com.telnolia.hihealthy.sjjk.home.mine.family.m;

import com.hjq.http.config.IRequestApi;

public class FamilyAddNetApi implements IRequestApi {
    private String remark ;
    private String sharerUserId;
    private String  acceptUserPhone ;
    private String  acceptUserEmail ;
    //共享类型（email:邮箱共享）
    private String shareType;

    //更新参数
    private int shareStatus;
    private int acceptUserId;
    private String id;

    public FamilyAddNetApi setFamilyInfo(String sharerUserId ,String remark ,String acceptUserPhone){
        this.sharerUserId = sharerUserId;
        this.remark = remark;
        this.acceptUserPhone = acceptUserPhone;
        return this;
    }

    public FamilyAddNetApi setFamilyEmailInfo(String sharerUserId ,String remark ,String acceptUserEmail){
        this.sharerUserId = sharerUserId;
        this.remark = remark;
        this.acceptUserEmail = acceptUserEmail;
        shareType = "email";
        return this;
    }

    public FamilyAddNetApi setFamilyUpdateInfo(int sharerUserId ,String remark ,int acceptUserId ,int shareStatus,String acceptUserPhone,String id){
        this.id = id;
        // Concatenation turns the int id into text, e.g. 42 becomes "42", to fit the String field
        // that the create setters also fill.
        this.sharerUserId = sharerUserId+"";
        this.remark = remark;
        this.acceptUserPhone = acceptUserPhone;
        this.shareStatus = shareStatus;
        this.acceptUserId = acceptUserId;
        return this;
    }
    @Override
    public String getApi() {
            return "system/share";

    }
}
