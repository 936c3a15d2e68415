/*
 * Shows the detail screen for one user-made product. On start it reads a product id from the
 * launching intent and asks the view model for that product, then fills the cover, date, tags,
 * collection, description and stats from the result. States are collected only while the screen is
 * at least started, and each one is cleared after handling. The loaded product is kept in
 * UgcHelper.mEditProduct, which the play, edit and share handlers read and onDestroy clears.
 * Sharing opens a dialog first and then requests share info, which is passed into that dialog by
 * its tag when it arrives.
 */
package com.soltedor.fenvozo.ugc.activity

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.ext.toFriendlyTime
import com.soltedor.base.ext.toStatusColor
import com.soltedor.base.ext.toStatusText
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityProductDetailBinding
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ugc.UgcIntent
import com.soltedor.fenvozo.ugc.UgcState
import com.soltedor.fenvozo.ugc.UgcVM
import com.soltedor.fenvozo.ugc.dialog.DetailContentDialog
import com.soltedor.fenvozo.ugc.dialog.ProductErrorDialog
import com.soltedor.fenvozo.ui.dialog.ShareDialog
import com.soltedor.fenvozo.util.DateUtil
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.network.entity.ProductEntity
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.launch

class ProductDetailActivity : BaseVMActivity<ActivityProductDetailBinding, UgcVM>() {

    /**
     * Stops a second share dialog from opening; it is set when sharing starts and reset only when
     * the dialog reports its dismissal.
     */
    private var isGetSeriesShareInfo = false
    /**
     * Filled only for status 4, and shown in the error dialog when the error tip is tapped.
     */
    private var mErrorTitle = ""
    private var mErrorContent = ""
    /**
     * Keeps the full description so the dialog can show all of it after the view is cut to two
     * lines.
     */
    private var mDescription = ""

    override fun initBinding(): ActivityProductDetailBinding {
        return ActivityProductDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        binding?.let {
            initBar(it.vTop)
            // A missing intent or missing extra both give id 0, which is still dispatched.
            val productId = intent?.getIntExtra("productId", 0) ?: 0
            viewModel?.dispatchIntent(UgcIntent.ProductDetail(productId))
        }
    }

