/*
 * Runs the screen where a user applies to become a creator, or sees how an earlier application was
 * reviewed. At start, a user whose profile shows an existing application gets an apply-info
 * request; anyone else gets the form, and the creative type list is requested. The form keeps the
 * chosen country, the chosen type and the agreement toggle in fields, and the submit button only
 * looks active once all three are set. Confirming in the tips dialog posts the application through
 * the Retrofit service directly, not through the view model. On success it asks the view model for
 * apply info, and the result state swaps the form for a review-result layout.
 */
package com.soltedor.fenvozo.ugc.activity

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.ext.removeAnimate
import com.soltedor.base.util.LanguageUtil
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityAuthorCenterBinding
import com.soltedor.fenvozo.databinding.LayoutAuthorReviewResultBinding
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.ugc.UgcApi
import com.soltedor.fenvozo.ugc.UgcIntent
import com.soltedor.fenvozo.ugc.UgcState
import com.soltedor.fenvozo.ugc.UgcVM
import com.soltedor.fenvozo.ugc.adapter.AuthorCreateTypeListAdapter
import com.soltedor.fenvozo.ugc.dialog.BecomeTipsDialog
import com.soltedor.fenvozo.ugc.dialog.CountryListDialog
import com.soltedor.fenvozo.ui.decoration.GridSpaceItemDecoration
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.KeyboardHelper
import com.soltedor.fenvozo.util.TextUtil
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.fenvozo.util.VerificationUtil
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.network.constant.NetWorkConstant
import com.soltedor.network.entity.UgcApplyInfoEntity
import com.soltedor.network.entity.UgcConfigEntity
import com.soltedor.network.entity.UgcCountryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view model sends type-list and apply-info results back through collectState. The form inputs
 * are kept in the fields below, and the review layout binding is filled in lazily.
 */
class AuthorCenterActivity : BaseVMActivity<ActivityAuthorCenterBinding, UgcVM>() {

    /**
     * One adapter instance is shared by the item click handler set in initListener and the list
     * submissions made in collectState.
     */
    private val mAdapter = AuthorCreateTypeListAdapter()
    private var mSelectCountry: UgcCountryEntity? = null
    private var mSelectType: UgcConfigEntity? = null
    private var isAgree = false
    /**
     * Stays null until reviewResult inflates the stub for the first time. Later calls reuse this
     * binding.
     */
    private var mLayoutAuthorReviewResultBinding: LayoutAuthorReviewResultBinding? = null

    /**
     * Brings the form back by showing the scroll area and top background, rebuilding the agreement
     * link and requesting the type list. It is called from requestData and from the reset button
     * on a rejected result.
     */
    private fun defaultResult() = binding?.apply {
        vTopBg.visibility = View.VISIBLE
        scroll.visibility = View.VISIBLE
        vTopBg.visibility = View.VISIBLE
        createBecomeLink(tvBecomeTips)
        viewModel?.dispatchIntent(UgcIntent.GetVideoTypeList)
    }

    private fun requestData() {
        // A value of 1 leads to the review state, fetched behind a loading indicator that the
        // CreatorApplyInfoResult branch dismisses. Any other value opens the form straight away.
        if (UserUtil.getUserInfo().is_creator_apply == 1) {
            requestLoading()
            viewModel?.dispatchIntent(UgcIntent.CreatorApplyInfo)
        } else defaultResult()
    }

    private fun createBecomeLink(tv: TextView) {
        val createTip = getString(R.string.by_confirming_you_agree)
        val createAgreement = getString(R.string.fenvozo_ugc_creator_agreement)
        // The prompt and the agreement title are joined with a full-width colon. Only the
        // agreement title is passed as the link text, so that part alone becomes clickable.
        val sourceText = "$createTip：$createAgreement"
        TextUtil.createLink(
            tv,
            text = sourceText,
            urlText1 = createAgreement,
            color = "#FFF0F0F0",
            clickListener = object : TextUtil.TextClickListener {
                override fun onTextClick() {
                    // The page is opened inside runOnUiThread, so it runs on the main thread
                    // whichever thread TextUtil calls back on.
                    runOnUiThread {
                        NavigationHelper.openDefaultWeb(
                            this@AuthorCenterActivity,
                            title = "",
                            url = "https://file-cdn.example/ugc/protocol/creators_protocol.html"
                        )
                    }
                }
            }
        )
    }

