/*
 * Lays out a horizontal RecyclerView gallery in which adapter positions grow from right to left.
 * The selected item sits with its right edge on the end padding edge, higher positions stack to
 * its left, and lower positions on its right appear only through scrolling. attach() installs the
 * manager, a LinearSnapHelper and InnerScrollListener; onLayoutChildren then calls reset and
 * firstFillCover, while scrollHorizontallyBy clamps each step, recycles and adds children through
 * fillCover and offsets them. Both fill paths pass every child to the optional ItemTransformer
 * with a clamped distance-to-start fraction. The listener tracks the snapped child as the
 * selection and reports it; child index 0 holds the lowest visible position, the last index the
 * highest.
 */
package com.soltedor.fenvozo.widget.gallery

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Implements ScrollVectorProvider so LinearSmoothScroller-based scrollers can ask which way to go
 * when the target position is not laid out.
 */
class RTLStartPositionGalleryLayoutManager : RecyclerView.LayoutManager,
    RecyclerView.SmoothScroller.ScrollVectorProvider {
    private val TAG = "StartPositionGallery"
    /**
     * 0 is the value RecyclerView defines as HORIZONTAL; only the horizontal path lays out
     * children.
     */
    private var mOrientation = 0
    private var mItemTransformer: ItemTransformer? = null
    /**
     * -1 marks no selection; reset() carries a non-negative value into mInitialSelectedPosition so
     * a full relayout returns to the current item.
     */
    private var mCurSelectedPosition = -1
    /**
     * Holds the view whose isSelected flag is true, so the selected look follows the snapped
     * child.
     */
    var mCurSelectedView: View? = null
    private var mRecyclerView: RecyclerView? = null
    private var mOnItemSelectedListener: OnItemSelectedListener? = null
    /**
     * Position laid out flush with the end edge on the next full layout.
     */
    private var mInitialSelectedPosition = 0

    private var mState: State? = null
    /**
     * Lowest adapter position on screen, at the right; when it is 0, scrollHorizontallyBy limits
     * leftward travel.
     */
    private var mFirstVisiblePosition = 0
    /**
     * Highest adapter position on screen, at the left.
     */
    private var mLastVisiblePos = 0
    private var extraStartSpace = 0
    /**
     * Sum of |dx| since the scroll state last went idle; compared with move2NextDistance to cap
     * one gesture.
     */
    private var scrollDistance = 0

    // 移动到下一个
    private var move2NextDistance = 500
    /**
     * Used only through findSnapView to decide which child is selected.
     */
    private val startSnapHelper = LinearSnapHelper()
    private val mInnerScrollListener = InnerScrollListener()
    private var mHorizontalHelper: OrientationHelper? = null
    private var mVerticalHelper: OrientationHelper? = null

    constructor() {}
    /**
     * Any value other than HORIZONTAL leaves scrolling off, since only canScrollHorizontally is
     * overridden, and lays out no children.
     */
    constructor(orientation: Int) {
        mOrientation = orientation
    }

    /**
     * Passes -1, which the two-argument form raises to 0, so position 0 starts at the end edge.
     */
    fun attach(recyclerView: RecyclerView) {
        attach(recyclerView, -1)
    }

    fun attach(recyclerView: RecyclerView, selectPosition: Int) {
        mRecyclerView = recyclerView
        // Only the lower bound is applied here; the upper bound comes in reset() and
        // onLayoutChildren once itemCount is known.
        mInitialSelectedPosition = 0.coerceAtLeast(selectPosition)
        if (mRecyclerView != null) {
            mRecyclerView!!.layoutManager = this
            startSnapHelper.attachToRecyclerView(mRecyclerView)
            // Without this listener scrollDistance is never reset at idle and no selection
            // callbacks are made.
            mRecyclerView!!.addOnScrollListener(mInnerScrollListener)
        }
    }


    /**
     * Gives +1 on the scroll axis for targets below mFirstVisiblePosition, which lie off to the
     * right, so content moves leftward toward them; -1 otherwise.
     */
    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        val direction = calculateScrollDirectionForPosition(targetPosition)
        val outVector = PointF()
        if (direction == 0) {
            return null
        }
        if (mOrientation == HORIZONTAL) {
            outVector.x = direction.toFloat()
            outVector.y = 0f
        } else {
            outVector.x = 0f
            outVector.y = direction.toFloat()
        }
        return outVector
    }

    /**
     * Vertical scrolling keeps the base class default of false, so a vertical orientation never
     * scrolls.
     */
    override fun canScrollHorizontally(): Boolean {
        return mOrientation == HORIZONTAL
    }

    /**
     * Items fill the cross axis: full height in horizontal mode, full width in vertical mode.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return if (mOrientation == RecyclerView.VERTICAL) {
            LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Rejecting params of other types makes RecyclerView convert them through
     * generateLayoutParams.
     */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        return lp is LayoutParams
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        // The smart cast makes Kotlin pick the MarginLayoutParams constructor here, keeping
        // margins; the else branch resolves to the plain ViewGroup.LayoutParams one.
        return if (lp is ViewGroup.MarginLayoutParams) {
            LayoutParams(lp)
        } else {
            LayoutParams(lp)
        }
    }

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        return LayoutParams(c, attrs)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // With an empty adapter reset leaves mInitialSelectedPosition at -1 (0 clamped to
        // itemCount - 1), and the next non-empty layout raises it back to 0.
        if (itemCount == 0) {
            reset()
            detachAndScrapAttachedViews(recycler)
            return
        }
        // Pre-layout passes add no children here.
        if (state.isPreLayout) {
            return
        }
        // Layout only repeats when the data structure changed or a shown item changed and must be
        // rebound. A plain requestLayout keeps the current offsets instead of snapping back to the
        // selected item.
        val dataChanged = state.didStructureChange() ||
            (0 until childCount).any { (getChildAt(it)!!.layoutParams as RecyclerView.LayoutParams).isItemChanged }
        if (state.itemCount != 0 && !dataChanged) {
            return
        }
        // A full relayout starts over from the remembered selection: reset copies
        // mCurSelectedPosition into mInitialSelectedPosition and empties the frame cache.
        if (childCount == 0 || dataChanged) {
            reset()
        }
        // Clamped again in case the item count shrank below the remembered position; selection 9
        // with 5 items gives 4.
        mInitialSelectedPosition = Math.min(Math.max(0, mInitialSelectedPosition), itemCount - 1)
        detachAndScrapAttachedViews(recycler)
        // A scroll delta of 0 means the transform fractions use children's positions as laid out.
        firstFillCover(recycler, state, 0)
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        // Counted before the early return, so steps arriving with no children still add to the
        // gesture total.
        scrollDistance += abs(dx)
        if (childCount == 0 || dx == 0) {
            return 0
        }
        // realDx is the offset applied to the children, opposite in sign to dx; -realDx is
        // returned as the distance consumed.
        var realDx = -dx
        val endAfterPadding = orientationHelper.endAfterPadding
        val startAfterPadding = orientationHelper.startAfterPadding
        if (dx > 0) {
            // 左滑，越来越大
            if (mFirstVisiblePosition == 0) {
                // 第一个
                val firstView = getChildAt(0)
                // When position 0 is on screen, the offset is clamped between 0 and how far child
                // 0's right edge sits past endAfterPadding. For example, dx 30 with that overhang
                // at 10 gives realDx -10.
                realDx = -Math.max(0, Math.min(dx, firstView!!.right - endAfterPadding))
            }
        } else {
            // The child at the last index is the leftmost and holds the highest visible position.
            val endView = getChildAt(childCount - 1)
            if (getPosition(endView!!) == itemCount - 1) {
                // 最后一个item已加载，滑到end位置后瘫着不动
                val lastView = getChildAt(childCount - 1)
                // Rightward travel stops once the last item's right edge reaches endAfterPadding:
                // dx -30 with that edge 10 px short gives realDx 10, and with the edge already
                // there realDx is 0.
                realDx = -Math.min(0, Math.max(dx, lastView!!.right - endAfterPadding))
            }
        }
        // One gesture may move only until its summed |dx| passes move2NextDistance, the width of
        // the item laid out at the end edge; after that the base LayoutManager returns 0, so
        // nothing moves until idle resets scrollDistance. With width 300, steps of 120 give totals
        // 120, 240, 360, and the third is refused.
        if (scrollDistance <= move2NextDistance) {
            this.state.mScrollDelta = -realDx
            // Fill runs before the offset, so new children are placed against the current edges
            // and fillWithHorizontal allows for the pending shift through its dx argument.
            fillCover(recycler, state, -realDx)
            offsetChildrenHorizontal(realDx)
            return -realDx
        } else {
            return super.scrollHorizontallyBy(dx, recycler, state)
        }
    }

    /**
     * Lays out the anchor and its neighbours, transforms every child, then calls the listener's
     * onScrolled with zero deltas so the snapped child is selected and reported right after
     * layout.
     */
    private fun firstFillCover(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        scrollDelta: Int
    ) {
        if (mOrientation == HORIZONTAL) {
            firstFillWithHorizontal(recycler, state)
        }
        val transformer = mItemTransformer
        if (transformer != null) {
            val count = childCount
            for (i in 0 until count) {
                val itemView = getChildAt(i)
                transformer.transformItem(
                    this, itemView!!, calculateToStartFraction(
                        itemView, scrollDelta.toFloat()
                    )
                )
            }
        }
        // mRecyclerView is set only by attach(), so a manager installed another way skips this
        // initial selection.
        if (mRecyclerView != null) {
            mInnerScrollListener.onScrolled(mRecyclerView!!, 0, 0)
        }
    }


    /**
     * Places mInitialSelectedPosition with its right edge on endAfterPadding, centred vertically,
     * then fills higher positions leftward up to startAfterPadding.
     */
    private fun firstFillWithHorizontal(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val endAfterPadding = orientationHelper.endAfterPadding
        val startAfterPadding = orientationHelper.startAfterPadding
        val extra = mInitialSelectedPosition
        val childFrame = Rect()
        val verticalSpace = verticalSpace
        val view = recycler.getViewForPosition(extra)
        addView(view, 0)
        measureChildWithMargins(view, 0, 0)
        val w = getDecoratedMeasuredWidth(view)
        val hh = getDecoratedMeasuredHeight(view)
        val startX = endAfterPadding - w
        // The anchor item's width becomes the per-gesture scroll budget used by
        // scrollHorizontallyBy.
        move2NextDistance = w
        // Vertical centring: verticalSpace 600, item height 400 and paddingTop 20 give a top of 20
        // + 100 = 120.
        val startY = (paddingTop + (verticalSpace - hh) / 2.0f).toInt()

        childFrame.set(
            startX,
            startY,
            endAfterPadding,
            hh + startY
        )
        layoutDecorated(
            view,
            childFrame.left,
            childFrame.top,
            childFrame.right,
            childFrame.bottom
        )
        // this.state is the frame cache; plain state would be the RecyclerView.State parameter. An
        // existing Rect for the position is reused.
        if (this.state.mItemsFrames[extra] == null) {
            this.state.mItemsFrames.put(extra, childFrame)
        } else {
            this.state.mItemsFrames[extra]!!.set(childFrame)
        }
        // Both visible bounds start at the anchor and are widened by fillLeft and fillRight.
        mLastVisiblePos = extra
        mFirstVisiblePosition = extra
        val decoratedLeft = getDecoratedLeft(view)
        val decoratedRight = getDecoratedRight(view)
        fillLeft(recycler, extra + 1, decoratedLeft, startAfterPadding)
        // decoratedRight equals endAfterPadding here, so fillRight's loop condition is false on
        // entry and no lower position is added in the first layout.
        fillRight(recycler, extra - 1, decoratedRight, endAfterPadding)
    }

    /**
     * Gets the delta about to be applied; calculateDistanceStart subtracts it from each child's
     * left, so the transformer sees fractions for positions after the coming offset.
     */
    private fun fillCover(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        scrollDelta: Int
    ) {
        if (itemCount == 0) {
            return
        }
        if (mOrientation == HORIZONTAL) {
            fillWithHorizontal(recycler, state, scrollDelta)
        }
        val transformer = mItemTransformer
        if (transformer != null) {
            val count = childCount
            for (i in 0 until count) {
                val itemView = getChildAt(i)
                transformer.transformItem(
                    this, itemView!!, calculateToStartFraction(
                        itemView, scrollDelta.toFloat()
                    )
                )
            }
        }
    }

    /**
     * dx >0 向左滚动 未知起始    dx<0 向右滚动 已知起始
     *
     *
     * 在滚动的时候总会有第一张可见的图片first，
     * 第一张可见图片左边的其他不可见图片是需要进行复用的，
     * 同理最后一张可见的图片last的右边的其他不可见图片是需要进行复用的。
     * 但不可见图片占允许的时候就需要进行隐藏（removeAndRecycleView）
     */
    private fun fillWithHorizontal(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        dx: Int
    ) {
        val start = orientationHelper.startAfterPadding
        val end = orientationHelper.endAfterPadding

        // 对已经不再屏幕内的view进行移除和复用
        if (childCount > 0) {
            // 屏幕内的byIndex从0到n-1递增，布局从左到右做递减
            if (dx < 0) {
                // j counts removals so getChildAt(i + j) keeps reading index 0, since each removal
                // shifts the next child down.
                var j = 0
                for (i in 0 until childCount) {
                    val child = getChildAt(i + j)

                    // 左边缘超出可显示的结束位置
                    if (getDecoratedLeft(child!!) - dx > end) {
                        // Children are examined from the rightmost; the loop stops at the first
                        // one that stays visible, and each removal raises mFirstVisiblePosition by
                        // one.
                        removeAndRecycleView(child, recycler)
                        mFirstVisiblePosition++
                        j--
                    } else {
                        break
                    }
                }
            } else {
                // Scanning from the highest index down means removals do not shift indexes still
                // to visit; every child is checked, not just a leading run.
                for (i in childCount - 1 downTo 0) {
                    val child = getChildAt(i)
                    // 右边缘小于可显示的开始位置
                    if (getDecoratedRight(child!!) - dx < start) {
                        removeAndRecycleView(child, recycler)
                        mLastVisiblePos--
                    }
                }
            }
        }
        var startPos = mFirstVisiblePosition
        var rect: Rect? = null
        var prevEdge: Int
        var doneEdge: Int
        val verticalSpace = verticalSpace
        val horizontalSpace = horizontalSpace
        // dx >= 0 moves content left, so lower positions are added to the right of child index 0.
        if (dx >= 0) {
            if (childCount > 0) {
                val firstView = getChildAt(0)
                startPos = getPosition(firstView!!)
                startPos--
                prevEdge = getDecoratedRight(firstView)
            } else {
                prevEdge = -1
            }
            doneEdge = end
            // Adds while the previous right edge will still be short of end after the shift: end
            // 1080, dx 40 and a right edge at 1100 give 1100 < 1120, so the next lower position is
            // laid at 1100 and lands at 1060 after the offset.
            while (startPos >= 0 && prevEdge < doneEdge + dx) {
                rect = this.state.mItemsFrames[startPos]
                val child = recycler.getViewForPosition(startPos)
                // Inserting at index 0 keeps the lowest position first in child order.
                addView(child, 0)
                if (rect == null) {
                    rect = Rect()
                    this.state.mItemsFrames.put(startPos, rect)
                }
                measureChildWithMargins(child, 0, 0)
                val width = getDecoratedMeasuredWidth(child)
                val height = getDecoratedMeasuredHeight(child)
                val top = (paddingTop + (verticalSpace - height) / 2.0f).toInt()
                rect.set(prevEdge, top, prevEdge + width, top + height)
                layoutDecorated(child, rect.left, rect.top, rect.right, rect.bottom)
                prevEdge = rect.right
                mFirstVisiblePosition = startPos
                startPos--
            }
        } else {
            // dx < 0 moves content right, so higher positions are appended to the left of the last
            // child.
            if (childCount != 0) {
                val lastView = getChildAt(childCount - 1)
                startPos = getPosition(lastView!!)
                startPos++
                prevEdge = getDecoratedLeft(lastView)
            } else {
                prevEdge = -1
            }
            doneEdge = start
            for (i in startPos until itemCount) {
                // Adds while the previous left edge will still be past start after the shift:
                // start 0, dx -40 and a left edge at 20 give 20 > -40, so the next item goes at 20
                // - width.
                if (prevEdge > doneEdge + dx) {
                    rect = this.state.mItemsFrames[i]
                    val child = recycler.getViewForPosition(i)
                    addView(child)
                    if (rect == null) {
                        rect = Rect()
                        this.state.mItemsFrames.put(i, rect)
                    }
                    //add in recyclerView
                    measureChildWithMargins(child, 0, 0)
                    val width = getDecoratedMeasuredWidth(child)
                    val height = getDecoratedMeasuredHeight(child)
                    val top = (paddingTop + (verticalSpace - height) / 2.0f).toInt()
                    // With no child to anchor to and position 0 as the start, the item is
                    // right-aligned at horizontalSpace minus paddingRight instead of using the -1
                    // edge.
                    if (prevEdge == -1 && startPos == 0) {
                        val right = horizontalSpace - paddingRight
                        rect.set(right - width, top, right, top + height)
                    } else {
                        rect.set(prevEdge - width, top, prevEdge, top + height)
                    }
                    layoutDecorated(child, rect.left, rect.top, rect.right, rect.bottom)
                    prevEdge = rect.left
                    mLastVisiblePos = i
                } else {
                    break
                }
            }
        }
    }

    // 布局左边的itemView
    private fun fillLeft(
        recycler: RecyclerView.Recycler,
        position: Int,
        rightEndOffset: Int,
        leftEdge: Int
    ) {
        // Lays positions from position upward, each left of the previous, appending children so
        // higher positions get higher indexes; stops at the last item or once the edge reaches
        // leftEdge.
        var rightEndOffset = rightEndOffset
        // 已经超出了可显示的临界值
        if (position > itemCount - 1 || rightEndOffset < leftEdge) {
            return
        }
        val frame = Rect()
        val verticalSpace = verticalSpace
        var i = position
        while (i < itemCount && rightEndOffset > leftEdge) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val w = getDecoratedMeasuredWidth(view)
            val hh = getDecoratedMeasuredHeight(view)
            val startY = (paddingTop + (verticalSpace - hh) / 2.0f).toInt()
            frame.set(rightEndOffset - w, startY, rightEndOffset, hh + startY)
            layoutDecorated(view, frame.left, frame.top, frame.right, frame.bottom)
            // The edge walks left by each width: from 1080 with widths 300 the items span
            // 780–1080, 480–780, 180–480 and -120–180, then -120 is not above a leftEdge of 0 and
            // the loop ends.
            rightEndOffset = frame.left
            mLastVisiblePos = i
            if (state.mItemsFrames[i] == null) {
                state.mItemsFrames.put(i, frame)
            } else {
                state.mItemsFrames[i]!!.set(frame)
            }
            i++
        }
    }

    // 布局右边的itemView
    private fun fillRight(
        recycler: RecyclerView.Recycler,
        position: Int,
        leftStartOffset: Int,
        rightEdge: Int
    ) {
        // Mirror of fillLeft: lays positions from position downward, each right of the previous,
        // inserting at index 0, until position 0 or rightEdge is reached.
        var leftStartOffset = leftStartOffset
        val frame = Rect()
        val verticalSpace = verticalSpace
        var i = position
        while (i >= 0 && leftStartOffset < rightEdge) {
            val view = recycler.getViewForPosition(i)
            addView(view, 0)
            measureChildWithMargins(view, 0, 0)
            val w = getDecoratedMeasuredWidth(view)
            val hh = getDecoratedMeasuredHeight(view)
            val startY = (paddingTop + (verticalSpace - hh) / 2.0f).toInt()
            frame.set(leftStartOffset, startY, w + leftStartOffset, hh + startY)
            layoutDecorated(view, frame.left, frame.top, frame.right, frame.bottom)
            leftStartOffset = frame.right
            mFirstVisiblePosition = i
            if (state.mItemsFrames[i] == null) {
                state.mItemsFrames.put(i, frame)
            } else {
                state.mItemsFrames[i]!!.set(frame)
            }
            i--
        }
    }


    private val horizontalSpace: Int
        /**
         * Width minus both paddings; used for the right alignment in fillWithHorizontal.
         */
        private get() = width - paddingEnd - paddingStart
    private val verticalSpace: Int
        private get() = height - paddingBottom - paddingTop

    /**
     * Clears cached frames, moves any current selection into mInitialSelectedPosition clamped to
     * 0..itemCount - 1, points both visible bounds at it and unselects the view, so the listener
     * selects and reports again after relayout.
     */
    private fun reset() {
        if (mState != null) {
            mState!!.mItemsFrames.clear()
        }
        if (mCurSelectedPosition != -1) {
            mInitialSelectedPosition = mCurSelectedPosition
        }
        mInitialSelectedPosition = 0.coerceAtLeast(mInitialSelectedPosition)
            .coerceAtMost(itemCount - 1)
        mFirstVisiblePosition = mInitialSelectedPosition
        mLastVisiblePos = mInitialSelectedPosition
        mCurSelectedPosition = -1
        if (mCurSelectedView != null) {
            mCurSelectedView!!.isSelected = false
            mCurSelectedView = null
        }
    }

    /**
     * Created once per orientation and cached; for the horizontal helper startAfterPadding is
     * paddingLeft and endAfterPadding is width minus paddingRight.
     */
    private val orientationHelper: OrientationHelper
        private get() {
            return if (mOrientation == HORIZONTAL) {
                if (mHorizontalHelper == null) {
                    mHorizontalHelper = OrientationHelper.createHorizontalHelper(this)
                }
                mHorizontalHelper!!
            } else {
                if (mVerticalHelper == null) {
                    mVerticalHelper = OrientationHelper.createVerticalHelper(this)
                }
                mVerticalHelper!!
            }
        }

    /**
     * Lazily created frame cache shared by the fill methods and emptied by reset.
     */
    private val state: State
        private get() {
            if (mState == null) {
                mState = State()
            }
            return mState!!
        }

    /**
     * Applied from the next fill on; existing children keep their current transform until then.
     */
    fun setItemTransformer(itemTransformer: ItemTransformer) {
        mItemTransformer = itemTransformer
    }

    private fun calculateScrollDirectionForPosition(position: Int): Int {
        return if (childCount == 0) {
            -1
        } else {
            // Targets before the first visible position scroll with 1, all others with -1. With no
            // children -1 is used, so a null vector never comes out.
            if (position < mFirstVisiblePosition) 1 else -1
        }
    }

    /**
     * Distance from a child's leading edge to startAfterPadding after a pending offset: left 500,
     * offset 40 and start 20 give 440.
     */
    private fun calculateDistanceStart(child: View, offset: Float): Int {
        val start = orientationHelper.startAfterPadding
        return ((if (mOrientation == HORIZONTAL) child.left else child.top) - offset - start).toInt()
    }

    /**
     * Expressed in item sizes and clamped to -1..1: with width 300, distance 150 gives 0.5, 900
     * gives 1 and -450 gives -1.
     */
    private fun calculateToStartFraction(itemView: View, pendingOffset: Float): Float {
        val distance = calculateDistanceStart(itemView, pendingOffset)
        val fraction = distance * 1.0f / if (mOrientation == HORIZONTAL) itemView.width else itemView.height
        return max(-1f, min(1f, fraction))
    }

    /**
     * Called for every child after the first layout and after each accepted scroll step, with the
     * fraction from calculateToStartFraction.
     */
    interface ItemTransformer {
        fun transformItem(layoutManager: RTLStartPositionGalleryLayoutManager, item: View, fraction: Float)
    }

    fun setOnItemSelectedListener(onItemSelectedListener: OnItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener
    }

    private var mCallbackInFling = false

    /**
     * Receives the snapped child and its adapter position when the selection changes, or once at
     * idle after a held-back change.
     */
    interface OnItemSelectedListener {
        fun onItemSelected(recyclerView: RecyclerView, item: View, position: Int)
    }

    /**
     * recyclerView must be non-null; GallerySmoothScroller ends with the target's right edge at
     * width minus paddingStart.
     */
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        val context = recyclerView!!.context
        val linearSmoothScroller: RecyclerView.SmoothScroller = GallerySmoothScroller(context)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    /**
     * Keeps mCurSelectedView and mCurSelectedPosition on the child LinearSnapHelper would snap to,
     * the one whose centre is nearest the RecyclerView's centre.
     */
    inner class InnerScrollListener : RecyclerView.OnScrollListener() {
        /**
         * The listener's latest scroll state, separate from the layout manager's mState frame
         * cache; it starts at 0, SCROLL_STATE_IDLE.
         */
        var mState = 0
        /**
         * Set when a selection change was seen mid-scroll and its callback was held back until
         * idle.
         */
        var mCallbackOnIdle = false
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            mState = newState
            if (mState == RecyclerView.SCROLL_STATE_IDLE) {
                // Idle ends the gesture, so the scroll budget in scrollHorizontallyBy starts over.
                scrollDistance = 0
                val view = startSnapHelper.findSnapView(mRecyclerView!!.layoutManager)

                if (view != null) {
                    val position = recyclerView.layoutManager!!.getPosition(view)

                    if (position != mCurSelectedPosition) {
                        if (mCurSelectedView != null) {
                            mCurSelectedView!!.isSelected = false
                        }
                        mCurSelectedView = view
                        if (mCurSelectedView != null) {
                            mCurSelectedView!!.isSelected = true
                        }
                        mCurSelectedPosition = position
                        if (mOnItemSelectedListener != null) {
                            mOnItemSelectedListener!!.onItemSelected(
                                recyclerView,
                                view,
                                mCurSelectedPosition
                            )
                        }
                    } else if (!mCallbackInFling && mOnItemSelectedListener != null && mCallbackOnIdle) {
                        // The selection already moved during the scroll; the held-back callback
                        // fires here once and the flag clears. Dragging from item 3 to 4:
                        // onScrolled stores 4 and sets the flag, then idle finds 4 unchanged and
                        // reports it.
                        mCallbackOnIdle = false
                        if (mOnItemSelectedListener != null) {
                            mOnItemSelectedListener!!.onItemSelected(
                                recyclerView,
                                view,
                                mCurSelectedPosition
                            )
                        }
                    }
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Runs on every scroll step and, with 0, 0, from firstFillCover; the selection and
            // isSelected flags change at once.
            val findSnapView = startSnapHelper.findSnapView(recyclerView.layoutManager)

            if (findSnapView != null) {
                val pos = recyclerView.layoutManager!!.getPosition(findSnapView)
                if (pos != mCurSelectedPosition) {
                    if (mCurSelectedView != null) {
                        mCurSelectedView!!.isSelected = false
                    }
                    mCurSelectedView = findSnapView
                    if (mCurSelectedView != null) {
                        mCurSelectedView!!.isSelected = true
                    }
                    mCurSelectedPosition = pos
                    // During a scroll the callback is left to onScrollStateChanged; only an idle
                    // state, as in the initial layout call, reports at once.
                    if (!mCallbackInFling && mState != RecyclerView.SCROLL_STATE_IDLE) {
                        mCallbackOnIdle = true
                        return
                    }
                    if (mOnItemSelectedListener != null) {
                        mOnItemSelectedListener!!.onItemSelected(
                            recyclerView,
                            findSnapView,
                            mCurSelectedPosition
                        )
                    }
                }
            }
        }
    }

    /**
     * Moves the target so its right edge ends at width minus paddingStart (and centres it
     * vertically when the manager scrolls vertically), with a decelerating animation.
     */
    class GallerySmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun onTargetFound(
            targetView: View,
            state: RecyclerView.State,
            action: RecyclerView.SmoothScroller.Action
        ) {
            val dx = calculateDxToMakeStart(targetView)
            val dy = calculateDyToMakeCentral(targetView)
            // Duration is based on straight-line distance: dx 300 and dy 400 give 500.
            var dis = dx * dx + dy * dy
            dis = Math.sqrt(dis.toDouble()).toInt()
            val time = calculateTimeForDeceleration(dis)
            // A zero distance yields zero time, so an item already in place gets no action update.
            if (time > 0) {
                // Signs are flipped because the helpers return how far the view must move, while
                // the action takes a scroll amount: -680 scrolls content 680 px to the right.
                action.update(-dx, -dy, time, mDecelerateInterpolator)
            }
        }

        private fun calculateDxToMakeStart(view: View): Int {
            val layoutManager = layoutManager
            //检测当前的LayoutManager是否能够横向滚动
            if (layoutManager == null || !layoutManager.canScrollHorizontally()) return 0

            val params = view.layoutParams as RecyclerView.LayoutParams
            //获取child的左边缘位置，并且去掉margin距离
            val left = layoutManager.getDecoratedLeft(view) - params.leftMargin
            //取child含margin的实际宽度
            val width = layoutManager.getDecoratedRight(view) + params.rightMargin - left
            val end = layoutManager.width - layoutManager.paddingStart
            // This is the dx that puts the view's right edge at width minus paddingStart, using
            // the child's decorated width including margins. For example, width 1080, padding 0,
            // child width 300 and left 100 give 680.
            return end - width - left
        }

        /**
         * With this layout manager canScrollVertically keeps the base false, so this returns 0.
         */
        private fun calculateDyToMakeCentral(view: View): Int {

            //获取当前的LayoutManager
            val layoutManager = layoutManager
            //检测当前的LayoutManager是否能够纵向滚动
            if (layoutManager == null || !layoutManager.canScrollVertically()) return 0

            val params = view.layoutParams as RecyclerView.LayoutParams
            //获取child的top位置，并且去掉margin距离，才是child真正的top
            val top = layoutManager.getDecoratedTop(view) - params.topMargin
            //获取child的bottom位置，加上margin才是child真正的bottom
            val height = layoutManager.getDecoratedBottom(view) + params.bottomMargin

            //得到RecyclerView可用高度的一半
            val start = layoutManager.paddingTop
            val end = (layoutManager.height - layoutManager.paddingBottom).toFloat()
            val middle = (end - start) / 2f

            //计算控件的中点位置
            val childMiddle = top + ((height - top) / 2f).toInt()

            //返回控件中点和RecyclerView中点的距离
            return middle.toInt() - childMiddle
        }
    }

    /**
     * Lets checkLayoutParams tell params this manager made from params of other types.
     */
    class LayoutParams : RecyclerView.LayoutParams {
        constructor(c: Context, attrs: AttributeSet) : super(c, attrs)
        constructor(width: Int, height: Int) : super(width, height)
        constructor(source: ViewGroup.MarginLayoutParams) : super(source)
        constructor(source: ViewGroup.LayoutParams) : super(source)
        constructor(source: RecyclerView.LayoutParams) : super(source)
    }

    /**
     * mItemsFrames maps adapter position to the last frame laid out for it.
     */
    class State {
        /**
         * Set to the consumed distance on each scroll step within the budget.
         */
        var mScrollDelta = 0
        var mItemsFrames = SparseArray<Rect>()
    }

    companion object {
        const val LAYOUT_END = 1
        /**
         * Same value as RecyclerView.HORIZONTAL, so either constant can be passed to the
         * constructor.
         */
        const val HORIZONTAL = RecyclerView.HORIZONTAL
        const val LAYOUT_START = -1
    }
}
