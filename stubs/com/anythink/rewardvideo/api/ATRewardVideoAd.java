// Stand-in for the ad SDK's rewarded-video class: only the scenario entry is called, and it is logged.
package com.anythink.rewardvideo.api;

import com.anythink.core.api.ATSDK;

public class ATRewardVideoAd {
    public static void entryAdScenario(String placementId, String scenario) {
        ATSDK.log("entryAdScenario " + placementId + " " + scenario);
    }
}
