package app.backdrops

import android.view.View
import com.google.android.material.chip.Chip

// Mode 0 scales a focused item by [value]; any other mode treats the view as a Chip and uses [value] as its stroke width.
class FocusAnimationListener(private val value: Float, private val mode: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (mode) {
            0 -> {
                // Losing focus always returns to scale 1.0, so each item shrinks back however many
                // times it was enlarged.
                val scale = if (hasFocus) value else 1.0f
                v.animate().scaleX(scale).scaleY(scale).translationZ(if(hasFocus) 12f else 0f).setDuration(180).start()
            }
            else -> {
                // In any non-zero mode a view that is not a Chip throws ClassCastException here.
                val chip = v as Chip
                chip.chipStrokeWidth = if (hasFocus) value else 0f
                chip.animate().scaleX(if (hasFocus) 1.1f else 1.0f).scaleY(if (hasFocus) 1.1f else 1.0f).translationZ(if (hasFocus) 8f else 0f).setDuration(150).start()
            }
        }
    }
}
