/*
 * Applies a video-type config response: on code 0 with a non-null body it caches the config in
 * UgcHelper, submits its list with selectType to the adapter, then hides the loading view.
 */
package com.soltedor.fenvozo.ugc.dialog

import android.view.View
import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.databinding.DialogChoiceInfoListBinding
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ugc.adapter.ChoiceInfoListAdapter
import com.soltedor.network.entity.UgcConfigListEntity

fun applyVideoType(
    data: ResponseResult<UgcConfigListEntity>,
    binding: DialogChoiceInfoListBinding,
    adapter: ChoiceInfoListAdapter,
    selectType: Int
) {
    when (data.code) {
        0 -> {
            // A null body returns early, so the loading view stays visible.
            val configListEntity = data.data ?: return
            data.info
            UgcHelper.ugcTypeConfigListEntity = configListEntity
            ChoiceInfoListDialog.submitTypeList(adapter, selectType, configListEntity.list)
            binding.loading.root.visibility = View.GONE
        }

        else -> {
            if (data.msg.isNotEmpty()) {
            }
        }
    }
}
