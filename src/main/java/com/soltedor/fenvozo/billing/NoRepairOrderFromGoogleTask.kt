/*
 * Callable object forwarding the isAutoRestore flag to the bloc's handleNoRepairOrderFromGoogle.
 */
package com.soltedor.fenvozo.billing

class NoRepairOrderFromGoogleTask(private val bloc: RechargeBloc, private val isAutoRestore: Boolean) {
    operator fun invoke() = with(bloc) {
        handleNoRepairOrderFromGoogle(isAutoRestore)
    }
}
