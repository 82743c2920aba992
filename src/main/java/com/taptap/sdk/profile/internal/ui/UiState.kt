package com.taptap.sdk.profile.internal.ui

/**
 * Load state of a profile page: Loading until the server answers, then Success or Error.
 */
internal sealed class UiState<out T> {
    object Loading : UiState<Nothing>()

    data class Success<out T>(val data: T) : UiState<T>()

    object Error : UiState<Nothing>()
}
