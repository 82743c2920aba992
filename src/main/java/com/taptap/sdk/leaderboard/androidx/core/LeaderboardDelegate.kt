/*
 * Wraps another leaderboard implementation and forwards each call to it, adding three things
 * around the data, dialog and callback-registration methods: an SDK-initialization check, a login
 * gate, and analytics events. A typical call first returns silently if the SDK is not initialized,
 * then records a "start" event. If no user is logged in, it records a "fail" event, hands a
 * NOT_LOGIN error to the wrapped object's submit, and returns. Otherwise it forwards the call with
 * an anonymous callback that records "success" or "fail" before relaying the result to the
 * caller's callback. The class keeps no state of its own besides the wrapped `sdk`.
 */
package com.taptap.sdk.leaderboard.androidx.core

import android.app.Activity
import com.taptap.sdk.initializer.api.check.TapSdkChecker
import com.taptap.sdk.kit.internal.TapLogger
import com.taptap.sdk.kit.internal.json.TapJson
import com.taptap.sdk.leaderboard.androidx.utils.LoginUtils
import com.taptap.sdk.leaderboard.callback.ITapTapLeaderboardResponseCallback
import com.taptap.sdk.leaderboard.callback.ITapTapLeaderboardShareCallback
import com.taptap.sdk.leaderboard.callback.TapTapLeaderboardCallback
import com.taptap.sdk.leaderboard.callback.TapTapLeaderboardResponseCallback
import com.taptap.sdk.leaderboard.core.LeaderboardInterface
import com.taptap.sdk.leaderboard.data.error.ErrorCode
import com.taptap.sdk.leaderboard.data.error.LeaderboardError
import com.taptap.sdk.leaderboard.data.model.LeaderboardDialogArguments
import com.taptap.sdk.leaderboard.data.model.UserProfileDialogArguments
import com.taptap.sdk.leaderboard.data.request.LeaderboardCollection
import com.taptap.sdk.leaderboard.data.request.SubmitScoresRequest
import com.taptap.sdk.leaderboard.data.response.LeaderboardScoresResponse
import com.taptap.sdk.leaderboard.data.response.SubmitScoresResponse
import com.taptap.sdk.leaderboard.data.response.UserScoreResponse
import com.taptap.sdk.leaderboard.event.DefaultTrackEvent
import kotlinx.serialization.encodeToString

/**
 * `sdk` is the implementation that does the real work; every method here reaches the result only
 * through it, so behavior beyond tracking and gating is whatever `sdk` does.
 */
class LeaderboardDelegate(val sdk: LeaderboardInterface) : LeaderboardInterface {
    /**
     * Pure pass-through with no initialization or login check, so it can be called at any time.
     */
    override fun getRegisteredLeaderboardCallbacks(): List<TapTapLeaderboardCallback> {
        return sdk.getRegisteredLeaderboardCallbacks()
    }

    /**
     * Pure pass-through like the callback list above; it may return null when no share callback
     * has been set on the wrapped object.
     */
    override fun getShareCallback(): ITapTapLeaderboardShareCallback? {
        return sdk.getShareCallback()
    }

