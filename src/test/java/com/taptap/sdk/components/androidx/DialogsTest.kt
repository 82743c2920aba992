/*
 * Checks that CommonDialog and CommonPopupWindow call their delegates in order. Once shown, a
 * dialog creates its view, wraps it in a holder and binds the arguments bundle. When dismissed it
 * reports destruction. A popup runs create, holder and bind while being constructed, with its
 * content view as the holder's item view.
 */
package com.taptap.sdk.components.androidx

import android.os.Bundle
import android.os.Looper.getMainLooper
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.taptap.sdk.components.androidx.dialog.AbstractDelegate
import com.taptap.sdk.components.androidx.dialog.CommonDialog
import com.taptap.sdk.components.androidx.popupwindow.CommonPopupWindow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.taptap.sdk.components.androidx.popupwindow.AbstractDelegate as PopupDelegate

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    private val calls = mutableListOf<String>()
    /**
     * JUnit makes a new instance per test, so each test gets its own started activity and an empty
     * calls list.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun commonDialogDrivesItsDelegateFromViewToDestroy() {
        val dialog = CommonDialog.newInstance(object : AbstractDelegate() {
            override fun onCreateView(layoutInflater: LayoutInflater) = TextView(layoutInflater.context).also { calls += "view" }
            override fun onCreateViewHolder(viewHolder: CommonDialog.ViewHolder) { calls += "holder ${viewHolder.itemView is TextView}" }
            override fun onBindHolder(dialog: CommonDialog, viewHolder: CommonDialog.ViewHolder, bundle: Bundle) { calls += "bind ${bundle.getString("k")}" }
            override fun onViewDestroyed() { calls += "destroyed" }
        }, Bundle().apply { putString("k", "v") })
        dialog.show(activity.supportFragmentManager, "d")
        // show commits its fragment transaction asynchronously, so the main looper must run before
        // any delegate callback is recorded.
        shadowOf(getMainLooper()).idle()
        assertEquals(listOf("view", "holder true", "bind v"), calls)
        dialog.dismiss()
        // Dismissal is also asynchronous; onViewDestroyed only fires after another idle.
        shadowOf(getMainLooper()).idle()
        assertEquals("destroyed", calls.last())
    }

    @Test
    fun commonPopupWindowCreatesSetsUpAndBindsItsDelegateContent() {
        CommonPopupWindow(activity, object : PopupDelegate() {
            override fun onCreateView(inflater: LayoutInflater) = TextView(inflater.context).also { calls += "view" }
            override fun onCreateHolder(holder: CommonPopupWindow.ViewHolder) { calls += "holder" }
            override fun onBindHolder(holder: CommonPopupWindow.ViewHolder) { calls += "bind ${holder.itemView === holder.popupWindow.contentView}" }
        })
        // No show or looper idle is needed here: all three callbacks have already run inside the
        // constructor.
        assertEquals(listOf("view", "holder", "bind true"), calls)
    }
}
