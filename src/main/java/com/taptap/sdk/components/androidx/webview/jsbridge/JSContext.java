/*
 * Lets callers hand a JavaScript source string to be evaluated.
 */
package com.taptap.sdk.components.androidx.webview.jsbridge;

import org.jetbrains.annotations.NotNull;


public interface JSContext {
    void evaluateJavascript(@NotNull String script);
}
