/*
 * Handles a failed ad-bonus completion by fetching the exception's code, closing the loading and
 * toasting the throwable's message.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.util.ToastUtils

internal fun BasePlayPageActivity<*, *>.adBonusCompleteTaskV2Error(exception: Exception?, throwable: Throwable) {
    exception?.let { BaseConstant.fetchCode(it) }
    dismissLoading()
    ToastUtils.show(throwable.message)
}
