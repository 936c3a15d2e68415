/*
 * Draws a prize wheel and spins it to a requested position. Attribute values read in init fill a
 * default Builder, which setConfig can replace whole. PanView reads that shared config on every
 * draw, and startRotate reads it when a spin starts and again when it ends. Only PanView turns, so
 * the background set on the frame stays still behind it and the centred go image stays still above
 * it. A spin is one ObjectAnimator on PanView's rotation that replaces any earlier one and passes
 * its start, frames and end to the RotateListener.
 */
package com.soltedor.fenvozo.widget.luckydraw.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.widget.luckydraw.listener.RotateListener
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Lucky-draw wheel. With type 1 the wheel is drawn: [Builder.mTypeNum] sectors, sector i centred at
 * i * (360 / n) degrees clockwise from the top, filled with mColors[i], labelled with mDeses[i] and
 * mIcons[i]; any other type shows the mainImg picture. The pointer is at the top. startRotate(p)
 * turns the wheel clockwise mMinTimes full turns plus (p - 1) sectors, so sector (n - p + 1) % n
 * ends under the pointer, and reports it through [RotateListener.rotateEnd].
 */
class WheelSurfView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds every setting used for drawing and spinning. setConfig swaps in a new Builder, which
     * drops the values read from XML (text size, minTimes and the rest) unless the new one sets
     * them again.
     */
    private var config = Builder()
    private val panView = PanView(context)
    private var goImg: ImageView? = null
    private var rotateListener: RotateListener? = null
    /**
     * Milliseconds per full turn: a spin lasts mMinTimes times this, so 3 × 300 gives 900 ms.
     */
    private var varTime = 300
    private var mainImg: Drawable? = null
    private var animator: ObjectAnimator? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.wheelSurfView)
        val colorsRes = a.getResourceId(R.styleable.wheelSurfView_colors, 0)
        if (colorsRes != 0) {
            config.mColors = resources.getIntArray(colorsRes).map { it as Int? }.toTypedArray()
        }
        val desesRes = a.getResourceId(R.styleable.wheelSurfView_deses, 0)
        if (desesRes != 0) {
            config.mDeses = resources.getStringArray(desesRes).map { it as String? }.toTypedArray()
        }
        val iconsRes = a.getResourceId(R.styleable.wheelSurfView_icons, 0)
        val goContent = a.getString(R.styleable.wheelSurfView_goContent)
        val goImgRes = a.getResourceId(R.styleable.wheelSurfView_goImg, 0)
        val huanImgRes = a.getResourceId(R.styleable.wheelSurfView_huanImg, 0)
        val mainImgRes = a.getResourceId(R.styleable.wheelSurfView_mainImg, 0)
        config.mMinTimes = a.getInt(R.styleable.wheelSurfView_minTimes, 3)
        config.mTextColor = a.getColor(R.styleable.wheelSurfView_textColor, Color.BLACK)
        config.mTextSize = a.getDimension(R.styleable.wheelSurfView_textSize, 14 * resources.displayMetrics.scaledDensity)
        config.mType = a.getInt(R.styleable.wheelSurfView_type, 1)
        // Read after mColors because of the fallback: with no typenum attribute, the sector count
        // is the number of colours, or 0 without a colour array. At 0 the wheel is blank and
        // startRotate does nothing.
        config.mTypeNum = a.getInt(R.styleable.wheelSurfView_typenum, config.mColors?.size ?: 0)
        varTime = a.getInt(R.styleable.wheelSurfView_vartime, 300)
        a.recycle()

        if (iconsRes != 0) {
            val ta = resources.obtainTypedArray(iconsRes)
            val icons = ArrayList<Bitmap>()
            for (i in 0 until ta.length()) {
                // A missing drawable is skipped rather than kept as a gap, so each later icon
                // moves up one index and is drawn on the sector before its own.
                val d = ta.getDrawable(i) ?: continue
                icons.add(drawableToBitmap(d))
            }
            ta.recycle()
            config.mIcons = icons
        }
        if (mainImgRes != 0) mainImg = ContextCompat.getDrawable(context, mainImgRes)
        if (huanImgRes != 0) setBackgroundResource(huanImgRes)
        // Added before goImg, so the centred go image draws on top of the wheel.
        addView(panView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        if (goImgRes != 0) {
            goImg = ImageView(context).apply {
                setImageResource(goImgRes)
                contentDescription = goContent
            }
            addView(goImg, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The wheel is square; wrap_content takes three quarters of the screen width.
        val fallback = resources.displayMetrics.widthPixels * 3 / 4
        // On a 1080-pixel-wide screen the fallback is 810: AT_MOST 1000 gives 810, UNSPECIFIED
        // with size 0 gives 810, and EXACTLY 900 keeps 900.
        val w = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) MeasureSpec.getSize(widthMeasureSpec)
        else min(fallback, MeasureSpec.getSize(widthMeasureSpec).takeIf { it > 0 } ?: fallback)
        val h = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) MeasureSpec.getSize(heightMeasureSpec) else w
        // An exact height smaller than the width wins: 900 wide and exactly 600 high gives a 600
        // square, passed as an exact spec to both axes.
        val size = min(w, h)
        val spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        super.onMeasure(spec, spec)
    }

    fun setRotateListener(listener: RotateListener?) {
        rotateListener = listener
    }

    /**
     * A running spin keeps the sector count it started with, but it reads its end description from
     * whichever config is current when it finishes.
     */
    fun setConfig(builder: Builder) {
        config = builder
        panView.invalidate()
    }

    fun startRotate(position: Int) {
        val n = config.mTypeNum.takeIf { it > 0 } ?: return
        val sector = 360f / n
        // The spin it replaces stops without reporting an end: the wheel never lands on its prize.
        animator?.removeAllListeners()
        animator?.cancel()
        rotateListener?.rotateBefore(goImg)
        // Taking the current angle modulo one turn avoids any visible jump when a spin starts
        // part-way. The target below is absolute, so where the wheel lands does not depend on
        // where it was.
        val from = panView.rotation % 360f
        // With n = 6, mMinTimes 3 and position 3, the target is 1080 + 2 × 60 = 1200 degrees,
        // which leaves the wheel 120 degrees clockwise. Because from is below 360, the wheel moves
        // forward for any position of 1 or more.
        val to = config.mMinTimes.coerceAtLeast(1) * 360f + (position - 1) * sector
        animator = ObjectAnimator.ofFloat(panView, View.ROTATION, from, to).apply {
            duration = config.mMinTimes.coerceAtLeast(1).toLong() * varTime
            interpolator = DecelerateInterpolator()
            addUpdateListener { rotateListener?.rotating(it) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Maps the turn back to the sector now at the top. The extra + n and % n keep
                    // the index within 0 until n, because Kotlin % can be negative. For n = 6,
                    // position 3 gives 4: its centre at 240 degrees has turned 120 more to reach
                    // the top. Position 8 gives (-1 + 6) % 6 = 5.
                    val index = ((n - (position - 1)) % n + n) % n
                    // A missing description array or entry is reported as an empty string.
                    rotateListener?.rotateEnd(position, config.mDeses?.getOrNull(index) ?: "")
                }
            })
            start()
        }
    }

    private inner class PanView(context: Context) : View(context) {
        private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
        private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
        private val oval = RectF()

        override fun onDraw(canvas: Canvas) {
            val radius = min(width, height) / 2f
            val cx = width / 2f
            val cy = height / 2f
            // Any type other than 1 stretches mainImg over the whole view and draws no sectors,
            // text or icons. With no image, nothing is drawn.
            if (config.mType != 1) {
                mainImg?.let {
                    it.setBounds(0, 0, width, height)
                    it.draw(canvas)
                }
                return
            }
            val n = config.mTypeNum
            if (n <= 0) return
            val sector = 360f / n
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius)
            text.color = config.mTextColor
            text.textSize = config.mTextSize
            val iconSize = radius / 4f
            for (i in 0 until n) {
                // Canvas angles start at 3 o'clock; -90 puts sector 0's centre at the top.
                val centre = -90f + i * sector
                fill.color = config.mColors?.getOrNull(i) ?: Color.LTGRAY
                // useCenter makes each arc a wedge from the centre, half a sector either side of
                // its centre angle. With n = 4, sector 1 centres on 0 (3 o'clock) and runs from
                // -45 to 45.
                canvas.drawArc(oval, centre - sector / 2, sector, true, fill)
                val rad = Math.toRadians(centre.toDouble())
                config.mDeses?.getOrNull(i)?.takeIf { it.isNotEmpty() }?.let { des ->
                    canvas.save()
                    // Turning the canvas about the centre lets the text be drawn at the top, a
                    // quarter radius in from the rim, and land on this sector tangent to the rim.
                    // save and restore stop the turn from reaching later sectors.
                    canvas.rotate(i * sector, cx, cy)
                    canvas.drawText(des, cx, cy - radius * 0.75f, text)
                    canvas.restore()
                }
                config.mIcons?.getOrNull(i)?.let { icon ->
                    val ix = cx + (radius * 0.5f * cos(rad)).toFloat()
                    val iy = cy + (radius * 0.5f * sin(rad)).toFloat()
                    canvas.drawBitmap(icon, null, RectF(ix - iconSize / 2, iy - iconSize / 2, ix + iconSize / 2, iy + iconSize / 2), null)
                }
            }
        }
    }

    /** Wheel settings; each setter returns the builder, [build] ends the chain. */
    class Builder {
        var mColors: Array<Int?>? = null
        var mDeses: Array<String?>? = null
        var mIcons: List<Bitmap>? = null
        var mType = 1
        var mMinTimes = 3
        var mTextColor = Color.BLACK
        var mTextSize = 0f
        var mTypeNum = 0

        fun setmColors(colors: Array<Int?>): Builder = apply { mColors = colors }
        fun setmDeses(deses: Array<String?>): Builder = apply { mDeses = deses }
        fun setmIcons(icons: List<Bitmap>): Builder = apply { mIcons = icons }
        fun setmType(type: Int): Builder = apply { mType = type }
        fun setmMinTimes(minTimes: Int): Builder = apply { mMinTimes = minTimes }
        fun setmTextColor(textColor: Int): Builder = apply { mTextColor = textColor }
        fun setmTextSize(textSize: Float): Builder = apply { mTextSize = textSize }
        fun setmTextSize(textSize: Int): Builder = apply { mTextSize = textSize.toFloat() }
        fun setmTypeNum(typeNum: Int): Builder = apply { mTypeNum = typeNum }
        fun build(): Builder = this
    }

    companion object {
        /**
         * Turns icon i by i / n of a full turn, so that each icon, drawn upright at its sector,
         * faces out from the centre like its sector.
         */
        @JvmStatic
        fun rotateBitmaps(bitmaps: List<Bitmap?>): List<Bitmap> {
            // Angles use the full list size, nulls included, so each icon keeps the turn of its
            // own index while nulls are left out of the result. With four entries, index 2 turns
            // 180 degrees. An empty list never divides by n = 0.
            val n = bitmaps.size
            val out = ArrayList<Bitmap>()
            bitmaps.forEachIndexed { i, bitmap ->
                if (bitmap == null) return@forEachIndexed
                val matrix = Matrix().apply { postRotate(i * 360f / n) }
                // The copy is sized to the turned bounds, so a 100 × 50 bitmap turned 90 degrees
                // comes back 50 × 100.
                out.add(Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true))
            }
            return out
        }

        private fun drawableToBitmap(d: Drawable): Bitmap {
            // Drawables without an intrinsic size report -1 and are rendered 64 pixels on that
            // side.
            val w = d.intrinsicWidth.takeIf { it > 0 } ?: 64
            val h = d.intrinsicHeight.takeIf { it > 0 } ?: 64
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            d.setBounds(0, 0, w, h)
            d.draw(canvas)
            return bitmap
        }
    }
}
