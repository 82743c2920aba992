/*
 * Checks getNoticeInfo before and after login. With the SDK started but no player signed in, the
 * call fails with a TapNetworkException. After the driver's @login selects op-carol-0003 and
 * loginTapSdk completes, it returns that player's notice info.
 */
package com.taptap.sdk.moment

import com.taptap.sdk.common.network.throwable.TapNetworkException
import com.taptap.sdk.moment.legacy.entity.NoticeInfo
import com.taptap.sdk.moment.wrapper.NoticeUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver

@RunWith(RobolectricTestRunner::class)
class NoticeUtilsTest {
    private val d = AppDriver()

    @After
    fun stop() = d.stop()

    @Test
    fun noticeInfoIsTheSignedInPlayersAndAServerErrorFails() {
        d.launch()
        d.run("startSdk")
        // runBlocking waits for the suspending call, and exceptionOrNull reads the failure out of
        // the returned Result.
        assertTrue(runBlocking { NoticeUtils.getNoticeInfo("cid") }.exceptionOrNull() is TapNetworkException)
        d.run("@login op-carol-0003")
        d.run("loginTapSdk")
        d.waitIdle()
        assertEquals(
            NoticeInfo(12, "op-carol-0003", "Carol", "https://img.example/avatars/carol.png"),
            runBlocking { NoticeUtils.getNoticeInfo("cid") }.getOrThrow())
    }
}