    /**
     * Same gated, tracked flow as the other load methods: init check, start event, login gate,
     * then forwarding with a tracking callback.
     */
    override fun loadCurrentPlayerLeaderboardScore(
        sessionId: String,
        leaderboardId: String,
        leaderboardCollection: LeaderboardCollection,
        periodToken: String?,
        callback: ITapTapLeaderboardResponseCallback<UserScoreResponse>
    ) {
        // When the SDK is not initialized the method returns with no event recorded and the
        // caller's callback is never invoked, so callers get no signal at all from this path.
        if (!TapSdkChecker.checkInitialize()) return
        // Every event for this call carries the same identifying args (function name, session,
        // leaderboard, collection label, period token), so start, success and fail events can be
        // matched by session_id.
        DefaultTrackEvent.Builder("start")
            .putArgs("func_name", "loadCurrentPlayerLeaderboardScore")
            .putArgs("session_id", sessionId)
            .putArgs("leaderboard_id", leaderboardId)
            .putArgs("leaderboard_collection", leaderboardCollection.label)
            .putArgs("period_token", periodToken)
            .build().submit()

        // The login gate runs after the start event, so an unlogged attempt shows up as a
        // start/fail pair in analytics.
        if (!LoginUtils.isLogin){
            DefaultTrackEvent.Builder("fail")
                .putArgs("func_name", "loadCurrentPlayerLeaderboardScore")
                .putArgs("session_id", sessionId)
                .putArgs("leaderboard_id", leaderboardId)
                .putArgs("leaderboard_collection", leaderboardCollection.label)
                .putArgs("period_token", periodToken)
                .putArgs("error_code", ErrorCode.NOT_LOGIN.clientCode.toString())
                .putArgs("error_msg", "用户未登录")
                .build()
                .submit()

            // On the not-logged-in path the error goes to the wrapped object's submit rather than
            // to the caller's callback, which is not called on this path.
            val error = LeaderboardError(
                ErrorCode.NOT_LOGIN, "用户未登录"
            )
            // Returning right after submit means the wrapped load is never started for an unlogged
            // user.
            sdk.submit(error)
            return
        }

        // The caller's callback is not passed through directly; it is wrapped so each outcome is
        // recorded before being relayed.
        sdk.loadCurrentPlayerLeaderboardScore(
            sessionId,
            leaderboardId,
            leaderboardCollection,
            periodToken,
            object : TapTapLeaderboardResponseCallback<UserScoreResponse>() {
                // The success event is submitted first, then the data is relayed unchanged.
                override fun onSuccess(data: UserScoreResponse) {
                    DefaultTrackEvent.Builder("success")
                        .putArgs("func_name", "loadCurrentPlayerLeaderboardScore")
                        .putArgs("session_id", sessionId)
                        .putArgs("leaderboard_id", leaderboardId)
                        .putArgs("leaderboard_collection", leaderboardCollection.label)
                        .putArgs("period_token", periodToken)
                        .build().submit()
                    callback.onSuccess(data)
                }

                // The failure code and message from the wrapped call go into the event as-is (code
                // converted with toString, e.g. 401 becomes "401"), then are relayed to the caller
                // with the same values.
                override fun onFailure(code: Int, message: String) {
                    DefaultTrackEvent.Builder("fail")
                        .putArgs("func_name", "loadCurrentPlayerLeaderboardScore")
                        .putArgs("session_id", sessionId)
                        .putArgs("leaderboard_id", leaderboardId)
                        .putArgs("leaderboard_collection", leaderboardCollection.label)
                        .putArgs("period_token", periodToken)
                        .putArgs("error_code", code.toString())
                        .putArgs("error_msg", message)
                        .build().submit()
                    callback.onFailure(code, message)
                }
            })

    }

