/*
 * Lists records stored under the MMKV key "af_record_list" as a JSON array of LogEntity, lets the
 * user clear them, and copies a tapped item's title to the clipboard. initData decodes the stored
 * string into dataList, and the adapter is built on that same list instance. The Clear action
 * empties the stored value and clears that list in place before notifying the adapter.
 */
package com.soltedor.fenvozo.ui.mine.activity

import android.view.View
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.util.MMKVUtil
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.databinding.ActivityLogsBinding
import com.soltedor.fenvozo.ui.decoration.VerLinearSpaceItemDecoration
import com.soltedor.fenvozo.ui.mine.adapter.LogsAdapter
import com.soltedor.fenvozo.ui.mine.entity.LogEntity
import com.soltedor.fenvozo.util.ClipboardUtil
import com.soltedor.fenvozo.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class LogsActivity : BaseVMActivity<ActivityLogsBinding, BaseViewModel>() {

    private var logsAdapter: LogsAdapter? = null

    /**
     * Reassigned only in initData, before the adapter is created; after that it must be changed in
     * place, because the adapter holds this instance.
     */
    private var dataList: MutableList<LogEntity> = mutableListOf()

    override fun initBinding(): ActivityLogsBinding {
        return ActivityLogsBinding.inflate(layoutInflater)
    }

    override fun collectState() {
    }

    override fun initData() {
        super.initData()
        val af_record_list = MMKVUtil.decodeString("af_record_list")
        // An empty stored string skips parsing, so the adapter gets the empty initial list.
        if (af_record_list.isNotEmpty()) {
            dataList = Gson().fromJson(
                af_record_list,
                object : TypeToken<MutableList<LogEntity>>() {}.type
            )
        }
        logsAdapter = LogsAdapter(dataList)
        binding?.apply {
            includeTopBar.tvTitle.text = "Log List"
            includeTopBar.tvRightOption.text = "Clear"
            includeTopBar.tvRightOption.visibility = View.VISIBLE
            rcvLogs.addItemDecoration(
                VerLinearSpaceItemDecoration(
                    5,
                    5
                )
            )
            rcvLogs.adapter = logsAdapter
        }

    }

    override fun initListener() {
        super.initListener()
        binding?.apply {
            includeTopBar.ivBack.setOnClickListener {
                finish()
            }
            includeTopBar.tvRightOption.setOnClickListener {
                // Stores an empty string so the next open skips decoding, then clears the shared
                // list in place instead of replacing it.
                MMKVUtil.encode("af_record_list", "")
                dataList.clear()
                logsAdapter?.notifyDataSetChanged()
            }
            logsAdapter?.setOnItemClickListener { adapter, view, position ->
                ClipboardUtil.setInfo2Clipboard(this@LogsActivity,
                    (adapter.getItem(position) as LogEntity).title)
                ToastUtils.showByCustomView("复制成功")
            }

        }
    }
}
