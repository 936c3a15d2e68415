/*
 * Defines the closed set of states the splash screen can observe: a neutral default, one success
 * state per loaded payload, and one error state tagged by request.
 */
package com.soltedor.fenvozo.ui.splash.state

import com.soltedor.network.entity.ConfigEntity
import com.soltedor.network.entity.DiscoverListEntity
import com.soltedor.network.entity.HomeFloorListEntity
import com.soltedor.network.entity.HomePageInfoEntity
import com.soltedor.network.entity.RegisterEntity

sealed class SplashViewState {

    /**
     * One shared instance is used both as the view model's starting value and after clearState.
     */
    object DefaultState : SplashViewState()

    /**
     * The success and error states are data classes, so equal payloads compare equal and a
     * StateFlow will not re-emit an equal value.
     */
    data class InitConfigSuccess(val data: ConfigEntity) : SplashViewState()

    data class LoginSuccess(val data: RegisterEntity) : SplashViewState()

    /**
     * intentTag names the request that failed: "initConfig", "authRegister" or "visitorRegister".
     */
    data class RequestError(val intentTag: String, val errorCode: Int = 0, val errorMsg: String = "") :
        SplashViewState()

    data class DiscoverDataSuccess(val data: DiscoverListEntity) : SplashViewState()

    data class HomeDataSuccess(val data: HomeFloorListEntity) : SplashViewState()

    data class HomeExtraDataSuccess(val data: HomePageInfoEntity) : SplashViewState()
}
