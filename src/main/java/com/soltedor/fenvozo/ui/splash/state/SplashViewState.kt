package com.soltedor.fenvozo.ui.splash.state

/**
 * Sealed so every splash view state is declared here; DefaultState is also what clearState
 * restores.
 */
sealed class SplashViewState {

    object DefaultState : SplashViewState()

}
