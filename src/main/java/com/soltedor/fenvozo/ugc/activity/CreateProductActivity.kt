/*
 * Lets a user create a new video product or edit an existing one. It picks media through the
 * system picker and screens each pick with UploadGuard. It collects title, description, age, type,
 * tags, collection and campaign, uploads local files through OSSUploadManager, and then sends
 * create or edit intents to UgcVM, whose UgcState replies collectState handles. In create mode
 * initData hides the form and opens the video picker at once, and the form appears only after a
 * video passes the guard. In edit mode the data comes from UgcHelper.mEditProduct or from a
 * ProductDetail request. Edits and picks call checkCreateState, which uses isCreate to enable and
 * tint the submit buttons; the shared UgcHelper state is reset in onDestroy.
 */
package com.soltedor.fenvozo.ugc.activity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.ext.removeAnimate
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.databinding.ActivityCreateProductBinding
import com.soltedor.fenvozo.event.CollectionAddProductEvent
import com.soltedor.fenvozo.event.NavAuthorEvent
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ugc.UgcIntent
import com.soltedor.fenvozo.ugc.UgcState
import com.soltedor.fenvozo.ugc.UgcVM
import com.soltedor.fenvozo.ugc.adapter.ChoiceActListAdapter
import com.soltedor.fenvozo.ugc.dialog.ArtRuleDialog
import com.soltedor.fenvozo.ugc.dialog.ChoiceInfoListDialog
import com.soltedor.fenvozo.ui.dialog.ProgressLoadingDialog
import com.soltedor.fenvozo.util.DateUtil
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.KeyboardHelper
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.fenvozo.util.oss.FileDownloader
import com.soltedor.fenvozo.util.oss.OSSUploadManager
import com.soltedor.fenvozo.util.oss.UploadGuard
import com.soltedor.network.entity.CollectionEntity
import com.soltedor.network.entity.ProductEntity
import com.soltedor.network.entity.UgcActEntity
import com.soltedor.network.entity.UgcConfigEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Builds on BaseVMActivity, whose binding and viewModel are nullable here, so every use goes
 * through a safe call or an early return.
 */
class CreateProductActivity : BaseVMActivity<ActivityCreateProductBinding, UgcVM>() {

    /**
     * Set only by the toolbar back button, so finish() skips overridePendingTransition(0, 0) and
     * keeps the default exit animation for that path.
     */
    private var isClickBack = false
    /**
     * Read from the "isAddToCollection" extra; after a successful create it adds a
     * CollectionAddProductEvent carrying the new product id.
     */
    private var isAddToCollection = false
    /**
     * True when UgcHelper.mEditProduct is set or a nonzero "productId" extra arrives; it makes
     * setDesc re-run the submit check.
     */
    private var isEdit = false

    /**
     * Filled from item_id in setEditData and sent as "id" on edit; it stays 0 while creating.
     */
    private var mProductId = 0
    /**
     * Category id, where 0 means none chosen, which blocks submission when no collection is set;
     * it is also passed to every ChoiceInfoListDialog.
     */
    private var mType = 0
    /**
     * Age limit; initData sets it to 15 before any data loads, so a new product starts with "15+".
     */
    private var mAge = 0

    /**
     * 1: upload with uploadFilesAsync
     * otherwise: upload with uploadFiles and a progress dialog
     */
    private var mUploadMethod = 0
    /**
     * 0 means no collection; any other id relaxes isCreate to title, video and cover only.
     */
    private var mCollectionId = 0
    /**
     * Selected campaign, set by setActData and its item clicks; createOrEdite sends it only when
     * greater than 0.
     */
    private var mCampaignId = 0

    /**
     * video - select video
     * image - select image
     */
    private var mChoiceMediaType = ""

    /**
     * Title and description mirror the input fields through setTitle and setDesc.
     */
    private var mTitle = ""
    private var mDesc = ""
    /**
     * Remote URLs, filled by upload results or by setEditData; createOrEdite refuses to submit
     * while either is empty.
     */
    private var mVideoUrl = ""
    private var mCoverUrl = ""
    /**
     * Tag names kept parallel to mTagIds; setTags rebuilds both lists together.
     */
    private val mTagStr = ArrayList<String>()
    private val mTagIds = ArrayList<Int>()
    /**
     * Created lazily; its check runs on the IO dispatcher in setMediaData.
     */
    private val mUploadGuard by lazy { UploadGuard(this) }

