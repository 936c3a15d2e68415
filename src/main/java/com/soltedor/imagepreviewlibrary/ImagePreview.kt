/*
 * Keeps the options of one image preview in a process-wide singleton. Callers chain the setters,
 * each of which returns the same instance, and then call start; ImagePreviewActivity reads the
 * fields back from instance while it runs. Every field has a private setter, so only the chained
 * setters and reset change them. Because the state is shared, a second preview configured before
 * the first page closes overwrites the first one's options. reset brings every field back to the
 * defaults of its initialiser.
 */
package com.soltedor.imagepreviewlibrary

import android.content.Context
import android.content.Intent
import androidx.annotation.DrawableRes
import com.soltedor.imagepreviewlibrary.bean.ImageInfo
import com.soltedor.imagepreviewlibrary.view.ImagePreviewActivity
import com.soltedor.imagepreviewlibrary.view.listener.OnBigImageLongClickListener
import java.lang.ref.WeakReference

/**
 * Big-image preview: the caller sets the images and options on [instance] and calls [start], which
 * opens ImagePreviewActivity at the chosen index. The options stay until the preview page closes
 * (reset).
 */
class ImagePreview private constructor() {

    /**
     * Which URL of an image is shown: Default, AlwaysThumb and NetworkAuto show the thumbnail,
     * AlwaysOrigin and Auto the original.
     */
    enum class LoadStrategy {
        Default,
        AlwaysOrigin,
        AlwaysThumb,
        NetworkAuto,
        Auto
    }

    companion object {
        /**
         * Created on first access, and lazy's default synchronized mode makes that creation
         * thread-safe, so every caller shares one object.
         */
        @JvmStatic
        val instance: ImagePreview by lazy { ImagePreview() }
    }

    /**
     * Held weakly so the singleton does not keep a destroyed Activity alive; once the referent is
     * collected, start returns without opening anything.
     */
    private var contextReference: WeakReference<Context>? = null

    var imageInfoList: MutableList<ImageInfo> = mutableListOf()
        private set
    var index = 0
        private set
    var loadStrategy = LoadStrategy.Default
        private set
    var folderName = ""
        private set
    var animDuration = 200L
        private set
    var isShowIndicator = true
        private set
    var isEnableLongClickSave = true
        private set
    var isShowDownloadButton = true
        private set
    var isEnableDragClose = false
        private set
    var isEnableClickClose = true
        private set
    var isEnableDoubleTapZoom = true
        private set
    /** Pages show images in the subsampling view instead of PhotoView. */
    var isSubsamplingFirst = false
        private set
    @DrawableRes
    var errorPlaceHolder = 0
        private set
    var bigImageLongClickListener: OnBigImageLongClickListener? = null
        private set

    fun setContext(context: Context): ImagePreview {
        contextReference = WeakReference(context)
        return this
    }

    fun setCurrentIndex(index: Int): ImagePreview {
        // Not checked here; start corrects an out-of-range value.
        this.index = index
        return this
    }

    /** Plain URLs: each is both the thumbnail and the original. */
    fun setImageList(imageList: MutableList<String>): ImagePreview {
        // Replaces any earlier list rather than appending to it; an empty input leaves start doing
        // nothing.
        imageInfoList = imageList.map { url ->
            ImageInfo().apply {
                thumbnailUrl = url
                originUrl = url
            }
        }.toMutableList()
        return this
    }

    fun setLoadStrategy(loadStrategy: LoadStrategy): ImagePreview {
        this.loadStrategy = loadStrategy
        return this
    }

    /** Folder (under Pictures) that saved images go to. */
    fun setFolderName(folderName: String): ImagePreview {
        this.folderName = folderName
        return this
    }

    /** Fade-in time of the preview page, in ms. */
    fun setAnimDuration(animDuration: Long): ImagePreview {
        this.animDuration = animDuration
        return this
    }

    fun setShowIndicator(showIndicator: Boolean): ImagePreview {
        isShowIndicator = showIndicator
        return this
    }

    fun setEnableLongClickSave(enableLongClickSave: Boolean): ImagePreview {
        isEnableLongClickSave = enableLongClickSave
        return this
    }

    fun setShowDownloadButton(showDownloadButton: Boolean): ImagePreview {
        isShowDownloadButton = showDownloadButton
        return this
    }

    fun setEnableDragClose(enableDragClose: Boolean): ImagePreview {
        isEnableDragClose = enableDragClose
        return this
    }

    fun setEnableClickClose(enableClickClose: Boolean): ImagePreview {
        isEnableClickClose = enableClickClose
        return this
    }

    fun setEnableDoubleTapZoom(enableDoubleTapZoom: Boolean): ImagePreview {
        isEnableDoubleTapZoom = enableDoubleTapZoom
        return this
    }

    fun setSubsamplingFirst(subsamplingFirst: Boolean): ImagePreview {
        isSubsamplingFirst = subsamplingFirst
        return this
    }

    fun setErrorPlaceHolder(@DrawableRes errorPlaceHolder: Int): ImagePreview {
        this.errorPlaceHolder = errorPlaceHolder
        return this
    }

    fun setOnLongClickListener(listener: OnBigImageLongClickListener?): ImagePreview {
        bigImageLongClickListener = listener
        return this
    }

    /** The URL shown for [info] under the load strategy. */
    fun urlOf(info: ImageInfo): String = when (loadStrategy) {
        // Falls back to the other URL when the preferred one is empty: under AlwaysOrigin, an item
        // with originUrl "" and thumbnailUrl "t.jpg" shows "t.jpg". Every other strategy prefers
        // the thumbnail, with the same fallback.
        LoadStrategy.AlwaysOrigin, LoadStrategy.Auto -> info.originUrl.ifEmpty { info.thumbnailUrl }
        else -> info.thumbnailUrl.ifEmpty { info.originUrl }
    }

    /**
     * Opens the preview page. Nothing happens without a context or without images; an index out of
     * range starts at the first image.
     */
    fun start() {
        val context = contextReference?.get() ?: return
        if (imageInfoList.isEmpty()) return
        // The index is corrected here and the activity reads the corrected value: with 3 images,
        // an index of 5 or -1 becomes 0.
        if (index !in imageInfoList.indices) index = 0
        context.startActivity(Intent(context, ImagePreviewActivity::class.java).apply {
            // Starting an activity from a non-Activity context, such as the application, requires
            // a new task flag; an Activity context opens the page in its own task.
            if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    /** Back to the defaults once the preview page is gone. */
    fun reset() {
        // Called from the preview activity's onDestroy when it finishes, so the next preview
        // starts from defaults; these values must match the field initialisers.
        contextReference = null
        imageInfoList = mutableListOf()
        index = 0
        loadStrategy = LoadStrategy.Default
        folderName = ""
        animDuration = 200L
        isShowIndicator = true
        isEnableLongClickSave = true
        isShowDownloadButton = true
        isEnableDragClose = false
        isEnableClickClose = true
        isEnableDoubleTapZoom = true
        isSubsamplingFirst = false
        errorPlaceHolder = 0
        bigImageLongClickListener = null
    }
}
