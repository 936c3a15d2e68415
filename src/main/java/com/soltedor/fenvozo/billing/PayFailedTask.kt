/*
 * Callable object carrying an error code and message into the bloc's handlePayFailed.
 */
package com.soltedor.fenvozo.billing

class PayFailedTask(private val bloc: RechargeBloc, private val errorCode: Int, private val errorMsg: String) {
    operator fun invoke() = with(bloc) {
        handlePayFailed(errorCode, errorMsg)
    }
}
