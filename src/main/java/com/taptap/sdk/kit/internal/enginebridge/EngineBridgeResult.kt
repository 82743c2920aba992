package com.taptap.sdk.kit.internal.enginebridge

/**
 * Result handed back to the game engine through the bridge: [code] 0 with "success", -1 with "fail".
 * (The file holds no top-level declarations: the facade EngineBridgeResultKt is the Java file beside it.)
 */
data class EngineBridgeResult<T>(
    val code: Int,
    val message: String,
    val content: T
)
