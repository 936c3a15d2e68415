/*
 * Runs the contact-us screen: the user picks one feedback type from a two-column grid, writes a
 * description, enters a contact email, attaches up to four photos and submits them in one request.
 * initData builds the recharge helper, the top bar with a message icon, the photo list and the
 * type grid. initListener wires the inputs, photo picking and deletion, and the recharge
 * callbacks. Submission runs checkInfo, then compressPhotos when photos are attached, then
 * submitInfo. photoList keeps a trailing non-photo "add card" entry that the count, insert and
 * delete logic all account for, and mFeedbackType is -1 until a type is selected. onCreate
 * registers the picker launcher that the Android 13+ path later launches.
 */
package com.soltedor.fenvozo.ui.mine.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.airbnb.lottie.LottieAnimationView
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.listener.RequestPermissionListener
import com.soltedor.base.util.DensityUtils
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.billing.RechargeBloc
import com.soltedor.fenvozo.databinding.ActivityFeedbackBinding
import com.soltedor.fenvozo.event.RechargeEvent
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.ui.dialog.AlbumSettingDialog
import com.soltedor.fenvozo.ui.dialog.DefaultLoadingDialog
import com.soltedor.fenvozo.ui.dialog.FeedbackSuccessDialog
import com.soltedor.fenvozo.ui.dialog.HelpRestoreDialog
import com.soltedor.fenvozo.ui.mine.action.FeedbackViewIntent
import com.soltedor.fenvozo.ui.mine.adapter.FeedbackPhotoAdapter
import com.soltedor.fenvozo.ui.mine.state.FeedbackViewState
import com.soltedor.fenvozo.ui.mine.viewmodel.FeedbackVM
import com.soltedor.fenvozo.ui.player.adapter.FeedbackResultAdapter
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.DirUtil
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.FileUtil
import com.soltedor.fenvozo.util.GlideEngine
import com.soltedor.fenvozo.util.ImageUtil
import com.soltedor.fenvozo.util.KeyboardHelper
import com.soltedor.fenvozo.util.LottieHelper
import com.soltedor.fenvozo.util.OSUtil
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.fenvozo.util.VerificationUtil
import com.soltedor.network.entity.FeedbackPhoto
import com.soltedor.network.entity.FeedbackTypeEntity
import com.soltedor.network.entity.RechargeListEntity
import com.soltedor.network.entity.VerifyOrderEntity
import com.soltedor.network.utils.defaultCoroutineScope
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Also checks for Google Play orders that need restoring, both once billing is ready and from the
 * restore-help dialog when the screen is opened with SHOW_RESTORE_HELP.
 */
class FeedbackActivity : BaseVMActivity<ActivityFeedbackBinding, FeedbackVM>() {

    /**
     * Adapter over photoList. An entry with isPhoto false and an empty path is the add card, and
     * the other entries are picked photos.
     */
    private var photoAdapter: FeedbackPhotoAdapter? = null
    /**
     * Read from the SHOW_RESTORE_HELP extra in initData, and decides whether the restore-help
     * dialog opens.
     */
    private var showRestoreHelp = false
    /**
     * Seeded in initData with the add card alone, so an item count of 1 means no photos yet.
     */
    private var photoList = mutableListOf<FeedbackPhoto>()
    /**
     * Selected feedback type, or -1 when none is selected. Both checkSubmitState and checkInfo
     * treat -1 as not ready to submit.
     */
    private var mFeedbackType = -1
    /**
     * Created in checkInfo for each submit attempt. Every exit path of compression and submission
     * dismisses it and sets it back to null.
     */
    private var mDefaultLoadingDialog: DefaultLoadingDialog? = null
    /**
     * Assigned in onCreate. The safe call means a launch attempt before registration does nothing.
     */
    private var launch: ActivityResultLauncher<Intent>? = null
    /**
     * Created in initData, given its listener in initListener and torn down in onDestroy.
     */
    private var mRechargeBloc: RechargeBloc? = null

