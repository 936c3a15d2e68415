package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.UserCanAdUnlock

internal fun userCanAdUnlockSuccess(
    result: ResponseResult<UserCanAdUnlock>,
    onSuccess: (UserCanAdUnlock) -> Unit
) {
    // Only a successful response carrying data is passed on; failures are ignored
    if (result.code == 0 && result.data != null) {
        // data was checked for null above, so the non-null assertion holds here.
        onSuccess.invoke(result.data!!)
    }
}
