/*
 * Serializable data for one family sharing record: who shares, who accepts, its status and remark,
 * and the sharer's name, phone, email and avatar. SJJKFamilyActivity reads nickName, phone or
 * email, and avatar to draw a row. It passes id to the delete call and uses shareStatus for the
 * pending-request dot.
 */
package com.telnolia.hihealthy.sjjk.home.mine.family.m;

import java.io.Serializable;

public class SJJKFamilyModel  implements Serializable {

    //分享者头像
    private String avatar;

    //分享者邮箱
    private String shareUserEmail;

    /**
     * The list row shows this email only when sharerUserPhone is null.
     */
    public String getShareUserEmail() {
        return shareUserEmail;
    }

    public void setShareUserEmail(String shareUserEmail) {
        this.shareUserEmail = shareUserEmail;
    }

    //分享者手机号
    private String sharerUserPhone;

    //接收共享id
    private String  id ;
    //分享者id
    private int sharerUserId;
    //被分享者id
    private int acceptUserId;
    //共享状态：0待通过
    private int shareStatus;
    //备注
    private String remark;

    /**
     * Shown as the row name and sent to the details screen under the "remark" extra.
     */
    private String nickName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSharerUserId() {
        return sharerUserId;
    }

    public void setSharerUserId(int sharerUserId) {
        this.sharerUserId = sharerUserId;
    }

    public int getAcceptUserId() {
        return acceptUserId;
    }

    public void setAcceptUserId(int acceptUserId) {
        this.acceptUserId = acceptUserId;
    }

    public int getShareStatus() {
        return shareStatus;
    }

    public void setShareStatus(int shareStatus) {
        this.shareStatus = shareStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSharerUserPhone() {
        return sharerUserPhone;
    }

    public void setSharerUserPhone(String sharerUserPhone) {
        this.sharerUserPhone = sharerUserPhone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