    override fun initBinding(): ActivityCreateProductBinding {
        return ActivityCreateProductBinding.inflate(layoutInflater)
    }

    /**
     * Each isCreate() call also sets the enabled state of both buttons, and the pink drawable is
     * chosen only when the form can be submitted.
     */
    private fun checkCreateState() = binding?.apply {
        tvCreateProduct.background = ContextCompat.getDrawable(
            this@CreateProductActivity, if (isCreate()) {
                R.drawable.shape_r90_100_fb3867
            } else {
                R.drawable.shape_r90_020_black
            }
        )
        tvUpdateProduct.background = ContextCompat.getDrawable(
            this@CreateProductActivity, if (isCreate()) {
                R.drawable.shape_r90_100_fb3867
            } else {
                R.drawable.shape_r90_020_black
            }
        )
    }

    /**
     * Type 0 is age, 1 collection, 2 category and 3 tags; tags fall to the else branch with
     * selectedId 0. Single picks arrive through onChoice, which handles only 0 and 2, while
     * collections and tag lists have their own callbacks.
     */
    private fun choiceInfo(type: Int) = binding?.apply {
        val selectedId = when (type) {
            0 -> mAge
            1 -> mCollectionId
            2 -> mType
            else -> 0
        }
        ChoiceInfoListDialog.newInstance(type, selectedId, mType).apply {
            setOnSelectListener(object : ChoiceInfoListDialog.OnChoiceListener {
                override fun onChoiceTagList(list: List<UgcConfigEntity>?) {
                    setTags(list)
                    checkCreateState()
                }

                override fun onChoice(info: UgcConfigEntity) {
                    when (type) {
                        0 -> {
                            setAge(info.age_limit)
                            checkCreateState()
                        }

                        2 -> {
                            setType(info.type_id, info.type_name)
                            checkCreateState()
                        }
                    }
                }

                override fun onChoiceCollection(info: CollectionEntity?) {
                    setCollection(info)
                }
            })
            show(supportFragmentManager, "choice_info")
        }
    }

