/*
 * Shows one resource title in large, gradient-filled text, with a large star at its top-left and a
 * small star after its first line. init wraps the string with a StaticLayout at the screen width
 * minus 70dp. It then rebuilds the text with a break after the first line and records that line's
 * width and the block's height. onLayout puts a vertical gradient shader on the text paint, and
 * onDraw draws the text and then places the stars from the recorded sizes.
 */
package com.soltedor.fenvozo.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.StaticLayout
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.soltedor.base.ext.getDp
import com.soltedor.base.ext.getSp
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.util.DeviceUtils

class SalesGoldPack10XTitleView : AppCompatTextView {

    private var mMaxWidth = 0
    private var mGradient: LinearGradient? = null
    private var mStaticLayout: StaticLayout? = null
    /**
     * Width in pixels of the first laid-out line; both stars are placed relative to it.
     */
    private var mWrapWith = 0F
    private var mWrapHeight = 0F
    private var mScreenWidth = 0
    private var mBitmapWidth = 0F
    private var mBitmapHeight = 0F
    private var mBitmapSmallWidth = 0F
    private var mBitmapSmallHeight = 0F
    private var mStarBitmap: Bitmap? = null
    private var mStarSmallBitmap: Bitmap? = null
    private var mPadding = getDp(70)
    private var mStringBuilder = StringBuilder()
    private var mBitmapPaint = Paint()
    private var bgPaint: Paint = Paint()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        textDirection = TEXT_DIRECTION_LOCALE
        includeFontPadding = false
        gravity = Gravity.CENTER
        paint.textSize = getSp(54).toFloat()
        paint.letterSpacing = 0.03f
        mBitmapPaint.isAntiAlias = true
        mScreenWidth = DeviceUtils.getScreenWidth()
        // For example, a 1080px screen at density 3 gives 1080 - 210 = 870px of wrapping width.
        mMaxWidth = mScreenWidth - mPadding
        val text = context.getString(R.string.title_surprise_benefits)
        mStaticLayout =
            StaticLayout.Builder.obtain(text, 0, text.length, paint, mMaxWidth)
            .setLineSpacing(0.0f, 0.9f)
            .build()
        mStaticLayout?.apply {
            val isWrap = this.lineCount >= 2
            for (i in 0 until lineCount) {
                val lineText =
                    text.subSequence(getLineStart(i), getLineEnd(i)).trim()
                // Only the first line gets a newline, and only when the text wrapped, so lines
                // "AB" and "CD" become "AB\nCD".
                val suffix = if (i == 0 && isWrap) "\n" else ""
                mStringBuilder.append("$lineText$suffix")
                if (i == 0) {
                    mWrapWith = this.paint.measureText(lineText.toString())
                }
            }
            setText(mStringBuilder.toString())
            // Layout height with the 0.9 line-spacing multiplier applied; onDraw centres this
            // block vertically in the view.
            mWrapHeight = this.height.toFloat()
        }
        mStarBitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_sales_gift_star)
        mStarSmallBitmap =
            mStarBitmap?.let { Bitmap.createScaledBitmap(it, getDp(25), getDp(25), true) }
        mBitmapWidth = mStarBitmap?.width?.toFloat() ?: 0F
        mBitmapHeight = mStarBitmap?.height?.toFloat() ?: 0F
        mBitmapSmallWidth = mStarSmallBitmap?.width?.toFloat() ?: 0F
        mBitmapSmallHeight = mStarSmallBitmap?.height?.toFloat() ?: 0F
        bgPaint.color = Color.parseColor("#E6FF0000")
    }

    fun onDestroy() {
        mStarBitmap = null
        mStarSmallBitmap = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Moves the origin to the top-left of the text block: a 1080 screen and an 800 first line
        // give x = 140, and y centres the layout height in the view height.
        canvas.translate(
            (mScreenWidth - mWrapWith) / 2,
            (this.height - mWrapHeight) / 2
        )
        val padding = getDp(8).toFloat()
        mStarBitmap?.let {
            // Centred on the block's top-left corner, then shifted a further 4dp left.
            canvas.drawBitmap(it, -mBitmapWidth / 2 - padding / 2, 0 - mBitmapHeight / 2, mBitmapPaint)
        }
        mStarSmallBitmap?.let {
            // Starts at the first line's right end, with its vertical centre on the block's bottom
            // edge.
            canvas.drawBitmap(it, mWrapWith, (mWrapHeight - mBitmapSmallHeight/2), mBitmapPaint)
        }
        canvas.save()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed){
            // Built once, from the height at the first changed layout, and reused on later
            // layouts.
            if (mGradient == null){
                mGradient = LinearGradient(
                    0F,
                    0F,
                    0F,
                    (this.height).toFloat(),
                    ContextCompat.getColor(context, R.color.C_100FFF8D9),
                    ContextCompat.getColor(context, R.color.C_100FCCA2B),
                    Shader.TileMode.CLAMP
                )
            }
            paint.shader = mGradient
        }
    }

}
