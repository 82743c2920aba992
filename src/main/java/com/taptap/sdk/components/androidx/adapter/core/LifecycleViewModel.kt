package com.taptap.sdk.components.androidx.adapter.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Item view models can observe a lifecycle; by default they ignore its events.
 */
interface LifecycleViewModel : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
    }
}