    /**
     * Builds an explanation text with two links: the first opens an agreement page under the base
     * URL, and the second opens a fixed address. The drawable is passed along to TextUtil.
     */
    private fun createTypeLink(tv: TextView) {
        val mBaseUrl = NetWorkConstant.BASE_URL
        val createTip =
            "本次活动主要邀请内容创作者，音乐创作者加入。在你申请之后，我们将审核你的创作类型是否符合%s。如一切符合要求，你就能成为创作者！MCN机构及内容创作公司，前往 %s"
                .format("Streamix创收政策", "http://ugc.example/")
        TextUtil.createLink(
            tv,
            text = createTip,
            urlText1 = "Streamix创收政策",
            urlText2 = "http://ugc.example/",
            color = "#FFFFFFFF",
            clickListener = object : TextUtil.DoubleTextClickListener {
                override fun onFirstTextClick() {
                    runOnUiThread {
                        // The theme and app language are appended as query values. For example, if
                        // getAppLanguage returns en, the path ends in
                        // h5/userAgreement.html?theme=dark&lang=en.
                        NavigationHelper.openDefaultWeb(
                            this@AuthorCenterActivity,
                            title = "Streamix创收政策",
                            url = mBaseUrl + "h5/userAgreement.html?theme=dark&lang=" + LanguageUtil.getAppLanguage()
                        )
                    }
                }

                override fun onSecondTextClick() {
                    runOnUiThread {
                        NavigationHelper.openDefaultWeb(
                            this@AuthorCenterActivity,
                            title = "",
                            url = "http://ugc.example/"
                        )
                    }
                }
            },
            drawable = R.mipmap.ic_mine_id_copy
        )
    }

    /**
     * Country, type and agreement are all required. The email field is not part of this check.
     */
    private fun isBecomeAuthor() = mSelectType != null && mSelectCountry != null && isAgree

    /**
     * Blocks a second submission while one is running. It is cleared on no network, on a failed
     * response and on an exception.
     */
    private var isCreating = false
    private fun becomeAuthor() {
        if (!isBecomeAuthor()) return
        val email = binding?.editEmail?.text?.toString() ?: ""
        // An empty email is accepted. A non-empty email must pass the format check, or a toast is
        // shown and no dialog opens.
        if (email.isNotEmpty() && !VerificationUtil().isEmail(email)) {
            ToastUtils.showByCustomView(getString(R.string.mine_feedback_alert_email_wrong_format_title), false)
            return
        }

        val name = UserUtil.getUserInfo().user_name
        val countryName = mSelectCountry?.country_name
        val typeName = mSelectType?.type_name
        // The confirmation dialog shows the user name and the chosen country and type names before
        // anything is sent.
        val dialog = BecomeTipsDialog.newInstance(name, countryName, typeName)
        dialog.setTipsClickListener(object : BecomeTipsDialog.TipsClickListener {
            override fun onConfirm() {
                if (isCreating) return
                isCreating = true
                lifecycleScope.launch {
                    try {
                        // With no network the dialog's loading is dismissed and the flag is
                        // cleared, so the user can confirm again.
                        if (!NetworkMonitor.hasNet) {
                            dialog.dismissLoading()
                            isCreating = false
                            return@launch
                        }
                        // The form map is built and sent on the IO dispatcher. The code and id are
                        // turned into strings, and the email is sent as typed, even when empty.
                        val response = withContext(Dispatchers.IO) {
                            val maps = mapOf(
                                "publish_country" to mSelectCountry?.country_code.toString(),
                                "creative_type" to mSelectType?.type_id.toString(),
                                "email" to email,
                            )
                            UgcRetrofitClient.service.creatorApply(maps)
                        }
                        withContext(Dispatchers.Main) {
                            // Success needs code 0 and non-null data. Then apply info is
                            // requested, and its result closes this dialog in reviewResult, which
                            // finds it by tag.
                            if (response.code == 0 && response.data != null) {
                                val info = response.info
                                viewModel?.dispatchIntent(UgcIntent.CreatorApplyInfo)
                            } else {
                                val code = response.code
                                val failed = response.msg
                                dialog.dismissLoading()
                                isCreating = false
                            }
                        }
                    } catch (e: Throwable) {
                        withContext(Dispatchers.Main) {
                            // A code is only pulled out when the throwable is an Exception;
                            // otherwise it stays null.
                            val code = (e as? Exception)?.let { BaseConstant.fetchCode(it) }
                            val failed = e.message
                            dialog.dismissLoading()
                            isCreating = false
                        }
                    }
                }
            }
        })

        // This tag must match the lookup in reviewResult, or the dialog would not be dismissed
        // when the review state arrives.
        dialog.show(supportFragmentManager, "become_tips")
    }

