package com.taptap.sdk.components.androidx.kdrawable

/**
 * State sets for state list drawables; a negated attribute id matches the absence of that state.
 */
sealed class KDrawableStates(val value: IntArray) {
    /**
     * Each set holds one attribute id, so it constrains only that state and matches whatever the
     * other states are.
     */
    object Enabled : KDrawableStates(intArrayOf(android.R.attr.state_enabled))
    object Disabled : KDrawableStates(intArrayOf(-android.R.attr.state_enabled))
    object Selected : KDrawableStates(intArrayOf(android.R.attr.state_selected))
    object UnSelected : KDrawableStates(intArrayOf(-android.R.attr.state_selected))
    object Pressed : KDrawableStates(intArrayOf(android.R.attr.state_pressed))
    object UnPressed : KDrawableStates(intArrayOf(-android.R.attr.state_pressed))
    object Checked : KDrawableStates(intArrayOf(android.R.attr.state_checked))
    object UnChecked : KDrawableStates(intArrayOf(-android.R.attr.state_checked))
}
