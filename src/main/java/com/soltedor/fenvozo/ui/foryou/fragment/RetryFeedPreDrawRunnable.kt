/*
 * A Runnable that, when posted or run, asks the fragment to refresh its data.
 */
package com.soltedor.fenvozo.ui.foryou.fragment

import android.view.View

/**
 * 在视图下一次绘制前刷新数据
 */
internal class RetryFeedPreDrawRunnable(
  private val view: View,
  private val fragment: ForYouFragment
) : Runnable {
  override fun run() {
    fragment.refreshData()
  }
}
