/*
 * Checks HSVColorPickerWidget's hue handling and listener. The widget is set to a full-saturation,
 * full-value colour, then given a new hue. The listener must hear only the resulting colour.
 */
package com.fenleza.common.widget

import android.graphics.Color
import app.picker.ColorSelectListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HSVColorPickerWidgetTest {
    @Test
    fun aNewHueKeepsSaturationAndValueAndReportsTheColour() {
        val widget = HSVColorPickerWidget(RuntimeEnvironment.getApplication())
        val heard = mutableListOf<Int>()
        widget.setOnColorSelectListener(object : ColorSelectListener {
            override fun onColorSelected(color: Int) { heard += color }
        })
        // Hue 0 with saturation 1 and value 1 is pure red.
        widget.setColor(floatArrayOf(0f, 1f, 1f))
        assertEquals(Color.RED, widget.selectedColor)
        // Moving the hue to 120 while keeping saturation and value at 1 gives pure green. It is
        // reported once, and setColor above reported nothing.
        widget.onHueChanged(120f)
        assertEquals(listOf(Color.GREEN), heard)
    }
}
