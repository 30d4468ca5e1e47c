package com.umeng.message;

/** Result of PushAgent.register: the device token, or why there is none. */
public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