    /**
     * Paged variant of the load flow. `nextPageToken` is recorded as "next_page" in every event
     * for this call and forwarded unchanged to the wrapped call.
     */
    override fun loadLeaderboardScores(
        sessionId: String,
        leaderboardId: String,
        leaderboardCollection: LeaderboardCollection,
        periodToken: String?,
        nextPageToken: String?,
        callback: ITapTapLeaderboardResponseCallback<LeaderboardScoresResponse>
    ) {
        // Silent early return when uninitialized, as in the other gated methods.
        if (!TapSdkChecker.checkInitialize()) return
        DefaultTrackEvent.Builder("start")
            .putArgs("func_name", "loadLeaderboardScores")
            .putArgs("session_id", sessionId)
            .putArgs("leaderboard_id", leaderboardId)
            .putArgs("leaderboard_collection", leaderboardCollection.label)
            .putArgs("next_page", nextPageToken)
            .putArgs("period_token", periodToken)
            .build().submit()

        // The not-logged-in branch mirrors the one in loadCurrentPlayerLeaderboardScore: fail
        // event with NOT_LOGIN's client code, error to submit, and no callback.
        if (!LoginUtils.isLogin){
            DefaultTrackEvent.Builder("fail")
                .putArgs("func_name", "loadLeaderboardScores")
                .putArgs("session_id", sessionId)
                .putArgs("leaderboard_id", leaderboardId)
                .putArgs("leaderboard_collection", leaderboardCollection.label)
                .putArgs("next_page", nextPageToken)
                .putArgs("period_token", periodToken)
                .putArgs("error_code", ErrorCode.NOT_LOGIN.clientCode.toString())
                .putArgs("error_msg", "用户未登录")
                .build()
                .submit()

            val error = LeaderboardError(
                ErrorCode.NOT_LOGIN, "用户未登录"
            )
            sdk.submit(error)
            return
        }

        // The argument order here puts `periodToken` before `nextPageToken`; both are nullable
        // strings, so swapping them would still compile.
        sdk.loadLeaderboardScores(
            sessionId,
            leaderboardId,
            leaderboardCollection,
            periodToken,
            nextPageToken,
            object : TapTapLeaderboardResponseCallback<LeaderboardScoresResponse>() {
                // The success event repeats the start event's args so the two can be paired.
                override fun onSuccess(data: LeaderboardScoresResponse) {
                    DefaultTrackEvent.Builder("success")
                        .putArgs("func_name", "loadLeaderboardScores")
                        .putArgs("session_id", sessionId)
                        .putArgs("leaderboard_id", leaderboardId)
                        .putArgs("leaderboard_collection", leaderboardCollection.label)
                        .putArgs("next_page", nextPageToken)
                        .putArgs("period_token", periodToken)
                        .build()
                        .submit()
                    callback.onSuccess(data)
                }

                // The failure is recorded with the wrapped call's code and message, then passed on
                // unchanged.
                override fun onFailure(code: Int, message: String) {
                    DefaultTrackEvent.Builder("fail")
                        .putArgs("func_name", "loadLeaderboardScores")
                        .putArgs("session_id", sessionId)
                        .putArgs("leaderboard_id", leaderboardId)
                        .putArgs("leaderboard_collection", leaderboardCollection.label)
                        .putArgs("next_page", nextPageToken)
                        .putArgs("period_token", periodToken)
                        .putArgs("error_code", code.toString())
                        .putArgs("error_msg", message)
                        .build()
                        .submit()
                    callback.onFailure(code, message)
                }
            })


    }

