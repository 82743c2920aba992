package com.obbezo.devicehelper.cnoaid;

/**
 * Result of an asynchronous id request such as DeviceIdSdk.requestUdid.
 */
public interface IdCallback {

    void onFailure(Exception e);

    void onSuccess(String id);
}
