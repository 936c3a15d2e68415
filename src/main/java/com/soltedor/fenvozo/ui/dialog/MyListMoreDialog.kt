/*
 * Shows a menu at the top of the screen with a display-mode toggle and an edit entry. The current
 * mode comes from the arguments. The toggle row shows and reports the opposite mode, so it acts as
 * a switch. Modes are plain strings, and any value other than "display_mode_grid" is treated as
 * list mode. Both entries notify the optional listener and then dismiss.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import android.view.Gravity
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogMyListMoreBinding

class MyListMoreDialog : BaseDialog<DialogMyListMoreBinding>() {
    /**
     * This default is used when there are no arguments or the stored mode is missing.
     */
    private var curDisplayMode: String = "display_mode_grid"
    private var listener: MoreItemClickListener? = null

    companion object {
        private const val KEY_CUR_DISPLAY_MODE = "cur_display_mode"

        fun newInstance(curDisplayMode: String): MyListMoreDialog {
            val fragment = MyListMoreDialog()
            val args = Bundle().also { it.putString(KEY_CUR_DISPLAY_MODE, curDisplayMode) }
            fragment.arguments = args
            return fragment
        }

    }

    override fun initViewBinding(): DialogMyListMoreBinding {
        return DialogMyListMoreBinding.inflate(layoutInflater)
    }

    override fun initGravity(gravity: Int) {
        super.initGravity(Gravity.TOP)
    }

    private fun initListener() {
        mViewBinding?.run {
            llDisplayMode.setOnClickListener {
                // Example: in grid mode a click reports "display_mode_list"; in any other mode it
                // reports "display_mode_grid".
                if (curDisplayMode == "display_mode_grid") {
                    listener?.onDisplayModeClick("display_mode_list")
                } else {
                    listener?.onDisplayModeClick("display_mode_grid")
                }
                dismissAllowingStateLoss()
            }

            llEdit.setOnClickListener {
                listener?.onEditClick()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun initView() {
        arguments?.let {
            // A missing value falls back to grid mode.
            curDisplayMode = it.getString(KEY_CUR_DISPLAY_MODE) ?: "display_mode_grid"
        }
        mViewBinding?.run {
            // The row advertises the mode the user would switch to, so grid mode shows the list
            // icon and label.
            if (curDisplayMode == "display_mode_grid") {
                ivDisplayMode.setImageResource(R.mipmap.ic_display_mode_list)
                tvDisplayMode.text = getString(R.string.list_mode)

            } else {
                ivDisplayMode.setImageResource(R.mipmap.ic_display_mode_grid)
                tvDisplayMode.text = getString(R.string.grid_mode)
            }
        }
        // Handlers are wired after the mode is set. Each handler reads curDisplayMode at click
        // time.
        initListener()
    }

    //****************click listener********************
    interface MoreItemClickListener {
        fun onDisplayModeClick(newDisplayMode: String)
        fun onEditClick()
    }

    fun setClickListener(listener: MoreItemClickListener) {
        this.listener = listener
    }
}
