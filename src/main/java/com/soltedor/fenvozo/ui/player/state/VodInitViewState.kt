/*
 * Three payload-free states for Vod initialisation: complete, initializing or failed.
 */
package com.soltedor.fenvozo.ui.player.state

sealed class VodInitViewState {
    object InitCompleteState : VodInitViewState()

    object InitializingState : VodInitViewState()

    object InitFailedState : VodInitViewState()
}