    companion object {
        /**
         * Upper limit on attached photos. The room left for new photos is this value minus the
         * photos already in the list.
         */
        private const val MAX_CHOICE_SIZE = 4
        /**
         * Boolean intent extra key that makes initData open the restore-help dialog.
         */
        const val SHOW_RESTORE_HELP = "show_restore_help"
    }

    override fun initBinding(): ActivityFeedbackBinding =
        ActivityFeedbackBinding.inflate(layoutInflater)

    override fun isInitBar(): Boolean = false

    /**
     * With Google services available, the type is passed to the recharge helper to look for orders
     * needing restore. Without them, only type 2 (sent from the help dialog) shows a toast, so the
     * automatic type 1 check after billing init stays silent.
     */
    private fun restoreOrder(type: Int) {
        if (AppUtil.isSupportGoogleService()) {
            mRechargeBloc?.queryNeedRestoreOrder(type)
            return
        }

        if (type == 2) {
            ToastUtils.showByCustomView(getString(R.string.google_play_service_unavailable), false)
        }
    }

    /**
     * Called on the UI thread from googlePaySuccess. It adds the verified coin and bonus to the
     * cached user info, stores it, broadcasts a successful RechargeEvent and shows the restored
     * toast.
     */
    private fun handleGooglePayResult(data: VerifyOrderEntity, isCheckOrder: Boolean) {

        /**更新用户余额**/
        UserUtil.getUserInfo().let {
            // Example: a balance of 100 coin with data.coin 50 becomes 150. Bonus is summed the
            // same way on the next line.
            it.coin = it.coin.plus(data.coin)
            it.bonus = it.bonus.plus(data.bonus)
            saveUserInfoAndCheckGroup(it)

            EventUtil.sendRechargeSuccessEvent(
                RechargeEvent(true)
            )

            ToastUtils.showByCustomView(getString(R.string.iap_recharge_restored_title))
        }

    }

    /**
     * Builds the recharge helper first, then the views and the photo and type lists, then asks for
     * the reply status. The restore-help dialog opens last.
     */
    override fun initData() {
        super.initData()

        // Built with the activity, its fragment manager, a null third argument and this class's
        // simple name.
        mRechargeBloc = RechargeBloc(
            this,
            supportFragmentManager,
            null,
            FeedbackActivity::class.java.simpleName
        )

        binding?.apply {
            initBar(vTop)

            // Spacer view given the status bar height, so the content below it starts under the
            // status bar.
            viewStatus.apply {
                layoutParams = layoutParams.apply {
                    height =
                        OSUtil.getCompatStatusBarHeight(this@FeedbackActivity)
                }
            }

            includeTopBar.apply {
                tvTitle.text = getString(R.string.contact_us)

                // Inflated with no parent, so it gets explicit 28dp layout params. It is then
                // given the id that initListener and updateMsgPoint use to find it again.
                val inflateView = layoutInflater.inflate(R.layout.view_feedback_msg, null)
                val mParams = ViewGroup.LayoutParams(
                    DensityUtils.dpToPx(28, this@FeedbackActivity),
                    DensityUtils.dpToPx(28, this@FeedbackActivity)
                )
                inflateView.layoutParams = mParams
                inflateView.id = R.id.lv_feedback_message
                rlRightOption.addView(inflateView)
                rlRightOption.visibility = View.VISIBLE
            }

            // Both counters start at zero. The watchers and updatePhotoCount replace these values
            // later.
            tvContentCount.text = getString(R.string.content_count, "0")
            tvPhotoCount.text = getString(R.string.photo_count, "0")

            showRestoreHelp = intent.getBooleanExtra(SHOW_RESTORE_HELP, false)

            // Only the add card is present at first. Photos are inserted ahead of it.
            photoList.add(FeedbackPhoto("", null, false))
            photoAdapter = FeedbackPhotoAdapter(photoList)
            rcvPhotos.adapter = photoAdapter
            // Fills the type grid from the cache or the network and installs the single-select
            // click handling.
            setFeedbackType()

        }

        // Asks the view model for the reply status. A GetReplyStatusSuccess result reaches
        // collectState and drives the message icon.
        viewModel?.dispatchIntent(FeedbackViewIntent.ReplyStatus())

        // Only shown when the opening intent set SHOW_RESTORE_HELP to true.
        if (showRestoreHelp) {
            HelpRestoreDialog().apply {
                setListener(object : HelpRestoreDialog.RestoreListener {
                    override fun onRestore() {
                        if (AppUtil.isSupportGoogleService()) {
                            // Type 2 marks this as a check the user asked for, so restoreOrder
                            // toasts if Google services are missing.
                            restoreOrder(2)
                        } else {
                            ToastUtils.showByCustomView(getString(R.string.google_play_service_unavailable), false)
                        }
                    }

                    override fun onCancelDialog() {
                        //No-op
                    }
                })
                show(supportFragmentManager, "helpRestore")
            }
        }

    }