    override fun collectState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // If the view model is null, this start collects nothing.
                val viewModel = viewModel ?: return@repeatOnLifecycle
                viewModel.state.collect {
                    if (it is UgcState.ProductDetailResult) {
                        setData(it.data)
                    } else if (it is UgcState.ShareInfoSuccess) {
                        // Only auto-shown results are routed. The dialog is found by the same tag
                        // that onActionShare uses, so if it was already dismissed the data is
                        // dropped.
                        if (it.isAutoShow) {
                            val shareDialog = supportFragmentManager.findFragmentByTag("product_detail_share")
                            if (shareDialog is ShareDialog) {
                                shareDialog.setData(it.data)
                            }
                        }
                    }
                    // Runs after every emission, whatever its type, so a handled state is not
                    // replayed when collection restarts on the next start.
                    viewModel.clearState()
                }
            }
        }
    }

    fun setData(data: ProductEntity?): ActivityProductDetailBinding? {
        return binding?.apply {
            // The content view is shown even for null data, which leaves every field at its layout
            // default.
            handleStateView(multiStateView, MultiStateView.ViewState.CONTENT)
            data?.let { info ->
                UgcHelper.mEditProduct = info
                val coverUrl = info.cover_url
                GlideUtils.loadImg(coverUrl, rivCover, R.drawable.layer_default_home_list_c8_150x207_cover, width = coverActual(84), height = coverActual(117))

                // Statuses 5 and 6 show the publish time, all others the creation time
                val time = if (info.status != 5 && info.status != 6) {
                    info.created_at
                } else {
                    info.publish_time
                }
                val date = time.toFriendlyTime(this@ProductDetailActivity)
                tvDataTitle.text = "$date · ${getString(R.string.publish_date)}"

                val activityTitle = info.campaign_info?.campaign_name.orEmpty()
                // This view is only ever made visible here and never hidden, so its layout default
                // applies when there is no campaign name.
                if (activityTitle.isNotEmpty()) {
                    tvActivityTitle.isVisible = true
                    tvActivityTitle.text = activityTitle
                }
                tvName.text = info.title

                tvDuration.isVisible = info.duration > 0L
                // The text is set even when the view is hidden for a zero duration, and the
                // duration is multiplied by 1000 before it is formatted as mm:ss.
                tvDuration.text = DateUtil.formatDate(info.duration * 1000, "mm:ss")

                info.category?.let {
                    tvType.text = it.name.orEmpty()
                }
                // Null tags give empty text, and tags A and B become "A·B".
                tvTag.text = info.tags?.joinToString(separator = "·") { it.tag_name.toString() }.orEmpty()

                val collectName = info.collections?.firstOrNull()
                collectName?.let {
                    // Only the first collection is used. Its icon shows only for a positive id,
                    // but its title is set in every case.
                    ivCollection.isVisible = it.id > 0
                    tvCollection.text = it.title
                }

                mDescription = info.description.orEmpty()
                tvDesc.text = mDescription
                // Collapse long descriptions to two lines once the text is laid out
                tvDesc.post {
                    if (tvDesc.lineCount > 2) {
                        tvDesc.maxLines = 2
                        ivDescAction.isVisible = true
                    }
                    // The description stays hidden until this posted block has measured it.
                    tvDesc.isVisible = true
                }
            }
            // The status text, top buttons and error tip are updated only when stats exist.
            // Without stats they are left in their layout state whatever the status is.
            data?.stats?.let { stats ->
                tvDataValue1.text = data.status.toStatusText(this@ProductDetailActivity)
                tvDataValue1.setTextColor(ContextCompat.getColor(this@ProductDetailActivity, data.status.toStatusColor()))
                // Play shows above status 2, edit shows for 4 or 5, and share shows only for 5.
                ivTopPlay.isVisible = data.status > 2
                ivTopEdit.isVisible = data.status == 5 || data.status == 4
                ivTopShare.isVisible = data.status == 5
                if (data.status == 4) {
                    clErrorTips.isVisible = true
                    mErrorTitle = data.audit_info?.reject_type.orEmpty()
                    mErrorContent = data.audit_info?.audit_reason.orEmpty()
                    // The title comes from UgcHelper.mEditProduct, which the block above set from
                    // this same data.
                    tvErrorTips.text = getString(R.string.work_removed_due_to_violation, mErrorTitle, UgcHelper.mEditProduct?.title ?: "")
                }

                tvDataValue2.text = "${data.age_limit}+"
                tvDataValue3.text = stats.watch_count_str.orEmpty()
                tvDataValue4.text = stats.like_count_str.orEmpty()
                tvDataValue5.text = stats.subscribe_count_str.orEmpty()
                // A literal dollar sign is put before the income text.
                tvDataValue6.text = "$${stats.income.orEmpty()}"
                tvDataValue7.text = stats.comment_count_str.orEmpty()
                tvDataValue8.text = stats.collect_count_str.orEmpty()
                tvDataValue9.text = stats.share_count_str.orEmpty()
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // With no binding, no listeners are attached.
        with(binding ?: return) {
            toolbar.ivBack.setOnClickListener {
                finish()
            }
            tvDesc.setOnClickListener {
                // The full text opens only when the description was collapsed.
                if (ivDescAction.isVisible) {
                    val dialog = DetailContentDialog.newInstance(mDescription)
                    dialog.show(supportFragmentManager, "desc_content")
                }
            }
            clErrorTips.setOnClickListener {
                val dialog = ProductErrorDialog.newInstance(mErrorTitle, mErrorContent)
                dialog.show(supportFragmentManager, "error_content")
            }
            ivTopPlay.setOnClickListener {
                // The shared preview flag is set before the player opens. Item and collection ids
                // fall back to 0 when no product is loaded.
                UgcHelper.isPreview = true
                val collectId = UgcHelper.mEditProduct?.collections?.firstOrNull()?.id ?: 0
                VodPlayerEvent.eventSource("product_detail", "product_detail")
                UgcHelper.openUgcPlayPage(this@ProductDetailActivity, UgcHelper.mEditProduct?.item_id ?: 0, collectId)

            }
            ivTopShare.setOnClickListener {
                onActionShare()
            }
            ivTopEdit.setOnClickListener {
                UgcHelper.openAuthorCreateProduct(this@ProductDetailActivity)
            }
            ivIncomeHelp.setOnClickListener {
                val incomeDialog = DetailContentDialog.newInstance(getString(R.string.estimated_earnings_disclaimer))
                // Reuses the "desc_content" tag of the description dialog.
                incomeDialog.show(supportFragmentManager, "desc_content")
            }
        }
    }

    private fun onActionShare() {
        if (isGetSeriesShareInfo) return
        isGetSeriesShareInfo = true
        val dialog = ShareDialog.newInstance("")
        dialog.setListener(object : ShareDialog.ShareClickListener {
            override fun onHandleTrackEvent(itemId: String) {
            }

            override fun onDialogDismiss() {
                isGetSeriesShareInfo = false
            }

        })
        // The dialog is shown before the request so the state handler can find it by this tag.
        dialog.show(supportFragmentManager, "product_detail_share")
        // With no product loaded, the dialog stays open without any share info.
        UgcHelper.mEditProduct?.let {
            viewModel?.dispatchIntent(
                UgcIntent.GetSeriesShareInfo(it.item_id, true, it.item_type)
            )
        }
    }

    override fun isInitBar(): Boolean {
        // Returns false; initData calls initBar on vTop itself.
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared product so it is not left set after this screen closes.
        UgcHelper.mEditProduct = null
    }

}
