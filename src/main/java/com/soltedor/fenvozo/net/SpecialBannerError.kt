/*
 * Hands a non-null Exception to BaseConstant.fetchCode; null does nothing.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.constant.BaseConstant

internal fun specialBannerError(e: Exception?, t: Throwable?) {
    if (e != null) BaseConstant.fetchCode(e)
}
