/*
 * Gives the status bar and navigation bar heights in pixels, both taken from ImmersionBar, as
 * static helpers for laying out content around the system bars.
 */
package com.soltedor.fenvozo.util

import android.content.Context
import com.gyf.immersionbar.ImmersionBar

class OSUtil {

    companion object {
        fun getCompatStatusBarHeight(context: Context): Int {
            // 基于沉浸式方案的安全顶部高度（单位 px）
            return ImmersionBar.getStatusBarHeight(context)
        }

        fun getCurrentNavigationBarHeight(context: Context): Int {
            // 基于沉浸式方案的底部高度（单位 px）
            return ImmersionBar.getNavigationBarHeight(context)
        }
    }

}
