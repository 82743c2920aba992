/*
 * Declares an empty final class with no fields or methods.
 */
package com.taptap.sdk.components.androidx.webview;

public final class WebViewPlaceholder {}
