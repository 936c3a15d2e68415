/*
 * Shows a trailer's detail screen: it reads the preview and series ids from the launching intent,
 * asks the view model for the detail and logs a view event. It then fills the title, HTML
 * description, reserve button and a horizontal cover gallery when the collected state delivers the
 * entity. Scrolling fades the top bar to opaque white and switches the back icon, title and
 * status-bar font to dark. updateBlurBg loads one cover off the main thread, blurs it and tints a
 * mask from its vibrant color. Tapping a cover opens a full-screen preview at that index.
 */
package com.soltedor.fenvozo.ui.discover.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.palette.graphics.Palette
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityTrailerDetailBinding
import com.soltedor.fenvozo.ui.discover.adapter.TrailerImagesAdapter
import com.soltedor.fenvozo.ui.discover.viewmodel.TrailerDetailVM
import com.soltedor.fenvozo.widget.gallery.MiddlePositionGalleryLayoutManager
import com.soltedor.imagepreviewlibrary.ImagePreview
import com.soltedor.network.entity.TrailerDetailEntity
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.kennyc.view.MultiStateView
import com.soltedor.fenvozo.ui.discover.action.TrailerDetailViewIntent.Appoint as ReserveIntent
import com.soltedor.fenvozo.ui.discover.action.TrailerDetailViewIntent.Companion.TrackEvent as TrackEventIntent
import com.soltedor.fenvozo.ui.discover.action.TrailerDetailViewIntent.GetTrailerDetailInfo as ViewPreviewIntent
import com.soltedor.fenvozo.widget.gallery.MiddleScaleTransformer
import kotlin.math.roundToInt
import jp.wasabeef.glide.transformations.internal.FastBlur
import com.soltedor.fenvozo.util.DeviceUtils
import kotlinx.coroutines.flow.distinctUntilChanged

