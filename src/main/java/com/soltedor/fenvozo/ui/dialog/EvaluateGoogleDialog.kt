/*
 * Shows a dialog where the user can open the store review page or pick one screenshot, compress it
 * and pass the compressed path to a listener. On Android 13 and later the picker is the system
 * image picker: it runs through a launcher registered in onCreate, once READ_MEDIA_IMAGES is
 * granted. Older versions use the EasyPhotos album. Both paths store the path in mPhoto, show a
 * thumbnail and enable Submit through refreshUI. Submit starts a looping loading animation. After
 * a successful compression the caller must hide it with dismissLoading or dismissDialog.
 */
package com.soltedor.fenvozo.ui.dialog

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.base.listener.RequestPermissionListener
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogEvaluateGoogleBinding
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.DirUtil
import com.soltedor.fenvozo.util.FileUtil
import com.soltedor.fenvozo.util.GlideEngine
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.ImageUtil
import com.soltedor.fenvozo.util.LottieHelper
import com.soltedor.fenvozo.util.utils.FireBaseAnalyticsTool
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.launch

class EvaluateGoogleDialog : BaseDialog<DialogEvaluateGoogleBinding>() {

    /**
     * Called with the first path from a successful compression. The loading view is left visible
     * for the implementer to hide.
     */
    interface EvaluateListener {
        fun onEvaluate2Service(photo: String)
    }

    /**
     * Set by either picker and read on Submit. The remove button only disables Submit, so this
     * value stays until the next pick overwrites it.
     */
    private var mPhoto: String? = null
    /**
     * Stays null if onCreate had no context. In that case the Android 13 picker is never shown.
     */
    private var mLaunch: ActivityResultLauncher<Intent>? = null
    internal var mListener: EvaluateListener? = null

    override fun initViewBinding(): DialogEvaluateGoogleBinding {
        return DialogEvaluateGoogleBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // registerForActivityResult must run before the fragment reaches STARTED, so the launcher
        // is created here and not on click.
        context?.let { initLaunch(it) }
    }

