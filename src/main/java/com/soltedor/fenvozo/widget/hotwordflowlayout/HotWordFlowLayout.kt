/*
 * Arranges hot-word chips in left-to-right rows that wrap when the next chip would pass the right
 * padding, optionally capped at maxLines rows. setTextList copies the data and rebuilds one
 * inflated chip per entry in setUpChildren. onMeasure then groups the visible children into mLines
 * and sizes the height from the row count. onLayout places children using only those groups, so it
 * depends on a measure pass having filled mLines first. In right-to-left layouts the whole view
 * and each chip are mirrored with scaleX -1, so positions flip but each chip's text still reads
 * normally.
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
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.soltedor.base.util.LanguageUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.network.entity.HotWordEntity

class HotWordFlowLayout : ViewGroup {

    /**
     * Sentinel for maxLines meaning no row limit; it is also the default when the attribute is
     * absent.
     */
    val DEFAULT_LINE = -1

    private val mData: MutableList<HotWordEntity> = arrayListOf()

    private val mLines: MutableList<MutableList<View>> = arrayListOf()

    private var onClickItemListener: OnClickItemListener? = null

    private var mContext: Context? = null
    //水平间距
    var DEFAULT_HORIZONTAL_MARGIN: Int = 0
    //垂直间距
    var DEFAULT_VERTICAL_MARGIN: Int = 0

    /**
     * Set to -1 in the constructor, meaning no length filter is applied to chip text.
     */
    var DEFAULT_TEXT_MAX_LENGTH: Int = 0
    //圆角
    var DEFAULT_BORDER_RADIUS: Int = 0

    private var mBorderRadius = 0f
    private var mBorderColor = 0
    var maxLines = 0
    var horizontalMargin = 0f
    var verticalMargin = 0f
    //最大字符长度
    var textMaxLength = 0
    //背景色
    var textBackground = 0
    //宽
    private var itemWith = 0
    // 高
    private var itemHeight = 0

    /**
     * Assigned only in the four-argument constructor, which every other constructor delegates to.
     */
    var textDrawableLeft: Int
    var textColor: Int

    constructor(context: Context?) : this(context, null)

    @SuppressLint("Recycle")
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    @SuppressLint("CustomViewStyleable")
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        mContext = context
        DEFAULT_HORIZONTAL_MARGIN = DeviceUtils.dpToPx(11)
        DEFAULT_VERTICAL_MARGIN = DeviceUtils.dpToPx(12)
        DEFAULT_TEXT_MAX_LENGTH = -1
        DEFAULT_BORDER_RADIUS = DeviceUtils.dpToPx(15)
        val array = context!!.obtainStyledAttributes(attrs, R.styleable.HotWordFlowLayout)
        maxLines = array.getInt(2, DEFAULT_LINE)
        // Only -1 or a value of at least 1 is accepted, so a declared maxLines of 0 throws here.
        if (maxLines != DEFAULT_LINE && maxLines < 1) {
            throw java.lang.IllegalArgumentException("行数不能小于1")
        }
        horizontalMargin = array.getDimension(
            0,
            DEFAULT_HORIZONTAL_MARGIN.toFloat()
        )
        verticalMargin = array.getDimension(
            1,
            DEFAULT_VERTICAL_MARGIN.toFloat()
        )

        textMaxLength = array.getInt(6, DEFAULT_TEXT_MAX_LENGTH)

        textBackground = array.getResourceId(3, 0)
        textDrawableLeft = array.getResourceId(5, 0)
        textColor = array.getColor(4, resources.getColor(R.color.C_10015161A))

        // Apart from the -1 sentinel, any limit below 1 is rejected, so 0 throws.
        if (textMaxLength < 1 && textMaxLength != DEFAULT_TEXT_MAX_LENGTH) {
            throw java.lang.IllegalArgumentException("字数不能小于0")
        }
        array.recycle()
        // The mirroring done here is undone for each chip in setUpChildren, so chips sit in
        // mirrored order without mirrored text.
        if (LanguageUtil.isRtlLayout()) {
            scaleX = -1F
        }
    }

    /**
     * 判断当前Line是否能添加该child
     */
    private fun checkChildCanBeAdd(line: MutableList<View>, child: View, parentWidthSize: Int): Boolean {
        // Sums the left margin and padding, each placed child plus one margin, then the candidate
        // plus its margin and the right padding. For example, with padding 0, margin 10, chips 100
        // and 80 and a candidate of 60, the total is 10+110+90+70=280, so it fits only if
        // parentWidthSize is at least 280.
        val childWidth = child.measuredWidth
        var lineWidth = horizontalMargin.toInt() + paddingLeft
        for (view in line) {
            lineWidth += (view.measuredWidth + horizontalMargin).toInt()
        }
        lineWidth += (childWidth + horizontalMargin + paddingRight).toInt()
        //是否超出该layout
        return lineWidth <= parentWidthSize
    }

    /**
     * 根据数据初始化子View
     */
    private fun setUpChildren() {
        // Discards existing chips, so each call fully replaces the content with one chip per mData
        // entry.
        removeAllViews()
        for (i in mData.indices) {
            // Inflated detached so addView at the end attaches it with this layout as parent.
            val item = LayoutInflater.from(context).inflate(R.layout.item_flow_hot_word, this, false) as ConstraintLayout
            val parent = item.findViewById<ConstraintLayout>(R.id.clParent)
            val textView = item.findViewById<TextView>(R.id.tvHotWord)
            val icon = item.findViewById<ImageView>(R.id.ivHotWord)

            // 设置TextView属性，比如背景和字体颜色等
            if (textColor > 0) {
                textView.setTextColor(textColor)
            }
            if (textBackground > 0) {
                textView.setBackgroundResource(textBackground)
            }
            // The hot and normal branches both set a text color, replacing any color applied from
            // textColor above.
            if (mData[i].is_hot == 1) {
                icon.visibility = VISIBLE
                parent.setBackgroundResource(R.drawable.shape_r90_100_0f0f0f_stroke_fb3867)
                textView.setTextColor(ContextCompat.getColor(context, R.color.C_100FB3867))
            } else {
                icon.visibility = GONE
                parent.setBackgroundResource(R.drawable.shape_r90_100_0f0f0f_stroke_040_white)
                textView.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            // Set before the text below, so a longer word is cut to textMaxLength characters.
            if (textMaxLength != DEFAULT_TEXT_MAX_LENGTH) {
                textView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(textMaxLength))
            }
            // itemWith and itemHeight are in dp and converted here. They are read only when chips
            // are built.
            if (itemWith > 0) {
                textView.width = DeviceUtils.dpToPx(itemWith)
            }
            if (itemHeight > 0) {
                textView.height = DeviceUtils.dpToPx(itemHeight)
            }
            // A null word shows as empty text and is passed as empty to the listener.
            val s: String = mData[i].word ?: ""
            textView.text = s

            // Reports the word, its series_id and its index in mData when the chip is tapped.
            textView.setOnClickListener { v ->
                onClickItemListener?.onItemClick(v, s, mData[i].series_id, i)
            }
            // 如果是rtl的话做镜像翻转
            if (LanguageUtil.isRtlLayout()) {
                item.scaleX = -1F
            }
            //添加Child到该ViewGroup
            addView(item)
        }
    }

    /**
     * Removes the chips but leaves mData, so a later setTextList starts from fresh data anyway.
     */
    fun cleanAllItems() {
        removeAllViews()
    }

    /**
     * Walks mLines row by row, with every row as tall as the first child. A chip that would pass
     * the right margin is clamped to end there. For example, with width 300, margin 10 and padding
     * 0, a 300-wide first chip is laid out from 10 to 290. Children left out of mLines are not
     * positioned here.
     */
    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // With no children, there is nothing to place.
        getChildAt(0) ?: return
        val child = getChildAt(0)

        var left: Int = horizontalMargin.toInt() + paddingLeft
        var right: Int = horizontalMargin.toInt() + paddingLeft
        var top: Int = verticalMargin.toInt() + paddingTop
        var bottom: Int = verticalMargin.toInt() + paddingTop + child.measuredHeight
        for (line in mLines) {
            for (child in line) {
                if (right + child.measuredWidth > measuredWidth - horizontalMargin) {
                    right = measuredWidth - horizontalMargin.toInt()
                } else {
                    right += child.measuredWidth
                }
                child.layout(left, top, right, bottom)
                // Leaves one horizontal margin before the next chip in the same row.
                right += horizontalMargin.toInt()
                left = right
            }
            // Each new row restarts at the left margin and moves down by one row height plus the
            // vertical margin.
            right = horizontalMargin.toInt() + paddingLeft
            left = horizontalMargin.toInt() + paddingLeft
            bottom += child.measuredHeight + verticalMargin.toInt()
            top += child.measuredHeight + verticalMargin.toInt()
        }
    }

    /**
     * Fills mLines and reports the full given width with a height that wraps the rows. The height
     * is rows × first child height + (rows + 1) × vertical margin + vertical padding. For example,
     * 2 rows of 40 with margin 12 and no padding give 80+36=116.
     */
    @SuppressLint("DrawAllocation")
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val count = childCount
        // Without children, the size set by super.onMeasure stands and mLines keeps its old
        // groups.
        if (count == 0) return

        //清空原来的数据
        mLines.clear()
        //第一行
        var lineChildren: MutableList<View> = arrayListOf()
        // The first row is registered up front, so the height formula always counts at least one
        // row.
        mLines.add(lineChildren)

        // Chips may shrink to, but never exceed, the layout's width.
        val childWidthSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST)
        val childHeightSpec = MeasureSpec.makeMeasureSpec(heightSize, childHeightMode(heightMeasureSpec))

        for (i in 0 until count) {
            val childView = getChildAt(i)

            // 给条目设置了宽高
            if (itemWith > 0 && itemHeight > 0) {
                // itemWith and itemHeight are passed through dpToPx here, as in setUpChildren.
                childView.layoutParams = FrameLayout.LayoutParams(
                    DeviceUtils.dpToPx(itemWith),
                    DeviceUtils.dpToPx(itemHeight)
                )
            }

            // Invisible and gone children are skipped and never enter mLines.
            if (childView.visibility == View.VISIBLE) {
                //获取子View宽高
                measureChild(childView, childWidthSpec, childHeightSpec)
                // The first chip of a row is always accepted, so a chip wider than the space still
                // gets a row of its own.
                if (lineChildren.size == 0) {
                    //该行的第一个位置，直接添加
                    lineChildren.add(childView)
                } else {
                    val canAdd = checkChildCanBeAdd(lineChildren, childView, widthSize)
                    if (!canAdd) {
                        // mLines.size includes the current row. When the limit is reached, the
                        // loop stops, and every remaining child is left unmeasured and out of
                        // mLines.
                        if (maxLines != DEFAULT_LINE && mLines.size >= maxLines) {
                            //不能添加了，并且达到最大行数
                            break
                        }
                        //另起一行
                        lineChildren = arrayListOf()
                        //添加一行数据
                        mLines.add(lineChildren)
                    }
                    lineChildren.add(childView)
                }
            }
        }

        //calculate height,此处我的Child高度一致，所以只需要获取到第一个Child的高度
        val childHeight = getChildAt(0).measuredHeight
        //长度使用match_parent或者精确值,高度使用包裹内容
        setMeasuredDimension(
            widthSize,//长度直接使用父布局测量的长度
            mLines.size * childHeight + (mLines.size + 1) * verticalMargin.toInt() + paddingTop + paddingBottom
        )
    }

    /**
     * Values are in dp. They affect chips built by a later setTextList and the layout params set
     * in onMeasure, which apply only when both are positive.
     */
    fun setItemWithAndHeight(with: Int, height: Int) {
        this.itemWith = with
        this.itemHeight = height
    }

    fun setOnClickItemListener(listener: OnClickItemListener) {
        this.onClickItemListener = listener
    }

    /**
     * Copies the list, so later changes to the caller's list do not affect the chips.
     */
    fun setTextList(data: List<HotWordEntity>) {
        mData.clear()
        mData.addAll(data)
        setUpChildren()
    }

    interface OnClickItemListener {
        fun onItemClick(v: View, text: String, seriesId: Int, position: Int)
    }
}

/**
 * The measure mode for a flow layout's children: unspecified when the layout itself is measured
 * unspecified (in a scrolling parent, whose height is then 0), else at most the layout's height.
 */
internal fun childHeightMode(heightMeasureSpec: Int): Int =
    if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED) View.MeasureSpec.UNSPECIFIED
    else View.MeasureSpec.AT_MOST