    /**
     * Used below Android 13 with ACTION_OPEN_DOCUMENT. A cancelled video pick calls finishPage,
     * because in create mode the form stays hidden and nothing else is shown.
     */
    private val pickCompatLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val uri = result.data?.data
        if (uri != null) {
            setMediaData(uri)
        } else if (mChoiceMediaType == "video") {
            finishPage()
        }
    }

    /**
     * Android 13 and newer path using GetContent with a MIME filter; on cancel it behaves like the
     * compat launcher.
     */
    private val pickLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        if (uri != null) {
            setMediaData(uri)
        } else if (mChoiceMediaType == "video") {
            finishPage()
        }
    }

    /**
     * @param type video or image
     */
    private fun choiceMediaType(type: String) {
        // mChoiceMediaType must be set before launching, because the result callbacks and
        // setMediaData read it to decide whether the uri is the video or the cover. Exceptions
        // from launching are swallowed.
        try {
            mChoiceMediaType = type
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val mediaType = if (type == "video") {
                    "video/*"
                } else {
                    "image/*"
                }
                pickLauncher.launch(
                    mediaType
                )
            } else {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    this.type = if (type == "video") "video/*" else "image/*"
                }
                pickCompatLauncher.launch(intent)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Collects only while STARTED. Every branch ends with clearState, so a state is not handled
     * again when collection restarts.
     */
    override fun collectState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                val vm = viewModel ?: return@repeatOnLifecycle
                vm.state.collect { state ->
                    when (state) {
                        is UgcState.CreateResult -> {
                            // An id of 0 means creation failed. The toolbar and form are shown
                            // again, both loading dialogs are dismissed, and the screen stays
                            // open.
                            if (state.id == 0) {
                                ToastUtils.show(state.errorMsg)
                                binding?.toolbar?.root?.isVisible = true
                                binding?.scroll?.isVisible = true
                                finishCreate()
                                vm.clearState()
                                return@collect
                            }
                            // With upload method 1, copy the picked video to a file named after the new product id
                            if (mUploadMethod == 1) mVideoUri?.let { uri ->
                                FileDownloader.uriToFile(
                                    this@CreateProductActivity,
                                    uri,
                                    "upload_${state.id}.mp4"
                                )
                            }
                            // On success: dismiss loading, send the author navigation event,
                            // optionally notify the collection, then close.
                            dismissLoading()
                            EventUtil.sendNavAuthorEvent(NavAuthorEvent(2, 0))
                            if (isAddToCollection) EventUtil.sendCollectionAddProductEvent(
                                CollectionAddProductEvent(state.id, true)
                            )
                            finish()
                            vm.clearState()
                        }

                        is UgcState.EditeResult -> {
                            // A non-empty message is treated as an error and shown while the
                            // screen stays; an empty message means the edit succeeded and closes
                            // the screen.
                            dismissLoading()
                            if (state.message.isNotEmpty()) {
                                ToastUtils.show(state.message)
                            } else {
                                finish()
                            }
                            vm.clearState()
                        }

                        is UgcState.ProductDetailResult -> {
                            // Answers the ProductDetail request that initData sends when editing
                            // with only a productId.
                            dismissLoading()
                            state.data?.let { setEditData(it) }
                            vm.clearState()
                        }

                        is UgcState.ActListResult -> {
                            // Answers the ActList request that create mode sends.
                            setActData(state.data)
                            vm.clearState()
                        }

                        else -> vm.clearState()
                    }
                }
            }
        }
    }

    //Hide keyboard when clicking on blank space
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN outside the focused EditText counts. Raw screen coordinates are
        // compared with getGlobalVisibleRect, and the event is still dispatched normally
        // afterwards.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v != null && v is EditText) {
                val rect = Rect()
                v.getGlobalVisibleRect(rect)
                if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    KeyboardHelper.closeKeyboard(v)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    /**
     * Any path that closes the screen runs through here, so every close except the back button has
     * no exit animation.
     */
    override fun finish() {
        super.finish()
        if (isClickBack) {
        } else {
            // no exit animation
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Fills labels, disables both buttons until isCreate allows them, applies the default age,
     * then branches into edit or create mode.
     */
    override fun initData() {
        super.initData()
        binding?.also { binding ->
            initBar(binding.vTop, true)
            binding.toolbar.ivBack.setImageDrawable(
                ContextCompat.getDrawable(
                    this, R.mipmap.return_black
                )
            )
            mUploadMethod = FlexConfig.get().upload_method
            isAddToCollection = intent?.getBooleanExtra("isAddToCollection", false) ?: false
            binding.tvTitleRequired.text = "(${getString(R.string.required)})"
            binding.tvCoverRequired.text = "(${getString(R.string.required)})"
            binding.tvAgeRequired.text = "(${getString(R.string.required)})"
            binding.tvTypeRequired.text = "(${getString(R.string.required)})"
            binding.tvTagRequired.text = "(${getString(R.string.required)})"
            binding.tvCreateProduct.isEnabled = false
            binding.tvUpdateProduct.isEnabled = false
            setAge(15)
            val productId = intent?.getIntExtra("productId", 0) ?: 0
            // isEdit is assigned before setEditData runs, so setDesc inside it already re-checks
            // the form.
            isEdit = UgcHelper.mEditProduct != null || productId != 0
            if (isEdit) {
                val product = UgcHelper.mEditProduct
                if (product != null) {
                    setEditData(product)
                } else {
                    // Loading stays up until ProductDetailResult arrives and fills the form.
                    requestLoading()
                    viewModel?.dispatchIntent(UgcIntent.ProductDetail(productId))
                }
                // editing shows no campaign section
                binding.apply {
                    tvActTitle.isVisible = false
                    ivActHelp.isVisible = false
                    tvActValue.isVisible = false
                    rvData.isVisible = false
                    vLine11.isVisible = false
                }
            } else {
                // The form stays hidden until a picked video passes UgcHelper's guard in
                // setMediaData; cancelling the picker closes the screen.
                binding?.apply {
                    toolbar.root.isVisible = false
                    scroll.isVisible = false
                }
                choiceMediaType("video")
                // A preset collection locks the collection row so it cannot be changed here.
                val collection = UgcHelper.mEditCollection
                if (collection != null) {
                    binding?.apply {
                        ivCollectionGo.isVisible = false
                        collectionArea.isEnabled = false
                    }
                    setCollection(collection)
                }
                // Campaigns are requested only when creating; edit mode hides that section.
                viewModel?.dispatchIntent(UgcIntent.ActList)
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding?.apply {
            toolbar.ivBack.setOnClickListener {
                isClickBack = true
                finish()
            }
            ivAddImage.setOnClickListener {
                // Picking is ignored while a cover is shown, so the user must delete the current
                // cover first.
                if (ivDeleteCover.isVisible) return@setOnClickListener
                choiceMediaType("image")
            }
            // Both the local uri and the remote URL are cleared so that isCover() turns false and
            // submission is blocked.
            ivDeleteCover.setOnClickListener {
                videoCover.isInvisible = true
                ivDeleteCover.isGone = true
                mCoverUri = null
                mCoverUrl = ""
                checkCreateState()
            }
            // 150 matches the counter that setTitle shows.
            etInputTitle.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(150)
            )
            etInputTitle.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // mTitle updates on every change, and afterTextChanged then re-runs the submit
                // check.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    setTitle(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                    checkCreateState()
                }
            })

            //EditText scroll trigger compatibility
            etInputTitle.setOnTouchListener { v: View, event: MotionEvent ->
                if (v.hasFocus()) {
                    // While the field has focus, the scrolling parent is told not to intercept, so
                    // the field can scroll its own text; the block is released on up or cancel.
                    // Returning false lets the EditText handle the event.
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                false
            }
            // 500 matches the counter that setDesc shows; the description is never required by
            // isCreate.
            etInputDesc.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(500)
            )
            etInputDesc.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    setDesc(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            etInputDesc.setOnTouchListener { v: View, event: MotionEvent ->
                if (v.hasFocus()) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                false
            }
            // The numbers select which list ChoiceInfoListDialog shows; see choiceInfo.
            ageArea.setOnClickListener {
                choiceInfo(0)
            }
            collectionArea.setOnClickListener {
                choiceInfo(1)
            }
            typeArea.setOnClickListener {
                choiceInfo(2)
            }
            tagArea.setOnClickListener {
                choiceInfo(3)
            }
            tvCreateProduct.setOnClickListener {
                preCheckUri(true)
            }
            tvUpdateProduct.setOnClickListener {
                preCheckUri(false)
            }
            // touchView covers the screen while the campaign tip is open, and a tap on it closes
            // the tip.
            touchView.setOnClickListener {
                showActTips(false)
            }
            ivActHelp.setOnClickListener {
                showActTips(true)
            }
        }
    }

    /**
     * Gathers the locally picked files, keyed by MIME string, and the upload results are read back
     * with the same keys. Create needs both files; for example, a video and a cover give a list of
     * size 2, while any other count shows "error". Upload callbacks move back to lifecycleScope
     * before they touch state.
     */
    private fun preCheckUri(isCreate: Boolean) = binding?.apply {
        val list = ArrayList<Pair<String, Uri>>()
        mVideoUri?.let {
            list.add("video/mp4" to it)
        }
        val coverFile = mCoverUri?.let { "image/png" to it }
        if (coverFile != null) {
            list.add(coverFile)
        }
        if (isCreate) {
            if (list.size == 2) {
                // Method 1 uses the plain loading indicator. The other path shows
                // ProgressLoadingDialog under the tag "progress_loading", which finishCreate later
                // finds by that tag.
                if (mUploadMethod == 1) {
                    requestLoading()
                    OSSUploadManager.uploadFilesAsync(
                        context = this@CreateProductActivity,
                        files = list,
                        isSplicingUrl = false
                    ) { result ->
                        lifecycleScope.launch {
                            mVideoUrl = result["video/mp4"] ?: ""
                            mCoverUrl = result["image/png"] ?: ""
                            createOrEdite(true)
                        }
                    }
                } else {
                    // show upload progress
                    val dialog = ProgressLoadingDialog()
                    dialog.show(supportFragmentManager, "progress_loading")
                    OSSUploadManager.uploadFiles(
                        context = this@CreateProductActivity,
                        files = list,
                        isSplicingUrl = false,
                        onUploadProgress = { progressValue ->
                            lifecycleScope.launch {
                                dialog.updateProgress(progressValue)
                            }
                        },
                        onUploadSuccess = { result ->
                            lifecycleScope.launch {
                                mVideoUrl = result["video/mp4"] ?: ""
                                mCoverUrl = result["image/png"] ?: ""
                                createOrEdite(true)
                            }
                        })
                }
            } else {
                ToastUtils.show("error")
            }
        } else {
            requestLoading()
            // In edit mode no video can be picked, since only create mode opens the video picker,
            // so one entry means a new cover. Otherwise the URLs from setEditData are reused as
            // they are.
            if (list.size == 1) {
                OSSUploadManager.uploadSingleFile(
                    context = this@CreateProductActivity,
                    file = coverFile,
                    isSplicingUrl = false,
                    onUploadSuccess = { reUrl ->
                        lifecycleScope.launch {
                            mCoverUrl = reUrl
                            createOrEdite(false)
                        }
                    })
            } else {
                createOrEdite(false)
            }
        }
    }

    /**
     * Validates the remote URLs, then builds the request map; for example, tag ids [3, 7, 12]
     * become "3,7,12". An empty URL closes the screen after a toast.
     */
    private fun createOrEdite(isCreate: Boolean) {
        if (mCoverUrl.isEmpty()) {
            ToastUtils.show("image error")
            finishCreate()
            finish()
            return
        }
        if (mVideoUrl.isEmpty()) {
            ToastUtils.show("video error")
            finishCreate()
            finish()
            return
        }
        val tags = mTagIds.joinToString(separator = ",") { it.toString() }
        val params = HashMap<String, String>(
            mapOf(
                "title" to mTitle,
                "description" to mDesc,
                "cover_url" to mCoverUrl,
                "file" to mVideoUrl,
                "video_type" to "5",
                "age_limit" to mAge.toString(),
                "collection_id" to mCollectionId.toString(),
                "category_id" to mType.toString(),
                "tag_ids" to tags
            )
        )
        // Sent only when a campaign is selected, since 0 stands for no campaign.
        if (mCampaignId > 0) {
            params["campaign_id"] = mCampaignId.toString()
        }
        if (isCreate) {
            // mUploadMethod goes with the create intent, and collectState checks the same value
            // again when the result arrives.
            viewModel?.dispatchIntent(UgcIntent.CreateProduct(params, mUploadMethod))
        } else {
            params["id"] = mProductId.toString()
            viewModel?.dispatchIntent(UgcIntent.EditProduct(params))
        }
    }

    /**
     * Closes both the base loading indicator and the progress dialog found by tag.
     * dismissAllowingStateLoss still works after the state has been saved.
     */
    private fun finishCreate() {
        dismissLoading()
        val fragment = supportFragmentManager.findFragmentByTag("progress_loading")
        if (fragment is DialogFragment) {
            fragment.dismissAllowingStateLoss()
        }
    }

    /**
     * The three views always toggle together; touchView catches the tap that closes the tip.
     */
    private fun showActTips(isShow: Boolean) = binding?.apply {
        touchView.isVisible = isShow
        tvActTips.isVisible = isShow
        ivActSj.isVisible = isShow
    }

    /**
     * The constraint on vLine11 is reset first, then attached below the list or below the
     * empty-state text, so the divider follows whichever one is visible. The first campaign is
     * preselected. Tapping the selected item clears it and sets mCampaignId to 0, and tapping
     * another item clears all others, so at most one is selected.
     */
    private fun setActData(list: List<UgcActEntity>?) = binding?.apply {
        val params = vLine11.layoutParams as ConstraintLayout.LayoutParams
        params.topToBottom = ConstraintLayout.LayoutParams.UNSET
        if (!list.isNullOrEmpty()) {
            rvData.isVisible = true
            params.topToBottom = rvData.id
            val adapter = ChoiceActListAdapter()
            rvData.adapter = adapter
            rvData.removeAnimate()
            val currentItem = list[0].apply { isSelect = true }
            mCampaignId = currentItem.campaign_id
            adapter.invokeSubmitList(list)
            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.getItem(position) ?: return@setOnItemClickListener
                if (item.isSelect) {
                    item.isSelect = false
                    adapter.notifyItemChanged(position)
                    mCampaignId = 0
                } else {
                    adapter.items.forEach {
                        it.isSelect = false
                    }
                    item.isSelect = true
                    adapter.notifyDataSetChanged()
                    mCampaignId = item.campaign_id
                }
            }
            // The detail link opens the rules for that row's campaign.
            adapter.addOnItemChildClickListener(R.id.tvActDetail) { _, _, position ->
                adapter.getItem(position)?.let { item ->
                    ArtRuleDialog.newInstance(item.campaign_id)
                        .show(supportFragmentManager, "art_rule")
                }
            }
        } else {
            tvActValue.isVisible = true
            params.topToBottom = tvActValue.id
        }
        vLine11.layoutParams = params
    }

    /**
     * Fills the form from a product. videoFrame loads cover, while videoCover and mCoverUrl use
     * cover_url, and mVideoUrl comes from video_url so an edit can submit without uploading again.
     * setType clears tags, so it must run before setTags. A set category locks the type row.
     */
    private fun setEditData(productEntity: ProductEntity) = binding?.apply {
        mProductId = productEntity.item_id
        tvUpdateProduct.isVisible = true
        tvCreateProduct.isGone = true
        bottomLine.isGone = true
        GlideUtils.loadImg(
            productEntity.cover,
            videoFrame,
            R.drawable.layer_default_home_list_c8_150x207_cover,
            width = coverActual(90),
            height = coverActual(123)
        )
        mCoverUrl = productEntity.cover_url ?: ""
        GlideUtils.loadImg(
            productEntity.cover_url,
            videoCover,
            R.drawable.layer_default_home_list_c8_150x207_cover,
            width = coverActual(90),
            height = coverActual(123)
        )
        mVideoUrl = productEntity.video_url ?: ""
        setTitle(productEntity.title)
        etInputTitle.setText(mTitle)
        setDesc(productEntity.description)
        etInputDesc.setText(mDesc)
        setAge(productEntity.age_limit)
        val collections = productEntity.collections
        // Only the first collection of the product is used.
        if (!collections.isNullOrEmpty()) collections[0]?.also { item ->
            setCollection(item)
        }
        productEntity.category?.also { item ->
            setType(item.id, item.name)
            ivTypeGo.isGone = true
            typeArea.isEnabled = false
        }
        setTags(productEntity.tags)
    }

    /**
     * Null becomes empty; the counter reads, for example, "12/150" for a 12-character title.
     */
    private fun setTitle(title: String?) = binding?.apply {
        mTitle = title ?: ""
        tvProductTitleNum.text = "${mTitle.length}/150"
    }

    private fun setDesc(desc: String?) = binding?.apply {
        mDesc = desc ?: ""
        tvDescNum.text = "${mDesc.length}/500"
        if (isEdit) {
            checkCreateState()
        }
    }

    /**
     * Shown with a plus sign; for example, 15 displays as "15+".
     */
    private fun setAge(age: Int) = binding?.apply {
        mAge = age
        tvAgeValue.text = "${mAge}+"
    }

    /**
     * Changing the category clears the chosen tags, so tags must be picked again afterwards.
     */
    private fun setType(id: Int, name: String?) = binding?.apply {
        mType = id
        tvTypeValue.text = name ?: ""
        setTags(null)
    }

    /**
     * Always clears ids, names and flow views first. Null or empty shows the placeholder text, and
     * otherwise the flow is given the growing name list on each pass, ending with all names.
     */
    private fun setTags(list: List<UgcConfigEntity>?) = binding?.apply {
        mTagIds.clear()
        mTagStr.clear()
        tagFlow.removeAllViews()
        if (list.isNullOrEmpty()) {
            tagFlow.isGone = true
            tvTagValue.isVisible = true
            tvTagValue.text = getString(R.string.add_tags_to_your_work)
        } else {
            tagFlow.isVisible = true
            for (item in list) {
                tvTagValue.isInvisible = true
                tagFlow.isVisible = true
                mTagStr.add(item.tag_name ?: "")
                mTagIds.add(item.tag_id)
                tagFlow.setTextList(mTagStr)
            }
        }
    }

    /**
     * Null or id 0 means no collection. A chosen one shows the next episode number, total_episodes
     * + 1; for example, 4 episodes show episode 5. The shadow overlay is visible only when a
     * collection is set.
     */
    private fun setCollection(collectionEntity: CollectionEntity?) = binding?.apply {
        mCollectionId = 0
        tvCollectionValueNum.isGone = true
        val isSelect = if (collectionEntity != null && collectionEntity.id != 0) {
            mCollectionId = collectionEntity.id
            tvCollectionValueNum.apply {
                isVisible = true
                text = getString(R.string.cur_ep, (collectionEntity.total_episodes + 1).toString())
            }
            true
        } else {
            false
        }
        val text = if (isSelect) {
            collectionEntity?.title.toString()
        } else {
            getString(R.string.please_select_collection)
        }
        tvCollectionValue.text = text
        // swallow clicks on the fixed collection
        shadow.setOnClickListener {

        }
        shadow.isVisible = isSelect
        checkCreateState()
    }

    /**
     * True for either a local pick or a remote URL; edit mode relies on the URL.
     */
    private fun isCover(): Boolean {
        return mCoverUri != null || mCoverUrl.isNotEmpty()
    }

    /**
     * Same rule for the video: a local uri or a URL from setEditData.
     */
    private fun isVideo(): Boolean {
        return mVideoUri != null || mVideoUrl.isNotEmpty()
    }

    /**
     * Local picks that wait for preCheckUri to upload them; onDestroy clears them.
     */
    private var mCoverUri: Uri? = null
    private var mVideoUri: Uri? = null
    /**
     * Runs the guard off the main thread, then applies the result on Main. A rejection shows the
     * reason and closes the whole screen, even when only a cover was being picked.
     */
    private fun setMediaData(uri: Uri) = binding?.apply {
        requestLoading()
        lifecycleScope.launch(Dispatchers.IO) {
            val result = mUploadGuard.check(uri)
            withContext(Dispatchers.Main) {
                dismissLoading()
                when (result) {
                    is UploadGuard.Result.Pass -> {
                        if (mChoiceMediaType == "video") {
                            mVideoUri = uri
                            toolbar.root.isVisible = true
                            scroll.isVisible = true
                            loadVideoThumbnail(this@CreateProductActivity, uri)
                            checkCreateState()
                        } else {
                            mCoverUri = uri
                            ivDeleteCover.isVisible = true
                            videoCover.isVisible = true
                            GlideUtils.loadImg(
                                uri,
                                videoCover,
                                R.drawable.layer_default_home_list_c8_150x207_cover,
                                width = coverActual(90),
                                height = coverActual(123)
                            )
                            checkCreateState()
                        }
                    }

                    is UploadGuard.Result.Reject -> {
                        ToastUtils.show(mUploadGuard.formatReason(this@CreateProductActivity, result.type))
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Leaves open a screen that is editing a product passed in through UgcHelper.
     */
    private fun finishPage() {
        if (UgcHelper.mEditProduct == null) finish()
    }

    /**
     * Has a side effect: both buttons are enabled or disabled to match the result. Without a
     * collection it needs title, video, cover, nonzero age and type, and at least one tag. For
     * example, with collection 8, title "A", a video and a cover, it returns true even while mType
     * is 0.
     */
    private fun isCreate(): Boolean {
        val canSubmit = if (mCollectionId == 0) {
            mTitle.isNotEmpty() && isVideo() && isCover() && mAge != 0 && mType != 0 && mTagIds.isNotEmpty()
        } else {
            mTitle.isNotEmpty() && isVideo() && isCover()
        }
        binding?.apply {
            tvCreateProduct.isEnabled = canSubmit
            tvUpdateProduct.isEnabled = canSubmit
        }
        return canSubmit
    }

    /**
     * Shows the frame at time 0 (nearest sync frame) and the duration. Any exception falls back to
     * the placeholder, and the retriever is released in every case.
     */
    fun loadVideoThumbnail(context: Context, videoUri: Uri) = binding?.apply {
        val retriever = MediaMetadataRetriever()
        try {
            //get thumbnail bitmap
            context.contentResolver.openFileDescriptor(videoUri, "r")?.let { pfd ->
                retriever.setDataSource(pfd.fileDescriptor)
                val frame = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                videoFrame.setImageBitmap(frame)
            } ?: run {
                videoFrame.setImageResource(R.drawable.layer_default_home_list_c8_150x207_cover)
            }

            //get video duration
            val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val durationMs = durationStr?.toLong() ?: 0L
            // A missing or zero duration leaves the duration text unchanged.
            if (durationMs != 0L) {
                tvDuration.text = DateUtil.formatDate(durationMs, "mm:ss")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            videoFrame.setImageResource(R.drawable.layer_default_home_list_c8_150x207_cover)
        } finally {
            retriever.release()
        }
    }

    /**
     * initData calls initBar itself with vTop, so the base class does not set up the bar.
     */
    override fun isInitBar(): Boolean {
        return false
    }

    /**
     * Clears the shared UgcHelper config caches, preset collection and tag selections so the next
     * screen starts without them.
     */
    override fun onDestroy() {
        super.onDestroy()
        UgcHelper.ugcAgeConfigListEntity = null
        UgcHelper.ugcTypeConfigListEntity = null
        mVideoUri = null
        mCoverUri = null
        UgcHelper.mEditCollection = null
        UgcHelper.mSelectTagMap.clear()
    }
}
