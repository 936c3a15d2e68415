/*
 * Stateless UI helpers with three jobs. They find a DialogFragment anywhere in a fragment tree and
 * build alpha-scaled colors as strings or ints. They also build rounded rectangle backgrounds,
 * which are either a solid parsed color or a left-to-right gradient from app color resources. The
 * public isDialogShowing walks the top-level fragments, and for each one calls the private
 * Fragment overload, which recurses into that fragment's child manager, giving a depth-first
 * search.
 */
package com.soltedor.fenvozo.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.soltedor.fenvozo.R
import kotlin.math.roundToInt

object UIUtil {

    //判断是否存在dialog
    fun isDialogShowing(fragmentManager: FragmentManager?): Boolean {

        // A null manager means there is nothing to search, so the answer is false.
        fragmentManager ?: return false

        // 检查 FragmentManager 中是否有 DialogFragment 正在显示
        for (fragment in fragmentManager.fragments) {

            if (fragment is DialogFragment) {
                return true
            }
            // 递归检查子 Fragment
            if (isDialogShowing(fragment)) {
                return true
            }
        }
        return false
    }

    /**
     * Searches one fragment's child manager and returns true at the first DialogFragment found at
     * any depth below it.
     */
    private fun isDialogShowing(parentFragment: Fragment): Boolean {

        val childFragmentManager = parentFragment.childFragmentManager

        // With no children there is nothing to recurse into, so the search ends here.
        if (childFragmentManager.fragments.isEmpty()) {
            return false
        }

        // 检查 Fragment 中是否有 DialogFragment 正在显示
        for (fragment in childFragmentManager.fragments) {
            if (fragment is DialogFragment) {
                return true
            }
            // 递归检查子 Fragment
            if (isDialogShowing(fragment)) {
                return true
            }
        }
        return false
    }

    /**
     * "#AARRGGBB" of the rgb hex with an alpha growing with the scroll: clear at 0, opaque from
     * 300 px on.
     */
    fun getAlphaColor(scrollY: Int, rgb: String): String {
        // The scroll is clamped before scaling and integer division truncates: scrollY 150 gives
        // 150*255/300 = 127, a negative scroll gives 0, and 450 gives 255.
        val alpha = (scrollY.coerceIn(0, 300) * 255 / 300)
        // rgb is appended as given, so it must be six hex digits without a leading '#': alpha 127
        // with "ff0000" becomes "#7fff0000".
        return "#" + String.format("%02x", alpha) + rgb
    }

    fun getTranslucentColor(percent: Float, rgb: Int) : Int {

        val blue = Color.blue(rgb)
        val green = Color.green(rgb)
        val red = Color.red(rgb)
        // percent scales the existing alpha rather than replacing it: alpha 255 with percent 0.5
        // gives 127.5, which roundToInt turns into 128.
        val alpha = Color.alpha(rgb) * percent

        return Color.argb(alpha.roundToInt(), red, green, blue)
    }

    /**
     * 根据标签类型生成带圆角的背景
     */
    fun initSign(
        context : Context,
        color: String,
        tlCorner: Float = 0f,
        trCorner : Float = 0f,
        blCorner: Float = 0f,
        brCorner: Float = 0f,
        iconType: Int = 0
    ) : GradientDrawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE

        when(iconType) {
            // For these icon types the color argument is not read; the two resource colors form a
            // horizontal gradient.
            6,7,8 -> {

                val color = when(iconType) {
                    6 -> {
                        intArrayOf(ContextCompat.getColor(context,R.color.C_100FB3867), ContextCompat.getColor(context,R.color.C_100FB3867))
                    }
                    7 -> {
                        intArrayOf(ContextCompat.getColor(context,R.color.C_100FB3867), ContextCompat.getColor(context,R.color.C_100D54CFF))
                    }
                    8 -> {
                        intArrayOf(ContextCompat.getColor(context,R.color.C_100DE38FB), ContextCompat.getColor(context,R.color.C_100554CFF))
                    }
                    else -> intArrayOf(ContextCompat.getColor(context,R.color.C_100DE38FB), ContextCompat.getColor(
                        context,R.color.C_100554CFF)
                    )

                }

                gradientDrawable.colors = color
                gradientDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT

            }
            else -> {
                // Color.parseColor throws IllegalArgumentException when the string is not a color
                // it recognizes.
                gradientDrawable.setColor(Color.parseColor(color))
            }
        }
        // GradientDrawable reads eight values as x/y radius pairs in the order top-left,
        // top-right, bottom-right, bottom-left, which is why br comes before bl here.
        gradientDrawable.cornerRadii = floatArrayOf(
            tlCorner,
            tlCorner,
            trCorner,
            trCorner,
            brCorner,
            brCorner,
            blCorner,
            blCorner,
        )


        return gradientDrawable
    }


}
