/*
 * Draws a speedometer-style gauge on a 270° arc and animates its reading. The `value` and
 * `maxValue` setters clamp their input and redraw. `onSizeChanged` sizes the paints and builds the
 * gradient from the view's size. `onDraw` then paints the track, the filled arc, the ticks with
 * labels, the needle and the hub. Two animators write `value`: an endless pulse and a one-shot
 * ease, and each cancels the other before it starts so only one drives the needle.
 */
package com.synolix.nnland.ui.settings

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator

class SpeedGaugeView(ctx: Context, attrs: AttributeSet?) : View(ctx, attrs, 0) {
    /**
     * A floor of 1 keeps `value / maxValue` in `onDraw` from dividing by zero; setting 0 gives 1.
     */
    var maxValue = 100f; set(v) { field = if (v < 1f) 1f else v; invalidate() }
    /**
     * Only negatives are clamped here; values above `maxValue` are capped when drawn.
     */
    var value = 0f;      set(v) { field = if (v < 0f) 0f else v; invalidate() }
    @JvmField var valueAnimator: ValueAnimator? = null
    @JvmField var pulseAnimator: ValueAnimator? = null

    fun startPulse() {
        valueAnimator?.cancel()
        pulseAnimator?.cancel()
        // The amplitude is taken from `maxValue` at start, so with a max of 100 the needle swings
        // between 0 and 18 and reverses every 1400 ms.
        pulseAnimator = ValueAnimator.ofFloat(0f, maxValue * 0.18f).apply {
            duration = 1400; repeatMode = ValueAnimator.REVERSE; repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { value = it.animatedValue as Float }
            start()
        }
    }

    /**
     * Resumes a pulse that was paused on detach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        pulseAnimator?.resume()
    }

    /**
     * Pausing stops the infinite pulse from ticking while the view is off screen.
     */
    override fun onDetachedFromWindow() {
        pulseAnimator?.pause()
        super.onDetachedFromWindow()
    }

    private val startColor = Color.parseColor("#FF6B00")
    private val endColor   = Color.parseColor("#FFB84D")