    /**
     * Follows the same flow as the other loads. `maxCount` is forwarded to the wrapped call but is
     * not included in any tracking event.
     */
    override fun loadPlayerCenteredScores(
        sessionId: String,
        leaderboardId: String,
        leaderboardCollection: LeaderboardCollection,
        periodToken: String?,
        maxCount: Int?,
        callback: ITapTapLeaderboardResponseCallback<LeaderboardScoresResponse>
    ) {
        if (!TapSdkChecker.checkInitialize()) return
        DefaultTrackEvent.Builder("start")
            .putArgs("func_name", "loadPlayerCenteredScores")
            .putArgs("session_id", sessionId)
            .putArgs("leaderboard_id", leaderboardId)
            .putArgs("leaderboard_collection", leaderboardCollection.label)
            .putArgs("period_token", periodToken)
            .build().submit()

        // Same login gate as the other loads; an unlogged user gets a start/fail event pair and a
        // NOT_LOGIN error through submit.
        if (!LoginUtils.isLogin){
            DefaultTrackEvent.Builder("fail")
                .putArgs("func_name", "loadPlayerCenteredScores")
                .putArgs("session_id", sessionId)
                .putArgs("leaderboard_id", leaderboardId)
                .putArgs("leaderboard_collection", leaderboardCollection.label)
                .putArgs("period_token", periodToken)
                .putArgs("error_code", ErrorCode.NOT_LOGIN.clientCode.toString())
                .putArgs("error_msg", "用户未登录")
                .build()
                .submit()

            val error = LeaderboardError(
                ErrorCode.NOT_LOGIN, "用户未登录"
            )
            sdk.submit(error)
            return
        }


        // Forwards `maxCount`, which may be null, exactly as received.
        sdk.loadPlayerCenteredScores(
            sessionId,
            leaderboardId,
            leaderboardCollection,
            periodToken,
            maxCount,
            object : TapTapLeaderboardResponseCallback<LeaderboardScoresResponse>() {
                override fun onSuccess(data: LeaderboardScoresResponse) {
                    DefaultTrackEvent.Builder("success")
                        .putArgs("func_name", "loadPlayerCenteredScores")
                        .putArgs("session_id", sessionId)
                        .putArgs("leaderboard_id", leaderboardId)
                        .putArgs("leaderboard_collection", leaderboardCollection.label)
                        .putArgs("period_token", periodToken)
                        .build().submit()
                    callback.onSuccess(data)
                }

                override fun onFailure(code: Int, message: String) {
                    DefaultTrackEvent.Builder("fail")
                        .putArgs("func_name", "loadPlayerCenteredScores")
                        .putArgs("session_id", sessionId)
                        .putArgs("leaderboard_id", leaderboardId)
                        .putArgs("leaderboard_collection", leaderboardCollection.label)
                        .putArgs("period_token", periodToken)
                        .putArgs("error_code", code.toString())
                        .putArgs("error_msg", message)
                        .build().submit()
                    callback.onFailure(code, message)
                }
            })

    }

    /**
     * Opens a dialog instead of loading data, so there is no result callback. Success is recorded
     * as soon as the wrapped call returns.
     */
    override fun openLeaderboard(
        sessionId: String,
        activity: Activity,
        arguments: LeaderboardDialogArguments
    ) {
        if (!TapSdkChecker.checkInitialize()) return

        // Unlike the load methods, the login check here comes before the start event, so an
        // unlogged call records only a fail event. That fail event carries no error_code arg.
        if (!LoginUtils.isLogin){
            DefaultTrackEvent.Builder("fail")
                .putArgs("func_name", "openLeaderboard")
                .putArgs("session_id", sessionId)
                .putArgs("leaderboard_id", arguments.leaderboardId)
                .putArgs("leaderboard_collection", arguments.collection)
                .putArgs("error_msg", "用户未登录")
                .build()
                .submit()
            val error = LeaderboardError(
                ErrorCode.NOT_LOGIN, "用户未登录"
            )
            sdk.submit(error)
            return
        }
        // Collection is taken straight from `arguments.collection`, not from a `.label` property
        // as in the load methods.
        DefaultTrackEvent.Builder("start")
            .putArgs("func_name", "openLeaderboard")
            .putArgs("session_id", sessionId)
            .putArgs("leaderboard_id", arguments.leaderboardId)
            .putArgs("leaderboard_collection", arguments.collection)
            .build().submit()
        // Forwarded synchronously; any later outcome of the dialog is not tracked here.
        sdk.openLeaderboard(sessionId, activity, arguments)
        // Recorded immediately after the forward returns, so "success" here means the wrapped call
        // returned without throwing, not that the dialog completed.
        DefaultTrackEvent.Builder("success")
            .putArgs("func_name", "openLeaderboard")
            .putArgs("session_id", sessionId)
            .putArgs("leaderboard_id", arguments.leaderboardId)
            .putArgs("leaderboard_collection", arguments.collection)
            .build().submit()

    }

