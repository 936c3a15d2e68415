/*
 * Exposes splash screen state as a read-only StateFlow that starts at, and can be reset to, the
 * default state. View intents are accepted by emitting them into a shared flow from the view model
 * scope.
 */
package com.soltedor.fenvozo.ui.splash.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ui.splash.action.SplashViewIntent
import com.soltedor.fenvozo.ui.splash.state.SplashViewState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SplashVM : BaseViewModel() {
    private val _state = MutableStateFlow<SplashViewState>(SplashViewState.DefaultState)
    val state: StateFlow<SplashViewState>
        get() = _state

    /**
     * Built with no replay and no buffer, so emit suspends until every current subscriber takes
     * the intent, and the intent is dropped when there are none.
     */
    private val splashIntent = MutableSharedFlow<SplashViewIntent>()

    init {
        handleIntent()
    }

    private fun handleIntent() {
    }

    fun clearState(){
        _state.value = SplashViewState.DefaultState
    }

    fun dispatchIntent(splashViewIntent: SplashViewIntent) {
        // Launching here lets callers dispatch without suspending, and the coroutine is cancelled
        // when the view model is cleared.
        viewModelScope.launch {
            splashIntent.emit(splashViewIntent)
        }
    }
}
