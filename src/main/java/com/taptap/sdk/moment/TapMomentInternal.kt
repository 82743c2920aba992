package com.taptap.sdk.moment

import com.taptap.sdk.initializer.api.model.RegionType
import com.taptap.sdk.leaderboard.utils.SessionUtils

/**
 * Moment module state, set by [MomentInitializeTask] from the SDK options.
 */
object TapMomentInternal {

    private var region: RegionType = RegionType.CN
    private var id: String = ""
    private var publishSessionId: String = ""

    val regionType: RegionType
        get() = region

    val clientId: String
        get() = id

    fun setRegionType(regionType: RegionType) {
        region = regionType
    }

    fun setClientId(clientId: String) {
        id = clientId
    }

    /**
     * The session the publish results of the open moment page are tracked under; empty before the
     * page is first opened.
     */
    fun getCurrentPublishSessionId(): String = publishSessionId

    internal fun startPublishSession() {
        publishSessionId = SessionUtils.generateSessionId()
    }
}