    /**
     * Ignores the requested flags and always passes false. Back presses and outside touches never
     * close the dialog, only the close button or dismissDialog.
     */
    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        super.initCancelable(false, false)
    }

    override fun initView() {
        mViewBinding?.let {
            it.tvGoogleGo?.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        }
        initListener()
        FireBaseAnalyticsTool.logEvent("rg_screenshot_upload_show")
    }

    private fun initListener() {
        mViewBinding?.let {
            it.ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
            it.llGoogleGo.setOnClickListener {
                AppUtil.startGoogleReview(requireActivity(), "com.soltedor.fenvozo")
                FireBaseAnalyticsTool.logEvent("rg_click_to_store")
            }
            it.clPhoto.setOnClickListener {
                chosePhoto()
            }
            it.ivRemove.setOnClickListener {
                refreshUI(false)
            }
            // Submit starts disabled and is enabled only by refreshUI(true) after a photo is
            // picked.
            it.tvSubmit.isEnabled = false
            it.tvSubmit.setOnClickListener {
                // The animation loops until dismissLoading, dismissDialog or the compression error
                // callback stops it.
                mViewBinding?.loadingView?.setVisibility(View.VISIBLE)
                LottieHelper.play(
                    context,
                    mViewBinding?.loadingView,
                    "lottie/loading.json",
                    loop = true
                )
                FireBaseAnalyticsTool.logEvent("rg_screenshot_upload_click_send")
                // Falls back to an empty path if no photo is set. On Android 13 mPhoto can also be
                // empty when the content URI could not be resolved to a file path.
                compressPhotos(mPhoto?: "")
            }
        }
    }

    /**
     * Requests the permissions through PermissionX on the host activity and reports all-granted or
     * the denied list. If the dialog has no activity, or the request throws, the exception is
     * printed and neither callback runs.
     */
    private fun checkPermission(listener: RequestPermissionListener, vararg permissions: String) {
        activity?.let {
            try {
                PermissionX.init(it).permissions(*permissions)
                    .request { allGranted, _, deniedList ->
                        if (allGranted) {
                            listener.permissionAllGranted()
                        } else {
                            listener.permissionDenied(deniedList)
                        }
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun chosePhoto() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkPermission(object : RequestPermissionListener {
                override fun permissionAllGranted() {
                    try {
                        // The permission result can arrive after the dialog is detached or
                        // backgrounded. In that case the picker is not launched.
                        if (!isAdded || !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            return
                        }
                        // The system picker returns its selection in clipData, which the handler
                        // registered in initLaunch reads.
                        val intent = Intent(MediaStore.ACTION_PICK_IMAGES)
                        intent.setType("image/*")
                        mLaunch?.launch(intent)
                    } catch (e: Exception) {

                    }
                }

                // Denial is ignored and the dialog stays unchanged.
                override fun permissionDenied(list: List<String>) {

                }
            }, Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            // Below Android 13 the EasyPhotos album is used, limited to one image by setCount(1).
            EasyPhotos.createAlbum(activity, true, false, GlideEngine)
                .setFileProviderAuthority("com.soltedor.fenvozo.fileprovider")
                .setCount(1)
                .setCleanMenu(false)
                .setPuzzleMenu(false)
                .start(object : SelectCallback() {
                    override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                        photos?.let { list ->
                            for (photo in list) {
                                mPhoto = photo.path
                                val uri = photo.uri
                                mViewBinding?.let {
                                    GlideUtils.loadRoundImg(uri, it.ivPhoto, 8)
                                    refreshUI(true)
                                }
                            }
                        }
                    }

                    override fun onCancel() {
                    }
                })
        }
    }

    /**
     * Compresses a one-element list into the photo cache directory inside lifecycleScope, so
     * destroying the view cancels the work. Only the first output path reaches mListener. An empty
     * result returns with the loading view still showing.
     */
    private fun compressPhotos(photo: String) {
        context?.let { ctx ->
            lifecycleScope.launch {
                val photos = arrayListOf<String>()
                photos.add(photo)
                val dir = DirUtil.getPhotoCacheDir(ctx).path
                ImageUtil.compressImageList(
                    ctx, photos, dir,
                    object : ImageUtil.OnBitmapFileCompressListener {
                        override fun onError() {
                            dismissLoading()
                            LottieHelper.stop(mViewBinding?.loadingView)
                        }

                        override fun onSuccess(fileList: List<String>) {
                            if (fileList.isEmpty()) {
                                return
                            }
                            mListener?.onEvaluate2Service(fileList[0])
                        }
                    }
                )
            }
        }
    }

    /**
     * Handles the Android 13 picker result using the context captured in onCreate. It takes only
     * the first clipData item. A cancelled pick, missing data or missing clipData leaves the
     * current photo and UI as they were.
     */
    private fun initLaunch(context: Context) {
        this@EvaluateGoogleDialog.mLaunch = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val list = result.data
                if (list != null) {
                    val clipData = list.clipData
                    if (clipData != null) {
                        val uri = clipData.getItemAt(0).uri
                        val cr = context.contentResolver
                        // A URI that cannot be mapped to a file path gives an empty string, yet
                        // Submit is still enabled below.
                        mPhoto = FileUtil.getFilePathFromContentUri(uri, cr) ?: ""
                        mViewBinding?.let {
                            GlideUtils.loadRoundImg(uri, it.ivPhoto, 8)
                            refreshUI(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * true shows the thumbnail and remove button and gives Submit its active color, background and
     * enabled state. false hides them and reverts Submit. Nothing changes if the dialog has no
     * context.
     */
    private fun refreshUI(isSubmit: Boolean) {
        context?.let {
            mViewBinding?.ivPhoto?.visibility = if (isSubmit) View.VISIBLE else View.GONE
            mViewBinding?.ivRemove?.visibility = if (isSubmit) View.VISIBLE else View.GONE
            mViewBinding?.tvSubmit?.setTextColor(
                ContextCompat.getColor(
                    it,
                    if (isSubmit) R.color.C_100FFFFFF else R.color.C_100949494
                )
            )
            mViewBinding?.tvSubmit?.background = ContextCompat.getDrawable(
                it,
                if (isSubmit) R.drawable.shape_r24_100_fb3867 else R.drawable.shape_r24_100_f5f6f7
            )
            mViewBinding?.tvSubmit?.isEnabled = isSubmit
        }
    }

    fun setListener(listener: EvaluateListener) {
        mListener = listener
    }

    /**
     * Hides and cancels the loading animation before dismissing. Allowing state loss keeps the
     * dismissal from throwing if the host has already saved its state.
     */
    fun dismissDialog() {
        dismissLoading()
        mViewBinding?.loadingView.apply {
            this?.cancelAnimation()
        }
        dismissAllowingStateLoss()
    }

    fun dismissLoading() {
        mViewBinding?.loadingView.apply {
            this?.visibility = View.GONE
        }
    }

    /**
     * Stops the Lottie animation when the view goes away, whichever way the dialog closed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LottieHelper.stop(mViewBinding?.loadingView)
    }
}
