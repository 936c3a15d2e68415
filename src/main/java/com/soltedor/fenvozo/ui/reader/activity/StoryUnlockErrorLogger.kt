/*
 * After a failed story unlock, hides the activity's loading state and removes the current bookId
 * from unlockingMap.
 */
package com.soltedor.fenvozo.ui.reader.activity

import com.soltedor.base.constant.BaseConstant

fun handleStoryUnlockError(
    exception: Exception?,
    e: Throwable,
    self: BaseReadActivity<*, *>
) {
    val errorCode = exception?.let { BaseConstant.fetchCode(it) }
    val errorMessage = e.message ?: ""
    self.hideLoading()
    self.unlockingMap.remove(self.bookId)
}
