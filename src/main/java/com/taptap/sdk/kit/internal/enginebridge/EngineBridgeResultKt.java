/*
 * Builds EngineBridgeResult objects with fixed status codes and messages around any content.
 */
package com.taptap.sdk.kit.internal.enginebridge;

import org.jetbrains.annotations.NotNull;


public final class EngineBridgeResultKt {
    /**
     * Failure results use -1 and success results use 0.
     */
    public static final int RESULT_ERROR = -1;
    public static final int RESULT_SUCCESS = 0;

    @NotNull
    public static final <T> EngineBridgeResult<T> generateBridgeFailureResult(T content) {
        return new EngineBridgeResult<>(RESULT_ERROR, "fail", content);
    }

    @NotNull
    public static final <T> EngineBridgeResult<T> generateBridgeSuccessResult(T content) {
        return new EngineBridgeResult<>(RESULT_SUCCESS, "success", content);
    }
}
