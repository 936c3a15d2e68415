/*
 * A bottom dialog that offers a "dislike" action and a report flow for an author or an item.
 * newInstance stores the "from" page and the "isAutoChoice" flag in arguments, and initView reads
 * them back. The report type list comes from data cached on UgcApi.ins, or else from a network
 * request that then fills that cache. Picking a type and tapping submit shows the loading overlay
 * and passes the type key to OnMoreActionListener.onSubmit. The overlay stays until the host calls
 * showReportInfo, which closes the dialog or, for the "infringement" key, switches to an info list
 * so the next submit tap opens a browser link.
 */
package com.soltedor.fenvozo.ugc.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.base.ext.removeAnimate
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogAuthorMoreActionBinding
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.ugc.UgcApi
import com.soltedor.fenvozo.ugc.adapter.AuthorReportInfoAdapter
import com.soltedor.fenvozo.ugc.adapter.AuthorReportTypeAdapter
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.ClipboardUtil
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.network.entity.UgcReportInfoEntity
import com.soltedor.network.entity.UgcReportType
import com.soltedor.network.utils.defaultCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuthorMoreActionDialog : BaseDialog<DialogAuthorMoreActionBinding>() {

    private var mOnMoreActionListener: OnMoreActionListener? = null
    /**
     * The single selected report type, or null when none is selected; it decides whether submit
     * does anything and which branch showReportInfo takes.
     */
    private var mUgcReportType: UgcReportType? = null
    /**
     * Report data taken from the cache or from the response; showReportInfo reads its link and
     * description fields.
     */
    private var mUgcReportInfo: UgcReportInfoEntity? = null
    /**
     * Only the infringement branch of showReportInfo sets this; after that, submit opens the link
     * and closes instead of reporting again.
     */
    private var isSubmitSuccess = false

    override fun initViewBinding(): DialogAuthorMoreActionBinding {
        return DialogAuthorMoreActionBinding.inflate(layoutInflater)
    }

    /**
     * Ignores the gravity passed in and always pins the dialog to the bottom.
     */
    override fun initGravity(gravity: Int) {
        super.initGravity(Gravity.BOTTOM)
    }

    /**
     * Only the submit click calls this, and only showReportInfo hides the overlay again.
     */
    fun showLoading(){
        mViewBinding?.loading?.root?.visibility = View.VISIBLE
    }

    fun dismissLoading(){
        mViewBinding?.loading?.root?.visibility = View.GONE
    }

    override fun initView() {
        // Without arguments no adapter or click listener is set, so even the close button does
        // nothing.
        val extras = arguments ?: return
        mViewBinding?.run {
            ryReportTypes.removeAnimate()
            ryReportTypes.layoutManager = LinearLayoutManager(context)
            val authorReportTypeAdapter = AuthorReportTypeAdapter()
            ryReportTypes.adapter = authorReportTypeAdapter
            val page = extras.getInt("from")
            // The author detail page has no dislike option.
            if (page == AUTHOR_DETAIL_PAGE){
                ivNoLike.visibility = View.GONE
                tvNoLike.visibility = View.GONE
            }
            UgcApi.ins.run {
                //使用缓存的数据
                if (page == AUTHOR_DETAIL_PAGE && mReportAuthorData != null){
                    // The cached data is held on UgcApi.ins and outlives this dialog, so this call
                    // runs before the cached list is reused.
                    UgcApi.ins.resetReportSelected()
                    mUgcReportInfo = mReportAuthorData!!
                    authorReportTypeAdapter.submitList(mReportAuthorData?.types)
                }else if (page == FEED_PAGE && mReportProductData != null){
                    UgcApi.ins.resetReportSelected()
                    mUgcReportInfo = mReportProductData!!
                    authorReportTypeAdapter.submitList(mReportProductData?.types)
                }else{
                    //调用接口获取列表
                    defaultCoroutineScope.launch {
                        try {
                            // With no network the coroutine returns quietly and the list stays
                            // empty.
                            if (!NetworkMonitor.hasNet) return@launch
                            val response = withContext(Dispatchers.IO) {
                                // The translation code picks which list of types the server
                                // returns: creator report types for the author page, item report
                                // types otherwise.
                                val postBody = mapOf(
                                    "translation_code" to if(page == AUTHOR_DETAIL_PAGE) "report.creator.types"
                                    else "report.item.types"
                                )
                                UgcRetrofitClient.service.getProductReportInfo(postBody)
                            }
                            withContext(Dispatchers.Main) {
                                if (response.code == 0 && response.data != null) {
                                    mUgcReportInfo = response.data!!
                                    //保存结果
                                    if (page == AUTHOR_DETAIL_PAGE){
                                        mReportAuthorData = response.data!!
                                    }else{
                                        mReportProductData = response.data!!
                                    }
                                    authorReportTypeAdapter.submitList(response.data!!.types)
                                } else {
                                    val info = response.info
                                    val msg = response.msg
                                }
                            }
                        } catch (tr: Throwable) {
                            withContext(Dispatchers.Main) {
                                val err = tr.message
                                if (tr is Exception) {
                                    val code = BaseConstant.fetchCode(tr)
                                }
                            }
                        }
                    }
                }

            }

            // Single-choice toggle: tapping an unselected row selects only that row, and tapping
            // the selected row clears every selection, so mUgcReportType becomes null and submit
            // goes grey.
            authorReportTypeAdapter.setOnItemClickListener { _, _, position ->
                authorReportTypeAdapter.getItem(position)?.run {
                    // Read before the loop below clears every flag; reading it after the loop
                    // would always give false.
                    val wasSelected = isSelect
                    //置为未选中
                    authorReportTypeAdapter.items.run {
                        forEach {
                            it.isSelect = false
                        }
                    }
                    isSelect = !wasSelected//反转状态
                    // A full refresh is used because up to two rows change at once: the old
                    // selection and the new one.
                    authorReportTypeAdapter.notifyDataSetChanged()
                    mUgcReportType = if (isSelect)this else null
                    // The "infringement" key shows "next step" because submitting it leads to the
                    // info page instead of closing the dialog.
                    tvSubmit.text =
                        getString(if (mUgcReportType?.key == "infringement") R.string.next_step
                        else R.string.button_report)
                    val isEnable = mUgcReportType != null
                    //高亮
                    context?.run {
                        tvSubmit.setTextColor(ContextCompat.getColor(this, if (isEnable) R.color.white else R.color.C_100707070))
                        tvSubmit.background = ContextCompat.getDrawable(this,
                            if (isEnable) R.drawable.shape_r90_100_fb3867 else R.drawable.shape_r80_05_white
                        )
                    }
                }
            }
            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }

            tvReport.setOnClickListener {
                clReport.visibility = View.VISIBLE
                clAction.visibility = View.GONE
            }

            // The flag opens the report panel straight away, skipping the action choice.
            if (extras.getBoolean("isAutoChoice")){
                tvReport.performClick()
            }

            tvNoLike.setOnClickListener {
                mOnMoreActionListener?.onDisLike()
                dismissAllowingStateLoss()
            }
            tvSubmit.setOnClickListener {
                // This is the second tap in the infringement flow; a missing link is passed as an
                // empty string.
                if (isSubmitSuccess){
                    context?.run {
                        AppUtil.jumpBrowser(this, mUgcReportInfo?.infringement_link ?: "")
                    }
                    dismissAllowingStateLoss()
                    return@setOnClickListener
                }
                // With no type selected the tap does nothing.
                mUgcReportType?.run {
                    showLoading()
                    // A null key is sent as an empty string.
                    mOnMoreActionListener?.onSubmit(key ?: "")
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mOnMoreActionListener = null
    }

    fun setOnMoreActionListener(onMoreActionListener: OnMoreActionListener?) {
        this.mOnMoreActionListener = onMoreActionListener
    }

    interface OnMoreActionListener {
        fun onDisLike()
        fun onSubmit(type: String)
    }

    /**
     * Returns the binding, or null once the view is gone, and in that case does nothing at all.
     */
    fun showReportInfo(ticketNo: String?): DialogAuthorMoreActionBinding? = mViewBinding?.apply {
        // Every key other than "infringement" ends the flow by closing the dialog.
        if (mUgcReportType?.key != "infringement"){
            dismissLoading()
            dismissAllowingStateLoss()
        }else{
            dismissLoading()
            isSubmitSuccess = true

            ryReportInfo.visibility = View.VISIBLE
            // INVISIBLE instead of GONE keeps the space of the type list, so the dialog does not
            // change height.
            ryReportTypes.visibility = View.INVISIBLE
            tvSubmit.text = getString(R.string.button_report)
            ryReportInfo.removeAnimate()
            ryReportInfo.layoutManager = LinearLayoutManager(context)
            val authorReportInfoAdapter = AuthorReportInfoAdapter()
            ryReportInfo.adapter = authorReportInfoAdapter
            val authorReportInfoItems = mUgcReportInfo?.infringement_description
            // With no description items the panel switches but shows an empty list.
            if (authorReportInfoItems.isNullOrEmpty()) return@apply
            // Ticket fields go on the first item and the footer on the last; with a single item,
            // that one item carries all three.
            authorReportInfoItems[0].ticketNo = ticketNo.orEmpty()
            authorReportInfoItems[0].ticketDescription = mUgcReportInfo?.ticket_description.orEmpty()
            authorReportInfoItems[authorReportInfoItems.lastIndex].footerDescription = mUgcReportInfo?.footer_description.orEmpty()
            authorReportInfoAdapter.submitList(authorReportInfoItems)
            // The copy button copies the ticket number passed into showReportInfo, not a value
            // read back from the item.
            authorReportInfoAdapter.addOnItemChildClickListener(R.id.clCopy) { _, _, _ ->
                context?.run {
                    ClipboardUtil.setInfo2Clipboard(this, ticketNo.toString())
                    ToastUtils.show(getStringContent(R.string.copy_success))
                }
            }
        }
    }

    companion object {

        /**
         * Values for the "from" argument; initView compares against them to choose the cache and
         * the translation code.
         */
        const val AUTHOR_DETAIL_PAGE = 1
        const val FEED_PAGE = 2

        /**
         * Packs the arguments that initView reads; isAutoChoice defaults to showing the action
         * panel first.
         */
        fun newInstance(from: Int, isAutoChoice: Boolean = false): AuthorMoreActionDialog {
            val extras = Bundle()
            extras.putInt("from", from)
            extras.putBoolean("isAutoChoice", isAutoChoice)
            return AuthorMoreActionDialog().apply {
                arguments = extras
            }
        }
    }
}
