/*
 * Request body for the friendRequests path, used both to apply to a doctor and to update an
 * existing request. status and requestType start at "1", and chained setters override them.
 * requestId is set only when an existing request is targeted.
 */
package com.telnolia.hihealthy.sjjk.home.mine.mydoctor.m;

import com.hjq.http.config.IRequestApi;

/**
 * senderId 发送人id
 * receiverId 接收人id
 * status 请求状态，默认 1
 * requestType 请求类型，默认 1
 */
public class DoctorApplyNetApi implements IRequestApi
{
    private String senderId;
    /**
     * An int, unlike senderId, because it is filled from the doctor model's user id.
     */
    private int receiverId;
    private String status = "1";
    private String requestType = "1";
    /**
     * Stays null for a new application; the cancel and unbind paths fill it from the doctor row.
     */
    private String requestId;

    public DoctorApplyNetApi doctorApplyNetApi(String senderId, int receiverId)
    {
        this.senderId = senderId;
        this.receiverId = receiverId;
        return this;
    }
    /**
     * The activity passes "4" here to cancel or unbind.
     */
    public DoctorApplyNetApi setStatus(String status)
    {
        this.status = status;
        return this;
    }
    public DoctorApplyNetApi setRequestId(String requestId)
    {
        this.requestId = requestId;
        return this;
    }
    public DoctorApplyNetApi setRequestType(String requestType)
    {
        this.requestType = requestType;
        return this;
    }

    @Override
    public String getApi()
    {
        return "system/friendRequests";
    }
}
