/*
 * Passes a user-info failure to fetchCode; non-Exception throwables arrive as null and are
 * skipped.
 */
package com.soltedor.fenvozo.ui.reader.activity

import com.soltedor.base.constant.BaseConstant

internal fun logUserInfoError(exception: Exception?, e: Throwable) {
    exception?.let { BaseConstant.fetchCode(it) }
}
