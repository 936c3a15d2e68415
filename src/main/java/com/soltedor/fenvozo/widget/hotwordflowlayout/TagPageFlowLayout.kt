/*
 * Shows UgcConfigEntity items as tag chips in wrapped rows and lets the user toggle each one.
 * setTextList copies the items into mData, and setUpChildren inflates one chip per item. onMeasure
 * then groups the visible children into mLines, opening a new row when a chip no longer fits and
 * stopping once maxLines rows exist; onLayout places the rows from that grouping, each as tall as
 * the first child. Selection is kept both in each item's isSelect flag and in
 * UgcHelper.mSelectTagMap, keyed by tag_id, and the click handler caps that map at three entries.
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
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.network.entity.UgcConfigEntity

class TagPageFlowLayout : ViewGroup {
    /**
     * -1 means no row limit, so onMeasure keeps opening rows for every child that does not fit.
     */
    val DEFAULT_LINE = -1
    /**
     * These defaults are in pixels, converted from dp when the object is built, and apply when the
     * XML attribute is absent.
     */
    var DEFAULT_HORIZONTAL_MARGIN = DeviceUtils.dpToPx(11)
    var DEFAULT_VERTICAL_MARGIN = DeviceUtils.dpToPx(12)
    /**
     * -1 means no LengthFilter is put on the chip text.
     */
    var DEFAULT_TEXT_MAX_LENGTH = -1
    var DEFAULT_BORDER_RADIUS = DeviceUtils.dpToPx(15)

    /** 最大行数  */
    var maxLines = 0

    /** 水平间隔 */
    var horizontalMargin = 0f

    /** 垂直间隔 */
    var verticalMargin = 0f

    /** 字数控制  */
    var textMaxLength = 0

    /** 边框颜色  */
    private var mBorderColor = 0

    /** 边框圆角  */
    private var mBorderRadius = 0f

    /** 标签数据  */
    private val mData: MutableList<UgcConfigEntity> = ArrayList()

    /** 每行的子view  */
    private val mLines: MutableList<MutableList<View>> = ArrayList()

    /** 点击事件监听  */
    private var mOnClickItemListener: OnClickItemListener? = null
    /**
     * itemWith and itemHeight are in dp and stay zero until setItemWithAndHeight is called; when
     * both are positive, onMeasure gives every child a fixed size.
     */
    private var itemWith = 0
    private var itemHeight = 0
    var textBackground = 0
    private var mContext: Context? = null
    var textDrawableLeft = 0
    var textColor = 0

    /**
     * Called from a chip click only when the tag is added to the selection, never when it is
     * removed; position is the item's index in mData.
     */
    interface OnClickItemListener {
        fun onItemClick(v: View, item: UgcConfigEntity, position: Int)
    }

    constructor(context: Context?) : this(context, null) {}
    constructor(context: Context?, attributeSet: AttributeSet?) : this(context, attributeSet, 0) {}
    constructor(context: Context?, attributeSet: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attributeSet,
        defStyleAttr,
        0
    ) {
    }

    @SuppressLint("CustomViewStyleable")
    constructor(
        context: Context?,
        attributeSet: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attributeSet, defStyleAttr, defStyleRes) {
        mContext = context
        // context!! throws NullPointerException for a null context, even though the parameter type
        // allows null.
        val obtainStyledAttributes =
            context!!.obtainStyledAttributes(attributeSet, R.styleable.HotWordFlowLayout)
        maxLines = obtainStyledAttributes.getInt(
            2,
            DEFAULT_LINE
        )
        // -1 and any value from 1 up pass; 0, or anything below -1, throws.
        if (maxLines != DEFAULT_LINE && maxLines < 1) {
            throw IllegalArgumentException("行数不能小于1")
        }
        horizontalMargin =
            obtainStyledAttributes.getDimension(0, DEFAULT_HORIZONTAL_MARGIN.toFloat())
        verticalMargin =
            obtainStyledAttributes.getDimension(1, DEFAULT_VERTICAL_MARGIN.toFloat())
        textMaxLength =
            obtainStyledAttributes.getInt(6, DEFAULT_TEXT_MAX_LENGTH)
        textBackground = obtainStyledAttributes.getResourceId(3, 0)
        textDrawableLeft = obtainStyledAttributes.getResourceId(5, 0)
        textColor =
            obtainStyledAttributes.getColor(4, getResources().getColor(R.color.C_10015161A))
        // Same rule as for rows: -1 turns the filter off, and any other value below 1 throws.
        if (textMaxLength < 1 && textMaxLength != DEFAULT_TEXT_MAX_LENGTH) {
            throw IllegalArgumentException("字数不能小于0")
        }
        // All reads come before recycle, because a TypedArray must not be read after it is
        // recycled.
        obtainStyledAttributes.recycle()
        // Mirroring the container puts the first chip on the right; setUpChildren mirrors each
        // chip again so its content is not shown backwards.
        if (LanguageUtil.isRtlLayout()) {
            scaleX = -1f
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With no children the loop is skipped and the size chosen by super is kept.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        MeasureSpec.getMode(widthMeasureSpec)
        val size = MeasureSpec.getSize(widthMeasureSpec)
        val size2 = MeasureSpec.getSize(heightMeasureSpec)
        val childCount: Int = childCount
        if (childCount == 0) {
            return
        }
        // Rows are rebuilt on every pass, so onLayout always sees the grouping from the latest
        // measure.
        mLines.clear()
        var arrayList: MutableList<View> = ArrayList()
        mLines.add(arrayList)
        // Int.MIN_VALUE has the same bit pattern as MeasureSpec.AT_MOST, so each child may measure
        // up to the parent's full width and height. An unspecified height (e.g. in a scrolling
        // list, where its size is 0) is passed on as unspecified.
        val makeMeasureSpec = MeasureSpec.makeMeasureSpec(size, Int.MIN_VALUE)
        val makeMeasureSpec2 = MeasureSpec.makeMeasureSpec(size2, childHeightMode(heightMeasureSpec))
        for (index in 0 until childCount) {
            val childAt: View = getChildAt(index)
            // The layout params are replaced on every pass, so a size set only through this method
            // wins over whatever the inflated chip declared.
            if (itemWith > 0 && itemHeight > 0) {
                val layoutParams = FrameLayout.LayoutParams(
                    DeviceUtils.dpToPx(itemWith),
                    DeviceUtils.dpToPx(itemHeight)
                )
                childAt.layoutParams = layoutParams
            }
            // Hidden and gone children join no row, so onLayout never positions them.
            if (childAt.getVisibility() == View.VISIBLE) {
                measureChild(childAt, makeMeasureSpec, makeMeasureSpec2)
                // The first child of a row is always taken, even if it is wider than the parent;
                // onLayout then caps its right edge.
                if (arrayList.size == 0) {
                    arrayList.add(childAt)
                } else if (checkChildCanBeAdd(arrayList, childAt, size)) {
                    arrayList.add(childAt)
                } else {
                    if (maxLines == DEFAULT_LINE || mLines.size < maxLines) {
                        arrayList = ArrayList()
                        mLines.add(arrayList)
                        arrayList.add(childAt)
                    } else {
                        // The loop stops here, so this child and every later one belong to no row
                        // and are not laid out.
                        break
                    }
                }
            }
        }
        // Example: 2 rows, a first child 30 px tall, verticalMargin 12 and no padding give 2*30 +
        // 3*12 = 96, one margin above each row and one below the last.
        val measuredHeight: Int = getChildAt(0).measuredHeight
        setMeasuredDimension(
            size,
            paddingTop + paddingBottom + mLines.size * measuredHeight + (mLines.size + 1) * verticalMargin.toInt()
        )
    }

    /**
     * Takes dp values. Call it before setTextList so that setUpChildren can size the text views;
     * onMeasure reads the values again on every pass.
     */
    fun setItemWithAndHeight(with: Int, height: Int) {
        itemWith = with
        itemHeight = height
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (getChildAt(0) == null) {
            return
        }
        val childAt: View = getChildAt(0)
        // childLeft is the left x of the next child. Each row restarts at the left
        // padding plus one horizontal margin.
        var childLeft = paddingLeft + horizontalMargin.toInt()
        var childTop: Int = paddingTop + verticalMargin.toInt()
        var mLeft = paddingLeft + horizontalMargin.toInt()
        // mBottom and childTop move down together by one row height plus the vertical margin, so
        // every row is exactly as tall as the first child.
        var mBottom: Int =
            paddingTop.toInt() + childAt.getMeasuredHeight() + verticalMargin.toInt()
        val it: Iterator<List<View>> = mLines.iterator()
        while (it.hasNext()) {
            val rowViews: Iterator<View> = it.next().iterator()
            while (rowViews.hasNext()) {
                val child: View = rowViews.next()
                var mRight: Int = mLeft + child.getMeasuredWidth()
                // The right edge is capped at the width minus one margin, so an overlong chip is
                // squeezed instead of running past the edge.
                if (mRight > getMeasuredWidth() - horizontalMargin) {
                    mRight = getMeasuredWidth() - horizontalMargin.toInt()
                }
                child.layout(childLeft, childTop, mRight, mBottom)
                mLeft = mRight + horizontalMargin.toInt()
                childLeft = horizontalMargin.toInt() + mRight
            }
            childLeft = paddingLeft + horizontalMargin.toInt()
            mLeft =
                paddingLeft + horizontalMargin.toInt()
            // Each row moves down by the first child's height plus one margin, whatever its own
            // children measure.
            mBottom += childAt.getMeasuredHeight() + verticalMargin.toInt()
            childTop += childAt.getMeasuredHeight() + verticalMargin.toInt()
        }
    }

    /**
     * Example: with zero padding and a margin of 11, row widths 100 and 80 give mLeft = 11 + 111 +
     * 91 = 213. A 90 px child then needs 213 + 101 = 314, which fits a 320 px parent. Each margin
     * is truncated to Int together with its child's width.
     */
    private fun checkChildCanBeAdd(
        line: List<View>,
        child: View,
        parentWidthSize: Int
    ): Boolean {
        val measuredWidth: Int = child.getMeasuredWidth()
        var mLeft = horizontalMargin.toInt() + paddingLeft
        val it: Iterator<View> = line.iterator()
        while (it.hasNext()) {
            val childAt: View = it.next()
            mLeft += (childAt.getMeasuredWidth() + horizontalMargin).toInt()
        }
        return (mLeft + (measuredWidth + horizontalMargin + paddingRight).toInt() <= parentWidthSize)
    }

    fun setOnClickItemListener(onClickItemListener: OnClickItemListener) {
        mOnClickItemListener = onClickItemListener
    }

    /**
     * A null or empty list returns early and leaves the current items and chips in place.
     * Otherwise the items are copied, so later changes to the caller's list do not reach mData.
     */
    fun setTextList(list: MutableList<UgcConfigEntity>?) {
        if (list == null || list.isEmpty()) {
            return
        }
        mData.clear()
        mData.addAll(list)
        setUpChildren()
    }

    /**
     * The close icon goes INVISIBLE rather than GONE, so it keeps its space and the chip's width
     * does not change when it is toggled.
     */
    private fun setSelect(isSelect: Boolean, text_tv: TextView, imageView: ImageView) {
        if (isSelect) {
            imageView.visibility = View.VISIBLE
            text_tv.setBackgroundResource(R.drawable.shape_r4_010_fb3867)
            text_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.C_100FB3867))
        } else {
            imageView.visibility = View.INVISIBLE
            text_tv.setBackgroundResource(R.drawable.shape_r4_05_black)
            text_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.C_100525252))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setUpChildren() {
        // Old chips and their click listeners are dropped before every item is inflated again.
        removeAllViews()
        val size: Int = mData.size

        for (i in 0 until size) {
            // attachToRoot is false so the chip can be set up first; it is attached by addView at
            // the end of the loop.
            val view = LayoutInflater.from(getContext()).inflate(R.layout.item_ugc_choice_tag, this, false) as ConstraintLayout
            val clParent = view.findViewById<ConstraintLayout>(R.id.clParent)
            val tvFlowTag = view.findViewById<TextView>(R.id.tvFlowTag)
            val ivFlowClose = view.findViewById<ImageView>(R.id.ivFlowClose)
            if (textColor > 0) {
                tvFlowTag.setTextColor(textColor)
            }

            if (textBackground > 0) {
                tvFlowTag.setBackgroundResource(textBackground)
            }
            val item = mData[i]
            // setSelect runs after the custom color and background, so its fixed background and
            // text color replace them.
            setSelect(item.isSelect, tvFlowTag, ivFlowClose)
            if (textMaxLength != DEFAULT_TEXT_MAX_LENGTH) {
                tvFlowTag.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(textMaxLength))
            }
            // Here itemWith and itemHeight are turned into dp for the text view, as onMeasure
            // does for the container.
            if (itemWith > 0) {
                tvFlowTag.width = DeviceUtils.dpToPx(itemWith)
            }

            if (itemHeight > 0) {
                tvFlowTag.height = DeviceUtils.dpToPx(itemHeight)
            }

            //每个项目的文字内容
            val tag_name = item.tag_name
            // A null or empty tag_name shows as empty text.
            tvFlowTag.text = if (tag_name.isNullOrEmpty()) "" else tag_name

            // 最多同时选中3个标签
            clParent.setOnClickListener {
                // Deselecting is always allowed. A new tag is selected only while
                // UgcHelper.mSelectTagMap holds fewer than three entries, so a fourth click does
                // nothing; the count comes from that shared map, not from this layout's items.
                if ((item.isSelect || UgcHelper.mSelectTagMap.size < 3)) {
                    item.isSelect = !item.isSelect
                    setSelect(item.isSelect, tvFlowTag, ivFlowClose)
                    // Whether to add or remove is decided by the map entry for tag_id, not by the
                    // flag that was just flipped.
                    if (UgcHelper.mSelectTagMap[item.tag_id] != null) {
                        UgcHelper.mSelectTagMap.remove(item.tag_id)
                    } else {
                        UgcHelper.mSelectTagMap[item.tag_id] = item
                        mOnClickItemListener?.onItemClick(it, item, i)
                    }
                }
            }
            if (LanguageUtil.isRtlLayout()) {
                view.scaleX = -1f
            }
            addView(view)
        }
    }

    /**
     * mData is kept, so only setTextList with a non-empty list brings chips back; with no
     * children, onLayout returns at once.
     */
    fun cleanAllItems(){
        this.removeAllViews()
    }

}
