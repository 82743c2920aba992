/*
 * Renders drawables built with the kdrawable DSL into a 40×40 bitmap and reads single pixels. This
 * checks fill, stroke, corner radius, state selection, tint, layering and ripple content.
 */
package com.taptap.sdk.components.androidx

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color.*
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import com.taptap.sdk.components.androidx.kdrawable.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawableDslTest {
    /**
     * Draws at 40×40 bounds and returns one pixel per x,y pair, in the order given.
     */
    private fun Drawable.at(vararg xy: Int): List<Int> {
        val bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        setBounds(0, 0, 40, 40)
        draw(Canvas(bitmap))
        return xy.toList().chunked(2).map { (x, y) -> bitmap.getPixel(x, y) }
    }

    private fun shape(c: Int) = shapeDrawable { setSolidColor(c) }

    @Test
    fun dslDrawablesPaintTheColoursRadiiStrokesAndStatesAsked() {
        val card = shapeDrawable {
            setSolidColor(RED)
            setCornerRadius(4f)
            stroke { width = 3; color = BLUE }
            // The corner pixel at (2,2) must be transparent, which only a radius larger than the
            // earlier 4f gives. The test therefore expects corners to win over setCornerRadius.
            corners { radius = 12 }
        }
        // solid centre, stroked edge, corner cut by the 12px radius
        assertEquals(listOf(RED, BLUE, TRANSPARENT), card.at(20, 20, 20, 1, 2, 2))
        // With no state set the default entry draws. Setting state_selected switches to the
        // selected entry.
        val states = stateListDrawable { selectedState { shape(GREEN) }; defaultState { shape(RED) } }
        assertEquals(listOf(RED), states.at(20, 20))
        states.state = intArrayOf(android.R.attr.state_selected)
        assertEquals(listOf(GREEN), states.at(20, 20))
        val plain = shape(WHITE)
        // Tinting must leave the source untouched: the plain shape still draws white after the
        // tinted one draws green.
        assertEquals(listOf(GREEN, WHITE), tintDrawable(GREEN, plain)!!.at(20, 20) + plain.at(20, 20))
        assertEquals(listOf(BLUE), layerDrawable(shape(RED), shape(BLUE)).at(20, 20))
        // The ripple must hold the given drawable itself as its first layer.
        assertSame(plain, (rippleDrawable(GREEN, plain) as RippleDrawable).getDrawable(0))
    }
}
