/*
 * Base for dialog fragments that inflate their content through a view binding and set up their
 * window on each start. onCreateView stores the binding from initViewBinding, onViewCreated then
 * calls initView, and onStart applies gravity, size, dim amount and cancel flags to the dialog
 * window. These values pass through the open init methods, which onStart first calls with
 * defaults, so a subclass changes them by overriding those methods. A bottom-gravity, cancelable
 * dialog also gets a slide animation and a drag-down gesture that dismisses it or animates it back
 * on release.
 */
package com.fenvozo.baselibrary.dialog

import android.animation.ValueAnimator
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.soltedor.fenvozo.R
import com.soltedor.base.util.DensityUtils

abstract class BaseDialog<B : ViewBinding> : DialogFragment() {

    /**
     * Null until onCreateView runs; only subclasses can replace it.
     */
    var mViewBinding: B? = null
        protected set
    private var isCancelAble: Boolean = false
    private var isCanceledOnTouchOutside: Boolean = false
    //背景昏暗度
    private var mDimAmount = 0f
    //位置
    private var mGravity = 0
    //宽高
    private var mWidth = 0
    private var mHeight = 0
    //底部弹窗相关
    private var downY: Float = 0f

    /**
     * Window decor view moved while dragging; set in onTouch and read by the touch listener and
     * backTop.
     */
    private var decorView: View? = null

    private var curOrientation: Int = ORIENTATION_PORTRAIT

    companion object {
        //底部
        const val BOTTOM = Gravity.BOTTOM
        //居中
        const val CENTER = Gravity.CENTER
        const val MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT
        const val WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Called on each onCreateView; the returned binding's root becomes the fragment's view.
     */
    protected abstract fun initViewBinding(): B

    abstract fun initView()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = initViewBinding()
        return mViewBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        //初始化默认属性
        initGravity(CENTER)
        initWindowParams(MATCH_PARENT, WRAP_CONTENT)
        initDimAmount(0.6f)
        initCancelable(true, true)

        if (dialog != null) {
            if (dialog!!.window != null) {
                val window = dialog!!.window
                val params = window!!.attributes

                params.gravity = mGravity
                params.width = mWidth
                params.height = mHeight
                // Drag-to-dismiss and the slide animation apply only to bottom-gravity dialogs.
                if (BOTTOM == mGravity) {
                    params.windowAnimations = R.style.anim_slide_bottom_in_out
                    onTouch()
                }

                params.dimAmount = mDimAmount
                window.attributes = params
                dialog!!.window!!.setBackgroundDrawableResource(R.color.transparent)
                dialog!!.setCancelable(isCancelAble)
                dialog!!.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
            }
        }
    }

    /**
     * Removes then re-adds this fragment in one transaction under the given tag;
     * commitAllowingStateLoss lets it run after state is saved, and any exception is only printed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            // remove previous dialog here with ft
            ft.remove(this)
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 初始化位置
     */
    open fun initGravity(gravity: Int) {
        this.mGravity = gravity
    }

    /**
     * 宽高
     */
    open fun initWindowParams(width: Int, height: Int) {
        this.mWidth = width
        this.mHeight = height
    }

    /**
     * 设置背景昏暗度
     */
    open fun initDimAmount(dimAmount: Float) {
        this.mDimAmount = dimAmount
    }


    /**
     * 设置点击外部是否消失
     */
    open fun initCancelable(
        isCancelable: Boolean,
        isCanceledOnTouchOutside: Boolean
    ) {
        this.isCancelAble = isCancelable
        this.isCanceledOnTouchOutside = isCanceledOnTouchOutside
    }

    private fun onTouch() {
        if (dialog == null) {
            return
        }
        // A dialog that cannot be cancelled gets no drag gesture.
        if (!isCancelAble) {
            return
        }

        val window = dialog!!.window
        decorView = window!!.decorView

        // Returning true consumes every touch on the root, so the gesture sees the whole press
        // from down to up.
        mViewBinding!!.root.setOnTouchListener { v: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                downY = event.y
            } else if (event.action == MotionEvent.ACTION_MOVE) {
                val moveDistanceY = event.y - downY
                // Upward moves are ignored, so the window never rises above its resting position.
                if (moveDistanceY > 0) {
                    decorView!!.y = moveDistanceY
                }
            } else if (event.action == MotionEvent.ACTION_UP) {
                val moveDistanceY = event.y - downY
                // Release rule: a drag longer than dpToPx(25) dismisses, a shorter downward drag
                // animates back, and zero or upward resets at once.
                if (moveDistanceY > DensityUtils.dpToPx(25, context)) {
                    dismissAllowingStateLoss()
                } else if (moveDistanceY > 0) {
                    backTop(moveDistanceY)
                } else {
                    decorView!!.y = 0f
                }
            }
            true
        }
    }

    /**
     * Moves the decor view from the dragged offset back to 0 over 200 ms at constant speed; from
     * 30 it passes 15 at 100 ms.
     */
    private fun backTop(moveDistanceY: Float) {
        val animator =
            ValueAnimator.ofFloat(moveDistanceY, 0f).setDuration(200)
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener { animation: ValueAnimator ->
            val value = animation.animatedValue as Float
            decorView!!.y = value
            if (value == 0f) {
                animator.cancel()
            }
        }
        animator.start()
    }
}
