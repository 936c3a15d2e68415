/*
 * Shows the signed-in creator's profile and lets the user change the avatar, nickname, remark,
 * email and phone. initData asks the view model for the profile with CreatorPersonalInfo, and
 * collectState passes each PersonalInfoResult to setData, which fills the views and sets the
 * review flags. Each edit updates the screen at once, then goes to the view model through update
 * as a CreatorUpdate carrying a numeric field type: 1 for nickname, 2 for avatar path, 3 for
 * remark, 4 for email and 5 for phone. A review flag that is set blocks further edits to that
 * field.
 */
package com.soltedor.fenvozo.ugc.activity

import android.net.Uri
import android.os.Build
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityAuthorInfoBinding
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ugc.UgcIntent
import com.soltedor.fenvozo.ugc.UgcState
import com.soltedor.fenvozo.ugc.UgcVM
import com.soltedor.fenvozo.ugc.dialog.AuthorFeedbackDialog
import com.soltedor.fenvozo.ugc.dialog.InputBottomDialog
import com.soltedor.fenvozo.ugc.dialog.MCNInfoDialog
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.fenvozo.util.oss.OSSUploadManager
import com.soltedor.network.entity.UgcPersonalInfoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

class AuthorInfoActivity : BaseVMActivity<ActivityAuthorInfoBinding, UgcVM>() {
    /**
     * Filled in initData from the stored user's creator record; it stays 0 when the user has no
     * creator, and that 0 is then sent in both the load and the update intents.
     */
    private var mCreatorId = 0
    /**
     * Review flags, set from a status of 0 in setData or by a local edit; while one is true, the
     * matching edit entry point returns without doing anything.
     */
    private var isReviewAvatar = false
    private var isReviewName = false
    private var isReviewTips = false
    /**
     * Kept only so the MCN area's click handler can read the change details of the last loaded
     * profile.
     */
    private var mPersonalInfo: UgcPersonalInfoEntity? = null

    override fun isInitBar(): Boolean {
        return false
    }

    override fun initBinding(): ActivityAuthorInfoBinding {
        return ActivityAuthorInfoBinding.inflate(layoutInflater)
    }

