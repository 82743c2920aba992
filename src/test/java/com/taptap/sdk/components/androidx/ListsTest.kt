/*
 * Exercises the list helpers on a RecyclerView measured and laid out at 300×600 by hand. One test
 * uses a multi-type adapter bound and updated with strings. Another uses a diffing ListAdapter
 * whose rows match by id. The last uses an image-loading extension that adds a gradient foreground
 * and releases the image when the activity is destroyed.
 */
package com.taptap.sdk.components.androidx

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper.getMainLooper
import android.view.LayoutInflater
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.taptap.sdk.components.androidx.adapter.core.DefaultViewHolder
import com.taptap.sdk.components.androidx.adapter.core.DefaultViewModel
import com.taptap.sdk.components.androidx.adapter.core.ListAdapter
import com.taptap.sdk.components.androidx.adapter.core.SameModel
import com.taptap.sdk.components.androidx.adapter.core.into
import com.taptap.sdk.components.androidx.adapter.diff.calculateDiff
import com.taptap.sdk.components.androidx.extension.loadImageWithGradientOverlay
import com.taptap.sdk.components.androidx.recyclerview.RecyclerViewExtension.bind
import com.taptap.sdk.components.androidx.recyclerview.RecyclerViewExtension.update
import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ListsTest {
    /**
     * Kept so the image test can later pause, stop and destroy the activity.
     */
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val activity = controller.get()

    /**
     * The list is never attached to a window, so it is measured and laid out here before its
     * children are read. Every child must be a TextView.
     */
    private fun RecyclerView.shown(): List<String> {
        measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY))
        layout(0, 0, 300, 600)
        return (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }
    }

    data class Row(val id: Int, val text: String) : SameModel {
        /**
         * Identity is the id alone. A row that keeps its id but changes its text is the same item,
         * changed, and not a remove plus insert.
         */
        override fun isSameItem(other: SameModel) = other is Row && other.id == id
    }

    class RowModel(row: Row) : DefaultViewModel<Row>() {
        override val layoutRes = 1
        override fun getHolderItemView(parent: ViewGroup, layoutInflater: LayoutInflater) = TextView(parent.context)
        init {
            model = row
            // The bind step reads the model back from the item view's adapter_item tag rather than
            // from row. A rebound view therefore shows whichever model the adapter attached last.
            onCreateViewHolder { holder ->
                holder.onBindViewHolder { h, _ -> (h.itemView as TextView).text = (h.itemView.getTag(R.id.adapter_item) as RowModel).model!!.text }
            }
        }
    }

    @Test
    fun multiTypeListShowsAndUpdatesItems() {
        val list = RecyclerView(activity)
        // bind returns the adapter for this list. update replaces its items, so after the second
        // call only c is shown.
        list.bind().register(String::class.java, object : ItemViewDelegate<String, DefaultViewHolder>() {
            override fun onCreateViewHolder(context: Context, parent: ViewGroup) = DefaultViewHolder(TextView(context))
            override fun onBindViewHolder(holder: DefaultViewHolder, item: String) { (holder.itemView as TextView).text = item }
        })
        list.update(listOf("a", "b"))
        assertEquals(listOf("a", "b"), list.shown())
        list.update(listOf("c"))
        assertEquals(listOf("c"), list.shown())
    }

    @Test
    fun calculateDiffMovesInsertsRemovesAndRebindsRows() {
        // Without an item animator the diff's changes apply immediately, so the next layout shows
        // the final rows.
        val list = RecyclerView(activity).apply { itemAnimator = null }
        val adapter = ListAdapter().apply { into(list) }
        adapter.calculateDiff(listOf(Row(1, "a"), Row(2, "b"), Row(3, "c")).map(::RowModel))
        assertEquals(listOf("a", "b", "c"), list.shown())
        // A set, because only which kinds of update arrive matters, not their count or order.
        val events = mutableSetOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(p: Int, n: Int) { events += "insert" }
            override fun onItemRangeRemoved(p: Int, n: Int) { events += "remove" }
            override fun onItemRangeMoved(f: Int, t: Int, n: Int) { events += "move" }
            override fun onItemRangeChanged(p: Int, n: Int, payload: Any?) { events += "change" }
        })
        // Against a, b, c: row 2 is removed, row 3 moves to the front, row 1 keeps its id with new
        // text and is changed, and row 4 is inserted. That gives all four event kinds.
        adapter.calculateDiff(listOf(Row(3, "c"), Row(1, "A"), Row(4, "d")).map(::RowModel))
        assertEquals(setOf("insert", "remove", "move", "change"), events)
        assertEquals(listOf("c", "A", "d"), list.shown())
    }

    @Test
    fun glideLoadsTheImageLaysTheGradientOverAndLetsGoOfItWhenCleared() {
        val file = File(activity.cacheDir, "p.png")
        // Writes an 8×8 transparent PNG to the cache so the loader has a local file to decode.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val image = ImageView(activity).also(activity::setContentView)
        image.loadImageWithGradientOverlay(file.path, Color.BLACK)
        // Loading finishes asynchronously. The loop keeps running the main looper until the
        // foreground appears or ten seconds pass.
        val end = System.currentTimeMillis() + 10_000
        while (image.foreground == null && System.currentTimeMillis() < end) { shadowOf(getMainLooper()).idle(); Thread.sleep(10) }
        assertNotNull(image.drawable)
        // The gradient's colours are a fixed start colour followed by the colour passed in.
        assertArrayEquals(intArrayOf(0x66000000, Color.BLACK), (image.foreground as GradientDrawable).colors)
        // Destroying the activity must clear the load, leaving the view with no drawable.
        controller.pause().stop().destroy()
        assertNull(image.drawable)
    }
}
