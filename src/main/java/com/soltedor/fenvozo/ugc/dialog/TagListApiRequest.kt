/*
 * Loads one page of tags for the dialog's video type and merges it into its tag flow. The call
 * runs on IO and the results are applied on Main. Page 1 replaces the list and marks tags found in
 * UgcHelper.mSelectTagMap as selected, while later pages are appended only when non-empty.
 */
package com.soltedor.fenvozo.ugc.dialog

import android.view.View
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.databinding.DialogChoiceInfoListBinding
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.network.entity.UgcTagFlowEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun tagListApiRequest(dialog: ChoiceInfoListDialog, binding: DialogChoiceInfoListBinding) {
    try {
        // Without a network connection nothing is requested and the dialog state is left
        // untouched.
        if (!NetworkMonitor.hasNet) return
        val data = withContext(Dispatchers.IO) {
            val paramMap = mapOf<String, String>(
                "page_no" to dialog.mPageNo.toString(),
                "tag_name" to "",
                "video_type_id" to dialog.mVideoType.toString()
            )
            UgcRetrofitClient.service.tagList(paramMap)
        }
        withContext(Dispatchers.Main) {
            when (data.code) {
                0 -> {
                    // A null body exits this Main block, which also skips checkHasMoreData.
                    val configListEntity = data.data ?: return@withContext
                    data.info
                    // 请求成功
                    if (dialog.mPageNo == 1) {
                        dialog.mTagFlowList.clear()
                        val list = configListEntity.list
                        // Mark the tags that were already selected
                        list?.associateBy { it.tag_id }?.let { map ->
                            UgcHelper.mSelectTagMap.forEach {
                                val item = map[it.key]
                                item?.isSelect = true
                            }
                        }
                        dialog.mTagFlowList.add(UgcTagFlowEntity(dialog.mPageNo, configListEntity.list))
                        // Page 1 resubmits the whole flow list, whereas later pages go through
                        // addAll with only the new page.
                        dialog.mChoiceTagListAdapter?.invokeSubmitList(dialog.mTagFlowList)
                        binding.loading.root.visibility = View.GONE
                    } else {
                        val list = configListEntity.list
                        if (!list.isNullOrEmpty()) {
                            val pageEntity = UgcTagFlowEntity(dialog.mPageNo, configListEntity.list)
                            dialog.mTagFlowList.add(pageEntity)
                            dialog.mChoiceTagListAdapter?.addAll(listOf(pageEntity))
                        }
                    }
                    // Runs for every successful response with a body, including an empty later
                    // page.
                    dialog.checkHasMoreData(configListEntity.paging)
                }

                else -> {
                    if (data.msg.isNotEmpty()) {
                    }
                }
            }
        }
    } catch (e: Throwable) {
        // Failures from the request or the UI updates are passed to fetchCode on Main when they
        // are Exceptions.
        withContext(Dispatchers.Main) {
            (e as? Exception)?.let { BaseConstant.fetchCode(it) }
            e.message
        }
    }
}
