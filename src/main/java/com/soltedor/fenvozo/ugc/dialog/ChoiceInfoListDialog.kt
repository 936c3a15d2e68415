/*
 * A bottom-anchored dialog lets the user pick from one of four lists, chosen by the "type"
 * argument: age limits (0), collections (1), work types (2) or tags (3). newInstance packs type,
 * selectId and videoType into arguments, and initView reads them and builds the matching adapter.
 * Age and type lists come from cached config in UgcHelper or are loaded in lifecycleScope.
 * Collection and tag lists page through mPageNo with load-more. Confirm reports the tag selection
 * held in UgcHelper.mSelectTagMap when the tag adapter exists, otherwise the single picked
 * UgcConfigEntity; a collection pick is reported as soon as it is clicked.
 */
package com.soltedor.fenvozo.ugc.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.base.ext.removeAnimate
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogChoiceInfoListBinding
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ugc.adapter.ChoiceCollectionListAdapter
import com.soltedor.fenvozo.ugc.adapter.ChoiceInfoListAdapter
import com.soltedor.fenvozo.ugc.adapter.ChoiceTagListAdapter
import com.soltedor.network.entity.CollectionEntity
import com.soltedor.network.entity.Paging
import com.soltedor.network.entity.UgcConfigEntity
import com.soltedor.network.entity.UgcTagFlowEntity
import kotlinx.coroutines.launch

class ChoiceInfoListDialog : BaseDialog<DialogChoiceInfoListBinding>() {
    internal var mChoiceTagListAdapter: ChoiceTagListAdapter? = null
    private var mOnChoiceListener: OnChoiceListener? = null
    private var mUgcConfigEntity: UgcConfigEntity? = null
    internal var mVideoType = 0
    /**
     * Page counter for the collection and tag lists. It starts at 1 and is incremented before each
     * load-more request, and checkHasMoreData compares it against the paging total.
     */
    internal var mPageNo = 1
    /**
     * Emptied in onDestroyView so tag entries do not outlive the view.
     */
    internal val mTagFlowList = mutableListOf<UgcTagFlowEntity>()

    companion object {
        fun newInstance(type: Int, selectId: Int, videoType: Int): ChoiceInfoListDialog {
            val dialog = ChoiceInfoListDialog()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putInt("selectId", selectId)
            bundle.putInt("videoType", videoType)
            dialog.arguments = bundle
            return dialog
        }

        // Sets isSelect to true exactly where age_limit equals selectId and false elsewhere, then
        // submits with 0. A null list skips the loop and is passed to the adapter as is.
        internal fun submitAgeList(
            adapter: ChoiceInfoListAdapter,
            selectId: Int,
            list: List<UgcConfigEntity>?
        ) {
            list?.let {
                for (bean in it) {
                    bean.isSelect = bean.age_limit == selectId
                }
            }
            adapter.invokeSubmitList(list, 0)
        }

        // Same marking as submitAgeList, but matched on type_id and submitted with 2.
        internal fun submitTypeList(
            adapter: ChoiceInfoListAdapter,
            selectId: Int,
            list: List<UgcConfigEntity>?
        ) {
            list?.let {
                for (bean in it) {
                    bean.isSelect = bean.type_id == selectId
                }
            }
            adapter.invokeSubmitList(list, 2)
        }
    }

    override fun initViewBinding(): DialogChoiceInfoListBinding {
        return DialogChoiceInfoListBinding.inflate(layoutInflater)
    }

    /**
     * The gravity passed in is ignored, so the dialog always sits at the bottom.
     */
    override fun initGravity(gravity: Int) {
        super.initGravity(Gravity.BOTTOM)
    }

