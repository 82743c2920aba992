/*
 * Provides static, cached access to device identifiers read from DeviceIdSdk. Each getter uses
 * double-checked locking on the class with volatile fields, so the SDK is queried at most once
 * while the cache is empty. A null result is stored as "", so callers never receive null. The
 * IMEI, serial, VAID, AAID and Android ID getters never query again once "" is stored. The OAID
 * and UDID getters test for emptiness instead and query again.
 */
package com.obbezo.devicehelper.cnoaid;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

public final class DeviceIds {

    /**
     * Guards init so DeviceIdSdk.init runs at most once; it is set only after that call returns.
     */
    private static volatile boolean initialized;

    private static volatile String oaid;

    private static volatile String imei;

    private static volatile String udid;

    private static volatile String androidId;

    private static volatile String vaid;

    private static volatile String aaid;

    private static volatile String deviceSerial;

    private DeviceIds() {
    }


    /**
     * The outer check skips locking once a value is cached, and the inner check stops a second
     * thread from querying again. A null from the SDK becomes "", so later calls return "" without
     * asking again.
     */
    public static String getImei(Context context) {
        if (imei == null) {
            synchronized (DeviceIds.class) {
                if (imei == null) {
                    imei = DeviceIdSdk.getImei(context);
                }
            }
        }

        if (imei == null) {
            imei = "";
        }
        return imei;
    }

    public static String getSerial(Context context) {

        if (deviceSerial == null) {
            synchronized (DeviceIds.class) {
                if (deviceSerial == null) {
                    deviceSerial = DeviceIdSdk.getSerial(context);
                }
            }
        }

        if (deviceSerial == null) {
            deviceSerial = "";
        }
        return deviceSerial;
    }


    public static String getOaid() {
        return getOaid(false);
    }

    /**
     * When immediate is true, DeviceIdSdk.getOaid is used; otherwise getOaidCached is used.
     */
    public static String getOaid(boolean immediate) {

        // Emptiness rather than null is tested here, so a cached "" triggers a new query on the
        // next call.
        if (TextUtils.isEmpty(oaid)) {
            synchronized (DeviceIds.class) {
                if (TextUtils.isEmpty(oaid)) {
                    oaid = immediate ? DeviceIdSdk.getOaid() : DeviceIdSdk.getOaidCached();
                }
            }
        }

        if (oaid == null) {
            oaid = "";
        }
        return oaid;
    }

    @Deprecated
    public static String getVaid() {
        if (vaid == null) {
            synchronized (DeviceIds.class) {
                if(vaid == null) {
                    vaid = DeviceIdSdk.getVaid();
                }
            }
        }

        if (vaid == null) {
            vaid = "";
        }
        return vaid;
    }

    /**
     * @return CN-AAID
     */
    public static String getAaid() {
        if (aaid == null) {
            synchronized (DeviceIds.class) {
                if(aaid==null) {
                    aaid = DeviceIdSdk.getAaid();
                }
            }
        }

        if (aaid == null) {
            aaid = "";
        }
        return aaid;
    }

  
  
    /**
     * Falls back to an asynchronous request when no UDID is available yet;
     * its result is cached for later calls.
     */
    public static String getUdid(Context context) {
        // If the SDK has no UDID yet, an asynchronous request is started and this call returns "".
        // A later call returns the id once onSuccess has stored it.
        if (TextUtils.isEmpty(udid)) {
            synchronized (DeviceIds.class) {
                if (TextUtils.isEmpty(udid)) {
                    udid = DeviceIdSdk.getUdid();
                    if (udid == null || udid.length() == 0) {
                        DeviceIdSdk.requestUdid(context, new IdCallback() {
                            @Override
                            public void onFailure(Exception e) {
                                // Storing "" on failure leaves the UDID empty, so the next getUdid
                                // call queries and requests again.
                                udid = "";
                            }

                            @Override
                            public void onSuccess(String id) {
                                udid = id;
                            }
                        });
                    }
                }
            }
        }

        if (udid == null) {
            udid = "";
        }

        return udid;
    }

    /**
     * @return Android ID
     */
    public static String getAndroidId(Context context) {

        if (androidId == null) {
            synchronized (DeviceIds.class) {
                if(androidId == null) {
                    androidId = DeviceIdSdk.getAndroidId(context);
                }
            }
        }

        if (androidId == null) {
            androidId = "";
        }
        return androidId;
    }

    public static void init(Application application) {
        init(application, null);
    }

    public static void init(Application application, InitCallback callback) {
        init(application, false, callback);
    }

    public static void init(Application application, boolean isXiaoMiCnt) {
        init(application, isXiaoMiCnt, null);
    }

    /**
     * A null application is ignored without marking initialization, so a later call with a real
     * Application can still initialize.
     */
    public static void init(Application application, boolean isXiaoMiCnt, InitCallback callback) {
        if (!initialized && application != null) {
            synchronized (DeviceIds.class) {
                if (!initialized) {
                    DeviceIdSdk.init(application,isXiaoMiCnt, callback);
                    initialized = true;
                }
            }
        }
    }
}
