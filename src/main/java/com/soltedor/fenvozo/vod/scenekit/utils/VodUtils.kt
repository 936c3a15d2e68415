/*
 * Runs a callback once on-demand playback initialisation in FlexApp has completed. It either runs
 * the callback at once or waits on the init state flow in the caller's coroutine scope.
 */
package com.soltedor.fenvozo.vod.scenekit.utils

import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.ui.player.state.VodInitViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VodUtils {
    companion object {
        /**
         * 检查点播是否初始化成功
         * @param coroutineScope 用于等待初始化结果的协程作用域
         * @param afterInitSuccess 初始化成功后的操作
         * @param afterInitFailed 初始化失败后的操作
         */
        fun checkVodInitSuccess(
            coroutineScope: CoroutineScope,
            afterInitSuccess: () -> Unit,
            afterInitFailed: () -> Unit = {}
        ) {
            // When initialisation is already complete, the success callback runs synchronously and
            // no coroutine starts.
            if (FlexApp.vodInitState.value == VodInitViewState.InitCompleteState) {
                afterInitSuccess.invoke()
                return
            }

            coroutineScope.launch {
                // Collection does not stop after a callback, so each later complete or failed
                // emission calls it again until the scope is cancelled.
                FlexApp.vodInitState.collect { initState ->
                    when (initState) {
                        VodInitViewState.InitCompleteState -> {
                            afterInitSuccess.invoke()
                        }

                        VodInitViewState.InitFailedState -> {
                            afterInitFailed.invoke()
                        }

                        VodInitViewState.InitializingState -> {
                            // 仍在初始化，继续等待
                        }
                    }
                }
            }
        }
    }
}
