/*
 * Draws a spinning loader of three concentric gradient arcs, with an optional radial glow behind
 * them. onSizeChanged builds the shaders from the view centre; onDraw reads them together with
 * progress, which the animator sets on every frame before invalidating. The animator runs only
 * while the view is attached, visible and spinning is true, and the attach, detach and visibility
 * callbacks and setSpinning all check those conditions.
 */
package com.synolix.nnland.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.animation.doOnRepeat
import app.catalog.AppUtils
import com.synolix.nnland.R
import loader.ArcSpec
import kotlin.math.min
import kotlin.math.sin

/**
 * Multi-arc brand loader. Three concentric sweep-gradient arcs rotate at different speeds and
 * lengths, with an optional soft radial-glow backdrop. One slow 4s spin is driven by an infinite
 * [ValueAnimator], which is cancelled while the view is detached or hidden.
 *
 * Colours come from theme attributes, resolved once per size change.
 */
class BrandLoaderView(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs, 0) {

    /**
     * One spec per arc, paired by list index with the primary, secondary and tertiary sweeps in
     * onDraw.
     */
    private val arcSpecs = listOf(
        ArcSpec(0.92f, 220f, 110f),
        ArcSpec(0.70f, 160f, -150f),
        ArcSpec(0.50f, 100f, 190f),
    )

    private var glowEnabled = false
    private var thinArcs = false
    private var spinning = true

    /**
     * Latest animator value in degrees, from 0 to 360; it drives both the rotation and the stroke
     * pulse.
     */
    var progress = 0f

    /** Cycles completed since the spin started, so each arc turns on where the last cycle left it. */
    private var cycles = 0L

    /**
     * These stay null until the first non-zero size, and onDraw skips any arc whose sweep is still
     * null.
     */
    private var primarySweep: SweepGradient? = null
    private var secondarySweep: SweepGradient? = null
    private var tertiarySweep: SweepGradient? = null
    private var glowGradient: RadialGradient? = null

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val glowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arcBounds = RectF()
    private val rotationMatrix = Matrix()

    /**
     * One linear 0 to 360 cycle takes 4000 ms and repeats forever.
     */
    private val spinAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 4000L
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener { progress = it.animatedValue as Float; invalidate() }
        doOnRepeat { cycles++ }
    }

    /**
     * When detached or hidden, only the flag is stored, and the attach or visibility callback
     * applies it later.
     */
    /** Whether the arcs turn (as last set). */
    fun isSpinning(): Boolean = spinning

    fun setSpinning(spinning: Boolean) {
        this.spinning = spinning
        if (isAttachedToWindow && visibility == VISIBLE) {
            if (spinning && !spinAnimator.isStarted) spinAnimator.start()
            else if (!spinning && spinAnimator.isStarted) spinAnimator.cancel()
        }
    }

    init {
        if (attrs != null) {
            // The array is recycled even if a read throws.
            val a = context.obtainStyledAttributes(attrs, R.styleable.BrandLoaderView)
            try {
                glowEnabled = a.getBoolean(R.styleable.BrandLoaderView_glow, false)
                thinArcs = a.getBoolean(R.styleable.BrandLoaderView_thinArcs, false)
                spinning = a.getBoolean(R.styleable.BrandLoaderView_spinning, true)
            } finally {
                a.recycle()
            }
        }
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (spinning && !spinAnimator.isStarted) spinAnimator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        spinAnimator.cancel()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE && isAttachedToWindow) {
            if (spinning && !spinAnimator.isStarted) spinAnimator.start()
        } else {
            spinAnimator.cancel()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val cx = width / 2f
        val cy = height / 2f
        // A zero width or height keeps any shaders built earlier (onDraw draws nothing then).
        if (cx <= 0f || cy <= 0f) return

        val primary = AppUtils.resolveThemeColor(context, R.attr.colorPrimary)
        val accent = AppUtils.resolveThemeColor(context, 2130969149)
        val text = AppUtils.resolveThemeColor(context, 2130969128)

        // Each sweep fades from fully transparent at stop 0 to a strong colour at stop 1, so each
        // arc's colour grows stronger along its length; alpha 51 of 255 is about 20%, and 204 is
        // about 80%.
        primarySweep = SweepGradient(
            cx, cy, intArrayOf(0, withAlpha(primary, 51), withAlpha(primary, 204)), floatArrayOf(0f, 0.55f, 1f),
        )
        secondarySweep = SweepGradient(
            cx, cy, intArrayOf(0, withAlpha(accent, 85), text), floatArrayOf(0f, 0.55f, 1f),
        )
        tertiarySweep = SweepGradient(
            cx, cy, intArrayOf(0, 0x33FFFFFF, 0x99FFFFFF.toInt()), floatArrayOf(0f, 0.55f, 1f),
        )

        if (glowEnabled) {
            // The glow radius is 95% of the shorter half-side; for a 200 by 100 view that is
            // min(100, 50) * 0.95 = 47.5.
            glowGradient = RadialGradient(
                cx, cy, min(cx, cy) * 0.95f,
                intArrayOf(withAlpha(primary, 85), withAlpha(primary, 34), 0),
                floatArrayOf(0f, 0.55f, 1f),
                Shader.TileMode.CLAMP,
            ).also { glowPaint.shader = it }
        }
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val maxR = min(cx, cy)
        if (maxR <= 0f) return

        if (glowEnabled && glowGradient != null) {
            canvas.drawCircle(cx, cy, maxR, glowPaint)
        }

        // For maxR 100 the stroke is 4.5 px, or 2 px with thin arcs.
        val baseStroke = if (thinArcs) 0.020f * maxR else 0.045f * maxR
        val sweeps = listOf(primarySweep, secondarySweep, tertiarySweep)

        arcSpecs.forEachIndexed { i, cfg ->
            val gradient = sweeps[i] ?: return@forEachIndexed
            // Subtracting the stroke pulls the arc inward; for example 100 * 0.92 - 4.5 = 87.5.
            val radius = maxR * cfg.radiusFraction - baseStroke
            arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius)

            // For progress 180 and speed 110, rotation is 180 * 110 / 360 = 55 degrees in the
            // first cycle and 110 more in each later one; a negative speed turns the arc the other way.
            val rotation = ((cycles * 360.0 + progress) * cfg.rotationSpeed / 360.0 % 360.0).toFloat()
            rotationMatrix.reset()
            // SweepGradient starts at 3 o'clock; rotate the shader by -90° so it starts at
            // 12 o'clock, then spin it by the accumulated rotation each frame.
            rotationMatrix.postRotate(rotation - 90f, cx, cy)
            // The same matrix is reused for every arc, so it is reset first to drop the previous
            // arc's rotation.
            gradient.setLocalMatrix(rotationMatrix)
            arcPaint.shader = gradient

            // Subtle sin-driven stroke-width pulse.
            arcPaint.strokeWidth = baseStroke *
                (1f + 0.1f * sin(Math.toRadians(progress * 2.0)).toFloat())
            // The arc starts where the rotated shader starts, so a 220 degree sweep shows gradient
            // positions 0 to about 0.61, and the pulse above varies the width between 0.9 and 1.1
            // times the base, twice per spin.
            canvas.drawArc(arcBounds, rotation - 90f, cfg.sweepAngle, false, arcPaint)
        }
    }

    companion object {
        /**
         * Keeps the RGB bits and replaces the top byte; for example, 0xFF112233 with alpha 51
         * gives 0x33112233.
         */
        private fun withAlpha(color: Int, alpha: Int): Int =
            (color and 0x00FFFFFF) or (alpha shl 24)
    }
}
