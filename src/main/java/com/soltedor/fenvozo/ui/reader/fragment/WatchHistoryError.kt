/*
 * Clears the fragment's loadingMap entry keyed by its navId when a watch-history request fails.
 */
package com.soltedor.fenvozo.ui.reader.fragment

import com.soltedor.base.constant.BaseConstant

fun watchHistoryError(
    exception: Exception?,
    throwable: Throwable,
    fragment: BookShelfItemFragment
) {
    exception?.let { BaseConstant.fetchCode(it) }
    fragment.loadingMap.remove(fragment.navId)
}
