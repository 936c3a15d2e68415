/*
 * Shows custom-layout toasts from any thread, using the Application stored by init. Until init has
 * run, every show call returns without doing anything. The show overloads and the context-taking
 * overloads all end in the message-based showByCustomView, which fills the snack layout with a
 * message and an optional success or fail icon. showByTaskView fills the task layout with a
 * message and an optional coin line instead. Both paths reuse one Toast held through a shared weak
 * reference, and they run on the main looper, either directly or through a posted Handler.
 */
package com.soltedor.fenvozo.util

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.soltedor.base.ext.getDp
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.util.utils.Ltr2RtlTool
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic

object ToastUtils {

    /**
     * Set only by init. While it is null, every show method returns early.
     */
    private var mFlexApp : Application? = null
    /**
     * Shared by both show paths, so a new message replaces the view on the same Toast. It is weak,
     * so the Toast can still be collected.
     */
    private var mToastWeakRef: WeakReference<Toast?>? = null

    @JvmStatic
    fun cancelToast() {
        // Only drops the reference without cancelling the Toast, so a toast already on screen
        // stays visible and the next show creates a new Toast.
        mToastWeakRef?.clear()
        mToastWeakRef = null
    }

    @JvmStatic
    fun show(
        message: String?,
        gravity: Int = Gravity.CENTER,
        duration: Int = Toast.LENGTH_SHORT
    ) {
        // The icon is hidden, and isSuccess keeps its default of true.
        showByCustomView(
            message,
            needShowIcon = false,
            gravity = gravity,
            duration = duration
        )
    }

    /**
     * Plain toast with the success or fail icon.
     */
    @JvmStatic
    fun show(message: String?, isSuccess: Boolean) {
        // The icon is shown because needShowIcon keeps its default of true.
        showByCustomView(message, isSuccess)
    }

    /**
     * The context is not needed: the toast uses the application.
     */
    @JvmStatic
    fun showByCustomView(
        context: Context?,
        message: String?,
        isSuccess: Boolean = true,
        needShowIcon: Boolean = true
    ) {
        // The context is ignored, and the message goes to the message-based overload.
        showByCustomView(message, isSuccess, needShowIcon)
    }

    @JvmStatic
    fun showByCustomView(
        context: Context?,
        resId: Int,
        isSuccess: Boolean = true,
        needShowIcon: Boolean = true
    ) {
        // Uses the stored Application when context is null. If both are null, or the lookup yields
        // null, nothing is shown.
        val message = (context ?: mFlexApp)?.getString(resId) ?: return
        showByCustomView(message, isSuccess, needShowIcon)
    }

    @JvmStatic
    fun showByCustomView(
        message: String?,
        isSuccess: Boolean = true,
        needShowIcon: Boolean = true,
        gravity: Int = Gravity.CENTER,
        duration: Int = Toast.LENGTH_SHORT
    ) {
        val app = mFlexApp
        // A null or empty message, such as "", shows nothing.
        if (app == null || message.isNullOrEmpty()) {
            return
        }
        val runnable = Runnable {
            // Any exception while inflating or showing is swallowed, so a failed toast never
            // reaches the caller.
            try {
                val inflater = LayoutInflater.from(app)
                // Inflated without a parent, because the Toast owns the view.
                val rootView = inflater.inflate(R.layout.view_snack_toast, null)
                val ivIcon = rootView.findViewById<ImageView>(R.id.ivIcon)
                ivIcon.visibility = if (needShowIcon) View.VISIBLE else View.GONE
                rootView.findViewById<TextView>(R.id.tvMessage).text =
                    message
                // The image is set even when the icon is hidden, so only visibility decides what
                // appears.
                ivIcon.setImageResource(
                    if (isSuccess)
                        R.mipmap.ic_snack_toast_success
                    else
                        R.mipmap.ic_snack_toast_fail
                )

                // A new Toast is built when the reference was dropped by cancelToast or its Toast
                // was collected.
                if (mToastWeakRef?.get() == null) {
                    mToastWeakRef = WeakReference(Toast(app))
                }
                mToastWeakRef?.get()?.let {
                    it.view = rootView
                    it.duration = duration
                    // Only CENTER gets a zero y offset. Any other gravity, such as BOTTOM, is
                    // moved 80.getDp() from that edge.
                    it.setGravity(
                        gravity,
                        0,
                        if (gravity == Gravity.CENTER) {
                            0
                        } else {
                            80.getDp()
                        }
                    )
                    it.show()
                }
            } catch (_: Exception) {

            }
        }

        // Check if we're on the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Already on main thread, run directly
            runnable.run()
        } else {
            // Not on main thread, post to main thread
            Handler(app.mainLooper).post(runnable)
        }
    }

    /**
     * Uses the same reference, threading and gravity rules as showByCustomView, but with the task
     * layout and a fixed short duration.
     */
    @JvmStatic
    fun showByTaskView(
        message: String?,
        coinValue: Int = 0,
        gravity: Int = Gravity.CENTER
    ) {
        val app = mFlexApp
        if (app == null || message.isNullOrEmpty()) {
            return
        }
        val runnable = Runnable {
            try {
                val inflater = LayoutInflater.from(app)
                val rootView = inflater.inflate(R.layout.view_task_toast, null)

                val tvCoinValue = rootView.findViewById<TextView>(R.id.tvCoinValue)
                val tvMessage = rootView.findViewById<TextView>(R.id.tvMessage)

                // A coinValue of zero or less hides the coin line. For example, 5 shows
                // task_coin_value filled with Ltr2RtlTool.formatUnicode("5").
                if (coinValue <= 0) {
                    tvCoinValue.visibility = View.GONE
                } else {
                    tvCoinValue.visibility = View.VISIBLE
                    tvCoinValue.text = app.getString(
                        R.string.task_coin_value,
                        Ltr2RtlTool.formatUnicode(coinValue.toString())
                    )
                }

                tvMessage.text = message

                if (mToastWeakRef?.get() == null) {
                    mToastWeakRef = WeakReference(Toast(app))
                }
                mToastWeakRef?.get()?.let {
                    it.view = rootView
                    it.duration = Toast.LENGTH_SHORT
                    it.setGravity(
                        gravity,
                        0,
                        if (gravity == Gravity.CENTER) {
                            0
                        } else {
                            80.getDp()
                        }
                    )
                    it.show()
                }
            } catch (_: Exception) {

            }
        }

        // Check if we're on the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Already on main thread, run directly
            runnable.run()
        } else {
            // Not on main thread, post to main thread
            Handler(app.mainLooper).post(runnable)
        }
    }

    /**
     * Must run before any show call, or those calls do nothing.
     */
    fun init(application: Application) {
        mFlexApp = application
    }
}
