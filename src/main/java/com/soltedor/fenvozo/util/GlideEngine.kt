/*
 * Adapts the photo picker's image-engine interface to GlideUtils. Cached bitmaps come from
 * GlideUtils.getBitmap at the requested size. Every other load goes through GlideUtils.loadImg,
 * and the passed context is not used.
 */
package com.soltedor.fenvozo.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.huantansheng.easyphotos.engine.ImageEngine

/**
 * 加载图片的引擎
 */
object GlideEngine : ImageEngine {
    override fun getCacheBitmap(context: Context, uri: Uri, width: Int, height: Int): Bitmap {
        return GlideUtils.getBitmap(context, uri, width, height)
    }

    override fun loadGif(context: Context, gifUri: Uri, imageView: ImageView) {
        GlideUtils.loadImg(gifUri, imageView)
    }

    /**
     * GIFs shown as bitmaps take the same path as animated ones.
     */
    override fun loadGifAsBitmap(context: Context, gifUri: Uri, imageView: ImageView) {
        GlideUtils.loadImg(gifUri, imageView)
    }

    override fun loadPhoto(context: Context, uri: Uri, imageView: ImageView) {
        GlideUtils.loadImg(uri, imageView)
    }
}
