/*
 * Builds a two-button confirmation dialog through chained with* setters that store text, colours,
 * listeners and cancel flags in fields. No view is touched until onCreateView inflates the layout
 * and initView copies those fields into it, so setters must run before the dialog is shown. Later
 * changes never reach views that already exist. onStart then sizes and centres the window and
 * applies the cancel flags, and either button dismisses the dialog before running its optional
 * callback.
 */
package com.soltedor.fenvozo.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.util.DeviceUtils

class DecisionDialog : DialogFragment() {
    companion object {
        private const val TAG = "DecisionDialog"
    }

    private var content: String? = null
    /**
     * Used only when content is empty, because a non-empty plain string takes precedence in
     * initView.
     */
    private var contentSP: SpannableString? = null
    private var endText: String? = null
    private var startText: String? = null
    private var title: String? = null
    private var startListener: (() -> Unit)? = null
    private var endListener: (() -> Unit)? = null
    private var canCancel = true
    private var cancelOutside = true
    /**
     * When true the content text is always centred; when false it is centred only if it fits on
     * one line.
     */
    internal var contentTvCenter = true
    private var startColor = Color.BLACK
    /**
     * Falls back to black when the application instance is null at construction time.
     */
    private var endColor: Int =
        FlexApp.app?.getColor(R.color.C_100FA3B53) ?: Color.BLACK

    fun withContent(content: String): DecisionDialog {
        this.content = content
        return this
    }

    fun withEndText(txt: String): DecisionDialog {
        endText = txt
        return this
    }

    fun withStartText(txt: String): DecisionDialog {
        startText = txt
        return this
    }

    fun withTitle(title: String): DecisionDialog {
        this.title = title
        return this
    }


    /**
     * Resource overloads resolve the string right away through the application; if that is null
     * the field stays null and initView treats it as empty, keeping the layout's default text or
     * hiding the title.
     */
    fun withContent(content: Int): DecisionDialog {
        this.content = FlexApp.app?.getString(content)
        return this
    }

    fun withEndText(txt: Int): DecisionDialog {
        endText = FlexApp.app?.getString(txt)
        return this
    }

    fun withStartText(txt: Int): DecisionDialog {
        startText = FlexApp.app?.getString(txt)
        return this
    }

    fun withTitle(title: Int): DecisionDialog {
        this.title = FlexApp.app?.getString(title)
        return this
    }

    /**
     * Line count is known only after layout, so the check runs in a one-shot pre-draw listener
     * that removes itself; returning false cancels this frame so the next one is drawn with the
     * new gravity.
     */
    private fun changeGravity(tv: TextView) {
        val observer: ViewTreeObserver = tv.viewTreeObserver
        observer.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (tv.lineCount == 1 || contentTvCenter) {
                    tv.gravity = Gravity.CENTER
                }

                val viewTreeObserver = tv.viewTreeObserver
                viewTreeObserver.removeOnPreDrawListener(this)
                return false
            }
        })
    }

    private fun initView(root: View) {
        val titleTv = root.findViewById<TextView>(R.id.dd_tv_title)
        val contentTv = root.findViewById<TextView>(R.id.dd_tv_content)
        val startTv = root.findViewById<TextView>(R.id.dd_btn_start)
        val endTv = root.findViewById<TextView>(R.id.dd_btn_end)
        // An empty or null title hides the title view rather than leaving a blank row.
        if (!TextUtils.isEmpty(title)) {
            titleTv.text = title
        } else {
            titleTv.visibility = View.GONE
        }
        // If both content and contentSP are unset, the content view keeps whatever text the layout
        // defines.
        if (!TextUtils.isEmpty(content)) {
            contentTv.text = content
            changeGravity(contentTv)
        } else if (contentSP != null) {
            contentTv.text = contentSP
            changeGravity(contentTv)
        }
        if (!TextUtils.isEmpty(endText)) {
            endTv.text = endText
        }
        endTv.setTextColor(endColor)
        startTv.setTextColor(startColor)
        if (!TextUtils.isEmpty(startText)) {
            startTv.text = startText
        }
        // Dismisses first and then runs the callback; with no listener set, the button only closes
        // the dialog.
        startTv.setOnClickListener {
            dismiss()
            startListener?.invoke()
        }
        endTv.setOnClickListener {
            dismiss()
            endListener?.invoke()
        }
    }

    private fun setWindow() {
        val dialog = dialog ?: return
        // Width is 73% of the screen width, truncated: on a 1080-pixel screen 1080 * 0.73 = 788.4
        // gives 788.
        val width = (DeviceUtils.getScreenWidth() * 0.73f).toInt()
        val window = dialog.window
        window?.let {
            val layout = window.attributes
            layout.height = WindowManager.LayoutParams.WRAP_CONTENT
            layout.width = width
            window.attributes = layout
            window.setGravity(Gravity.CENTER)
            // Clears the window's default background so only the inflated layout's own drawing is
            // visible.
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
        // The cancel flags are applied to the Dialog here rather than in the setters, because the
        // Dialog only exists once the fragment has created it.
        dialog.setCancelable(canCancel)
        dialog.setCanceledOnTouchOutside(cancelOutside)
    }

    /**
     * Routes every dismissal, including the button clicks, through dismissAllowingStateLoss, so
     * closing after the host saved its state does not throw; any other exception is printed and
     * swallowed.
     */
    override fun dismiss() {
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root: View =
            inflater.inflate(
                R.layout.dialog_decision,
                container,
                false
            )
        initView(root)
        return root
    }

    override fun onStart() {
        super.onStart()
        setWindow()
    }

    fun show(manager: FragmentManager) {
        val activity = activity
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
            return
        }
        if (manager.isDestroyed) {
            return
        }
        try {
            // Queues a removal of this instance before the show transaction under the fixed tag;
            // an exception from either step is printed, not thrown.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, TAG)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun withCancelOnBack(cancel: Boolean): DecisionDialog {
        canCancel = cancel
        return this
    }

    fun withCancelOutside(cancelOutside: Boolean): DecisionDialog {
        this.cancelOutside = cancelOutside
        return this
    }

    fun withContentCenter(contentCenter: Boolean): DecisionDialog {
        contentTvCenter = contentCenter
        return this
    }

    fun withContentSpannableString(content: SpannableString): DecisionDialog {
        this.contentSP = content
        return this
    }

    fun withEndColor(color: Int): DecisionDialog {
        this.endColor = color
        return this
    }

    fun withEndListener(action: () -> Unit): DecisionDialog {
        this.endListener = action
        return this
    }

    fun withStartColor(color: Int): DecisionDialog {
        this.startColor = color
        return this
    }

    fun withStartListener(action: () -> Unit): DecisionDialog {
        this.startListener = action
        return this
    }
}
