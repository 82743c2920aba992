package com.obbezo.devicehelper.cnoaid;

/**
 * Told by DeviceIdSdk.init once the provider ids can be read and the OAID is kept.
 */
public interface InitCallback {

    void onReady();
}
