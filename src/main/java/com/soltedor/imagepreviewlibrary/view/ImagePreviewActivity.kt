package com.soltedor.imagepreviewlibrary.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.soltedor.fenvozo.R
import com.soltedor.imagepreviewlibrary.ImagePreview

/**
 * The preview page ImagePreview.start opens: the images of ImagePreview.instance in a pager,
 * starting at its index, with an "n/total" indicator. A tap closes the page when click-close is on;
 * a long press goes to the caller's long-click listener.
 */
class ImagePreviewActivity : Activity() {

    private val preview: ImagePreview
        get() = ImagePreview.instance

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val images = preview.imageInfoList.toList()
        if (images.isEmpty()) {
            finish()
            return
        }
        setContentView(R.layout.sh_layout_preview)
        val viewPager = findViewById<HackyViewPager>(R.id.viewPager)
        val indicator = findViewById<TextView>(R.id.tv_indicator)

        indicator.visibility = if (preview.isShowIndicator && images.size > 1) View.VISIBLE else View.GONE
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = images.size

            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val imageView = ImageView(container.context)
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                val request = Glide.with(imageView).load(preview.urlOf(images[position]))
                if (preview.errorPlaceHolder != 0) {
                    request.error(preview.errorPlaceHolder).into(imageView)
                } else {
                    request.into(imageView)
                }
                imageView.setOnClickListener {
                    if (preview.isEnableClickClose) finish()
                }
                imageView.setOnLongClickListener { view ->
                    preview.bigImageLongClickListener?.onLongClick(this@ImagePreviewActivity, view, position) ?: false
                }
                container.addView(
                    imageView,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
                return imageView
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
        val index = preview.index.coerceIn(0, images.size - 1)
        viewPager.currentItem = index
        indicator.text = "${index + 1}/${images.size}"

        val root = findViewById<View>(R.id.rootView)
        root.alpha = 0f
        root.animate().alpha(1f).setDuration(preview.animDuration).start()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) preview.reset()
    }
}
