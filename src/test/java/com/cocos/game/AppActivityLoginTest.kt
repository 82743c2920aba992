/*
 * Checks the login bridge. A cancelled or failed login answers the page with the same failure
 * call. Once a sign-in succeeds, every later loginTapSdk repeats the user-info and success calls,
 * even when the next login is set to cancel. getIsSdkLogin reports 1 after startSdk and again
 * after sign-in.
 */
package com.cocos.game

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver

/** Its own class: the signed-in account lasts for the class. */
@RunWith(RobolectricTestRunner::class)
class AppActivityLoginTest {
    private val d = AppDriver()

    @After
    fun stop() = d.stop()

    /**
     * Runs one command and waits for idle. Returns only the page calls that command added, with
     * the evalString prefix and trailing semicolon stripped.
     */
    private fun answers(call: String) = d.lines.size.let { n -> d.run(call); d.waitIdle(); d.lines.drop(n) }
        .filter { it.startsWith("evalString:") }.map { it.removePrefix("evalString: window.sdk_ctr.").removeSuffix(";") }

    @Test
    fun loginTapSdkSignsInOnceAndAnswersCancelAndFailWith9999() {
        d.launch()
        answers("startSdk")
        assertEquals("1", AppActivity.getIsSdkLogin())
        d.run("@login cancel")
        assertEquals(listOf("loginTapSdkCallFunc('9999')"), answers("loginTapSdk"))
        d.run("@login fail")
        assertEquals(listOf("loginTapSdkCallFunc('9999')"), answers("loginTapSdk"))
        d.run("@login op-bob-0002")
        val signedIn = listOf("setNUserInfo('YOUR_TAPTAP_CLIENT_ID*un-bob-0002*https://img.example/avatars/bob.png*tok-bob-2c8e44*Bob*op-bob-0002')",
            "loginTapSdkCallFunc('500')")
        assertEquals(signedIn, answers("loginTapSdk"))
        assertEquals("1", AppActivity.getIsSdkLogin())
        d.run("@login cancel")
        assertEquals(signedIn, answers("loginTapSdk"))
    }
}
