package com.taptap.sdk.components.androidx.webview.jsbridge;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.taptap.sdk.components.androidx.webview.jsbridge.data.request.JS2NativeRequest;
import com.taptap.sdk.components.androidx.webview.jsbridge.data.response.JS2NativeResponse;

import kotlin.coroutines.Continuation;
import kotlin.Metadata;

@Metadata(d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H&J\u0010\u0010\b\u001a\u00020\u00042\u0006\u0010\u0007\u001a\u00020\u0006H&J\u001b\u0010\f\u001a\u00020\u000b2\u0006\u0010\n\u001a\u00020\tH\u00a6@\u00f8\u0001\0\u00a2\u0006\u0004\b\f\u0010\r\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006\u000e", d2 = {"Lcom/taptap/sdk/components/androidx/webview/jsbridge/JSBManager;", "", "Lcom/taptap/sdk/components/androidx/webview/jsbridge/JSHandler;", "handler", "Lkotlin/l2;", "registerHandler", "", "moduleName", "unregisterHandler", "Lcom/taptap/sdk/components/androidx/webview/jsbridge/data/request/JS2NativeRequest;", "request", "Lcom/taptap/sdk/components/androidx/webview/jsbridge/data/response/JS2NativeResponse;", "execute", "(Lcom/taptap/sdk/components/androidx/webview/jsbridge/data/request/JS2NativeRequest;Lkotlin/coroutines/d;)Ljava/lang/Object;", "tap-components-androidx_release"}, k = 1, mv = {1, 5, 1})
public interface JSBManager {
    @Nullable
    Object execute(@NotNull JS2NativeRequest js2NativeRequest, @NotNull Continuation<? super JS2NativeResponse> continuation);

    void registerHandler(@NotNull JSHandler handler);

    void unregisterHandler(@NotNull String moduleName);
}
