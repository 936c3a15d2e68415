/*
 * Creates an H5 recharge order and reports the outcome to a RechargeBloc. invoke first checks
 * connectivity. When offline it resets the bloc's buying flag, dismisses loading, shows a message
 * and fires buyEvent without sending a request. When online it runs createOrderH5Request on the IO
 * dispatcher, then hands the result to createOrderH5Success on Main. Any Throwable goes to
 * createOrderH5Error on Main, with the same item, origin and video-type values.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.network.entity.ChargeItemEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateOrderH5Action(
    private val rechargeId: String,
    private val payment: Int?,
    private val isSubscription: Int,
    private val rechargeOriginate: Int,
    private val rechargeSubOriginate: Int,
    private val bloc: RechargeBloc,
    private val chargeItem: ChargeItemEntity,
    private val rechargeOriginate1: Int,
    private val rechargeSubOriginate1: Int,
    private val videoType: Int,
    private val chargeItem1: ChargeItemEntity,
    private val rechargeOriginate2: Int,
    private val videoType1: Int
) {
    suspend operator fun invoke() {
        try {
            if (!NetworkMonitor.hasNet) {
                // Cleared before returning so the bloc is not left marked as buying when no order
                // request is sent.
                bloc.isBuying = false
                bloc.dismissLoading()
                "net work failed to connect".let {
                    if (it.isNotEmpty()) bloc.showByCustomView(it, false, false)
                }
                // The offline path still reports a buy event with chargeItem, rechargeOriginate1
                // and videoType, then returns before any network call.
                bloc.buyEvent(chargeItem, rechargeOriginate1, videoType = videoType)
                return
            }
            val result = withContext(Dispatchers.IO) {
                // The request takes the first origin pair (rechargeOriginate,
                // rechargeSubOriginate), while the callbacks below receive the values suffixed
                // with 1.
                createOrderH5Request(
                    rechargeId,
                    payment,
                    isSubscription,
                    rechargeOriginate,
                    rechargeSubOriginate
                )
            }
            withContext(Dispatchers.Main) {
                bloc.createOrderH5Success(
                    result,
                    chargeItem,
                    rechargeOriginate1,
                    rechargeSubOriginate1,
                    videoType
                )
            }
        } catch (e: Throwable) {
            val exception = e as? Exception
            withContext(Dispatchers.Main) {
                // Errors from the request and from the success callback both land here.
                bloc.createOrderH5Error(
                    e,
                    chargeItem,
                    rechargeOriginate1,
                    rechargeSubOriginate1,
                    videoType
                )
            }
        }

    }


}
