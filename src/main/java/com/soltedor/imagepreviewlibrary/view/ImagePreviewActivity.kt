/*
 * Builds the pager from a snapshot of the shared ImagePreview settings taken in onCreate, so later
 * changes to the image list don't reach a page that is already open. Each page is inflated as a
 * FingerDragHelper holding both image views; one of them is shown and loaded through Glide,
 * depending on the subsampling option. Drag offsets reported by the helper become the background
 * alpha of the root view. A finishing activity resets the shared settings.
 */
package com.soltedor.imagepreviewlibrary.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.soltedor.fenvozo.R
import com.soltedor.imagepreviewlibrary.ImagePreview
import com.soltedor.imagepreviewlibrary.view.helper.FingerDragHelper
import com.soltedor.imagepreviewlibrary.view.listener.AlphaChangeListener

/**
 * The preview page ImagePreview.start opens: the images of ImagePreview.instance in a pager,
 * starting at its index, with an "n/total" indicator. A tap closes the page when click-close is on;
 * a long press goes to the caller's long-click listener. Each page sits in a FingerDragHelper: with
 * drag-close on, dragging the image far enough down or up closes the page while the background fades.
 */
class ImagePreviewActivity : Activity() {

    private val preview: ImagePreview
        get() = ImagePreview.instance

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val images = preview.imageInfoList.toList()
        // Opened with no images, for example after the settings were reset, the page closes at
        // once instead of showing an empty pager.
        if (images.isEmpty()) {
            finish()
            return
        }
        setContentView(R.layout.sh_layout_preview)
        val viewPager = findViewById<HackyViewPager>(R.id.viewPager)
        val indicator = findViewById<TextView>(R.id.tv_indicator)

        val root = findViewById<View>(R.id.rootView)
        // The indicator shows only when it is enabled and there is more than one image.
        indicator.visibility = if (preview.isShowIndicator && images.size > 1) View.VISIBLE else View.GONE
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = images.size

            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = LayoutInflater.from(container.context)
                    .inflate(R.layout.sh_item_photoview, container, false) as FingerDragHelper
                // The non-null assertions require the item layout to contain both views; if either
                // is missing, this line throws.
                val imageView: ImageView = if (preview.isSubsamplingFirst) page.imageView!! else page.photoView!!
                page.photoView!!.visibility = if (preview.isSubsamplingFirst) View.GONE else View.VISIBLE
                page.imageView!!.visibility = if (preview.isSubsamplingFirst) View.VISIBLE else View.GONE
                page.setOnAlphaChangeListener(object : AlphaChangeListener {
                    override fun onAlphaChange(event: MotionEvent?, delta: Float) {
                        // This is the fraction of the root height dragged, capped at 1, and abs
                        // makes up and down drags fade alike: 300px on a 1200px root gives 0.25,
                        // so alpha becomes 191. max(1, height) avoids dividing by zero before
                        // layout.
                        val fraction = Math.min(1f, Math.abs(delta) / Math.max(1, root.height))
                        // mutate keeps the alpha change off a drawable that other views loaded
                        // from the same resource may share.
                        root.background?.mutate()?.alpha = (255 * (1f - fraction)).toInt()
                    }
                })
                val request = Glide.with(imageView).load(preview.urlOf(images[position]))
                // A placeholder of 0 means none, so error() is only set for a real resource.
                if (preview.errorPlaceHolder != 0) {
                    request.error(preview.errorPlaceHolder).into(imageView)
                } else {
                    request.into(imageView)
                }
                imageView.setOnClickListener {
                    if (preview.isEnableClickClose) finish()
                }
                // Returns false when no listener is set, so the long press is not consumed.
                imageView.setOnLongClickListener { view ->
                    preview.bigImageLongClickListener?.onLongClick(this@ImagePreviewActivity, view, position) ?: false
                }
                container.addView(page)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                indicator.text = "${position + 1}/${images.size}"
            }
        })
        // Clamped again in case the shared index changed after start.
        val index = preview.index.coerceIn(0, images.size - 1)
        viewPager.currentItem = index
        indicator.text = "${index + 1}/${images.size}"

        root.alpha = 0f
        root.animate().alpha(1f).setDuration(preview.animDuration).start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a finishing destroy resets. A configuration change also destroys and recreates the
        // activity, and a reset at that point would leave the new instance without images.
        if (isFinishing) preview.reset()
    }
}
