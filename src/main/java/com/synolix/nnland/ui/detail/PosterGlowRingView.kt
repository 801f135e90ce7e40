package com.synolix.nnland.ui.detail

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View

/**
 * A glowing ring drawn around a detail screen's poster: a rounded outline whose sweep of light
 * turns by [ringRotation] degrees (driven by AnimationUpdateListener kind 2, which invalidates after
 * each step).
 */
class PosterGlowRingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /** Angle of the light's sweep, in degrees. */
    var ringRotation = 0f

    private val density = resources.displayMetrics.density
    private val strokeWidth = 3f * density
    private val cornerRadius = 12f * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@PosterGlowRingView.strokeWidth
    }
    private val bounds = RectF()
    private val rotation = Matrix()
    private var gradient: SweepGradient? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val inset = strokeWidth / 2f
        bounds.set(inset, inset, w - inset, h - inset)
        gradient = SweepGradient(
            w / 2f, h / 2f,
            intArrayOf(Color.TRANSPARENT, Color.argb(0x66, 0xFF, 0xFF, 0xFF), Color.WHITE, Color.TRANSPARENT),
            floatArrayOf(0f, 0.35f, 0.5f, 0.65f),
        )
        paint.shader = gradient
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val shader = gradient ?: return
        rotation.setRotate(ringRotation, width / 2f, height / 2f)
        shader.setLocalMatrix(rotation)
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)
    }
}