    override fun initView() {
        val type = arguments?.getInt("type") ?: 0
        val selectId = arguments?.getInt("selectId") ?: 0
        mVideoType = arguments?.getInt("videoType") ?: 0
        mViewBinding?.apply {
            // The confirm button starts highlighted when there is a preselection (selectId > 0) or
            // tags are already held in the shared map. Otherwise it stays plain until setSelected
            // runs after a pick.
            if (selectId > 0 || UgcHelper.mSelectTagMap.isNotEmpty()) {
                context?.let {
                    tvConfirm.background = ContextCompat.getDrawable(
                        it,
                        R.drawable.shape_r90_100_fb3867
                    )
                }
            }
            rvData.removeAnimate()
            // A type outside 0..3 sets no adapter, leaving only the confirm and close buttons
            // wired.
            when (type) {
                0 -> setAgeList(selectId)
                1 -> setCollectionList(selectId)
                2 -> setTypeList(selectId)
                3 -> setTagList()
            }
            tvConfirm.setOnClickListener {
                // Tag mode is recognised by mChoiceTagListAdapter being non-null, which only
                // setTagList sets.
                if (mChoiceTagListAdapter != null) {
                    mOnChoiceListener?.onChoiceTagList(UgcHelper.mSelectTagMap.values.toList())
                } else {
                    // mUgcConfigEntity is set only by a tap in getAdapter's list. If the user
                    // confirms a preselected age or type without tapping, nothing is reported and
                    // the dialog simply closes.
                    mUgcConfigEntity?.let {
                        mOnChoiceListener?.onChoice(it)
                    }
                }
                dismissAllowingStateLoss()
            }
            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun getAdapter(): ChoiceInfoListAdapter {
        val adapter = ChoiceInfoListAdapter()
        // Gives single-choice behaviour. Tapping the selected item does nothing; any other tap
        // clears every flag, selects the tapped item, stores it for confirm and highlights the
        // button.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            if (item.isSelect) return@setOnItemClickListener
            for (bean in adapter.items) {
                bean.isSelect = false
            }
            item.isSelect = !item.isSelect
            adapter.notifyDataSetChanged()
            mUgcConfigEntity = item
            setSelected()
        }
        return adapter
    }

    private fun setAgeList(selectId: Int) {
        mViewBinding?.apply {
            refreshLayout.setEnableLoadMore(false)
            tvChoiceTitle.text = getStringContent(R.string.select_tags)
            val adapter = getAdapter()
            rvData.adapter = adapter
            val entity = UgcHelper.ugcAgeConfigListEntity
            // Without cached age config, the loading view is shown and loadAgeList fills the
            // adapter asynchronously.
            if (entity == null) {
                loading.root.visibility = View.VISIBLE
                lifecycleScope.launch {
                    loadAgeList(this@apply, adapter, selectId)
                }
            } else {
                submitAgeList(adapter, selectId, entity.list)
            }

        }
    }

    private fun setCollectionList(selectId: Int) {
        mViewBinding?.apply {
            setSelected()
            tvChoiceTitle.text = getStringContent(R.string.add_work_to)
            val adapter = ChoiceCollectionListAdapter()
            rvData.adapter = adapter
            adapter.requestCollectionList(this, selectId)
            refreshLayout.setOnLoadMoreListener {
                mPageNo++
                adapter.requestCollectionList(this, selectId)
            }
            // Collection taps toggle. Tapping the selected item deselects it and reports null;
            // tapping another item makes it the only selection and reports it. The listener fires
            // immediately, not on confirm.
            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.getItem(position) ?: return@setOnItemClickListener
                if (item.isSelect) {
                    item.isSelect = false
                    adapter.notifyItemChanged(position)
                } else {
                    for (bean in adapter.items) {
                        bean.isSelect = false
                    }
                    item.isSelect = !item.isSelect
                    adapter.notifyDataSetChanged()
                }
                val entity = if (item.isSelect) item else null
                mOnChoiceListener?.onChoiceCollection(entity)
            }
        }
    }

