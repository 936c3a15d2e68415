/*
 * Bottom tab bar with four tabs. It inflates its layout into itself and keeps the four tab icons
 * in a list whose positions match the NAV_* constants. A tap on a tab, or a direct call to
 * setSelected, marks the matching icon as selected and clears the others. It then gives that tab's
 * label the checked color and the other labels the normal color, and passes the index to the
 * registered listener. A listener registered later does not receive earlier selections.
 */
package com.soltedor.fenvozo.ugc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.soltedor.base.ext.clickNoRepeat
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.LayoutBottomNavigationBinding

class BottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Icons are added in NAV_HOME to NAV_WALLET order, so a list position equals the index
     * constant that setSelected compares against.
     */
    private val mNavIcon by lazy {
        mutableListOf<ImageView>()
    }
    /**
     * Both colors are resolved once in init; setTextColor skips a null color, so no color is
     * applied before then.
     */
    private var mNormalTextColor: Int? = null
    private var mCheckedTextColor: Int? = null

    /**
     * Passing this as the parent attaches the layout's views to this view, and inflate returns
     * this view, which bind then wraps.
     */
    private var mBinding: LayoutBottomNavigationBinding? = LayoutBottomNavigationBinding.bind(
        LayoutInflater.from(context)
            .inflate(R.layout.layout_bottom_navigation, this)
    )
    private var mOnItemSelectedListener: OnItemSelectedListener? = null

    companion object {
        const val NAV_HOME = 0
        const val NAV_SHEETS = 1
        const val NAV_VIDEO = 2
        const val NAV_WALLET = 3
    }

    init {
        init()
    }

    /**
     * The init block runs after the property initializers declared above it, so mBinding and
     * mNavIcon already exist here.
     */
    private fun init() {
        mBinding?.run {
            with(mNavIcon) {
                add(ivNavHome)
                add(ivNavSheets)
                add(ivNavVideo)
                add(ivNavWallet)
            }
            val context = tvNavHome.context
            mNormalTextColor = ContextCompat.getColor(context, R.color.C_100707070)
            mCheckedTextColor = ContextCompat.getColor(context, R.color.white)
        }
        initListener()
    }

    private fun initListener() {
        mBinding?.run {
            // Every tap goes through setSelected, so the listener is notified of taps as well as
            // of direct selections.
            clHome.clickNoRepeat {
                setSelected(NAV_HOME)
            }
            clSheets.clickNoRepeat {
                setSelected(NAV_SHEETS)
            }
            clVideo.clickNoRepeat {
                setSelected(NAV_VIDEO)
            }
            clWallet.clickNoRepeat {
                setSelected(NAV_WALLET)
            }
        }
    }

    /**
     * Resets all four labels to the normal color, then recolors the selected one; for example,
     * index 2 leaves Home, Sheets and Wallet in the normal color and gives Video the checked
     * color.
     */
    private fun setSelectedUi(selectedIndex: Int) {
        with(mBinding) {
            // Unknown indices leave the current text colors untouched
            if (selectedIndex in NAV_HOME..NAV_WALLET) {
                setTextColor(this?.tvNavHome, mNormalTextColor)
                setTextColor(this?.tvNavSheets, mNormalTextColor)
                setTextColor(this?.tvNavVideo, mNormalTextColor)
                setTextColor(this?.tvNavWallet, mNormalTextColor)
            }
            when (selectedIndex) {
                NAV_HOME -> {
                    setTextColor(this?.tvNavHome, mCheckedTextColor)
                }

                NAV_SHEETS -> {
                    setTextColor(this?.tvNavSheets, mCheckedTextColor)
                }

                NAV_VIDEO -> {
                    setTextColor(this?.tvNavVideo, mCheckedTextColor)
                }

                NAV_WALLET -> {
                    setTextColor(this?.tvNavWallet, mCheckedTextColor)
                }
            }
        }
    }

    private fun setTextColor(tv: TextView?, color: Int?) {
        if (color == null) return
        tv?.setTextColor(color)
    }

    /**
     * An index of 0 gives a black background and any other value white; the binding is returned so
     * callers can reach its views.
     */
    fun setBarStyle(index: Int): LayoutBottomNavigationBinding? {
        return mBinding?.apply {
            clGroup.background =
                ContextCompat.getDrawable(clGroup.context, if (index == 0) R.color.black else R.color.white)
        }
    }

    fun setOnItemSelectedListener(onItemSelectedListener: OnItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener
    }

    /**
     * Only the icon whose list position equals selectedIndex is selected. An out-of-range index
     * clears every icon and leaves the label colors unchanged, but is still passed to the
     * listener.
     */
    fun setSelected(selectedIndex: Int) {
        mNavIcon.forEachIndexed { index, imageView ->
            imageView.isSelected = selectedIndex == index
        }
        setSelectedUi(selectedIndex)
        mOnItemSelectedListener?.onSelectedItem(selectedIndex)
    }

    interface OnItemSelectedListener {
        fun onSelectedItem(index: Int)
    }
}
