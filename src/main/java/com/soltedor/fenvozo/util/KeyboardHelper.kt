/*
 * Watches an activity's decor view with a global layout listener and guesses whether the soft
 * keyboard is shown by comparing the visible window frame with the root height. The callback runs
 * only when that guess changes. Build with with(activity), set the callback and call setEnable, in
 * either order, since the callback is read on every layout. Static helpers hide or toggle the
 * keyboard through InputMethodManager.
 */
package com.soltedor.fenvozo.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

/**
 * Soft keyboard show/hide, and a watcher telling when the keyboard opens or closes in an activity.
 */
class KeyboardHelper private constructor(private val activity: Activity) {

    private var listener: ((Activity, Boolean, Int, Int) -> Boolean)? = null
    /**
     * Starts false, so a first layout with the keyboard hidden reports nothing.
     */
    private var lastVisible = false
    private var enabled = false

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val decor = activity.window?.decorView ?: return@OnGlobalLayoutListener
        val rect = Rect()
        decor.getWindowVisibleDisplayFrame(rect)
        val rootHeight = decor.rootView.height
        // Example: root 2400 px and frame bottom 1500 gives hidden 900, more than 600, so the
        // keyboard is visible and navigationBarHeight is 0. Bottom 2280 gives 120: not visible,
        // navigationBarHeight 120.
        val hidden = rootHeight - rect.bottom
        // rect.top is the space above the visible frame, reported as the status bar height.
        val statusBarHeight = rect.top
        // More than a quarter of the screen covered counts as the keyboard; less is the
        // navigation bar.
        val visible = rootHeight > 0 && hidden > rootHeight / 4
        val navigationBarHeight = if (visible) 0 else hidden
        if (visible != lastVisible) {
            lastVisible = visible
            // The callback's Boolean result is ignored.
            listener?.invoke(activity, visible, navigationBarHeight, statusBarHeight)
        }
    }

    /**
     * Starts watching the activity's layout; the watch ends with the activity's window.
     */
    fun setEnable(): KeyboardHelper {
        // The flag stops the same listener being added twice; nothing here removes it.
        if (!enabled) {
            enabled = true
            activity.window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        }
        return this
    }

    fun setOnKeyboardVisibilityChangedListener(
        listener: (activity: Activity, visible: Boolean, navigationBarHeight: Int, statusBarHeight: Int) -> Boolean
    ): KeyboardHelper {
        this.listener = listener
        return this
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): KeyboardHelper = KeyboardHelper(activity)

        /**
         * Hides the keyboard opened for the view's window; a null view does nothing.
         */
        @JvmStatic
        fun closeKeyboard(view: View?) {
            view ?: return
            // A detached view has no window token, so nothing is hidden.
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /**
         * Hides the keyboard of the activity's focused view (or its window).
         */
        @JvmStatic
        fun closeKeyboard(activity: Activity) {
            // With nothing focused, the decor view's window is used.
            val view = activity.currentFocus ?: activity.window?.decorView ?: return
            closeKeyboard(view)
        }

        /**
         * Shows the keyboard when hidden, hides it when shown.
         */
        @JvmStatic
        fun toggleKeyboard(activity: Activity) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            @Suppress("DEPRECATION")
            imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }
}