    /**
     * Both the background and the text colour follow isBecomeAuthor. It is called after each of
     * the three inputs changes, so the button tracks the form.
     */
    private fun checkBecomeAuthorState() = binding?.apply {
        tvBecomeAuthor.background = ContextCompat.getDrawable(
            this@AuthorCenterActivity,
            if (isBecomeAuthor()) R.drawable.shape_r90_100_fb3867
            else R.drawable.shape_r90_020_white
        )
        tvBecomeAuthor.setTextColor(
            ContextCompat.getColor(
                this@AuthorCenterActivity,
                if (isBecomeAuthor()) R.color.white else R.color.C_100707070
            )
        )
    }

    /**
     * Closes any open tips dialog, hides the form and shows the review layout filled from the
     * apply info. dismissAllowingStateLoss lets the dismissal go ahead even after the activity
     * state has been saved.
     */
    internal fun reviewResult(data: UgcApplyInfoEntity?) {
        val fragmentByTag =
            supportFragmentManager.findFragmentByTag("become_tips") as? BecomeTipsDialog
        fragmentByTag?.dismissLoading()
        fragmentByTag?.dismissAllowingStateLoss()
        binding?.apply {
            toolbar.tvTitle.text = getString(R.string.review_feedback)
            vTopBg.visibility = View.GONE
            scroll.visibility = View.GONE
            val parent = reviewResult.parent
            // A ViewStub leaves its parent once inflated, so a non-null parent means this is the
            // first inflation. Later calls keep the binding they already have.
            if (parent != null) {
                mLayoutAuthorReviewResultBinding =
                    LayoutAuthorReviewResultBinding.bind(reviewResult.inflate())
            }
            mLayoutAuthorReviewResultBinding?.apply {
                root.visibility = View.VISIBLE
                // Status 2 shows the not-approved screen with a reset button. Any other status, or
                // null data, shows the waiting screen with reset hidden.
                if (data?.status == 2) {
                    ivResultLogo.background =
                        ContextCompat.getDrawable(
                            this@AuthorCenterActivity,
                            R.mipmap.ic_author_review_failed
                        )
                    tvResultTips.text = getString(R.string.creator_application_not_approved)
                    tvReset.visibility = View.VISIBLE
                    // Reset hides the result layout and returns to the form through defaultResult,
                    // which requests the type list again.
                    tvReset.setOnClickListener {
                        root.visibility = View.GONE
                        tvReset.visibility = View.GONE
                        defaultResult()
                    }
                } else {
                    tvReset.visibility = View.GONE
                    ivResultLogo.background =
                        ContextCompat.getDrawable(
                            this@AuthorCenterActivity,
                            R.mipmap.ic_author_review_waiting
                        )
                    tvResultTips.text =
                        getString(R.string.information_under_review_please_wait)
                }
                GlideUtils.loadImg(
                    data?.avatar ?: "",
                    ivAvatar,
                    R.mipmap.ic_default_avatar,
                    width = 44.coverActual(),
                    height = 44.coverActual()
                )
                tvAccountValue.text = data?.nickname ?: ""
                tvCountryValue.text = data?.publish_country_text ?: ""
                tvTypeValue.text = data?.creative_type_text ?: ""
                tvFailedInfo.text = data?.fail_reason ?: ""
                // The failure reason is shown only when it is non-empty, so a null or empty reason
                // hides the view.
                tvFailedInfo.isVisible = data?.fail_reason?.isNotEmpty() == true
                // Tapping the avatar card shows an enlarged avatar loaded at a scaled size of 318,
                // and tapping the overlay hides it again.
                cardView.setOnClickListener {
                    clAvatarBig.visibility = View.VISIBLE
                    GlideUtils.loadImg(
                        data?.avatar ?: "",
                        ivAvatarBig,
                        R.mipmap.ic_default_avatar,
                        width = 318.coverActual(),
                        height = 318.coverActual()
                    )
                }
                clAvatarBig.setOnClickListener {
                    clAvatarBig.visibility = View.GONE
                }
            }
        }
    }

    override fun initBinding(): ActivityAuthorCenterBinding =
        ActivityAuthorCenterBinding.inflate(layoutInflater)

    /**
     * Returns false, while initData calls initBar with vTop itself.
     */
    override fun isInitBar() = false

