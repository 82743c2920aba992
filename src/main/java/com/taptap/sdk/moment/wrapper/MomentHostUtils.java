/*
 * Chooses the Moment base URL from the region given by TapMomentInternal and the isRND flag of
 * TapTapKit.
 */
package com.taptap.sdk.moment.wrapper;

import org.jetbrains.annotations.NotNull;

import com.taptap.sdk.initializer.api.model.RegionType;
import com.taptap.sdk.kit.internal.TapTapKit;
import com.taptap.sdk.moment.TapMomentInternal;

import kotlin.jvm.JvmStatic;

public final class MomentHostUtils {
    @NotNull
    public static final MomentHostUtils INSTANCE = new MomentHostUtils();

    private MomentHostUtils() {
    }

    @JvmStatic
    @NotNull
    public static final String getMomentUrl() {
        RegionType regionType = TapMomentInternal.INSTANCE.getRegionType();
        String url;
        // GLOBAL takes the intl pair and every other RegionType takes the main pair; within a
        // pair, isRND true picks the test host. A null region would throw NullPointerException at
        // this switch.
        switch (regionType) {
            case GLOBAL:
                url = TapTapKit.INSTANCE.isRND() ? "https://intl-test.example" : "https://intl.example";
                break;
            default:
                url = TapTapKit.INSTANCE.isRND() ? "https://main-test.example" : "https://main.example";
                break;
        }
        return url;
    }
}
