/*
 * Keeps JS bridge handlers in a map keyed by action and runs the one matching each request's
 * action. One shared instance is built lazily with double-checked locking, and handlers must be
 * registered before execute is called for their action.
 */
package com.taptap.sdk.components.androidx.webview.jsbridge

import com.taptap.sdk.components.androidx.webview.jsbridge.data.request.JS2NativeRequest
import com.taptap.sdk.components.androidx.webview.jsbridge.data.response.JS2NativeResponse

/**
 * @Desc: JSBridge 的 Manager
 */
class DefaultJSBridgeManager private constructor() : JSBManager {

    private var handlers: MutableMap<String, JSHandler> = mutableMapOf()

    override suspend fun execute(request: JS2NativeRequest): JS2NativeResponse {
        // 按 action 分发到 Native 端对应的 handler 处理
        val action = request.action
        val handler = handlers[action]
            ?: throw IllegalStateException("JSBridge handler not found for action: $action")
        // An exception from the handler comes back as a failed response, while a missing handler
        // still throws above.
        return try {
            handler.handle(request)
        } catch (e: Exception) {
            JS2NativeResponse(false, message = e.message)
        }
    }

    override fun registerHandler(handler: JSHandler) {
        // A second handler with the same action replaces the first.
        handlers[handler.action] = handler
    }

    override fun unregisterHandler(moduleName: String) {
        // Takes the key used at registration, which is the handler's action; an unknown key
        // changes nothing.
        handlers.remove(moduleName)
    }

    companion object {
        @Volatile
        private var INSTANCE: DefaultJSBridgeManager? = null

        // 单例获取
        fun getInstance(): DefaultJSBridgeManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: run {
                    val instance = DefaultJSBridgeManager()
                    INSTANCE = instance
                    instance
                }
            }
        }
    }
}
