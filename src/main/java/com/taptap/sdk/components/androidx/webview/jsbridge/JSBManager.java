/*
 * Routes JavaScript-to-native requests to handlers that are registered and removed by module name.
 */
package com.taptap.sdk.components.androidx.webview.jsbridge;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.taptap.sdk.components.androidx.webview.jsbridge.data.request.JS2NativeRequest;
import com.taptap.sdk.components.androidx.webview.jsbridge.data.response.JS2NativeResponse;

import kotlin.coroutines.Continuation;

public interface JSBManager {
    /**
     * This is a Kotlin suspend function seen from Java: it returns either the response or the
     * coroutine suspension marker, then resumes the continuation later.
     */
    @Nullable
    Object execute(@NotNull JS2NativeRequest js2NativeRequest, @NotNull Continuation<? super JS2NativeResponse> continuation);

    void registerHandler(@NotNull JSHandler handler);

    void unregisterHandler(@NotNull String moduleName);
}
