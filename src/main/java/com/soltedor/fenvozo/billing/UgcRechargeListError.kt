/*
 * Passes a failed load's Exception to BaseConstant.fetchCode and does nothing when it is null.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.constant.BaseConstant

fun RechargeNet.ugcRechargeListError(exception: java.lang.Exception?, throwable: Throwable) {
    exception?.let {
        BaseConstant.fetchCode(it)
    }
}
