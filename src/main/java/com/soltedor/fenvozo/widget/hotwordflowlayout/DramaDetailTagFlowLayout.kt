/*
 * Turns a list of strings into inflated tag views and wraps them into rows inside a ViewGroup.
 * setTextList copies the strings and rebuilds every child. onMeasure measures each visible child
 * and groups the children into rows in mLines, up to mMaxLines rows. onLayout then places the
 * children row by row from mLines, so the rows it uses are the ones from the most recent measure
 * pass. Text colour, background, length filter and item size are applied to each tag only when the
 * children are rebuilt, and in RTL both the layout and each tag are mirrored through scaleX of -1.
 */
package com.soltedor.fenvozo.widget.hotwordflowlayout

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.soltedor.base.util.LanguageUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.util.DeviceUtils

class DramaDetailTagFlowLayout : ViewGroup {
    /**
     * Sentinel meaning no row limit; DEFAULT_TEXT_MAX_LENGTH uses the same -1 to mean no length
     * filter.
     */
    val DEFAULT_LINE = -1
    @get:JvmName("getMaxLines")
    @set:JvmName("setMaxLines")
    var mMaxLines: Int = 0
    @get:JvmName("getHorizontalMargin")
    @set:JvmName("setHorizontalMargin")
    var mHorizontalMargin: Float = 0.toFloat()
    @get:JvmName("getVerticalMargin")
    @set:JvmName("setVerticalMargin")
    var mVerticalMargin: Float = 0.toFloat()
    private val mData: MutableList<String> = ArrayList()
    /**
     * Rows of child views, rebuilt by each onMeasure and read by onLayout.
     */
    private val mLines: MutableList<MutableList<View>> = ArrayList()
    private var mContext: Context? = null
    var DEFAULT_HORIZONTAL_MARGIN: Int
    var DEFAULT_VERTICAL_MARGIN: Int
    var DEFAULT_TEXT_MAX_LENGTH: Int
    var DEFAULT_BORDER_RADIUS: Int
    private var mBorderColor: Int = 0
    private var mBorderRadius: Float = 0.toFloat()
    @get:JvmName("getTextMaxLength")
    @set:JvmName("setTextMaxLength")
    var mTextMaxLength: Int = 0