    /**
     * Registration needs initialization but not login. The nullable callback is forwarded as-is,
     * and success is recorded once the wrapped call returns.
     */
    override fun registerLeaderboardCallback(
        sessionId: String,
        callback: TapTapLeaderboardCallback?
    ) {
        if (!TapSdkChecker.checkInitialize()) return
        DefaultTrackEvent.Builder("start")
            .putArgs("func_name", "registerLeaderboardCallback")
            .putArgs("session_id", sessionId)
            .build().submit()
        // A null callback is passed through to the wrapped object unchanged.
        sdk.registerLeaderboardCallback(sessionId, callback)
        DefaultTrackEvent.Builder("success")
            .putArgs("func_name", "registerLeaderboardCallback")
            .putArgs("session_id", sessionId)
            .build().submit()
    }

    /**
     * Same shape as registerLeaderboardCallback: init check, start event, forward, success event,
     * with no login gate.
     */
    override fun setShareCallback(
        sessionId: String,
        callback: ITapTapLeaderboardShareCallback?
    ) {
        if (!TapSdkChecker.checkInitialize()) return
        DefaultTrackEvent.Builder("start")
            .putArgs("func_name", "setShareCallback")
            .putArgs("session_id", sessionId)
            .build().submit()
        // A null callback is forwarded unchanged, which lets the wrapped object receive a null
        // share callback.
        sdk.setShareCallback(sessionId, callback)
        DefaultTrackEvent.Builder("success")
            .putArgs("func_name", "setShareCallback")
            .putArgs("session_id", sessionId)
            .build().submit()
    }

    /**
     * Events for this method use the function name "openUserProfile", not the method's own name,
     * so analytics queries must use that label.
     */
    override fun showTapUserProfile(
        sessionId: String,
        activity: Activity,
        arguments: UserProfileDialogArguments
    ) {
        if (!TapSdkChecker.checkInitialize()) return
        // Here the start event precedes the login gate, as in the load methods and unlike
        // openLeaderboard.
        DefaultTrackEvent.Builder("start")
            .putArgs("func_name", "openUserProfile")
            .putArgs("session_id", sessionId)
            .putArgs("open_id", arguments.openId)
            .putArgs("union_id", arguments.unionId)
            .build().submit()
        // Unlogged users get a fail event carrying open_id and union_id and a NOT_LOGIN error
        // through submit; the profile is not shown.
        if (!LoginUtils.isLogin){
            DefaultTrackEvent.Builder("fail")
                .putArgs("func_name", "openUserProfile")
                .putArgs("session_id", sessionId)
                .putArgs("open_id", arguments.openId)
                .putArgs("union_id", arguments.unionId)
                .putArgs("error_code", ErrorCode.NOT_LOGIN.clientCode.toString())
                .putArgs("error_msg", "用户未登录")
                .build()
                .submit()
            val error = LeaderboardError(
                ErrorCode.NOT_LOGIN, "用户未登录"
            )
            sdk.submit(error)
            return
        }
        // Success is recorded once this call returns, with the same args as the start event.
        sdk.showTapUserProfile(sessionId, activity, arguments)
        DefaultTrackEvent.Builder("success")
            .putArgs("func_name", "openUserProfile")
            .putArgs("session_id", sessionId)
            .putArgs("open_id", arguments.openId)
            .putArgs("union_id", arguments.unionId)
            .build().submit()
    }

    /**
     * Plain pass-through, used by the not-logged-in branches above to deliver errors. It has no
     * init check or tracking of its own.
     */
    override fun submit(leaderboardError: LeaderboardError) {
        sdk.submit(leaderboardError)
    }