    /**
     * Installs handlers for the top bar, both text fields, the submit button, the photo add and
     * delete buttons, and the recharge callbacks.
     */
    override fun initListener() {
        super.initListener()

        binding?.apply {
            includeTopBar.apply {
                // A long press on the title opens the config info screen. Returning true consumes
                // the press.
                tvTitle.setOnLongClickListener {
                    NavigationHelper.openConfigInfo(this@FeedbackActivity)
                    true
                }
                ivBack.setOnClickListener {
                    finish()
                }

                // Looked up by the id assigned in initData. It sends ReplyStatus(1) to the view
                // model before opening the reply screen.
                rlRightOption.findViewById<View>(R.id.lv_feedback_message)?.setOnClickListener {
                    viewModel?.dispatchIntent(FeedbackViewIntent.ReplyStatus(1))
                    NavigationHelper.openReplyActivity(this@FeedbackActivity)

                }
            }

            // Updates the character counter with the raw text length, then recomputes the submit
            // button look.
            editContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding!!.apply {
                        tvContentCount.text = getString(
                            R.string.content_count,
                            s.toString().length.toString()
                        )
                        checkSubmitState()
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            // Only the submit button look depends on the contact field, so it is recomputed on
            // every change.
            editContact.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    checkSubmitState()
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })


            // The button is never disabled. Every tap goes through checkInfo's validation,
            // whatever the button looks like.
            tvSubmit.setOnClickListener {
                checkInfo()
            }

            photoAdapter?.apply {
                // Handles a tap on the add card. currentPhotoSize counts the add card too.
                addOnItemChildClickListener(R.id.ivPhotoAdd) { _, _, _ ->
                    val currentPhotoSize = photoAdapter?.itemCount ?: 0
                    // Subtracts the add card. Example: an item count of 3 means 2 photos, so 4 - 2
                    // leaves room for 2 more.
                    val photoCount = (if (currentPhotoSize == 0) 0 else currentPhotoSize - 1)
                    val remainPhotoCount = MAX_CHOICE_SIZE - photoCount
                    // Android 13 and later use the system photo picker behind READ_MEDIA_IMAGES.
                    // Older versions use the EasyPhotos album.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        checkPermission(
                            object : RequestPermissionListener {
                                override fun permissionAllGranted() {
                                    val intent = Intent(MediaStore.ACTION_PICK_IMAGES).apply {
                                        setType("image/*")
                                    }
                                    // The multi-select limit extra is only set when more than one
                                    // slot is left. With one slot left, the picker runs in
                                    // single-image mode.
                                    if (remainPhotoCount > 1) {
                                        intent.putExtra(
                                            MediaStore.EXTRA_PICK_IMAGES_MAX,
                                            remainPhotoCount
                                        )
                                    }
                                    // The result is handled by the callback registered in
                                    // onCreate.
                                    launch?.launch(intent)
                                }

                                // If the permission is denied, a dialog about album access
                                // settings opens.
                                override fun permissionDenied(deniedList: List<String>) {
                                    AlbumSettingDialog.newInstance()
                                        .show(supportFragmentManager, "notifySettingDialog")
                                }
                            },
                            Manifest.permission.READ_MEDIA_IMAGES,
                        )
                    } else {
                        // EasyPhotos is limited to the remaining slot count and shares files
                        // through the app's file provider authority.
                        EasyPhotos.createAlbum(
                            this@FeedbackActivity, false, false,
                            GlideEngine
                        ).setFileProviderAuthority("com.soltedor.fenvozo.fileprovider")
                            .setCount(remainPhotoCount)
                            .setCleanMenu(false)
                            .setPuzzleMenu(false).start(object : SelectCallback() {
                                override fun onResult(photos: java.util.ArrayList<Photo>?, isOriginal: Boolean) {
                                    photos?.let {
                                        // Removes the add card when the pick fills the list.
                                        // Example: currentPhotoSize 3 (2 photos plus the card)
                                        // gives 4 - 3 = 1. Picking 2 removes the card and leaves 4
                                        // photos. Picking 1 keeps the card, giving 3 photos plus
                                        // the card.
                                        if (it.size > MAX_CHOICE_SIZE - currentPhotoSize) {
                                            photoAdapter?.removeAddCard()
                                        }

                                        // Each photo goes in at the add card's starting index, so
                                        // photos stay ahead of the card when it is kept.
                                        for (photo in it) {
                                            if (photoAdapter?.itemCount == 0) {
                                                photoAdapter?.add(FeedbackPhoto(photo.path, photo.uri, true))
                                            } else {
                                                photoAdapter?.add(
                                                    currentPhotoSize - 1,
                                                    FeedbackPhoto(photo.path, photo.uri, true)
                                                )
                                            }
                                        }
                                    }
                                    // Hides the keyboard and refreshes the photo counter after the
                                    // pick.
                                    KeyboardHelper.closeKeyboard(binding?.editContent)
                                    updatePhotoCount()
                                }

                                override fun onCancel() {

                                }
                            })
                    }

                }
            }

            photoAdapter?.apply {

                // Removes the tapped photo. If the list was full and the add card had been
                // removed, the card is appended again so more photos can be added.
                addOnItemChildClickListener(R.id.ivDelete) { adapter, _, position ->
                    adapter.apply {
                        removeAt(position)
                    }

                    // The comparison with false means nothing is added while the adapter is null.
                    if (photoAdapter?.hasAddCard() == false) {
                        photoAdapter?.add(FeedbackPhoto("", null, false))
                    }
                    updatePhotoCount()

                }
            }
        }

        // Only googlePaySuccess and onBillingInitSuccess act here. The list and failure callbacks
        // do nothing beyond the base behaviour.
        mRechargeBloc?.setRechargeListener(object : RechargeBloc.RechargeBlocListener {
            override fun queryListSuccess(type: Int, rechargeData: RechargeListEntity, isPreLoad: Boolean) {

            }

            override fun queryListFailed(type: Int, rechargeData: RechargeListEntity, isPreLoad: Boolean) {

            }

            override fun googlePaySuccess(data: VerifyOrderEntity, isCheckOrder: Boolean) {
                // Moved to the UI thread because the handler shows a toast.
                this@FeedbackActivity.runOnUiThread {
                    handleGooglePayResult(data, isCheckOrder)
                }
            }

            override fun onBillingInitSuccess() {
                super.onBillingInitSuccess()
                // As soon as billing is ready, a silent type 1 restore check runs.
                restoreOrder(1)
            }

            override fun onPayFailed(code: Int, error: String) {
                super.onPayFailed(code, error)

            }

        })

    }

    /**
     * Collects view model state only while the screen is resumed. Only the reply-status success is
     * handled, and clearState runs after every emission.
     */
    override fun collectState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.state?.collect {
                    when (it) {
                        is FeedbackViewState.GetReplyStatusSuccess -> {
                            updateMsgPoint(it.data.status)
                        }

                        else -> {}
                    }
                    viewModel?.clearState()
                }
            }
        }
    }

    /**
     * Counts photos by leaving out the add card when it is present. Example: 3 items with the card
     * give "2", and 4 items without it give "4". A null adapter counts as having the card, giving
     * "0".
     */
    private fun updatePhotoCount() {
        binding?.apply {
            val size = photoAdapter?.itemCount ?: 0
            val count = if (photoAdapter?.hasAddCard() != false) {
                if (size - 1 < 0) {
                    "0"
                } else {
                    (size - 1).toString()
                }
            } else {
                size.toString()
            }
            tvPhotoCount.text = getString(R.string.photo_count, count)
        }
    }

    /**
     * Drives the message icon from the reply status. 0 loads the animation without playing it, 1
     * plays it on loop, and 2 rewinds it to the start and stops it. Other values change nothing.
     */
    private fun updateMsgPoint(status: Int) {
        binding?.apply {
            val bgView = includeTopBar.rlRightOption.findViewById<LottieAnimationView>(R.id.lv_feedback_message)
            when (status) {
                0 -> {
                    LottieHelper.prepare(
                        this@FeedbackActivity,
                        bgView,
                        "lottie/message.json"
                    )

                }
                1 -> {
                    LottieHelper.play(
                        this@FeedbackActivity,
                        bgView,
                        "lottie/message.json",
                        loop = true
                    )
                }
                2 -> {
                    bgView?.progress = 0f
                    bgView?.cancelAnimation()
                }
            }
        }
    }

    /**
     * Changes only the submit button's colour and background. Content is tested untrimmed but
     * contact is trimmed, so whitespace-only content counts as filled while a whitespace-only
     * contact does not.
     */
    private fun checkSubmitState() {
        binding?.apply {
            var isEnable = true
            if (editContent.text.toString().isEmpty()) {
                isEnable = false
            }
            if (editContact.text.toString().trim().isEmpty()) {
                isEnable = false
            }
            if (mFeedbackType == -1) {
                isEnable = false
            }
            // Skipped while the base context is null.
            mContext?.let {
                tvSubmit.setTextColor(ContextCompat.getColor(it, if (isEnable) R.color.white else R.color.C_100858585))
                tvSubmit.background = ContextCompat.getDrawable(
                    it,
                    (if (isEnable) R.drawable.shape_r90_100_fb3867 else R.drawable.shape_r90_010_white)
                )
            }
        }
    }

    /**
     * Checks in this order: type, content, contact, then email format. The first failure shows its
     * toast and returns before the loading dialog appears.
     */
    private fun checkInfo() {
        binding?.apply {
            if (mFeedbackType == -1) {
                ToastUtils.showByCustomView(getString(R.string.toast_unselected_feedback_type), false)
                return
            }

            val content = editContent.text.toString()

            if (content.isEmpty()) {
                ToastUtils.showByCustomView(getString(R.string.mine_feedback_alert_title_input_description), false)
                return
            }

            val contact = editContact.text.toString().trim()
            if (contact.isEmpty()) {
                ToastUtils.showByCustomView(getString(R.string.mine_feedback_alert_input_contacts_title), false)
                return
            }

            // The trimmed contact must pass the email check, so a phone number or other text is
            // rejected.
            if (!VerificationUtil().isEmail(contact)) {
                ToastUtils.showByCustomView(getString(R.string.mine_feedback_alert_email_wrong_format_title), false)
                return
            }

            mDefaultLoadingDialog = DefaultLoadingDialog()
            mDefaultLoadingDialog?.show(supportFragmentManager, "loading_feedback")

            // Only entries flagged as photos are collected, which leaves out the add card; with no
            // photo picked the feedback is sent without images.
            val photos = photoAdapter?.items
            val originPhotos = mutableListOf<String>()
            if (!photos.isNullOrEmpty()) {
                for (item in photos) {
                    if (item.isPhoto) {
                        originPhotos.add(item.photoPath)
                    }
                }
            }
            // Compression happens only when photos are attached. Otherwise the request goes out
            // straight away with an empty file list.
            if (originPhotos.isNotEmpty()) {
                compressPhotos(originPhotos)
            } else {
                submitInfo(mutableListOf())
            }
        }
    }

    /**
     * Compresses the picked files into the photo cache directory. On success, the compressed file
     * paths go to submitInfo.
     */
    private fun compressPhotos(imageList: MutableList<String>) {
        lifecycleScope.launch {
            ImageUtil.compressImageList(
                this@FeedbackActivity,
                imageList,
                DirUtil.getPhotoCacheDir(this@FeedbackActivity).path,
                object : ImageUtil.OnBitmapFileCompressListener {
                    // Submission waits for compression. If compression fails, onError closes
                    // the loading dialog.
                    override fun onSuccess(files: List<String>) {
                        submitInfo(files.toMutableList())
                    }

                    override fun onError() {
                        runOnUiThread {
                            mDefaultLoadingDialog?.dismissAllowingStateLoss()
                            mDefaultLoadingDialog = null
                        }
                    }
                }
            )
        }
    }

    /**
     * Sends the form. Content and contact are read again from the fields, and the contact is sent
     * untrimmed. feedback_from is always "1" and feedback_type is the selected type.
     */
    fun submitInfo(fileList: MutableList<String>) {
        binding?.apply {
            val content = editContent.text.toString()
            val contact = editContact.text.toString()
            val params = mapOf(
                "content" to content,
                "contact_info" to contact,
                "feedback_from" to 1.toString(),
                "feedback_type" to mFeedbackType.toString()
            )
            defaultCoroutineScope.launch {
                try {
                    // When offline, the coroutine dismisses the loading dialog, tells the user and
                    // returns.
                    if (!NetworkMonitor.hasNet){
                        // Views and toasts are handled on the main dispatcher.
                        withContext(Dispatchers.Main) {
                            mDefaultLoadingDialog?.dismissAllowingStateLoss()
                            mDefaultLoadingDialog = null
                            ToastUtils.showByCustomView(getString(R.string.common_no_network_title), false)
                        }
                        return@launch
                    }
                    val response =
                        withContext(Dispatchers.IO) {
                            // A non-empty file list is sent as multipart parts to submitFeedback.
                            // Otherwise submitFeedbackNoPhoto is called with the form fields only.
                            if (!fileList.isNullOrEmpty()) {
                                val listOfParts = FileUtil.filesToMultipartBody(fileList)
                                RetrofitClient.service.submitFeedback(params, listOfParts)
                            } else {
                                RetrofitClient.service.submitFeedbackNoPhoto(params)
                            }
                        }
                    withContext(Dispatchers.Main) {
                        // Success needs both code 0 and non-null data. Confirming the success
                        // dialog then closes the screen.
                        if (response.code == 0 && response.data != null) {
                            val data = response.data!!
                            val code = response.info
                            mDefaultLoadingDialog?.dismissAllowingStateLoss()
                            mDefaultLoadingDialog = null

                            FeedbackSuccessDialog().apply {
                                setListener(object : FeedbackSuccessDialog.ClickListener {
                                    override fun onSuccess() {
                                        finish()
                                    }
                                })
                                show(supportFragmentManager, "feedbackSuccess")
                            }

                        } else {
                            // On a server-side failure, the loading dialog closes and the server
                            // message is shown only when it is not empty.
                            val code = response.code
                            val msg = response.msg
                            mDefaultLoadingDialog?.dismissAllowingStateLoss()
                            mDefaultLoadingDialog = null
                            if (response.msg.isNotEmpty()) {
                                ToastUtils.showByCustomView(msg, false)
                            }

                        }
                    }
                } catch (e: Throwable) {
                    // Any thrown error closes the loading dialog and shows its message when there
                    // is one, so the screen stays usable.
                    withContext(Dispatchers.Main) {
                        if (e is Exception) {
                            val code = BaseConstant.fetchCode(e)

                        }
                        mDefaultLoadingDialog?.dismissAllowingStateLoss()
                        mDefaultLoadingDialog = null
                        if (!e.message.isNullOrEmpty()) {
                            ToastUtils.showByCustomView(e.message.orEmpty(), false)
                        }

                    }
                }
            }
        }
    }

    /**
     * Sets up a two-column type grid. Change animations are turned off so the full refresh after
     * each tap does not cross-fade every item.
     */
    private fun setFeedbackType() {
        binding?.apply {
            (ryFeedback.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            ryFeedback.layoutManager = GridLayoutManager(this@FeedbackActivity, 2)
            val feedbackAdapter = FeedbackResultAdapter()
            ryFeedback.adapter = feedbackAdapter

            // Both values are "user_center", so the user-center branch runs. It uses the cached
            // default list when it is non-empty and fetches otherwise.
            val local = "user_center"
            val entranceType = "user_center" //from user center
            val apiRequest = ApiRequest.ins
            val playerList = apiRequest.mPlayerFeedbackTypeList
            val userList = apiRequest.mDefaultFeedbackTypeList

            if (local == "player") { //from player
                if (playerList.isNullOrEmpty()) {
                    fetchFeedbackTypes(local, feedbackAdapter)
                } else {
                    apiRequest.resetFeedbackDataCache()
                    feedbackAdapter.submitList(apiRequest.mPlayerFeedbackTypeList!!)
                }

            } else if (entranceType == "user_center") { //from user center
                if (userList.isNullOrEmpty()) {
                    fetchFeedbackTypes(local, feedbackAdapter)
                } else {
                    // The cached default list is read again after the cache reset and handed to
                    // the adapter.
                    apiRequest.resetFeedbackDataCache()
                    feedbackAdapter.submitList(apiRequest.mDefaultFeedbackTypeList!!)
                }

            } else {
                fetchFeedbackTypes(local, feedbackAdapter)
            }

            // Toggles the tapped type and clears every other one, so at most one stays selected.
            // Example: tapping type 3 sets mFeedbackType to 3, and tapping it again sets it back
            // to -1.
            feedbackAdapter.setOnItemClickListener { _, _, position ->
                val itemData = feedbackAdapter.getItem(position) ?: return@setOnItemClickListener
                itemData.isSelect = !itemData.isSelect
                mFeedbackType = if (itemData.isSelect) itemData.feedback_type else -1

                for (item in feedbackAdapter.items) {
                    if (item.feedback_type != itemData.feedback_type) {
                        item.isSelect = false
                    }
                }
                feedbackAdapter.notifyDataSetChanged()
                checkSubmitState()
            }

        }
    }

    /**
     * Loads feedback types for the given entry point and caches them in the player or default slot
     * on ApiRequest. Offline, failed and thrown cases store and show an empty list. Because the
     * cache is empty, the next setFeedbackType call fetches again.
     */
    private fun fetchFeedbackTypes(local: String, feedbackAdapter: FeedbackResultAdapter) {

        defaultCoroutineScope.launch {
            try {
                if (!NetworkMonitor.hasNet){
                    val emptyList = ArrayList<FeedbackTypeEntity>()
                    if (local == "player"){
                        ApiRequest.ins.mPlayerFeedbackTypeList = emptyList
                    }else{
                        ApiRequest.ins.mDefaultFeedbackTypeList = emptyList
                    }
                    feedbackAdapter.submitList(emptyList)
                    return@launch
                }
                // The entry point is sent as the "local" parameter.
                val request = mapOf(
                    "local" to local
                )
                val response =
                    withContext(Dispatchers.IO) { RetrofitClient.service.getFeedbackTypeList(request) }
                withContext(Dispatchers.Main) {
                    // Success needs code 0 and non-null data. The list is cached before it is
                    // shown.
                    if (response.code == 0 && response.data != null) {
                        val data = response.data!!.toMutableList()
                        val code = response.info
                        if (local == "player") {
                            ApiRequest.ins.mPlayerFeedbackTypeList = data
                        } else {
                            ApiRequest.ins.mDefaultFeedbackTypeList = data
                        }
                        feedbackAdapter.submitList(data)

                    } else {
                        val code = response.code
                        val msg = response.msg
                        if (response.msg.isNotEmpty()) {
                            //No-op
                        }

                        // A non-zero code or missing data falls back to an empty list.
                        val emptyList = ArrayList<FeedbackTypeEntity>()
                        if (local == "player"){
                            ApiRequest.ins.mPlayerFeedbackTypeList = emptyList
                        }else{
                            ApiRequest.ins.mDefaultFeedbackTypeList = emptyList
                        }
                        feedbackAdapter.submitList(emptyList)
                    }
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    if (e is Exception) {
                        val code = BaseConstant.fetchCode(e)
                    }
                    if (!e.message.isNullOrEmpty()) {
                        //No-op
                    }

                    // Thrown errors show no message and also fall back to an empty list.
                    val emptyList = ArrayList<FeedbackTypeEntity>()
                    if (local == "player"){
                        ApiRequest.ins.mPlayerFeedbackTypeList = emptyList
                    }else{
                        ApiRequest.ins.mDefaultFeedbackTypeList = emptyList
                    }
                    feedbackAdapter.submitList(emptyList)
                }
            }
        }
    }

    /**
     * The result launcher is registered right after super.onCreate, before the activity is
     * started, as the Activity Result API requires.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launch = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            run {
                // Only a RESULT_OK result with data is processed. Cancelled picks leave the list
                // unchanged.
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let { intent ->
                        val photoCount = photoAdapter?.itemCount ?: 0
                        // Multi-item results arrive through clipData, a single pick through
                        // data.data.
                        val uris = intent.clipData?.let { clipData ->
                            (0 until clipData.itemCount).map { clipData.getItemAt(it).uri }
                        } ?: listOfNotNull(intent.data)
                        // When neither clipData nor a single URI is present, nothing happens.
                        if (intent.clipData != null || uris.isNotEmpty()) {
                            val itemCount = uris.size
                            // The same overflow rule as the EasyPhotos path. Example: photoCount 2
                            // (1 photo plus the card) gives 4 - 2 = 2. Picking 3 removes the card,
                            // giving 4 photos.
                            if (itemCount > MAX_CHOICE_SIZE - photoCount) {
                                photoAdapter?.removeAddCard()
                            }
                            for (uri in uris) {
                                // A URI whose file path cannot be resolved is stored with an empty
                                // path.
                                val filePath = FileUtil.getFilePathFromContentUri(uri, contentResolver) ?: ""
                                if (photoAdapter?.itemCount == 0) {
                                    photoAdapter?.add(FeedbackPhoto(filePath, uri, true))
                                } else {
                                    // Inserts at the add card's starting index so new photos stay
                                    // ahead of it.
                                    photoAdapter?.add(photoCount - 1, FeedbackPhoto(filePath, uri, true))
                                }
                            }
                            KeyboardHelper.closeKeyboard(binding?.editContent)
                            updatePhotoCount()
                        }

                    }
                }
            }

        }
    }

    /**
     * Tears down the recharge helper. The argument passed is false.
     */
    override fun onDestroy() {
        super.onDestroy()
        mRechargeBloc?.destroyRecharge(false)
    }

}