    /**
     * Shows the loading view, then loads the page given by the current mPageNo into this adapter
     * in the dialog's lifecycleScope. The explicit label is needed because the receiver here is
     * the adapter, not the dialog.
     */
    private fun ChoiceCollectionListAdapter.requestCollectionList(
        binding: DialogChoiceInfoListBinding,
        selectId: Int
    ) {
        binding.loading.root.visibility = View.VISIBLE
        this@ChoiceInfoListDialog.lifecycleScope.launch {
            loadCollectionList(binding, this@requestCollectionList, selectId)
        }
    }

    private fun setSelected() {
        context?.also {
            mViewBinding?.tvConfirm?.background = ContextCompat.getDrawable(
                it,
                R.drawable.shape_r90_100_fb3867
            )
        }
    }

    private fun setTagList() {
        mViewBinding?.apply {
            tvChoiceTitle.text = getStringContent(R.string.add_tags_to_your_work)
            val adapter = ChoiceTagListAdapter()
            mChoiceTagListAdapter = adapter
            rvData.adapter = adapter
            requestTagList()
            refreshLayout.setOnLoadMoreListener {
                mPageNo++
                requestTagList()
            }
            // Any tag tap highlights confirm. The button is never switched back, even if the
            // selection is later emptied.
            mChoiceTagListAdapter?.setOnClickTagListener(object :
                ChoiceTagListAdapter.OnClickTagListener {
                override fun onClickTagToSelect() {
                    setSelected()
                }
            })
        }
    }

    private fun DialogChoiceInfoListBinding.requestTagList() {
        loading.root.visibility = View.VISIBLE
        lifecycleScope.launch {
            tagListApiRequest(this@ChoiceInfoListDialog, this@requestTagList)
        }
    }

    /**
     * Mirrors setAgeList, but with cached type config and choiceInfoListApiRequest as the loader.
     */
    private fun setTypeList(selectId: Int) {
        mViewBinding?.apply {
            refreshLayout.setEnableLoadMore(false)
            tvChoiceTitle.text = getStringContent(R.string.please_select_work_type)
            val adapter = getAdapter()
            rvData.adapter = adapter
            val entity = UgcHelper.ugcTypeConfigListEntity
            if (entity != null) {
                submitTypeList(adapter, selectId, entity.list)
            } else {
                loading.root.visibility = View.VISIBLE
                lifecycleScope.launch {
                    choiceInfoListApiRequest(this@apply, adapter, selectId)
                }
            }
        }
    }

    /**
     * Assumes 20 items per page. With mPageNo 2 and total 45, 40 < 45 keeps load-more open; with
     * total 40, or with null paging (total 0), it is closed with no more data. Returns the
     * binding, or null if the view is gone.
     */
    internal fun checkHasMoreData(paging: Paging?): DialogChoiceInfoListBinding? {
        return mViewBinding?.apply {
            if ((mPageNo * 20) < (paging?.total ?: 0)) {
                refreshLayout.finishLoadMore()
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * Drops the listener, the pick, the tag adapter and the tag list. UgcHelper.mSelectTagMap is
     * not cleared here, so tag selections persist into the next dialog.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mOnChoiceListener = null
        mUgcConfigEntity = null
        mChoiceTagListAdapter?.remove()
        mChoiceTagListAdapter = null
        mTagFlowList.clear()
    }

    /**
     * onChoice and onChoiceTagList fire from confirm, while onChoiceCollection fires on each
     * collection tap, with null meaning deselected.
     */
    interface OnChoiceListener {
        fun onChoice(info: UgcConfigEntity)
        fun onChoiceCollection(info: CollectionEntity?)
        fun onChoiceTagList(tags: List<UgcConfigEntity>?)
    }

    /**
     * Must be called before the user acts, since every callback reads mOnChoiceListener at the
     * moment of the event.
     */
    fun setOnSelectListener(onChoiceListener: OnChoiceListener?) {
        mOnChoiceListener = onChoiceListener
    }
}
