/*
 * Runs a form for creating a new collection or editing an existing one, taking a title, a
 * description, a cover image, a type and tags. Submit is enabled only when all five are present. A
 * newly picked cover is first vetted by UploadGuard and, on submit, uploaded through
 * OSSUploadManager; the returned URL then goes with the other fields in a CreateCollection or
 * EditCollection intent to UgcVM. Results come back through the view model's state flow, which
 * ends the screen on success or shows a toast on failure. Edit mode is filled from
 * UgcHelper.mEditCollection or from a detail request, and that shared UgcHelper state is cleared
 * in onDestroy.
 */
package com.soltedor.fenvozo.ugc.activity

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityCreateCollectionBinding
import com.soltedor.fenvozo.event.NavAuthorEvent
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ugc.UgcIntent
import com.soltedor.fenvozo.ugc.UgcState
import com.soltedor.fenvozo.ugc.UgcVM
import com.soltedor.fenvozo.ugc.dialog.ChoiceInfoListDialog
import com.soltedor.fenvozo.ui.dialog.ProgressLoadingDialog
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.KeyboardHelper
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.fenvozo.util.oss.OSSUploadManager
import com.soltedor.fenvozo.util.oss.UploadGuard
import com.soltedor.network.entity.CollectionEntity
import com.soltedor.network.entity.UgcConfigEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateCollectionActivity : BaseVMActivity<ActivityCreateCollectionBinding, UgcVM>() {

    /**
     * Selected sub-type id; 0 means no type is chosen, which keeps submit disabled, and the tag
     * dialog receives it so tags are offered for this type.
     */
    private var mType = 0
    private var mTitle: String = ""
    private var mDesc: String = ""
    /**
     * Local image that passed the upload check but is not uploaded yet; while it is non-null, a
     * submit uploads it before sending.
     */
    internal var mCoverUri: Uri? = null
    /**
     * Remote cover address, either taken from the edited collection or set from the upload result;
     * it is sent as cover_url.
     */
    internal var mCoverUrl: String = ""
    /**
     * Tag names and ids are parallel lists that setTags always clears and refills together.
     */
    private var mTagStr: ArrayList<String> = arrayListOf()
    private var mTagIds: ArrayList<Int> = arrayListOf()
    /**
     * Stays 0 until setEditData runs, and is sent as "id" only on the edit path.
     */
    private var mCollectionId = 0

    /**
     * Built lazily, so it is first created when a picked cover is checked, after the activity
     * exists.
     */
    private val mUploadGuard by lazy { UploadGuard(this) }

    override fun initBinding(): ActivityCreateCollectionBinding {
        return ActivityCreateCollectionBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        binding?.apply {
            initBar(vTop, true)
            toolbar.ivBack.setImageDrawable(ContextCompat.getDrawable(this@CreateCollectionActivity, R.mipmap.return_black))
            tvTitleRequired.text = "(${getString(R.string.required)})"
            tvDescRequired.text = "(${getString(R.string.required)})"
            tvTypeRequired.text = "(${getString(R.string.required)})"
            tvTagRequired.text = "(${getString(R.string.required)})"
            // Both buttons start disabled; only isCreate enables them once every field is filled.
            tvCreateCollection.isEnabled = false
            tvUpdateCollection.isEnabled = false

            val collectionId = intent?.getIntExtra("collectionId", 0) ?: 0
            // A cached entity is used directly; with only an id, a loader is shown and the detail
            // arrives later as CollectionDetailResult. With neither, the screen stays in create
            // mode.
            if (UgcHelper.mEditCollection != null || collectionId != 0) {
                UgcHelper.mEditCollection?.let {
                    setEditData(it)
                } ?: run {
                    requestLoading()
                    viewModel?.dispatchIntent(UgcIntent.CollectionDetail(collectionId))
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding?.apply {
            toolbar.ivBack.setOnClickListener {
                finish()
            }

            ivAddImage.setOnClickListener {
                // While a cover is shown (its delete button is visible), tapping the add area does
                // nothing, so the user must remove the current cover first.
                binding?.ivDeleteCover?.visibility.let {
                    if (it == View.VISIBLE) {
                        return@setOnClickListener
                    }
                }
                choiceImage()
            }

            // Removing the cover hides the views and forgets the cover, so it is neither uploaded
            // nor counted by the submit check.
            ivDeleteCover.setOnClickListener {
                binding?.ivCover?.visibility = View.INVISIBLE
                binding?.ivDeleteCover?.visibility = View.GONE
                mCoverUri = null
                mCoverUrl = ""
                checkCreateState()
            }

            // The 150 limit matches the counter text built in setTitle.
            etInputTitle.filters = arrayOf(InputFilter.LengthFilter(150))
            etInputTitle.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }
                // Every text change, including the setText calls in setEditData, updates mTitle
                // and its counter before afterTextChanged re-evaluates the buttons.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    setTitle(s.toString())
                }
                override fun afterTextChanged(s: Editable?) {
                    checkCreateState()
                }
            })
            // Keep the parent from intercepting touches while the focused field scrolls
            etInputTitle.setOnTouchListener { view, event ->
                if (view.hasFocus()) {
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                        // The lock is released when the gesture ends so the parent can scroll
                        // again; returning false lets the field handle the touch itself.
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                false
            }

            etInputDesc.filters = arrayOf(InputFilter.LengthFilter(500))
            etInputDesc.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    setDesc(s.toString())
                }
                override fun afterTextChanged(s: Editable?) {
                    checkCreateState()
                }
            })
            etInputDesc.setOnTouchListener { view, event ->
                if (view.hasFocus()) {
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                false
            }

            // choiceInfo treats 2 as the type list and 3 as the tag list.
            typeArea.setOnClickListener {
                choiceInfo(2)
            }

            tagArea.setOnClickListener {
                choiceInfo(3)
            }

            // The flag picks the create path (true) or the edit path (false) in createOrEdite.
            tvCreateCollection.setOnClickListener {
                preCheckUri(true)
            }

            tvUpdateCollection.setOnClickListener {
                preCheckUri(false)
            }
        }
    }

    override fun collectState() {
        lifecycleScope.launch {
            // Results are collected only while the screen is at least STARTED, and collection
            // restarts each time it returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel?.let { vm ->
                    vm.state.collect { state ->
                        when (state) {
                            is UgcState.CreateResult -> {
                                dismissLoading()
                                // A non-zero id means the create succeeded, so an author
                                // navigation event is sent and the screen closes; otherwise the
                                // error is shown and the upload progress dialog, found by its tag,
                                // is dismissed.
                                if (state.id != 0) {
                                    EventUtil.sendNavAuthorEvent(NavAuthorEvent(2, 1))
                                    finish()
                                } else {
                                    ToastUtils.show(state.errorMsg)
                                    val loading = supportFragmentManager.findFragmentByTag("progress_loading")
                                    if (loading is DialogFragment) {
                                        loading.dismissAllowingStateLoss()
                                    }
                                }
                            }
                            is UgcState.CollectionDetailResult -> {
                                dismissLoading()
                                state.data?.let {
                                    setEditData(it)
                                }
                            }
                            is UgcState.EditeResult -> {
                                dismissLoading()
                                // For edits, an empty message means success; a non-empty one is
                                // shown as an error.
                                if (state.message.isNotEmpty()) {
                                    ToastUtils.show(state.message)
                                    val loading = supportFragmentManager.findFragmentByTag("progress_loading")
                                    if (loading is DialogFragment) {
                                        loading.dismissAllowingStateLoss()
                                    }
                                } else {
                                    finish()
                                }
                            }
                            else -> {}
                        }
                        // Runs after every state, including those the when ignores.
                        vm.clearState()
                    }
                }
            }
        }
    }

    private val pickCompatLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // On older devices the picked image comes back as the returned intent's data; a
            // cancelled pick gives null and is ignored.
            val uri = it?.data?.data
            uri?.let {
                setMediaData(uri)
            }
        }

    private val pickLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) {
            // GetContent gives null when the user cancels, so nothing changes.
            it?.let {
                setMediaData(it)
            }
        }

    private fun choiceImage() {
        try {
            // API 33 and up use GetContent; older versions open the document picker limited to
            // openable images. Any exception thrown while launching is swallowed, so the tap then
            // has no effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pickLauncher.launch("image/*")
            } else {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "image/*"
                }
                pickCompatLauncher.launch(intent)
            }
        } catch (e: Exception) { }
    }

    /**
     * The guard check runs on the IO dispatcher and the UI is updated back on Main. A rejected
     * image only shows the reason and leaves any current cover in place. A passing one becomes
     * mCoverUri without clearing mCoverUrl, which the upload later replaces.
     */
    private fun setMediaData(uri: Uri): ActivityCreateCollectionBinding? {
        binding?.apply {
            requestLoading()
            lifecycleScope.launch(Dispatchers.IO) {
                val result = mUploadGuard.check(uri)
                withContext(Dispatchers.Main) {
                    dismissLoading()
                    when (result) {
                        is UploadGuard.Result.Reject -> {
                            ToastUtils.show(mUploadGuard.formatReason(this@CreateCollectionActivity, result.type))
                        }
                        is UploadGuard.Result.Pass -> {
                            mCoverUri = uri
                            ivDeleteCover.visibility = View.VISIBLE
                            ivCover.visibility = View.VISIBLE
                            GlideUtils.loadImg(
                                uri, ivCover, R.drawable.layer_default_home_list_c8_150x207_cover,
                                0, false, coverActual(90), coverActual(123)
                            )
                            checkCreateState()
                        }
                    }
                }
            }
        }
        return binding
    }

    /**
     * Switches the form to update mode and fills it from the entity. The order matters: setType
     * clears tags, so the entity's tags are applied after the type. A type from the entity also
     * locks the type row.
     */
    private fun setEditData(entity: CollectionEntity): ActivityCreateCollectionBinding? {
        binding?.apply {
            mCollectionId = entity.id
            tvUpdateCollection.visibility = View.VISIBLE
            tvCreateCollection.visibility = View.GONE
            bottomLine.visibility = View.GONE
            mCoverUrl = entity.cover_url ?: ""
            GlideUtils.loadImg(mCoverUrl, ivCover, R.drawable.layer_default_home_list_c8_150x207_cover,
                0, false, coverActual(90), coverActual(123))
            setTitle(entity.title)
            etInputTitle.setText(mTitle)
            setDesc(entity.description)
            etInputDesc.setText(mDesc)
            entity.sub_type_info?.let {
                setType(it.video_type_id, it.video_type_name)
                ivTypeGo.visibility = View.GONE
                typeArea.isEnabled = false
            }
            setTags(entity.tags)
            checkCreateState()
        }
        return binding
    }

    private fun choiceInfo(type: Int): ActivityCreateCollectionBinding? {
        binding?.apply {
            // The type dialog receives the current type as its selection; the tag dialog gets 0
            // there but still receives mType as the second id.
            val typeId = if (type == 2) mType else 0
            val infoDialog = ChoiceInfoListDialog.newInstance(type, typeId, mType)
            infoDialog.setOnSelectListener(object :ChoiceInfoListDialog.OnChoiceListener{
                override fun onChoice(entity: UgcConfigEntity) {
                    // The tag dialog reports through onChoiceTagList instead, so onChoice only
                    // applies a type.
                    if (type == 2) {
                        setType(entity.type_id, entity.type_name)
                        checkCreateState()
                    }
                }

                override fun onChoiceCollection(entity: CollectionEntity?) {
                }

                override fun onChoiceTagList(list: List<UgcConfigEntity>?) {
                    setTags(list)
                    checkCreateState()
                }
            })
            infoDialog.show(supportFragmentManager, "choice_info")
        }
        return binding
    }

    private fun setTitle(title: String?): ActivityCreateCollectionBinding? {
        binding?.apply {
            mTitle = title ?: ""
            // Shows length against the limit, e.g. a 12-character title gives "12/150".
            tvProductTitleNum.text = "${mTitle.length}/150"
        }
        return binding
    }

    private fun setDesc(desc: String?): ActivityCreateCollectionBinding? {
        binding?.apply {
            mDesc = desc ?: ""
            tvDescNum.text = "${mDesc.length}/500"
        }
        return binding
    }

    private fun setType(id: Int, value: String?): ActivityCreateCollectionBinding? {
        binding?.apply {
            mType = id
            tvTypeValue.text = "${value ?: ""}"
            // Any type change drops the chosen tags, so submit stays disabled until tags are
            // picked again for the new type.
            setTags(null)
        }
        return binding
    }

    private fun setTags(list: List<UgcConfigEntity>?): ActivityCreateCollectionBinding? {
        // Everything is cleared first, so a null or empty list leaves no tags and shows the
        // placeholder prompt.
        binding?.apply {
            mTagIds.clear()
            mTagStr.clear()
            tagFlow.removeAllViews()
            if (!list.isNullOrEmpty()) {
                tagFlow.visibility = View.VISIBLE
                list.forEach {
                    tvTagValue.visibility = View.INVISIBLE
                    tagFlow.visibility = View.VISIBLE
                    // A missing tag name is stored as an empty string, keeping names and ids the
                    // same length; the chip view is refilled with the growing name list on each
                    // pass.
                    mTagStr.add(it.tag_name ?: "")
                    mTagIds.add(it.tag_id)
                    tagFlow.setTextList(mTagStr)
                }
            } else {
                tagFlow.visibility = View.GONE
                tvTagValue.visibility = View.VISIBLE
                tvTagValue.text = getString(R.string.add_tags_to_your_work)
            }
        }
        return binding
    }

    private fun checkCreateState(): ActivityCreateCollectionBinding? {
        binding?.apply {
            // Both buttons get the same background. isCreate runs once per button, and each call
            // also sets their enabled state.
            tvCreateCollection.background = ContextCompat.getDrawable(
                this@CreateCollectionActivity,
                if (isCreate()) R.drawable.shape_r90_100_fb3867 else R.drawable.shape_r90_020_black
            )
            tvUpdateCollection.background = ContextCompat.getDrawable(
                this@CreateCollectionActivity,
                if (isCreate()) R.drawable.shape_r90_100_fb3867 else R.drawable.shape_r90_020_black
            )
        }
        return binding
    }

    private fun isCover(): Boolean {
        return mCoverUri != null || mCoverUrl.isNotEmpty()
    }

    private fun isCreate(): Boolean {
        // All five must hold. Example: title "A", description "B", a cover URL from the edited
        // entity, type 3 and one tag id give true; removing the cover makes it false.
        val flag = mTitle.isNotEmpty() && mDesc.isNotEmpty() && isCover() && mType != 0 && mTagIds.isNotEmpty()
        binding?.apply {
            tvCreateCollection.isEnabled = flag
            tvUpdateCollection.isEnabled = flag
        }
        return flag
    }

    private fun preCheckUri(isCreate: Boolean): ActivityCreateCollectionBinding? {
        binding?.apply {
            // Only a newly picked local image is uploaded, always labelled "image/png". Without
            // one, the existing mCoverUrl (possibly empty) is sent with a plain loader.
            val pair = mCoverUri?.let { Pair("image/png", it) }
            pair?.let {
                val progressDialog = ProgressLoadingDialog()
                progressDialog.show(supportFragmentManager, "progress_loading")
                OSSUploadManager.uploadSingleFile(this@CreateCollectionActivity, pair, false, { percent ->
                    lifecycleScope.launch {
                        progressDialog.updateProgress(percent)
                    }
                },
                    { url ->
                        lifecycleScope.launch {
                            // The uploaded URL must be stored before createOrEdite, which reads
                            // mCoverUrl when it builds the request.
                            mCoverUrl = url
                            createOrEdite(isCreate)
                        }
                    })
            } ?: run {
                requestLoading()
                createOrEdite(isCreate)
            }
        }
        return binding
    }

    private fun createOrEdite(isCreate: Boolean) {
        // Ids are sent comma-separated, e.g. [4, 9] becomes "4,9"; the type field is always "5"
        // and the chosen type goes in sub_type.
        val tags = mTagIds.joinToString(",") { it.toString() }
        val params = hashMapOf(
            Pair("title", mTitle),
            Pair("description", mDesc),
            Pair("cover_url", mCoverUrl),
            Pair("type", "5"),
            Pair("sub_type", mType.toString()),
            Pair("tag_ids", tags),
        )
        if (isCreate) {
            viewModel?.dispatchIntent(UgcIntent.CreateCollection(params))
        } else {
            // Only edits carry the collection id; creates omit it.
            params["id"] = mCollectionId.toString()
            viewModel?.dispatchIntent(UgcIntent.EditCollection(params))
        }
    }

    override fun isInitBar(): Boolean {
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A touch that starts outside the focused text field clears focus and closes the keyboard.
        // Screen coordinates are compared against the field's global visible rectangle, and the
        // event is still passed on normally.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v != null && v is EditText) {
                var result = Rect()
                v!!.getGlobalVisibleRect(result)
                if (!result.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v!!.clearFocus()
                    KeyboardHelper.closeKeyboard(v)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared UgcHelper tag selection and edit entity, so the next opening of this
        // screen starts in create mode with no leftover selection.
        UgcHelper.mSelectTagMap.clear()
        UgcHelper.mEditCollection = null
    }

}
