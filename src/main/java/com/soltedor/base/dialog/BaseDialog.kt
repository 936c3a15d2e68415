/*
 * Base DialogFragment: subclasses supply a view binding and set up their views, while the base
 * positions, sizes and dims the window. onCreateView builds the binding through initViewBinding,
 * and onViewCreated calls initView. onStart resets gravity, size, dim and cancel flags to
 * defaults, then applyWindowParams writes them to the dialog window. Bottom-gravity dialogs also
 * get a slide animation and swipe-down-to-dismiss on the root view. show uses isShowPending to
 * block duplicate adds, and teardown releases the animator, the listeners and the binding.
 */
package com.soltedor.base.dialog

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import com.soltedor.base.util.DensityUtils
import com.soltedor.fenvozo.R

abstract class BaseDialog<B : ViewBinding> : DialogFragment() {
    companion object {
        const val CENTER = Gravity.CENTER
        const val TOP = Gravity.TOP
        const val BOTTOM = Gravity.BOTTOM

        const val MATCH_PARENT = WindowManager.LayoutParams.MATCH_PARENT

        const val WRAP_CONTENT = WindowManager.LayoutParams.WRAP_CONTENT
    }

    /**
     * The window settings below are only recorded by the init methods and take effect when
     * applyWindowParams copies them into the window.
     */
    private var isCancelAble: Boolean = false

    private var isCanceledOnTouchOutside: Boolean = false

    private var mGravity: Int = 0

    private var mWidth: Int = 0
    private var mHeight: Int = 0

    private var mDimAmount: Float = 0f

    private var decorView: View? = null

    /**
     * Y of the last ACTION_DOWN on the root view, the origin from which swipe distance is
     * measured.
     */
    private var downY = 0f

    private var mValueAnimator: ValueAnimator? = null

    /**
     * Covers the gap between committing the add transaction and the fragment becoming added, while
     * isAdded is still false. It is cleared on a failed commit or in onDestroy.
     */
    private var isShowPending = false

    /**
     * Non-null from onCreateView until onDestroyView, null outside that span.
     */
    var mViewBinding: B? = null

    abstract fun initViewBinding(): B

