/*
 * Routes TrailerDetailActivity's gallery selection and the long press on its big-image preview
 * back to the page. Each selected position redraws the blurred background through updateBlurBg.
 */
package com.soltedor.fenvozo.ui.discover.activity

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.widget.gallery.MiddlePositionGalleryLayoutManager
import com.soltedor.imagepreviewlibrary.view.listener.OnBigImageLongClickListener

/**
 * The trailer page's stage-photo listeners: selecting a photo in the gallery blurs it into the page
 * background; a long press on the big-image preview is not consumed (saving is off there).
 */
class GalleryItemSelectedListener(private val activity: TrailerDetailActivity) :
    MiddlePositionGalleryLayoutManager.OnItemSelectedListener, OnBigImageLongClickListener {

    override fun onItemSelected(recyclerView: RecyclerView, item: View, position: Int) {
        activity.updateBlurBg(position)
    }

    /**
     * Returning false leaves the press unhandled. The activity parameter here is the previewer's
     * and hides the property of the same name.
     */
    override fun onLongClick(activity: Activity, view: View, position: Int): Boolean = false
}
