// Stand-in for the ad SDK's description of a shown ad: its placement and scenario.
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;
    private final String scenario;

    public ATAdInfo(String placementId, String scenario) {
        this.placementId = placementId;
        this.scenario = scenario;
    }

    @Override
    public String toString() {
        return "placement " + placementId + ", scenario " + scenario;
    }
}
