/*
 * Exercises the moment module's legacy dialogs and its view sizing helper on a plain Robolectric
 * activity. Each test shows a DialogFragment and passes it to texts. texts drains the main looper,
 * reads the chosen TextViews from the dialog's decor view, clicks one view, and checks the dialog
 * is no longer showing. TapTapKit.context is set in init to this activity's application before any
 * test body runs. Dialog callbacks are collected as strings in calls for the final assertions.
 */
package com.taptap.sdk.moment

import android.app.Activity
import android.app.DialogFragment
import android.content.Intent
import android.net.Uri
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.moment.legacy.widget.dialog.Alert
import com.taptap.sdk.moment.legacy.widget.dialog.BottomSheet
import com.taptap.sdk.moment.legacy.widget.dialog.SecurityJumpAlert
import com.taptap.sdk.moment.model.Orientation
import com.taptap.sdk.moment.wrapper.ViewSizeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class MomentDialogsTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own activity and its own
     * calls list.
     */
    private val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val calls = mutableListOf<String>()

    init {
        TapTapKit.context = screen.application
    }

    /** The texts [read] picks in [fragment]'s shown dialog; then clicks the view [click] picks and checks the dialog closed. */
    private fun texts(fragment: DialogFragment, read: List<Int>, click: (View) -> View): List<String> {
        // Showing a DialogFragment is posted to the looper, so the looper must run before dialog
        // is non-null.
        shadowOf(getMainLooper()).idle()
        val dialog = fragment.dialog!!
        val root = dialog.window!!.decorView
        val texts = read.map { root.requireViewById<TextView>(it).text.toString() }
        click(root).performClick()
        // Dismissal is posted as well, so the looper runs again before isShowing is checked.
        shadowOf(getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        return texts
    }

    @Test
    fun alertShowsItsTextsAndEachButtonCallsBackAndDismisses() {
        val stub = object : Alert.ClickStub() {
            override fun onPositive() { calls += "positive" }
            override fun onNegative() { calls += "negative" }
        }
        // A fresh alert is shown for each button. The close icon reports onNegative just like the
        // negative button, which is why negative appears twice.
        for (id in listOf(R.id.tv_positive, R.id.tv_negative, R.id.iv_alert_close)) {
            val texts = texts(Alert.newInstance("T", "C", null, "N", true, stub).also { it.show(screen.fragmentManager, Alert.TAG) },
                listOf(R.id.tv_alert_title, R.id.tv_alert_content, R.id.tv_positive, R.id.tv_negative)) { it.requireViewById(id) }
            // The positive label reads Confirm although the third argument is null, so a null
            // label falls back to a default text.
            assertEquals(listOf("T", "C", "Confirm", "N"), texts)
        }
        assertEquals(listOf("positive", "negative", "negative"), calls)
    }

    @Test
    fun bottomSheetRowReportsIndexAndTextAndCancelOnlyDismisses() {
        val listener = BottomSheet.OnItemClickListener { position, value -> calls += "$position $value" }
        // Clicking the second row of ll_container reports position 1 with that row's text; the
        // empty read list returns nothing.
        texts(BottomSheet.newInstance(listener, "Save", "Share").also { it.show(screen.fragmentManager, BottomSheet.TAG) }, emptyList()) {
            it.requireViewById<ViewGroup>(R.id.ll_container).getChildAt(1)
        }
        // The cancel button is labelled Cancel and adds no call, so calls holds only the row
        // click.
        val cancel = texts(BottomSheet.newInstance(listener, "Save").also { it.show(screen.fragmentManager, BottomSheet.TAG) },
            listOf(R.id.tv_bottom_cancel)) { it.requireViewById(R.id.tv_bottom_cancel) }
        assertEquals(listOf("Cancel"), cancel)
        assertEquals(listOf("1 Share"), calls)
    }

    @Test
    fun securityJumpShortensALongLinkAndOpensItOnlyOnConfirm() {
        val long = Uri.parse("https://other.example/" + "a".repeat(40))
        val short = Uri.parse("https://other.example/a")
        val texts = listOf(R.id.tv_alert_title, R.id.tv_alert_content)
        // The 23-character link is shown whole, and declining with the negative button starts
        // nothing.
        assertEquals(listOf("Leaving for another site", "You are about to open https://other.example/a outside the app. Continue?"),
            texts(SecurityJumpAlert().also { it.show(screen.fragmentManager, short) }, texts) { it.requireViewById(R.id.tv_alert_negative) })
        assertNull(shadowOf(screen).nextStartedActivity)
        // The 62-character link is shown as its first 42 characters followed by "...".
        assertEquals("You are about to open ${long.toString().take(42)}... outside the app. Continue?",
            texts(SecurityJumpAlert().also { it.show(screen.fragmentManager, long) }, texts) { it.requireViewById(R.id.tv_alert_positive) }[1])
        // Confirming starts an ACTION_VIEW intent for the full, unshortened link.
        assertEquals(Intent(Intent.ACTION_VIEW, long).toUri(0), shadowOf(screen).nextStartedActivity.toUri(0))
    }

    @Test
    @Config(qualifiers = "w600dp-h400dp-land-mdpi")
    fun viewSizeUsesTheLongerScreenEdgeForEachOrientation() {
        val panel = View(screen).apply { layoutParams = ViewGroup.LayoutParams(1, 1) }
        ViewSizeUtils.update(panel, Orientation.PORTRAIT)
        // Portrait fills the width and sets the height to 444; landscape does the reverse. The 444
        // is the same in both orientations, so it does not depend on the current orientation.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT to 444, panel.layoutParams.width to panel.layoutParams.height)
        ViewSizeUtils.update(panel, Orientation.LANDSCAPE)
        assertEquals(444 to ViewGroup.LayoutParams.MATCH_PARENT, panel.layoutParams.width to panel.layoutParams.height)
    }
}
