/*
 * Drives a hex entry keypad in which each key view appends its label text to hexText, and
 * updateDisplay copies hexText into text view t after every change. The init block labels the
 * title, gives p and n state drawables and wires every key to one shared listener. View p stays
 * hidden while hexText is empty.
 */
package app.picker

import android.view.View
import android.widget.TextView
import app.binding.HexInputBinding
import app.crop2.ActionButtonsBinder
import app.icons2.RotatedCrossIcon2
import app.icons2.SquareCrossIcon
import app.icons2.SquareOutlineIcon
import app.icons2.StateIconDrawable
import com.fenleza.square.R
import square.appinfo.ClickHandler

/**
 * Controller for the HEX input panel.
 */
class HexInputPanel(
    val binding: HexInputBinding,
    @JvmField var hexText: String
) {

    val titleBar = ActionButtonsBinder(binding.v)

    init {
        (binding.v.f as TextView).text = "HEX"
        val bar = binding.u

        val handleIconOK = StateIconDrawable(
            RotatedCrossIcon2(0xFF888888.toInt()),
            RotatedCrossIcon2(0xFF888888.toInt()),
            RotatedCrossIcon2(-1),
            1f, 0.85f, 1f
        )
        binding.p.apply {
            setImageDrawable(handleIconOK)
            setOnClickListener(ClickHandler(2, this@HexInputPanel))
        }
        // This runs after p is configured so that its visibility matches the initial hexText.
        updateDisplay()

        val handleIconDEL = StateIconDrawable(
            SquareCrossIcon(0xFF000000.toInt()),
            SquareCrossIcon(-1),
            SquareCrossIcon(-1),
            1f, 0.85f, 1f
        )
        binding.n.setImageDrawable(handleIconDEL)

        val listener = KeyClickListener()
        // One shared listener tells the btn_back view apart by its id, so every other view in this
        // list must be a TextView.
        for (v in listOf(
            binding.n,
            binding.b, binding.c, binding.d, binding.e, binding.f, binding.g, binding.h, binding.i, binding.j,
            binding.k, binding.l, binding.m, binding.o, binding.q, binding.r, binding.s
        )) {
            v.setOnClickListener(listener)
        }

        bar.background = SquareOutlineIcon()
    }

    fun updateDisplay() {
        binding.t.text = hexText
        binding.t.invalidate()
        binding.p.visibility = if (hexText.isNotEmpty()) View.VISIBLE else View.GONE
    }

    inner class KeyClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (v.id == R.id.btn_back) {
                if (hexText.isNotEmpty()) {
                    hexText = hexText.substring(0, hexText.length - 1)
                    updateDisplay()
                }
            } else {
                // Input is capped at six characters, so once hexText is "FF00AA" further key
                // presses do nothing.
                if (hexText.length < 6) {
                    hexText += (v as TextView).text
                    updateDisplay()
                }
            }
        }
    }
}
