/*
 * Stand-in for the Tencent IM SDK's V2TIMConversation (com.tencent.imsdk.v2; the served 5.1.62 lacks the
 * API the app calls and needs Android-only native code): the conversation type constant the app passes.
 */
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    /** One-to-one chat. */
    public static final int V2TIM_C2C = 1;
}
