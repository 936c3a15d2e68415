/*
 * Hands a watch-history page to the fragment when code is 0 and data is non-null; the loading
 * entry for navId is cleared either way.
 */
package com.soltedor.fenvozo.ui.reader.fragment

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.BookShelfListEntity

fun watchHistorySuccess(
    response: ResponseResult<BookShelfListEntity>,
    fragment: BookShelfItemFragment,
    isLoadMore: Boolean
) {
    if (response.code == 0 && response.data != null) {
        fragment.setDataByResponse(response.data!!, isLoadMore)
        fragment.loadingMap.remove(fragment.navId)
    } else {
        fragment.loadingMap.remove(fragment.navId)
    }
}
