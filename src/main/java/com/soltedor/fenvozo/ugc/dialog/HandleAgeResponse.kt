/*
 * Applies a finished age-config request to the choice dialog. On success it caches the entity,
 * passes its list and the selected id to submitAgeList, and hides the loading view.
 */
package com.soltedor.fenvozo.ugc.dialog

import android.view.View
import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.databinding.DialogChoiceInfoListBinding
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ugc.adapter.ChoiceInfoListAdapter
import com.soltedor.fenvozo.ugc.dialog.ChoiceInfoListDialog.Companion.submitAgeList
import com.soltedor.network.entity.UgcConfigListEntity

internal fun handleAgeResponse(
    userResponse: ResponseResult<UgcConfigListEntity>,
    binding: DialogChoiceInfoListBinding,
    adapter: ChoiceInfoListAdapter,
    selectId: Int,
) {
    val response = userResponse
    binding.apply {
        // On a non-zero code or null data the loading view stays visible and nothing
        // is cached, so the next open retries the request.
        if (response.code == 0 && response.data != null) {
            val data = response.data!!
            // The response is cached in UgcHelper so later dialogs of this type skip
            // the network call.
            UgcHelper.ugcAgeConfigListEntity = data
            submitAgeList(adapter, selectId, data.list)
            // Hidden only after the list is submitted, so the loading view covers the dialog until
            // rows exist.
            loading.root.visibility = View.GONE
        }
    }
}
