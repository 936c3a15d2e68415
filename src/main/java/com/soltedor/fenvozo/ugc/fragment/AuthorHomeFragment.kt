/*
 * Renders the creator dashboard: the header comes from the cached user info, and then the
 * analytics home data is requested from UgcVM. While the fragment is at least STARTED, it collects
 * the view model state. An analytics result fills four view stubs (income, overview, top works,
 * top collections) and then requests the creator's personal info. That personal-info result drives
 * the MCN label and its dialog, so the two requests always run in that order. Each stub is
 * inflated at most once, so later results do not refresh those sections.
 */
package com.soltedor.fenvozo.ugc.fragment

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.soltedor.base.ext.removeAnimate
import com.soltedor.base.fragment.BaseVMFragment
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.FragmentAuthorHomeBinding
import com.soltedor.fenvozo.databinding.LayoutAuthorDataListShowBinding
import com.soltedor.fenvozo.databinding.LayoutAuthorDataShowBinding
import com.soltedor.fenvozo.event.NavAuthorEvent
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ugc.UgcIntent
import com.soltedor.fenvozo.ugc.UgcState
import com.soltedor.fenvozo.ugc.UgcVM
import com.soltedor.fenvozo.ugc.activity.AuthorHomeActivity
import com.soltedor.fenvozo.ugc.adapter.AuthorCollectionListAdapter
import com.soltedor.fenvozo.ugc.adapter.AuthorProductListAdapter
import com.soltedor.fenvozo.ugc.dialog.AuthorCreateActionDialog
import com.soltedor.fenvozo.ugc.dialog.DetailContentDialog
import com.soltedor.fenvozo.ugc.dialog.MCNInfoDialog
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.network.entity.AuthorAnalyticsEntity
import com.soltedor.network.entity.CollectionEntity
import com.soltedor.network.entity.DataStats
import com.soltedor.network.entity.ProductEntity
import com.soltedor.network.entity.TopCollections
import com.soltedor.network.entity.TopItems
import com.soltedor.network.entity.UgcPersonalInfoEntity
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AuthorHomeFragment : BaseVMFragment<FragmentAuthorHomeBinding, UgcVM>() {
    /**
     * Latest non-null personal info, read by the MCN label click. It stays null until the first
     * PersonalInfoResult arrives, so clicks before then do nothing.
     */
    private var mPersonalInfo: UgcPersonalInfoEntity? = null

    override fun initBinding(): FragmentAuthorHomeBinding {
        return FragmentAuthorHomeBinding.inflate(layoutInflater)
    }

    /**
     * Analytics are requested only when the cached user has a creator object. Without one, the
     * header stays unset and no data request is dispatched.
     */
    override fun initData() {
        super.initData()
        binding?.apply {
            val userInfoData = UserUtil.getUserInfo()
            userInfoData.creator?.apply {
                tvName.text = nickname
                GlideUtils.loadImg(avatar, ivAvatar, R.mipmap.ic_default_avatar, width = coverActual(50), height = coverActual(50))
                requestData()
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding?.apply {
            toolbar.ivBack.setOnClickListener {
                activity?.finish()
            }
            clUserArea.setOnClickListener {
                UgcHelper.openAuthorInfo(context)
            }
            llCreate.setOnClickListener {
                AuthorCreateActionDialog.newInstance().apply {
                    setOnCreateActionListener(CreateActionListener(this@AuthorHomeFragment))
                    show(this@AuthorHomeFragment.childFragmentManager, "create_action")
                }
            }
            // The help icon reuses the label's click handler, so both open the same MCN dialog
            // under the same null checks.
            ivMcnHelp.setOnClickListener {
                tvMcnInfo.performClick()
            }
            tvMcnInfo.setOnClickListener {
                // The dialog opens only when both mcn_info and its change_detail are present. The
                // pending-change flag is passed through so the dialog receives it too.
                mPersonalInfo?.mcn_info?.apply {
                    change_detail?.let {
                        MCNInfoDialog.newInstance(it.old_mcn_name, it.new_mcn_name, it.effective_at, it.contact_email, has_pending_change)
                            .show(childFragmentManager, "mcn_info")
                    }
                }
            }
            // The fragment waits 500 ms and then opens the create dialog by simulating a click, if
            // the host activity asked for it. The coroutine is tied to the fragment's
            // lifecycleScope, so it is cancelled if the fragment is destroyed first.
            if (activity is AuthorHomeActivity) {
                lifecycleScope.launch {
                    delay(500)
                    if ((activity as AuthorHomeActivity).isShowCreateDialog) {
                        llCreate.performClick()
                    }
                }
            }
        }
    }

    private fun requestData() {
        viewModel?.dispatchIntent(UgcIntent.AnalyticsHome)
    }

    /**
     * repeatOnLifecycle starts collecting when the fragment reaches STARTED and cancels it on
     * STOP. Each return to STARTED subscribes to vm.state again, and whatever the flow delivers to
     * that new collector is handled again.
     */
    override fun collectState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectStateFlows()
            }
        }
    }

    private suspend fun collectStateFlows() {
        // With no view model, this STARTED cycle collects nothing; collection is only attempted
        // again on the next restart.
        val vm = viewModel ?: return
        vm.state.collect {
            when (it) {
                is UgcState.AnalyticsHomeResult -> setData(it.data)
                is UgcState.PersonalInfoResult -> setMcnData(it.data)
                else -> {}
            }
        }
    }

    /**
     * Runs for every AnalyticsHomeResult. It switches the state view to content and fills the
     * sections, and only then asks for personal info, using creator id 0 when the cached user has
     * no creator. A null data still shows the sections, with empty values. For example, an
     * all_subscribe_str of "1.2K" shows as the fans string, a full-width colon and then "1.2K".
     */
    fun setData(data: AuthorAnalyticsEntity?) = binding?.apply {
        handleStateView(multiStateView, MultiStateView.ViewState.CONTENT)
        llCreate.visibility = View.VISIBLE
        tvSubNum.text = getString(R.string.fans) + "：${data?.all_subscribe_str ?: ""}"
        incomeViewStub(data)
        overviewViewStub(data)
        productViewStub(data?.top_items)
        collectionViewStub(data?.top_collections)
        viewModel?.dispatchIntent(UgcIntent.CreatorPersonalInfo(UserUtil.getUserInfo().creator?.creator_id ?: 0))
    }

    /**
     * A null info is ignored, which keeps the previous mPersonalInfo. The shared
     * UgcHelper.mcn_type is updated for any type, but the MCN views are made visible only when
     * mcn_type is 2 and are never hidden here. The help icon shows only when has_pending_change is
     * 1; null counts as 0, which gives GONE.
     */
    fun setMcnData(info: UgcPersonalInfoEntity?) = binding?.apply {
        if (info != null) {
            mPersonalInfo = info
            UgcHelper.mcn_type = info.mcn_type
            if (info.mcn_type == 2) {
                tvMcnInfo.text = info.mcn_info?.display_name.toString()
                tvMcnInfo.visibility = View.VISIBLE
                ivMcnLogo.visibility = View.VISIBLE
                ivMcnHelp.visibility = if ((info.mcn_info?.has_pending_change ?: 0) == 1) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Fills the top-works section once. ViewStub.inflate detaches the stub from its parent, so on
     * later calls the parent check fails and new lists are ignored. The context check comes after
     * inflation, so if the context is null the inflated layout is left unconfigured and is never
     * retried.
     */
    private fun productViewStub(list: List<TopItems>?) {
        binding?.apply {
            if (productViewStub.parent != null) {
                val stub = LayoutAuthorDataListShowBinding.bind(productViewStub.inflate())
                val context = getContext() ?: return
                stub.apply {
                    vTagColor.background = ContextCompat.getDrawable(context, R.color.C_FF1DFF30)
                    tvDataTitle.text = getStringContent(R.string.work_data)
                    tvDataSubTitle.text = getStringContent(R.string.yesterday)
                    val productAdapter = AuthorProductListAdapter()
                    rvData.apply {
                        removeAnimate()
                        layoutManager = ProductLayoutManager(context)
                        isNestedScrollingEnabled = false
                        adapter = productAdapter
                    }
                    // Each TopItems entry becomes a ProductEntity whose DataStats carries the
                    // watch, like, comment and collect counts with their display strings. This
                    // lets AuthorProductListAdapter consume the top items directly.
                    if (!list.isNullOrEmpty()) {
                        val newList = arrayListOf<ProductEntity>()
                        list.forEach { item ->
                            val stats = DataStats(
                                watch_count = item.watch_count,
                                watch_count_str = item.watch_count_str,
                                like_count = item.like_count,
                                like_count_str = item.like_count_str,
                                comment_count = item.comment_count,
                                comment_count_str = item.comment_count_str,
                                collect_count = item.collect_count,
                                collect_count_str = item.collect_count_str
                            )
                            val entity = ProductEntity(
                                item_id = item.id,
                                title = item.title,
                                cover_url = item.cover_url,
                                publish_time = item.publish_time,
                                stats = stats,
                                campaign_info = item.campaign_info
                            )
                            newList.add(entity)
                        }
                        productAdapter.invokeSubmitList(newList)
                        // The cast relies on the adapter holding only the ProductEntity list
                        // submitted just above. The click opens the work's detail by item_id.
                        productAdapter.setOnItemClickListener { adapter, view, position ->
                            val item = adapter.getItem(position) as ProductEntity
                            UgcHelper.openProductDetail(this@AuthorHomeFragment.context, item.item_id)
                        }
                    } else {
                        // A null or empty list shows the shared no-data layout instead of rows. In
                        // that case no item click listener is set.
                        productAdapter.isEmptyViewEnable = true
                        productAdapter.setEmptyViewLayout(
                            context,
                            R.layout.layout_author_no_data
                        )
                    }
                    // The "view more" row posts NavAuthorEvent(2, 0). The collections section
                    // posts the same first argument with 1 as the second.
                    viewMore.setOnClickListener {
                        EventUtil.sendNavAuthorEvent(NavAuthorEvent(2, 0))
                    }
                }
            }
        }
    }

    /**
     * Mirrors productViewStub for collections, including the single inflation and the context
     * check after inflation. It uses a different tag colour, title, adapter and layout manager.
     */
    private fun collectionViewStub(list: List<TopCollections>?) {
        binding?.apply {
            if (collectionViewStub.parent != null) {
                val stub = LayoutAuthorDataListShowBinding.bind(collectionViewStub.inflate())
                val context = getContext() ?: return
                stub.apply {
                    vTagColor.background = ContextCompat.getDrawable(context, R.color.C_FFFF1DD9)
                    tvDataTitle.text = getStringContent(R.string.collection_data)
                    tvDataSubTitle.text = getStringContent(R.string.yesterday)
                    val collectionAdapter = AuthorCollectionListAdapter()
                    rvData.apply {
                        removeAnimate()
                        layoutManager = CollectionLayoutManager(context)
                        isNestedScrollingEnabled = false
                        adapter = collectionAdapter
                    }
                    if (!list.isNullOrEmpty()) {
                        val newList = arrayListOf<CollectionEntity>()
                        // Collections carry only watch counts in DataStats. The item's item_count
                        // is mapped to total_episodes, and its audit and publish status are copied
                        // so the adapter can show them.
                        list.forEach { item ->
                            val stats = DataStats(
                                watch_count = item.watch_count,
                                watch_count_str = item.watch_count_str
                            )
                            val entity = CollectionEntity(
                                id = item.id,
                                title = item.title,
                                cover_url = item.cover_url,
                                audit_status = item.audit_status,
                                publish_status = item.publish_status,
                                total_episodes = item.item_count,
                                updated_at = item.updated_at,
                                stats = stats
                            )
                            newList.add(entity)
                        }
                        collectionAdapter.invokeSubmitList(newList)
                        collectionAdapter.setOnItemClickListener { adapter, _, position ->
                            val item = adapter.getItem(position) as CollectionEntity
                            // The click opens the collection detail by its id. Like the product
                            // click, it relies on the adapter holding only CollectionEntity items.
                            UgcHelper.openCollectionDetail(this@AuthorHomeFragment.context, item.id)
                        }
                    } else {
                        collectionAdapter.isEmptyViewEnable = true
                        collectionAdapter.setEmptyViewLayout(
                            context,
                            R.layout.layout_author_no_data
                        )
                    }
                    viewMore.setOnClickListener {
                        EventUtil.sendNavAuthorEvent(NavAuthorEvent(2, 1))
                    }
                }
            }
        }
    }

    /**
     * Fills the data overview once, showing yesterday's views and new fans, or empty text when
     * data is null. The drawable is loaded from the view's own context, so unlike the list
     * sections there is no null-context exit.
     */
    private fun overviewViewStub(data: AuthorAnalyticsEntity?) {
        binding?.apply {
            if (overviewViewStub.parent != null) {
                val stub = LayoutAuthorDataShowBinding.bind(overviewViewStub.inflate())
                stub.apply {
                    vTagColor.background = ContextCompat.getDrawable(vTagColor.context, R.color.C_FF1DFFF4)
                    tvDataTitle.text = getStringContent(R.string.data_overview)
                    tvDataSubTitle.text = getStringContent(R.string.yesterday)
                    tvData1.text = getStringContent(R.string.views)
                    tvData2.text = getStringContent(R.string.fans)
                    tvDataValue1.text = data?.yesterday_watch_str ?: ""
                    tvDataValue2.text = data?.yesterday_subscribe_str ?: ""
                    // The "view more" row is hidden by default in the shared layout and made
                    // visible only in this section. Clicking it posts NavAuthorEvent(1).
                    tvViewMore.visibility = View.VISIBLE
                    ivMore.visibility = View.VISIBLE
                    viewMore.setOnClickListener {
                        EventUtil.sendNavAuthorEvent(NavAuthorEvent(1))
                    }
                }
            }
        }
    }

    /**
     * Fills the earnings section once, with this month's and yesterday's income. Both values get a
     * literal "$" prefix, so "12.50" shows as "$12.50" and a null value shows as "$" alone.
     */
    private fun incomeViewStub(data: AuthorAnalyticsEntity?) {
        binding?.apply {
            if (incomeViewStub.parent != null) {
                val stub = LayoutAuthorDataShowBinding.bind(incomeViewStub.inflate())
                stub.apply {
                    vTagColor.background = ContextCompat.getDrawable(vTagColor.context, R.color.C_FFFFBB1D)
                    tvDataTitle.text = getStringContent(R.string.estimated_earnings)
                    tvData1.text = getStringContent(R.string.this_month)
                    tvData2.text = getStringContent(R.string.yesterday)
                    tvDataValue1.text = "$" + (data?.month_income_str ?: "")
                    tvDataValue2.text = "$" + (data?.yesterday_income_str ?: "")
                    // Only this section shows the help icon. It opens a DetailContentDialog with
                    // the earnings disclaimer string, and no "view more" handler is attached here.
                    ivIncomeHelp.visibility = View.VISIBLE
                    ivIncomeHelp.setOnClickListener {
                        DetailContentDialog.newInstance(getString(R.string.estimated_earnings_disclaimer))
                            .show(childFragmentManager, "desc_content")
                    }
                }
            }
        }
    }
}