    var textBackground: Int = 0
    var textDrawableLeft: Int = 0
    @get:JvmName("getTextColor")
    @set:JvmName("setTextColor")
    var mTextColor: Int = 0
    /**
     * Zero or less leaves the inflated size; both values must be positive before onMeasure
     * replaces the child layout params.
     */
    private var itemWith: Int = 0
    private var itemHeight: Int = 0

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        mContext = context
        DEFAULT_HORIZONTAL_MARGIN = DeviceUtils.dpToPx(6) // 6dp
        DEFAULT_VERTICAL_MARGIN = DeviceUtils.dpToPx(6) // 6dp
        DEFAULT_TEXT_MAX_LENGTH = -1 //默认最大文本长度
        DEFAULT_BORDER_RADIUS = DeviceUtils.dpToPx(9) //默认了圆角半径
        // A null context fails here with a NullPointerException.
        val typedArray = context!!.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout)

        mMaxLines = typedArray.getInt(R.styleable.TagFlowLayout_maxLines, DEFAULT_LINE)
        // Only -1 or a value of 1 or more is accepted, so a maxLines of 0 throws.
        if (mMaxLines != DEFAULT_LINE && mMaxLines < 1) {
            throw IllegalArgumentException("行数不能小于1")
        }
        mHorizontalMargin = typedArray.getDimension(
            R.styleable.TagFlowLayout_horizontalMargin,
            DEFAULT_HORIZONTAL_MARGIN.toFloat()
        )
        mVerticalMargin = typedArray.getDimension(
            R.styleable.TagFlowLayout_verticalMargin,
            DEFAULT_VERTICAL_MARGIN.toFloat()
        )
        mTextMaxLength = typedArray.getInt(
            R.styleable.TagFlowLayout_textMaxLength,
            DEFAULT_TEXT_MAX_LENGTH
        )
        textBackground = typedArray.getResourceId(R.styleable.TagFlowLayout_textBackground, 0)
        textDrawableLeft = typedArray.getResourceId(R.styleable.TagFlowLayout_textDrawableLeft, 0)
        // 0 when the attribute is unset, so the tags keep the text colour of their own layout.
        mTextColor = typedArray.getColor(
            R.styleable.TagFlowLayout_textColor,
            0
        )
        // As with maxLines, -1 means unlimited and any other value below 1 throws.
        if (mTextMaxLength < 1 && mTextMaxLength != DEFAULT_TEXT_MAX_LENGTH) {
            throw IllegalArgumentException("字数不能小于0")
        }

        typedArray.recycle()

        // Mirrors the whole group; each tag is flipped back in setUpChildren so its text reads
        // normally.
        if (LanguageUtil.isRtlLayout()) {
            scaleX = -1f
        }
    }

    /**
     * check这一行还能不能放入child
     */
    private fun checkChildCanBeAdd(
        views: List<View>,
        child: View,
        parentWidthSize: Int
    ): Boolean {
        // Totals the row width as padding plus a leading gap plus each tag with its trailing gap.
        // For example, with zero padding, a gap of 6 and tags 50 and 40 wide, a new 60-wide tag
        // needs 6+56+46+66 = 174 pixels.
        val measuredWidth = child.measuredWidth

        var sum = mHorizontalMargin.toInt() + paddingLeft
        for (view in views) {
            sum += (view.measuredWidth + mHorizontalMargin).toInt()
        }
        sum += (measuredWidth + mHorizontalMargin + paddingRight).toInt()
        return sum <= parentWidthSize
    }

    private fun setUpChildren() {
        // Every call discards the old tags, so the children always match the current mData.
        removeAllViews()
        for (i in mData.indices) {
            val contentView = LayoutInflater.from(context)
                .inflate(R.layout.item_drama_detail_flow_tag, this, false)
            val textView = contentView.findViewById<TextView>(R.id.tvTag)
            //设置颜色
            if (mTextColor != 0) {
                textView.setTextColor(mTextColor)
            }
            //设置背景
            if (textBackground > 0) {
                textView.setBackgroundResource(textBackground)
            }
            // The length filter truncates text passed to setText, so a long string shows only its
            // first mTextMaxLength characters.
            if (mTextMaxLength != DEFAULT_TEXT_MAX_LENGTH) { //只有自定义最大字数才设置
                textView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(mTextMaxLength))
            }

            if (itemWith > 0) {
                textView.width = itemWith
            }
            if (itemHeight > 0) {
                textView.height = itemHeight
            }
            // 设置字影响child
            val text = mData[i]
            textView.text = text
            // The text and index are captured per tag, so a click reports the tag's position in
            // the list given to setTextList.
            val finalI = i
            textView.setOnClickListener {
                if (mOnClickItemListener != null) {
                    mOnClickItemListener!!.onItemClick(v = it, text = text, position = finalI)
                }
            }
            if (LanguageUtil.isRtlLayout()) {
                textView.scaleX = -1f
            }
            // The inflated root is what goes into the rows, while the click listener sits on the
            // inner TextView.
            addView(contentView)
        }
    }

    /**
     * mData is kept, so a later setTextList still replaces rather than appends.
     */
    fun cleanAllItems() {
        removeAllViews()
    }

    /**
     * 摆放子 View
     */
    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // With no children, nothing is placed and mLines is ignored.
        val child0 = getChildAt(0) ?: return
        var left: Int
        var right: Int
        var top: Int
        var bottom: Int
        left = paddingLeft
        top = mVerticalMargin.toInt() + paddingTop

        // The first tag spans from paddingLeft to paddingLeft + gap + width. After that, left and
        // right both move to the previous right edge plus the gap.
        right = paddingLeft + mHorizontalMargin.toInt()

        // Every row takes the first child's height, so taller tags in later positions are clipped
        // to that height.
        bottom = child0.measuredHeight + mVerticalMargin.toInt() + paddingTop


        /**
         * 遍历所有行，然后将内部达到对内容摆放
         */
        val mIterator = mLines.iterator()
        while (mIterator.hasNext()) {
            val views = mIterator.next()
            for (index in views.indices) {
                val child = views[index]
                var rightNow = right + child.measuredWidth
                // Clamps the right edge so that no tag extends into the trailing gap of the
                // measured width.
                if (rightNow > measuredWidth - mHorizontalMargin) {
                    //方式右遍越过最大侧。
                    rightNow = measuredWidth - mHorizontalMargin.toInt()
                }

                child.layout(left, top, rightNow, bottom)

                //摆放下一个 View
                right = rightNow + mHorizontalMargin.toInt()
                left = rightNow + mHorizontalMargin.toInt()
            }

            // Starts the next row back at the left padding.
            left = paddingLeft
            right = paddingLeft + mHorizontalMargin.toInt()

            /**
             * 遍历一行后，需要换行
             */
            bottom += child0.measuredHeight + mVerticalMargin.toInt()
            top += child0.measuredHeight + mVerticalMargin.toInt()
        }

    }

    /**
     * 指定父View以及子View的宽高
     */
    @SuppressLint("DrawAllocation")
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // If there are no children, the default size set here is the one that stays.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var widthSize = 0
        var heightSize = 0

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)

        //获取child 数量
        val childCount = childCount
        if (childCount == 0) {
            return
        }

        // Rows are rebuilt from scratch on every pass, so onLayout never sees stale rows.
        mLines.clear()

        var views: MutableList<View> = ArrayList()
        mLines.add(views) //每一行保存的 View.

        // Each child may be as wide as the whole spec width, so a single wide tag still gets its
        // own row.
        val childWidthSpec = MeasureSpec.makeMeasureSpec(
            widthSpecSize,
            MeasureSpec.AT_MOST
        )
        val childHeightSpec = MeasureSpec.makeMeasureSpec(heightSpecSize, childHeightMode(heightMeasureSpec))

        for (i in 0 until childCount) {

            val child = getChildAt(i)

            // The sizes are converted from dp here, while setUpChildren sets the raw values on the
            // TextView.
            if (itemWith > 0 && itemHeight > 0) {
                child.layoutParams = FrameLayout.LayoutParams(
                    DeviceUtils.dpToPx(itemWith),
                    DeviceUtils.dpToPx(itemHeight)
                )
            }
            // Children that are not VISIBLE join no row, so onLayout never positions them.
            if (child.visibility == VISIBLE) {

                //调用 measure 方法先测量他的宽度
                measureChild(child, childWidthSpec, childHeightSpec)

                if (views.size == 0) {
                    //当行没有内容，直接添加。
                    views.add(child)

                } else if (checkChildCanBeAdd(views, child, widthSpecSize)) {
                    views.add(child)
                } else { //此行不能添加，如需换行，则需在换行条件控制好

                    //行数已超过最大行数限制，不必继续
                    if (mMaxLines != DEFAULT_LINE && mLines.size >= mMaxLines) {
                        break
                    }

                    //换行
                    views = ArrayList()
                    mLines.add(views)

                    views.add(child)
                }
            }//对 View 的可见性处理
        }


        //这个时候，正常情况的宽度，就是我们的宽度
        widthSize = widthSpecSize

        /**
         * 测量高度 测量子 View 高度，则需要遍历行数后
         * 再使用方法 getChildAt(0).getMeasuredHeight() 去测量；
         * 如果使用 child.getMeasuredHeight() ， View 没有被 measure 时 ，拿到高度为 0；
         * 所以这里使用第一个 item 拿高度即可。
         */
        heightSize = getChildAt(0).measuredHeight * mLines.size +
                mVerticalMargin.toInt() * mLines.size +
                paddingTop + paddingBottom


        // The width is always the spec size, whatever the mode. The height is rows × (first child
        // height + vertical gap) plus vertical padding, so two rows of 30-pixel tags with a gap of
        // 6 give 72 plus padding.
        setMeasuredDimension(
            widthSize,
            heightSize
        )
    }

    /**
     * This only stores the values; they reach existing tags only after the next setTextList
     * rebuilds them.
     */
    fun setItemWithAndHeight(with: Int, height: Int) {
        itemWith = with
        itemHeight = height
    }

    private var mOnClickItemListener: OnClickItemListener? = null

    fun setOnClickItemListener(listener: OnClickItemListener) {
        this.mOnClickItemListener = listener
    }

    // 定义接口
    interface OnClickItemListener {
        // 定义需要的方法一，定义抽象方法
        fun onItemClick(v: View, text: String, position: Int)
    }

    /**
     * The list is copied, so later changes to the caller's list do not affect the tags until this
     * method is called again.
     */
    fun setTextList(data: List<String>) {
        mData.clear()
        mData.addAll(data)
        setUpChildren()
    }

}