    /**
     * The scores list is serialized to JSON for every event of this call: start, the not-logged-in
     * fail, success and failure. That gives up to three encodings per call.
     */
    override fun submitScores(
        sessionId: String,
        scores: List<SubmitScoresRequest.ScoreItem>,
        callback: ITapTapLeaderboardResponseCallback<SubmitScoresResponse>
    ) {
        // Returns silently when the SDK is not initialized, before any serialization happens.
        if (!TapSdkChecker.checkInitialize()) return


        // 打印参数
        DefaultTrackEvent.Builder("start")
            .putArgs("func_name", "submitScores")
            .putArgs("session_id", sessionId)
            .putArgs(
                "scores",
                try {
                    // The try expression yields the JSON text or, after logging, null. The elvis
                    // then swaps null for "json convert error", so the event always gets a
                    // non-null scores value.
                    TapJson.json.encodeToString(scores)
                } catch (e: Exception) {
                    // The exception is logged rather than rethrown, so a serialization failure
                    // never stops the submission itself.
                    TapLogger.loge("TapJson", exception = e)
                    null
                } ?: "json convert error"
            )
            .build().submit()

        // The login gate comes after the start event; the fail event adds NOT_LOGIN's client code
        // and re-serializes the scores.
        if (!LoginUtils.isLogin){
            DefaultTrackEvent.Builder("fail")
                .putArgs("func_name", "submitScores")
                .putArgs("session_id", sessionId)
                .putArgs("error_code", ErrorCode.NOT_LOGIN.clientCode.toString())
                .putArgs("error_msg", "用户未登录")
                .putArgs(
                    "scores",
                    try {
                        TapJson.json.encodeToString(scores)
                    } catch (e: Exception) {
                        TapLogger.loge("TapJson", exception = e)
                        null
                    } ?: "json convert error"
                )
                .build()
                .submit()
            // As in the other methods, the NOT_LOGIN error goes to submit and the caller's
            // callback is not invoked.
            val error = LeaderboardError(
                ErrorCode.NOT_LOGIN, "用户未登录"
            )
            sdk.submit(error)
            return
        }

        // The scores list is forwarded as received; the same list is serialized again inside both
        // callbacks.
        sdk.submitScores(
            sessionId,
            scores,
            object : TapTapLeaderboardResponseCallback<SubmitScoresResponse>() {
                // The scores are re-encoded here rather than reused from the start event, so the
                // logged JSON reflects the list's state when the result arrives.
                override fun onSuccess(data: SubmitScoresResponse) {
                    DefaultTrackEvent.Builder("success")
                        .putArgs("func_name", "submitScores")
                        .putArgs("session_id", sessionId)
                        .putArgs(
                            "scores",
                            try {
                                TapJson.json.encodeToString(scores)
                            } catch (e: Exception) {
                                TapLogger.loge("TapJson", exception = e)
                                null
                            } ?: "json convert error"
                        )
                        .build()
                        .submit()
                    callback.onSuccess(data)
                }

                // Records the wrapped call's code and message along with the re-encoded scores,
                // then relays code and message unchanged.
                override fun onFailure(code: Int, message: String) {
                    DefaultTrackEvent.Builder("fail")
                        .putArgs("func_name", "submitScores")
                        .putArgs("session_id", sessionId)
                        .putArgs("error_code", code.toString())
                        .putArgs("error_msg", message)
                        .putArgs(
                            "scores",
                            try {
                                TapJson.json.encodeToString(scores)
                            } catch (e: Exception) {
                                TapLogger.loge("TapJson", exception = e)
                                null
                            } ?: "json convert error"
                        )
                        .build()
                        .submit()
                    callback.onFailure(code, message)
                }
            })
    }

    /**
     * Mirrors registerLeaderboardCallback: it needs initialization but not login, forwards the
     * nullable callback, and records start and success events.
     */
    override fun unregisterLeaderboardCallback(
        sessionId: String,
        callback: TapTapLeaderboardCallback?
    ) {
        if (!TapSdkChecker.checkInitialize()) return
        DefaultTrackEvent.Builder("start")
            .putArgs("func_name", "unregisterLeaderboardCallback")
            .putArgs("session_id", sessionId)
            .build().submit()
        // Success is recorded once this returns, whether or not the callback was actually
        // registered in the wrapped object.
        sdk.unregisterLeaderboardCallback(sessionId, callback)
        DefaultTrackEvent.Builder("success")
            .putArgs("func_name", "unregisterLeaderboardCallback")
            .putArgs("session_id", sessionId)
            .build().submit()
    }
}