    /**
     * 初始化dialog控件
     */
    abstract fun initView()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = initViewBinding()
        return mViewBinding!!.root
    }

    override fun onStart() {
        try {
            // If the superclass onStart throws, the dialog is dismissed and no window parameters
            // are applied.
            super.onStart()
        } catch (e: Exception) {
            dismissAllowingStateLoss()
            return
        }

        // With no attached activity the whole block is skipped, and the window keeps its default
        // attributes.
        activity?.let { act ->
            if (act.isFinishing || act.isDestroyed) {
                dismissAllowingStateLoss()
                return
            }

            //初始化dialog
            initGravity(CENTER)
            //初始化宽高
            initWindowParams(MATCH_PARENT, WRAP_CONTENT)
            //初始化dialog背光
            initDimAmount(0.6f)
            //设置可取消及点击外部可取消
            initCancelable(true, true)

            dialog?.window?.let {
                // Parameters are applied only while the fragment is added and the window has a
                // decor view.
                if (it.decorView != null && isAdded) {
                    dialog?.window?.run {
                        //设置背景为透明色，显示自定义View样式
                        applyWindowParams()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * 设置dialog所在位置
     */
    open fun initGravity(gravity: Int) {
        this.mGravity = gravity
    }

    /**
     * 设置dialog宽和高
     */
    open fun initWindowParams(width: Int, height: Int) {
        this.mWidth = width
        this.mHeight = height
    }

    /**
     * 设置dialog背光
     */
    open fun initDimAmount(dimAmount: Float) {
        this.mDimAmount = dimAmount
    }

    /**
     * 设置对话框及点击对话框之外区域是否可取消对话框
     */
    open fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        this.isCancelAble = isCancelable
        this.isCanceledOnTouchOutside = isCanceledOnTouchOutside
    }

    override fun onDestroyView() {
        // Stops any swipe-back animation and drops its listeners, so no update frame reaches
        // decorView after the view is gone.
        mValueAnimator?.apply {
            cancel()
            removeAllUpdateListeners()
            removeAllListeners()
        }

        mValueAnimator = null
        dialog?.apply {
            setOnDismissListener(null)
            setOnCancelListener(null)
            setOnShowListener(null)
        }
        // Detaches the listener set in onTouch and clears the references it uses before the view
        // hierarchy is destroyed.
        mViewBinding?.root?.setOnTouchListener(null)
        mViewBinding?.root?.setOnClickListener(null)
        decorView = null
        mViewBinding = null

        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resetting here lets show add this same instance again after it has been destroyed.
        isShowPending = false
        dialog?.apply {
            setOnDismissListener(null)
            setOnCancelListener(null)
            setOnShowListener(null)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // After the host state is saved, show calls are silently dropped.
        if (manager.isStateSaved) {
            return
        }

        if (isAdded || isShowPending) return

        try {
            // The commit runs later, so the flag is set first to stop a second show in the
            // meantime.
            isShowPending = true
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            isShowPending = false
            e.printStackTrace()
        }
    }

    /**
     * 应用window相关参数，这里需要注意的是，如果是从底部弹出的弹窗
     * 就需要加上下滑关闭的功能
     */
    private fun applyWindowParams() {
        val window: Window = dialog?.window ?: return
        val layoutParams = WindowManager.LayoutParams()
        // Starting from the current attributes keeps every field not overwritten below.
        layoutParams.copyFrom(window.attributes)
        layoutParams.apply {
            gravity = mGravity
            width = mWidth
            height = mHeight
            dimAmount = mDimAmount
        }
        // Only BOTTOM gravity gets the slide animation and swipe handling.
        if (BOTTOM == mGravity) {
            layoutParams.windowAnimations = R.style.anim_slide_bottom_in_out
            onTouch()
        }

        window.attributes = layoutParams
        window.setBackgroundDrawableResource(R.color.translucent)
        dialog?.setCancelable(isCancelAble)
        dialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
    }

    /**
     * 往下滑的弹窗的点击事件
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun onTouch() {
        if (dialog == null) return
        // Swipe-to-dismiss is installed only for cancelable dialogs. initCancelable has already
        // set the flag before applyWindowParams calls this.
        if (!isCancelAble) return

        decorView = dialog!!.window!!.decorView

        mViewBinding!!.root.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    // Example: a press at y=100 moved to y=160 shifts the decor view down by 60
                    // px, while upward movement leaves it in place.
                    val moveDistanceY = event.y - downY
                    if (moveDistanceY > 0) {
                        decorView!!.y = moveDistanceY
                    }
                }
                MotionEvent.ACTION_UP -> {
                    val moveDistanceY = event.y - downY
                    // A release more than 25 dp below the press point dismisses the dialog. A
                    // shorter downward drag animates back, and an upward or zero drag snaps
                    // straight to 0.
                    if (moveDistanceY > DensityUtils.dpToPx(25, context)) {
                        dismissAllowingStateLoss()
                    } else if (moveDistanceY > 0) {
                        backTop(moveDistanceY)
                    } else {
                        decorView!!.y = 0f
                    }
                }
                else -> {}
            }
            // Consuming ACTION_DOWN is what lets this listener receive the MOVE and UP events of
            // the same gesture.
            true
        }
    }

    /**
     * 往下滑的弹窗移动的动画
     */
    private fun backTop(moveDistanceY: Float) {
        // Moves decorView.y linearly from the release offset back to 0 over 200 ms.
        mValueAnimator =
            ValueAnimator.ofFloat(moveDistanceY, 0f).setDuration(200)
        mValueAnimator?.interpolator = LinearInterpolator()
        mValueAnimator?.addUpdateListener { animation ->
            val coordinate = animation.animatedValue as Float
            decorView?.y = coordinate
            // The last frame reports 0f, after which the animator cancels itself.
            if (coordinate == 0f) {
                mValueAnimator?.cancel()
            }
        }

        mValueAnimator?.start()
    }

    /**
     * 检查Fragment是否已附加到Activity
     * 用于安全地获取Context
     */
    fun checkIfFragmentAttached(operation: Context.() -> Unit,
                                onFalse: () -> Unit = {}
    ) {
        try {
            // 检查多个状态，确保 Fragment 有效
            if (context != null && isAdded && !isDetached && !isRemoving) {
                val context = requireContext() // 使用 requireContext() 替代 context，这样如果 context 为 null 会抛出异常
                context.operation()
            } else {
                onFalse.invoke()
            }
        } catch (e: Exception) {
            onFalse.invoke()
        }
    }

    /**
     * 检查Fragment是否已附加到Activity
     * 用于安全地获取Activity
     */
    fun checkIfFragmentAttached2Activity(operation: FragmentActivity.() -> Unit,
                                onFalse: () -> Unit = {}
    ) {
        try {
            // 检查多个状态，确保 Fragment 有效
            if (context != null && isAdded && !isDetached && !isRemoving) {
                // Same checks as checkIfFragmentAttached, but the receiver is the host activity
                // instead of the context.
                val activity = requireActivity() // 使用 requireActivity()，这样如果 activity 为 null 会抛出异常
                activity.operation()
            } else {
                onFalse.invoke()
            }
        } catch (e: Exception) {
            onFalse.invoke()
        }
    }

    /**
     * 检查Fragment是否已附加到Activity
     * 用于安全地获取string资源
     */
    fun getStringContent(@StringRes resId: Int, formatArgs: String = ""): String {
        var content = ""
        try {
            // 检查多个状态，确保 Fragment 有效
            if (context != null && isAdded && !isDetached && !isRemoving) {
                val context = requireContext() // 使用 requireContext() 替代 context，这样如果 context 为 null 会抛出异常
                // formatArgs is always passed as one format argument, which a resource without
                // placeholders ignores. When the fragment is not attached or the lookup throws,
                // the method returns "".
                content = context.getString(resId, formatArgs)
            }
        } catch (e: Exception) {
        }
        return content
    }
}
