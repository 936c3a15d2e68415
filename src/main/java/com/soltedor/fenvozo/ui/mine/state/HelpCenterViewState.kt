/*
 * Declares the closed set of help-center screen states: marker objects for the default state and
 * for log-report success, and data classes that carry fetched entities or an error code and
 * message.
 */
package com.soltedor.fenvozo.ui.mine.state

import com.soltedor.network.entity.FeedbackStatusEntity
import com.soltedor.network.entity.PurchaseConversionEntity

/**
 * Sealed, so a when over these five cases can be exhaustive with no else branch.
 */
sealed class HelpCenterViewState {
    /**
     * 错误信息
     */
    data class HandleError(val errorCode: Int, val errorMsg: String) : HelpCenterViewState()

    /**
     * 默认状态
     */
    object DefaultState : HelpCenterViewState()

    /**
     * 反馈回复状态
     */
    data class GetReplyStatusSuccess(val data: FeedbackStatusEntity) :
        HelpCenterViewState()

    /**
     * 获取购买转化数据成功
     */
    data class GetPurchaseConversionSuccess(
        val data: PurchaseConversionEntity,
        val orderId: String,
        val productId: String
    ) : HelpCenterViewState()

    /**
     * 上报AppLog
     */
    object ReportAppLogSuccess : HelpCenterViewState()
}
