/*
 * Unit-checks leaderboard error mapping, query building and the delegate's behaviour before
 * initialisation, without launching the app. recorder builds a dynamic proxy for any interface.
 * The proxy appends the method name and its arguments to calls and returns null, so API, delegate
 * and callback interfaces can be observed directly. Coroutine continuations are removed from the
 * recorded arguments, so suspend methods record the same lists as plain ones.
 */
package com.taptap.sdk.leaderboard

import com.taptap.sdk.common.network.throwable.TapNetworkException
import com.taptap.sdk.leaderboard.androidx.core.LeaderboardDelegate
import com.taptap.sdk.leaderboard.androidx.viewmodel.LeaderApiViewModel
import com.taptap.sdk.leaderboard.callback.ITapTapLeaderboardResponseCallback
import com.taptap.sdk.leaderboard.callback.TapTapLeaderboardCallback
import com.taptap.sdk.leaderboard.core.LeaderboardInterface
import com.taptap.sdk.leaderboard.data.error.ErrorCode
import com.taptap.sdk.leaderboard.data.error.LeaderboardError
import com.taptap.sdk.leaderboard.data.request.LeaderboardCollection
import com.taptap.sdk.leaderboard.repository.LeaderboardRepository
import com.taptap.sdk.leaderboard.service.LeaderboardApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation

@RunWith(RobolectricTestRunner::class)
class LeaderboardRulesTest {
    private val calls = mutableListOf<Any?>()

    /** A [type] that records each call's name and arguments. */
    private fun <T> recorder(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, a ->
        calls.add(listOf(m.name) + a.orEmpty().filter { it !is Continuation<*> })
        null
    })

    @Suppress("UNCHECKED_CAST")
    private fun <T> callback() = recorder(ITapTapLeaderboardResponseCallback::class.java) as ITapTapLeaderboardResponseCallback<T>

    /**
     * Wraps an API error key in a TapNetworkException with code 10001 and message "m", then
     * converts it, so only the key varies between cases.
     */
    private fun network(key: String) =
        BizErrorConverter.convert(TapNetworkException(TapNetworkException.Err(10001, "m", TapNetworkException.ApiErr(key))))

    @Test
    fun converterMapsErrorKeysAndThrowables() {
        // business_code_error maps to LEADERBOARD_NOT_FOUND and insufficient_scope to
        // INSUFFICIENT_SCOPES. Any other key, such as server_error, falls to UNKNOWN. The server
        // message is kept in every case.
        assertEquals(LeaderboardError(ErrorCode.LEADERBOARD_NOT_FOUND, "m"), network("business_code_error"))
        assertEquals(LeaderboardError(ErrorCode.INSUFFICIENT_SCOPES, "m"), network("insufficient_scope"))
        assertEquals(LeaderboardError(ErrorCode.UNKNOWN, "m"), network("server_error"))
        // Throwables that are not network errors become UNKNOWN with their own message, or with a
        // fixed fallback text when the message is null.
        assertEquals(LeaderboardError(ErrorCode.UNKNOWN, "boom"), BizErrorConverter.convert(IllegalStateException("boom")))
        assertEquals(LeaderboardError(ErrorCode.UNKNOWN, "未知错误"), BizErrorConverter.convert(RuntimeException()))
    }

    @Test
    fun fromCodeMapsBusinessCodesOnly() {
        // Only the business codes 10001 and 10002 map to named codes. NOT_LOGIN's client code and
        // 0 both give UNKNOWN, so fromCode does not read client codes back.
        assertEquals(
            listOf(ErrorCode.LEADERBOARD_NOT_FOUND, ErrorCode.INVALID_REQUEST, ErrorCode.UNKNOWN, ErrorCode.UNKNOWN),
            listOf(10001, 10002, ErrorCode.NOT_LOGIN.clientCode, 0).map { ErrorCode.fromCode(it) },
        )
    }

    @Test
    fun queryDropsNullAndEmptyValues() {
        val model = LeaderApiViewModel("https://base", LeaderboardRepository(recorder(LeaderboardApi::class.java)))
        // The null and empty optional arguments are left out, so the query holds only
        // leaderboard_id. For PUBLIC, the URL is the base plus /leaderboard/v1/public/scores.
        model.loadLeaderboardScores("lb", LeaderboardCollection.PUBLIC, null, "", callback())
        assertEquals(listOf("loadLeaderboardScores", "https://base/leaderboard/v1/public/scores", mapOf("leaderboard_id" to "lb")), calls[0])
    }

    @Test
    fun delegateForwardsOnlyErrorsBeforeInit() {
        // The delegate wraps a recorder, so anything it passes on to LeaderboardInterface appears
        // in calls.
        val delegate = LeaderboardDelegate(recorder(LeaderboardInterface::class.java))
        delegate.loadLeaderboardScores("s", "lb", LeaderboardCollection.PUBLIC, null, null, callback())
        delegate.loadCurrentPlayerLeaderboardScore("s", "lb", LeaderboardCollection.FRIENDS, null, callback())
        delegate.submitScores("s", emptyList(), callback())
        delegate.registerLeaderboardCallback("s", recorder(TapTapLeaderboardCallback::class.java))
        delegate.submit(LeaderboardError(ErrorCode.NOT_LOGIN, "m"))
        // Of the five calls, only submit reaches the inner interface here; the two loads,
        // submitScores and the callback registration do not.
        assertEquals(listOf("submit"), calls.map { (it as List<*>)[0] })
    }
}
