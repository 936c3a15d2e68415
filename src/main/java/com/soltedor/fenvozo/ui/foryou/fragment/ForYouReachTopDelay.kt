/*
 * Ends the scene view's refresh, shows the reach-top toast, then finishes the page after a short
 * wait.
 */
package com.soltedor.fenvozo.ui.foryou.fragment

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.FragmentForYouBinding
import com.soltedor.fenvozo.util.ToastUtils
import kotlinx.coroutines.delay

/**
 * 到顶部后结束刷新并提示，短暂延迟后关闭页面
 */
internal suspend fun ForYouReachTopDelay(
  binding: FragmentForYouBinding,
  fragment: ForYouFragment
) {
  binding.svSceneView.dismissRefreshing()
  ToastUtils.show(fragment.getStringContent(R.string.reach_top))
  // Suspends 500 ms without blocking the thread before finishPage runs.
  delay(500)
  fragment.finishPage()
}