    private val trackPaint    = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#26FFFFFF"); style = Paint.Style.STROKE; strokeCap = Paint.Cap.ROUND }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeCap = Paint.Cap.ROUND }
    private val glowPaint     = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeCap = Paint.Cap.ROUND; color = Color.parseColor("#66FF6B00") }
    private val tickPaint     = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#66FFFFFF"); style = Paint.Style.STROKE }
    private val labelPaint    = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#CCFFFFFF"); textAlign = Paint.Align.CENTER; typeface = Typeface.DEFAULT_BOLD }
    private val needlePaint   = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; style = Paint.Style.STROKE; strokeCap = Paint.Cap.ROUND }
    private val hubFillPaint  = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#141A28"); style = Paint.Style.FILL }
    private val hubStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = startColor; style = Paint.Style.STROKE; strokeWidth = 5f }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Stroke is 7% of the shorter side, clamped to 16–44 px; a 400 px view gets 28.
        val stroke = (minOf(w, h) * 0.07f).coerceIn(16f, 44f)
        trackPaint.strokeWidth = stroke
        progressPaint.strokeWidth = stroke
        // 12 px wider than the arc so it shows as a halo behind the progress stroke.
        glowPaint.strokeWidth = stroke + 12f
        tickPaint.strokeWidth = 2.5f
        labelPaint.textSize = (w * 0.05f).coerceIn(16f, 30f)
        val cx = w / 2f;  val cy = h / 2f
        // The arc covers 0.75 of the circle, so these stops run start colour to end colour at
        // mid-arc and back by the arc's end; the gap stays start colour.
        val shader = SweepGradient(cx, cy, intArrayOf(startColor, endColor, startColor, startColor), floatArrayOf(0f, 0.375f, 0.75f, 1f))
        // Rotating by 135° puts gradient position 0 where the arc begins.
        val m = android.graphics.Matrix(); m.setRotate(135f, cx, cy); shader.setLocalMatrix(m)
        progressPaint.shader = shader
    }

    public override fun onDraw(canvas: Canvas) {
        val cx = width / 2f;  val cy = height / 2f
        // Padding keeps the widest stroke, the glow, inside the view bounds.
        val outerPad = glowPaint.strokeWidth / 2f + 18f
        val radius = minOf(cx, cy) - outerPad
        val rect = RectF(cx - radius, cy - radius, cx + radius, cy + radius)
        // Canvas angles run clockwise from 3 o'clock, so 135° to 45° leaves the gap at the bottom.
        canvas.drawArc(rect, 135f, 270f, false, trackPaint)
        // Value 45 of 100 gives 0.45, a sweep of 121.5°.
        val frac = (value / maxValue).coerceIn(0f, 1f)
        val sweep = 270f * frac
        if (sweep > 0f) {
            canvas.drawArc(rect, 135f, sweep, false, glowPaint)
            canvas.drawArc(rect, 135f, sweep, false, progressPaint)
        }
        val tLo = radius - trackPaint.strokeWidth / 2f - 18f
        val tHi = radius - trackPaint.strokeWidth / 2f - 6f
        val lr  = radius - trackPaint.strokeWidth - 26f
        val tickCount = 6
        for (i in 0 until tickCount) {
            // Six ticks sit at fractions 0, 0.2 … 1, that is at 135°, 189° … 405°.
            val tFrac = i.toFloat() / (tickCount - 1)
            val rad = ((135f + 270f * tFrac) * 3.1415927f / 180f).toDouble()
            val cosA = Math.cos(rad).toFloat();  val sinA = Math.sin(rad).toFloat()
            canvas.drawLine(cx + tLo * cosA, cy + tLo * sinA, cx + tHi * cosA, cy + tHi * sinA, tickPaint)
            // `toInt` truncates, so a max of 33 labels the second tick 6, not 6.6.
            val labelVal = (maxValue * tFrac).toInt().toString()
            // `drawText` takes the baseline, so a third of the text size is added to centre the
            // label near its point.
            canvas.drawText(labelVal, cx + lr * cosA, cy + lr * sinA + labelPaint.textSize / 3f, labelPaint)
        }
        needlePaint.strokeWidth = (radius * 0.035f).coerceIn(5f, 10f)
        val nLen = radius - trackPaint.strokeWidth - 10f
        // The needle uses the capped sweep, so it stays at the arc end when `value` exceeds
        // `maxValue`.
        val nRad = ((135f + sweep) * 3.1415927f / 180f).toDouble()
        canvas.drawLine(cx, cy, cx + nLen * Math.cos(nRad).toFloat(), cy + nLen * Math.sin(nRad).toFloat(), needlePaint)
        val hubR = (radius * 0.08f).coerceIn(14f, 28f)
        // Drawn last to cover the needle's base.
        canvas.drawCircle(cx, cy, hubR, hubFillPaint)
        canvas.drawCircle(cx, cy, hubR, hubStrokePaint)
    }

    companion object {
        /** Stops the pulse and eases the gauge from its current value to [target]. */
        @JvmStatic
        fun animateTo(view: SpeedGaugeView, target: Float) {
            // The pulse writes `value` on every frame, so it must stop before the ease starts from
            // the current reading.
            view.pulseAnimator?.cancel()
            view.pulseAnimator = null
            view.valueAnimator?.cancel()
            view.valueAnimator = ValueAnimator.ofFloat(view.value, target).apply {
                duration = 800
                interpolator = DecelerateInterpolator(1.6f)
                addUpdateListener { view.value = it.animatedValue as Float }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The reference is cleared only if this animator is still the current one,
                        // so an older animator ending cannot drop a newer one.
                        if (view.valueAnimator === animation) view.valueAnimator = null
                    }
                })
                start()
            }
        }
    }
}