    /**
     * Both launchers use the same GetContent contract and hand a non-null picked Uri to setAvatar;
     * a cancelled pick gives null and changes nothing.
     */
    private val pickImageCompatLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let { setAvatar(it) }
        }
    private val pickCoverLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) {
            it?.let { uri -> setAvatar(uri) }
        }

    private fun inputAvatar() {
        if (isReviewAvatar) return
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pickCoverLauncher.launch(
                    "image/*"
                )
            } else {
                pickImageCompatLauncher.launch("image/*")
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Only nickname (1) and remark (3) are gated by review; email (4) and phone (5) can always be
     * reopened, with the current text as the dialog's starting content.
     */
    private fun inputContent(type: Int, content: String) {
        if (type == 1 && isReviewName) return
        if (type == 3 && isReviewTips) return
        val dialog = InputBottomDialog.Companion.newInstance(type, content)
        dialog.setListener(object : InputBottomDialog.ClickListener {
            override fun onSend(content: String) {
                setContent(type, content)
            }
        })
        dialog.show(supportFragmentManager, "input_content")
    }

    /**
     * Called from the dialog's onSend with the type it was opened for. Nickname and remark switch
     * to the review look and lock further edits until a new profile load clears the flag. Email
     * and phone only change their text.
     */
    private fun setContent(type: Int, content: String) = binding?.apply {
        when (type) {
            1 -> {
                tvNameValue.text = content
                isReviewName = true
                tvNameState.visibility = View.VISIBLE
                ivNameEdit.visibility = View.GONE
            }

            3 -> {
                tvTipsValue.text = content
                isReviewTips = true
                tvTipsState.visibility = View.VISIBLE
                ivTipsEdit.visibility = View.GONE
            }

            4 -> {
                tvEmailValue.text = content
            }

            5 -> {
                tvPhoneValue.text = content
            }
        }
        // Runs for every type, including ones the when does not match, so the value is sent even
        // when no view changes.
        update(type, content)
    }

    private fun setAvatar(uri: Uri) = binding?.apply {
        lifecycleScope.launch(Dispatchers.Main) {
            // The flag and the review look are set before the upload starts, so another tap on the
            // card is ignored while the upload runs.
            isReviewAvatar = true
            ivAvatarEdit.visibility = View.GONE
            tvAvatarState.visibility = View.VISIBLE
            // 显示选中的图片
            GlideUtils.loadImg(
                uri, ivAvatar, R.mipmap.ic_default_avatar, width = coverActual(80), height = coverActual(80)
            )
            // The loading indicator stays up until the upload callback dismisses it.
            requestLoading()
            // Upload the picked image, then submit the returned path as the new avatar
            OSSUploadManager.uploadSingleFile(
                this@AuthorInfoActivity, Pair("image/png", uri)
            ) { path ->
                dismissLoading()
                // The avatar is submitted as type 2 with the path returned by the uploader, not
                // the local Uri.
                update(2, path)
            }
        }
    }

    /**
     * A null entity leaves every view as it is. For each of avatar, nickname and remark, a status
     * of 0 shows the state label and hides the edit icon; any other status does the reverse.
     */
    fun setData(data: UgcPersonalInfoEntity?) = binding?.apply {
        data?.let {
            GlideUtils.loadImg(
                it.avatar, ivAvatar, R.mipmap.ic_default_avatar, width = coverActual(80), height = coverActual(80)
            )
            isReviewAvatar = it.avatar_status == 0
            tvAvatarState.visibility = if (isReviewAvatar) View.VISIBLE else View.GONE
            ivAvatarEdit.visibility = if (isReviewAvatar) View.GONE else View.VISIBLE

            isReviewName = it.nickname_status == 0
            tvNameState.visibility = if (isReviewName) View.VISIBLE else View.GONE
            ivNameEdit.visibility = if (isReviewName) View.GONE else View.VISIBLE
            isReviewTips = it.remark_status == 0
            tvTipsState.visibility = if (isReviewTips) View.VISIBLE else View.GONE
            ivTipsEdit.visibility = if (isReviewTips) View.GONE else View.VISIBLE
            // Null text fields are shown as empty strings instead of the text "null".
            tvAuthorId.text = "ID ${it.creator_id}"
            tvNameValue.text = it.nickname ?: ""
            tvCountryValue.text = it.publish_country_str ?: ""
            tvTipsValue.text = it.remark ?: ""
            tvEmailValue.text = it.email ?: ""
            tvPhoneValue.text = it.phone_num ?: ""

            this@AuthorInfoActivity.mPersonalInfo = it
            // The MCN row and the line above it are made visible only when mcn_type is 2; setData
            // never hides them, so other values leave the layout's own visibility in place.
            if (it.mcn_type == 2) {
                tvMcnValue.text = it.mcn_info?.display_name ?: ""
                // MCN区域
                vLine4.visibility = View.VISIBLE
                tvMcn.visibility = View.VISIBLE
                tvMcnValue.visibility = View.VISIBLE
                // The help icon marks a pending MCN change and shows only when has_pending_change
                // is exactly 1.
                ivMcnHelp.visibility = if (it.mcn_info?.has_pending_change == 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                mcnArea.visibility = View.VISIBLE
            }
        }
    }

    private fun update(type: Int, value: String) {
        viewModel?.dispatchIntent(UgcIntent.CreatorUpdate(mCreatorId, type, value))
    }

    /**
     * repeatOnLifecycle starts collecting again each time the screen reaches STARTED and cancels
     * it when the screen stops. If viewModel is null, that round of collection is skipped.
     */
    override fun collectState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                val viewModel = viewModel ?: return@repeatOnLifecycle
                viewModel.state.collect { state ->
                    when (state) {
                        is UgcState.PersonalInfoResult -> {
                            dismissLoading()
                            setData(state.data)
                        }

                        else -> {}
                    }
                    // clearState is called after every emission, including states this screen
                    // ignores.
                    viewModel.clearState()
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        binding?.apply {
            initBar(vTop)
            toolbar.tvTitle.text = getString(R.string.information)
            val creator = UserUtil.getUserInfo().creator
            this@AuthorInfoActivity.mCreatorId = creator?.creator_id ?: 0
            // The loading indicator is dismissed when a PersonalInfoResult arrives in
            // collectState.
            requestLoading()
            viewModel?.dispatchIntent(UgcIntent.CreatorPersonalInfo(this@AuthorInfoActivity.mCreatorId))
        }
    }

    override fun initListener() {
        super.initListener()
        binding?.apply {
            toolbar.ivBack.setOnClickListener {
                finish()
            }
            cardView.setOnClickListener {
                inputAvatar()
            }
            nameArea.setOnClickListener {
                inputContent(1, tvNameValue.text?.toString() ?: "")
            }
            tipsArea.setOnClickListener {
                inputContent(3, tvTipsValue.text?.toString() ?: "")
            }
            emailArea.setOnClickListener {
                inputContent(4, tvEmailValue.text?.toString() ?: "")
            }
            phoneArea.setOnClickListener {
                inputContent(5, tvPhoneValue.text?.toString() ?: "")
            }
            mcnArea.setOnClickListener {
                mPersonalInfo?.let {
                    // The dialog opens only after a profile has loaded and it includes
                    // change_detail; otherwise the tap does nothing. The pending-change flag
                    // defaults to 0 when mcn_info is missing.
                    it.mcn_info?.change_detail?.let { changeDetail ->
                        val dialog = MCNInfoDialog.Companion.newInstance(
                            changeDetail.old_mcn_name,
                            changeDetail.new_mcn_name,
                            changeDetail.effective_at,
                            changeDetail.contact_email,
                            it.mcn_info?.has_pending_change ?: 0
                        )
                        dialog.show(supportFragmentManager, "mcn_info")
                    }
                }
            }
            ivFeedback.setOnClickListener {
                // The icon forwards its click to the text view, so both share one handler.
                tvFeedback.performClick()
            }
            tvFeedback.setOnClickListener {
                val dialog = AuthorFeedbackDialog.newInstance("www.ccc")
                dialog.show(supportFragmentManager, "author_feedback")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared UgcHelper.mcn_type to 1 whenever this screen is destroyed, no matter
        // what the loaded profile held.
        UgcHelper.mcn_type = 1
    }
}