class TrailerDetailActivity :
    BaseVMActivity<ActivityTrailerDetailBinding, TrailerDetailVM>() {

    /**
     * Starts empty; its items are the list that updateBlurBg and preViewPhoto index into, filled
     * by submitList in initTrailerData.
     */
    private var trailerImagesAdapter = TrailerImagesAdapter(mutableListOf())

    /**
     * Stays 0 until initData reads the extra, and is 0 when the extra is absent; it is sent as-is
     * in the Appoint and GetTrailerDetailInfo intents.
     */
    private var previewId = 0
    private var seriesId = 0

    /**
     * Last status-bar font mode applied. It starts false to match the light font set by initBar in
     * initData.
     */
    private var isDarkBar = false

    companion object {
        const val PREVIEW_ID = "preview_id"
        const val SERIES_ID = "series_id"
    }

    override fun initBinding(): ActivityTrailerDetailBinding {
        return ActivityTrailerDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        // Starts with a light status-bar font, matching the white icons shown while the page is at
        // the top.
        initBar(binding!!.vTop, isStatusBarDarkFont = false)
        val height = ImmersionBar.getStatusBarHeight(this)
        // Sizes the viewStatus view to the status bar height read just above.
        binding?.viewStatus?.apply {
            layoutParams = layoutParams.apply {
                this.height = height
            }
        }
        previewId = intent.getIntExtra(PREVIEW_ID, 0)
        seriesId = intent.getIntExtra(SERIES_ID, 0)
        // Requests the trailer detail; the result comes back through the flow collected in
        // collectState.
        viewModel?.dispatchIntent(ViewPreviewIntent(previewId))
        // The timestamp is Unix seconds as text, e.g. 1700000000123 ms / 1000 gives "1700000000".
        viewModel?.dispatchIntent(
            TrackEventIntent(
                "view",
                (System.currentTimeMillis() / 1000).toString(),
                seriesId.toString()
            )
        )
    }

    /**
     * View.setOnScrollChangeListener, used below, needs API 23.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun initListener() {
        super.initListener()
        binding?.apply {
            ivBack.setOnClickListener {
                finish()
            }

            // Sends the reservation first, then a "click" tracking event with the same seconds
            // timestamp format as the "view" event.
            clReserve.setOnClickListener {
                viewModel?.dispatchIntent(ReserveIntent(previewId))
                viewModel?.dispatchIntent(
                    TrackEventIntent(
                        "click",
                        (System.currentTimeMillis() / 1000).toString(),
                        seriesId.toString()
                    )
                )
            }

            trailerImagesAdapter.setOnItemClickListener { adapter, view, position ->
                preViewPhoto(position)
            }

            // Under 3dp of scroll the bar keeps its base color and white controls; from 3dp on,
            // its white background gains opacity with the scroll.
            scrollContent.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                if (scrollY >= DeviceUtils.dpToPx(3)) {
                    // Integer math maps 0..200dp of scroll to alpha 0..255. For example, if
                    // dpToPx(200) is 600 and scrollY is 300, then 300*255/600 = 127, which gives
                    // hex "7f" and "#7fffffff". Past 200dp the clamp holds the bar at 255.
                    var bgColorAlpha = scrollY * 255 / DeviceUtils.dpToPx(200)
                    if (bgColorAlpha < 0) bgColorAlpha = 0
                    if (bgColorAlpha > 255) bgColorAlpha = 255
                    val alphaStr = Integer.toHexString(bgColorAlpha)
                    // Pads one-digit hex so the string is always #AARRGGBB. Alpha 10 gives "a",
                    // which becomes "0a" and then "#0affffff".
                    val bgColor =
                        "#" + (if (bgColorAlpha < 16) "0$alphaStr" else alphaStr) + "ffffff"

                    binding?.clTop?.setBackgroundColor(Color.parseColor(bgColor))
                    // This threshold is 300 raw pixels, unlike the dp-based limits above; beyond
                    // it the dark back icon, black title and dark status font are used.
                    if (scrollY > 300) {
                        binding?.ivBack?.setImageResource(R.drawable.ic_arrow_back_black)
                        binding?.tvTitle?.setTextColor(
                            ContextCompat.getColor(
                                this@TrailerDetailActivity,
                                R.color.black
                            )
                        )
                        changeStatusBarFont(true)
                    } else {
                        changeStatusBarFont(false)
                        binding?.ivBack?.setImageResource(R.drawable.ic_arrow_back_white)
                        binding?.tvTitle?.setTextColor(
                            ContextCompat.getColor(
                                this@TrailerDetailActivity,
                                R.color.white
                            )
                        )
                    }
                } else {
                    // Restores the base look when the page is back near the top.
                    changeStatusBarFont(false)
                    binding?.clTop?.setBackgroundResource(R.color.bg_product_detail_top)
                    binding?.ivBack?.setImageResource(R.drawable.ic_arrow_back_white)
                    binding?.tvTitle?.setTextColor(
                        ContextCompat.getColor(
                            this@TrailerDetailActivity,
                            R.color.white
                        )
                    )
                }
            }

        }
    }

    override fun collectState() {
        // States are collected only while resumed/started, and distinctUntilChanged skips a state
        // equal to the previous one, so an identical repeat does not rebuild the screen.
        lifecycleScope.launchWhenResumed {
            viewModel?.state?.flowWithLifecycle(
                lifecycle
            )?.distinctUntilChanged()?.collect(StateCollector(this@TrailerDetailActivity))
        }
    }

    override fun isInitBar(): Boolean {
        return false
    }

    /**
     * Calls changeStatusBarDarkFont only when the mode changes, so each scroll event does not
     * reapply the same font.
     */
    private fun changeStatusBarFont(isDark: Boolean) {
        if (isDark != isDarkBar) {
            this.isDarkBar = isDark
            changeStatusBarDarkFont(isDark)
        }
    }

    /**
     * Binds the loaded entity. Only is_appoint == 1 gives the reserved style and a non-clickable
     * button; any other value gives the reservable style.
     */
    fun initTrailerData(entity: TrailerDetailEntity) {
        binding?.apply {
            tvTrailerTitle.text = entity.series_name
            tvIntroduceContent.text = HtmlCompat.fromHtml(entity.description, 0)
            if (entity.is_appoint == 1) {
                clReserve.setBackgroundResource(R.drawable.bg_trailer_reserved)
                ivReserve.setImageResource(R.drawable.ic_check)
                tvReserve.setTextColor(ContextCompat.getColor(this@TrailerDetailActivity, R.color.trailer_reserved_btn_text_color))
                tvReserve.text = getString(R.string.reserved)
                clReserve.isClickable = false
            } else {
                clReserve.setBackgroundResource(R.drawable.bg_trailer_un_reserved)
                ivReserve.setImageResource(R.drawable.ic_add)
                tvReserve.setTextColor(ContextCompat.getColor(this@TrailerDetailActivity, R.color.white))
                tvReserve.text = getString(R.string.reserve)
                clReserve.isClickable = true
            }
            // A new gallery layout manager is attached to rcvCover on each call, starting at item
            // 0, with center scaling and a selection listener that holds this activity.
            MiddlePositionGalleryLayoutManager(LinearLayout.HORIZONTAL).apply {
                attach(rcvCover, smoothTo = 0)
                itemTransformer = MiddleScaleTransformer()
                onItemSelectedListener = GalleryItemSelectedListener(this@TrailerDetailActivity)
            }

            // The list is submitted before the adapter is set on rcvCover; the multi-state view
            // then switches to content.
            trailerImagesAdapter.submitList(entity.stage_photos)
            rcvCover.adapter = trailerImagesAdapter

            handleStateView(multiStateView, MultiStateView.ViewState.CONTENT)
        }

    }

    /**
     * Clamps pos into the list. With 5 images, pos 7 uses images[4] and pos -1 uses images[0]. The
     * list must not be empty, since both edge cases index it.
     */
    fun updateBlurBg(pos: Int) {
        val images = trailerImagesAdapter.items
        val endPos = images.size - 1
        val url = when {
            pos < 0 -> {
                images[0]
            }
            pos > endPos -> {
                images[endPos]
            }
            else -> {
                images[pos]
            }
        }

        // A plain thread is used because Glide's submit().get() blocks until the bitmap is ready.
        // The bitmap is square, the screen width on each side, and blurred with radius 25. Any
        // exception is swallowed, so the previous background stays.
        Thread {
            try {
                val bitmap: Bitmap = Glide.with(this)
                    .asBitmap()
                    .load(url)
                    .submit(
                        DeviceUtils.getScreenWidth(),
                        DeviceUtils.getScreenWidth()
                    )
                    .get()
                val blurredBitmap: Bitmap = FastBlur.blur(bitmap, 25, false)
                runOnUiThread {
                    // The thread may finish after the view is gone, so nothing is set when binding
                    // is null.
                    if (binding != null) {
                        binding?.ivBlurBg?.setImageBitmap(blurredBitmap)

                        // 使用 Palette 获取图片的主色调
                        Palette.from(bitmap).generate { palette ->
                            val mainColor = palette?.vibrantSwatch?.rgb ?: Color.TRANSPARENT
                            // Palette's async callback is posted to the UI thread before touching
                            // views. The mask takes half the swatch alpha, so an opaque 255
                            // becomes 127.5, rounded to 128. With no vibrant swatch the color is
                            // TRANSPARENT and the alpha is 0.
                            runOnUiThread {
                                this.binding?.ivMainColorMask?.setBackgroundColor(
                                    Color.argb(
                                        (Color.alpha(mainColor) * 0.5f).roundToInt(),
                                        Color.red(mainColor),
                                        Color.green(mainColor),
                                        Color.blue(mainColor)
                                    )
                                )
                            }
                        }
                    }
                }
            } catch (_: Exception) {
            }
        }.start()
    }

    /**
     * Clamps the tapped position the same way as updateBlurBg: with 4 images, pos 9 opens index 3.
     * A new mutable copy of the items is handed to the preview.
     */
    private fun preViewPhoto(pos: Int) {
        val images = this.trailerImagesAdapter.items
        val imagePreviewPos = when {
            pos < 0 -> 0
            pos >= images.size -> {
                (images.size - 1)
            }
            else -> pos
        }
        // The preview uses 300ms animations, closes on drag or click, and has no download,
        // long-click save or double-tap zoom.
        ImagePreview.instance
            .setContext(this)
            .setCurrentIndex(imagePreviewPos)
            .setImageList(images.toMutableList())
            .setLoadStrategy(loadStrategy)
            .setFolderName("BigImageView")
            .setAnimDuration(300)
            .setShowIndicator(true)
            .setEnableLongClickSave(false)
            .setShowDownloadButton(false)
            .setEnableDragClose(true)
            .setEnableClickClose(true)
            .setEnableDoubleTapZoom(false)
            .setErrorPlaceHolder(R.drawable.ic_launcher)
            .setOnLongClickListener(GalleryItemSelectedListener(this))
            .start()
    }

    /**
     * Initialized at construction, so it is set before any tap can reach preViewPhoto.
     */
    private val loadStrategy = ImagePreview.LoadStrategy.Default

    /**
     * Fades ivImgAlphaIn from 0 to 1 and ivImgAlphaOut from 1 to 0 together, each over 500ms with
     * no offset. Each fade has its own ShareInfoLoaded listener, tagged 0 for the incoming view
     * and 1 for the outgoing one.
     */
    private fun blurBgAnima(
        ivImgAlphaIn: View,
        ivImgAlphaOut: View
    ) {

        val animatorIn = AnimationSet(true)
        AlphaAnimation(0f, 1f).apply {
            duration = 500
            startOffset = 0
            animatorIn.addAnimation(this)
        }
        animatorIn.setAnimationListener(ShareInfoLoaded(ivImgAlphaIn, 0))
        ivImgAlphaIn.startAnimation(animatorIn)
        val animatorOut = AnimationSet(true)
        AlphaAnimation(1f, 0f).apply {
            duration = 500
            startOffset = 0
            animatorOut.addAnimation(this)
        }
        animatorOut.setAnimationListener(ShareInfoLoaded(ivImgAlphaOut, 1))
        ivImgAlphaOut.startAnimation(animatorOut)
    }
}
