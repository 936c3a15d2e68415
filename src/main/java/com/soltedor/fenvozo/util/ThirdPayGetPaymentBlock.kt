/*
 * Loads the third-party payment entries and hands them to onSetData. With no network, or if any
 * step throws, it reports an empty list to CommonEvent.thirdPartyPaymentShow and to onSetData with
 * false. Otherwise fetchThirdPartyPayments runs on the IO dispatcher and its result goes to
 * applyThirdPartyPayments on Main.
 */
package com.soltedor.fenvozo.util

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.event.appevent.CommonEvent
import com.soltedor.network.entity.ThirdPayEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ThirdPayGetPaymentBlock(
    private val paySource: Int,
    private val isStartup: Boolean,
    private val originate: Int,
    private val onSetData: (List<ThirdPayEntity>, Boolean) -> Unit
) {
    suspend operator fun invoke() {
        try {
            if (!NetworkMonitor.hasNet) {
                val entityList = arrayListOf<ThirdPayEntity>()
                CommonEvent.thirdPartyPaymentShow(entityList, originate)
                onSetData(entityList, false)

                return
            }

            // The fetch stays off the main thread. The apply step runs on Main and receives
            // onSetData along with the startup and originate values.
            val result = withContext(Dispatchers.IO) {
                fetchThirdPartyPayments(paySource)
            }

            withContext(Dispatchers.Main) {
                applyThirdPartyPayments(result, isStartup, originate, onSetData)
            }

        } catch (e: Throwable) {
            // Only Exception instances reach BaseConstant.fetchCode. Other Throwables skip it but
            // still get the empty-list fallback.
            val exception = e as? Exception
            withContext(Dispatchers.Main) {
                if (exception != null) {
                    BaseConstant.fetchCode(exception)
                }
                e.message

                val entityList = arrayListOf<ThirdPayEntity>()
                CommonEvent.thirdPartyPaymentShow(entityList, originate)
                onSetData(entityList, false)
            }
        }
    }
}
