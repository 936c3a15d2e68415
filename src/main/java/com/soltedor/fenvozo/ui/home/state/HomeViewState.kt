/*
 * Home screen outcomes as one closed set of states: each data load that succeeds gets its own
 * subclass holding its result, while DefaultState and the singleton failure objects carry no data.
 */
package com.soltedor.fenvozo.ui.home.state

import com.soltedor.network.entity.AdConfigInfo
import com.soltedor.network.entity.ClassifyEntity
import com.soltedor.network.entity.ConfigEntity
import com.soltedor.network.entity.HomePagePopEntity
import com.soltedor.network.entity.HotWordEntity
import com.soltedor.network.entity.LastHistoryEntity
import com.soltedor.network.entity.ShowLoginAlertEntity

sealed class HomeViewState {
    /**
     * 默认状态
     */
    object DefaultState : HomeViewState()

    /**
     * 获取首页广告
     */
    data class GetAdvertisingListSuccess(
        val data: List<AdConfigInfo>,
        val customData: String
    ) : HomeViewState()

    /**
     * Holds the classify banner payload as a single entity, not a list.
     */
    data class GetClassifyBannerSuccess(val data: ClassifyEntity) : HomeViewState()

    /**
     * 获取首页弹窗信息
     */
    data class GetFistPagePopV2Success(val data: List<HomePagePopEntity>) : HomeViewState()

    /**
     * 获取在看视频记录
     */
    object GetLastWatchVideoFailed : HomeViewState()

    /**
     * Success partner of GetLastWatchVideoFailed, holding the fetched record.
     */
    data class GetLastWatchVideoSuccess(val data: LastHistoryEntity) : HomeViewState()

    /**
     * Shared failure state; methodName defaults to empty, so callers may omit it.
     */
    data class HandleError(
        val errorCode: Int,
        val errorMsg: String,
        val methodName: String = "",
    ) : HomeViewState()

    data class HotWordsSuccess(val data: List<HotWordEntity>) : HomeViewState()

    data class InitConfigSuccess(val data: ConfigEntity) : HomeViewState()

    /**
     * Pairs the login-alert entity with two caller-supplied flags, so receivers can tell the
     * requesting contexts apart.
     */
    data class IsShowLoginAlertSuccess(
        val data: ShowLoginAlertEntity,
        val isDialogRequest: Boolean,
        val isAfterRecharge: Boolean
    ) : HomeViewState()
}
