/*
 * Hosts the moment web page, filling the activity's container. onCreate builds the page address
 * from MomentHostUtils plus client_id and sets up a WebView whose link loads pass through a host
 * check. It registers one JS bridge handler per page message, then loads the page and broadcasts
 * appear. The close button asks for confirmation and broadcasts confirm or cancel, and onDestroy
 * releases the WebView and broadcasts disappear. Every broadcast goes through the shared
 * single-receiver manager.
 */
package com.taptap.sdk.moment

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.taptap.sdk.components.androidx.webview.TapSDKWebViewFactory
import com.taptap.sdk.components.androidx.webview.inteceptor.Interceptor
import com.taptap.sdk.components.androidx.webview.inteceptor.RealChain
import com.taptap.sdk.kit.internal.utils.localize.TapLocalizeUtil
import com.taptap.sdk.moment.constant.Constant
import com.taptap.sdk.moment.legacy.utils.SimpleLocalBroadcastManager
import com.taptap.sdk.moment.legacy.widget.dialog.Alert
import com.taptap.sdk.moment.legacy.widget.dialog.SecurityJumpAlert
import com.taptap.sdk.moment.wrapper.MomentHostUtils

/**
 * Shows the moment page of the configured region. Showing and closing it are broadcast as appear
 * and disappear; the page's messages are broadcast by [MomentJSHandler]s.
 */
internal class MomentActivity : Activity() {

    /**
     * Shared singleton, so a broadcast reaches whichever receiver is registered when it is sent.
     */
    private val broadcastManager = SimpleLocalBroadcastManager.getInstance()
    /**
     * Assigned in onCreate; onDestroy reads it.
     */
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ttos_moment_activity_container)
        // The client id is read from TapMomentInternal at this point, so it must be set before the
        // page opens; appendQueryParameter keeps any query the moment address already has.
        val url = Uri.parse(MomentHostUtils.getMomentUrl()).buildUpon()
            .appendQueryParameter("client_id", TapMomentInternal.clientId)
            .build()
        val builder = TapSDKWebViewFactory.create(this)
            .applyTapSDKBasicSettings()
            .withDefaultWebViewClient(RealChain(listOf(securityJump(url.host))))
            .withDefaultWebChromeClient()
        // Each handler maps one page message name to one moment broadcast action; the last two
        // also forward one string field of the message data, token or event.
        listOf(
            MomentJSHandler("publishSuccess", applicationContext, Constant.TAP_MOMENT_PUBLISH_SUCCESS_ACTION),
            MomentJSHandler("publishFail", applicationContext, Constant.TAP_MOMENT_PUBLISH_FAIL_ACTION),
            MomentJSHandler("publishCancel", applicationContext, Constant.TAP_MOMENT_PUBLISH_CANCEL_ACTION),
            MomentJSHandler("loginSuccess", applicationContext, Constant.TAP_MOMENT_LOGIN_SUCCESS_ACTION, "token"),
            MomentJSHandler("sceneEvent", applicationContext, Constant.TAP_MOMENT_SCENE_EVENT_ACTION, "event"),
        ).forEach { builder.registerJSBridgeHandler(it) }
        // Handlers are registered on the builder, so all of them are added before build.
        webView = builder.build()
        (findViewById<View>(R.id.moment_container) as ViewGroup).addView(
            webView, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        (findViewById<View>(R.id.close) as View).setOnClickListener { askClose() }
        // Loading starts only after the view is attached to the container.
        webView.loadUrl(url.toString())
        // Each onCreate sends appear and each onDestroy sends disappear, so the two stay paired
        // when the activity is recreated.
        broadcastManager.sendBroadcast(Constant.TAP_MOMENT_APPEAR_ACTION, emptyMap())
    }

    /**
     * Links to the page's own host load in place; any other link is opened outside once
     * [SecurityJumpAlert] is confirmed.
     */
    private fun securityJump(host: String?) = object : Interceptor<String, Boolean> {
        override fun intercept(chain: Interceptor.Chain<String, Boolean>): Boolean {
            // A link with no request string is not intercepted.
            val uri = Uri.parse(chain.request ?: return false)
            // Exact host match: a subdomain of the page's host counts as another host and goes to
            // the alert.
            if (uri.host == host) {
                return false
            }
            // Returning true stops the WebView from loading the link; the alert gets the URI
            // instead.
            SecurityJumpAlert().show(fragmentManager, uri)
            return true
        }
    }

    private fun askClose() {
        // A null positive text gives the confirm label.
        Alert.newInstance(
            TapLocalizeUtil.getLocalizedString(R.string.moment_dialog_title),
            TapLocalizeUtil.getLocalizedString(R.string.moment_dialog_content),
            null,
            TapLocalizeUtil.getLocalizedString(R.string.moment_dialog_cancel),
            true,
            object : Alert.ClickStub() {
                // Confirm is broadcast before finish, so the receiver gets it before the disappear
                // sent from onDestroy.
                override fun onPositive() {
                    broadcastManager.sendBroadcast(Constant.TAP_MOMENT_CLOSE_CONFIRM_ACTION, emptyMap())
                    finish()
                }

                override fun onNegative() {
                    // Cancel keeps the page open; only the broadcast is sent.
                    broadcastManager.sendBroadcast(Constant.TAP_MOMENT_CLOSE_CANCEL_ACTION, emptyMap())
                }
            }).show(fragmentManager, Alert.TAG)
    }

    override fun onDestroy() {
        // The WebView is destroyed and disappear is sent before the activity's own teardown runs.
        webView.destroy()
        broadcastManager.sendBroadcast(Constant.TAP_MOMENT_DISAPPEAR_ACTION, emptyMap())
        super.onDestroy()
    }
}
