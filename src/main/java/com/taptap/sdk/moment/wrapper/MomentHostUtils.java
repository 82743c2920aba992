package com.taptap.sdk.moment.wrapper;

import org.jetbrains.annotations.NotNull;

import com.taptap.sdk.initializer.api.model.RegionType;
import com.taptap.sdk.kit.internal.TapTapKit;
import com.taptap.sdk.moment.TapMomentInternal;

import kotlin.Metadata;
import kotlin.jvm.JvmStatic;

@Metadata(d1 = {"\u0000\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0000\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0007¨\u0006\u0005"}, d2 = {"Lcom/taptap/sdk/moment/wrapper/MomentHostUtils;", "", "()V", "getMomentUrl", "", "tap-moment_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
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