    // Tapping outside the focused input clears its focus and hides the keyboard
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                currentFocus?.let { v ->
                    if (v is EditText) {
                        val outRect = Rect()
                        v.getGlobalVisibleRect(outRect)
                        // Raw screen coordinates are checked against the field's global visible
                        // rect, and only a touch outside it clears focus. The event still goes on
                        // to super, so the tap reaches its target.
                        if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                            v.clearFocus()
                            KeyboardHelper.closeKeyboard(v)
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun collectState() {
        lifecycleScope.launch {
            // Collection starts each time the activity reaches STARTED and is cancelled when it
            // drops below.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // With no view model, nothing is collected until the next start.
                val viewModel = viewModel ?: return@repeatOnLifecycle
                viewModel.state.collect { state ->
                    when (state) {
                        is UgcState.GetVideoTypeListResult -> {
                            binding?.loading?.visibility = View.GONE
                            mAdapter.invokeSubmitList(state.data?.list)
                        }

                        is UgcState.CreatorApplyInfoResult -> {
                            dismissLoading()
                            reviewResult(state.data)
                        }

                        else -> {}
                    }
                    // clearState is called after every emission, including ones that match no
                    // branch.
                    viewModel.clearState()
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        binding?.apply {
            initBar(vTop)
            tvName.text = getString(R.string.hello) + "！" + UserUtil.getUserInfo().user_name
            tvRequiredCountry.text = "(" + getString(R.string.required) + ")"
            tvTypeRequired.text = "(" + getString(R.string.required) + ")"
            GlideUtils.loadImg(
                UserUtil.getUserInfo().avatar,
                ivAvatar,
                R.mipmap.ic_default_avatar,
                width = 50.coverActual(),
                height = 50.coverActual()
            )
            rvType.removeAnimate()
            // A two-column grid with both scroll directions turned off, so the list sits inside
            // the outer scroll view and does not scroll by itself.
            rvType.layoutManager =
                object : GridLayoutManager(this@AuthorCenterActivity, 2) {
                    override fun canScrollVertically() = false
                    override fun canScrollHorizontally() = false
                }
            rvType.isNestedScrollingEnabled = false
            rvType.addItemDecoration(
                GridSpaceItemDecoration(
                    horizontalSpaceDp = 18,
                    verticalSpaceDp = 20,
                    spanCount = 1
                )
            )
            rvType.adapter = mAdapter
            // Data is requested only after the adapter is attached, because the type-list result
            // is submitted to this adapter.
            requestData()
        }
    }

    override fun initListener() {
        super.initListener()
        binding?.let { binding ->
            binding.toolbar.apply {
                ivBack.setOnClickListener {
                    finish()
                }
            }
            binding.tvCountryChoice.setOnClickListener {
                // Passes the current country code, which is null before the first choice. Picking
                // a country stores it, whitens the label and re-checks the button.
                val dialog = CountryListDialog.newInstance(mSelectCountry?.country_code)
                dialog.setOnCountrySelectListener(object : CountryListDialog.OnCountrySelectListener {
                    override fun onSelect(country: UgcCountryEntity) {
                        mSelectCountry = country
                        binding.tvCountryChoice.text = country.country_name
                        binding.tvCountryChoice.setTextColor(
                            ContextCompat.getColor(
                                this@AuthorCenterActivity,
                                R.color.white
                            )
                        )
                        checkBecomeAuthorState()
                    }
                })
                dialog.show(supportFragmentManager, "country_list")
            }
            binding.tvBecomeAuthor.setOnClickListener {
                becomeAuthor()
            }
            // Single selection: every item's flag is cleared before the tapped one is set. For
            // example, tapping position 1 after position 0 leaves only position 1 selected, and
            // notifyDataSetChanged redraws all rows.
            mAdapter.setOnItemClickListener { adapter, view, position ->
                val typeEntity = adapter.getItem(position) as UgcConfigEntity
                mAdapter.items.forEach {
                    it.isSelect = false
                }
                typeEntity.isSelect = true
                mSelectType = typeEntity
                mAdapter.notifyDataSetChanged()
                checkBecomeAuthorState()
            }
            binding.ivAgreement.setOnClickListener {
                // Each tap flips the agreement flag and swaps the checkbox image, so two taps
                // return to unagreed.
                isAgree = !isAgree
                binding.ivAgreement.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        if (isAgree) R.mipmap.ic_author_agreement_select else R.mipmap.ic_author_agreement
                    )
                )
                checkBecomeAuthorState()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the country list held on the shared UgcApi instance when this screen is destroyed.
        UgcApi.ins.mUgcCountryListEntity = null
    }
}
