/*
 * Wraps Glide image loading for ImageViews and Bitmap callbacks, plus Glide cache upkeep and a
 * cache-size readout. Each view loader runs in the same order. It first rejects a dead context
 * through isValidContextForGlide. It then builds base options with getRequestOptions, picks a
 * scale or corner transform through getScaleType or getRoundedCorners, and finally calls into() on
 * the view. The GIF, WebP and timing listeners only log, or cap looping and report GIF length to a
 * GifListener. The Bitmap loaders hand their result to a LoadBitmapCompleteListener through small
 * CustomTarget classes. No mutable state is shared: everything sits in the companion object, so
 * callers use GlideUtils.loadImg(...) and the other methods without an instance.
 */
package com.soltedor.fenvozo.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.soltedor.fenvozo.ui.reader.utils.dpToPx
import com.soltedor.fenvozo.util.utils.Ltr2RtlTool
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Holds only a companion object and two callback interfaces, so the class itself is never
 * instantiated by the shown code.
 */
class GlideUtils {
    companion object {
        /**
         * Units are binary, so MB is 1,048,576 and GB is 1,073,741,824. They are Doubles so that
         * the divisions in byteConversionGBMBKB keep their fractions.
         */
        private const val KB = 1024.0
        private const val MB = KB * KB
        private const val GB = MB * KB

        /**
         * 自定义动画的Listener，用来获取GIF的帧数
         */
        private class GifRequestListener : RequestListener<GifDrawable> {
            /**
             * Returning false lets Glide go on to call the target's own failure handling, which is
             * where the error drawable gets shown.
             */
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<GifDrawable>?,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

            /**
             * Logs the frame count and caps looping. Returning false means Glide still delivers
             * the same drawable to the ImageView, so the loop count set here is what the view
             * plays.
             */
            override fun onResourceReady(
                resource: GifDrawable?,
                model: Any?,
                target: Target<GifDrawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                resource?.let {
                    //获取总帧数
                    val frameCount: Int = it.frameCount
                    Log.d("gif==", "$frameCount")
                    // With a loop count of 1 the animation plays through once instead of
                    // repeating. It is set before the drawable reaches the view.
                    it.setLoopCount(1)
                }
                return false
            }
        }

        /**
         * 自定义Listener，输出WEBP加载信息
         */
        private class WebpRequestListener : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

            /**
             * Only logs the drawable's toString. Returning false leaves display to the normal
             * target.
             */
            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                resource?.let {
                    Log.d("webPInfo==", "$it")
                }
                return false
            }
        }

        /**
         * 自定义Callback
         * 一次性播放多少时长gif图
         */
        private class OneTimeGifCallback(val gifListener: GifListener) : RequestListener<GifDrawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<GifDrawable>?,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

            /**
             * Works out how long one pass of the GIF lasts by summing its frame delays, limits
             * playback to one pass, then reports that length to gifListener before the view
             * receives the drawable.
             */
            override fun onResourceReady(
                resource: GifDrawable?,
                model: Any?,
                target: Target<GifDrawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                resource?.let {
                    //获取总帧数
                    val frameCount: Int = it.frameCount
                    // Starts at 0 and stays 0 if the reflection below fails, so gifPlayBegin still
                    // fires. Example: 10 frames with a delay of 100 each give gifTime 1000.
                    var gifTime = 0L
                    try {
                        // GifDrawable不公开每一帧的时长，通过反射取得内部的GifDecoder
                        val state = GifDrawable::class.java.getDeclaredField("state")
                            .apply { isAccessible = true }.get(it)
                        // Walks GifDrawable.state, then frameLoader, then gifDecoder by private
                        // field name. The names must match Glide's internal fields, or
                        // NoSuchFieldException is thrown and caught below.
                        val frameLoader = state!!.javaClass.getDeclaredField("frameLoader")
                            .apply { isAccessible = true }.get(state)
                        val gifDecoder = frameLoader!!.javaClass.getDeclaredField("gifDecoder")
                            .apply { isAccessible = true }.get(frameLoader) as GifDecoder
                        // getDelay gives the display time of one frame in milliseconds, so the sum
                        // is the length of a single loop.
                        for (index in 0 until frameCount) {
                            gifTime += gifDecoder.getDelay(index)
                        }
                    } catch (e: Exception) {
                        // The exception is logged and swallowed so the loop cap and the callback
                        // below still run.
                        Log.d("gif==", "$e")
                    }
                    //只播放一次
                    it.setLoopCount(1)
                    // Fires once per successful load, with the length of one pass, which matches
                    // the loop count of 1 set just above.
                    gifListener.gifPlayBegin(gifTime)
                }
                return false
            }
        }

        /**
         * 自定义Callback
         */
        private class PreloadListener(
            val onFailed: (() -> Unit)? = null,
            val onSuccess: (() -> Unit)? = null
        ) : RequestListener<Drawable> {
            /**
             * Runs the optional failure callback and still returns false, so Glide's own failure
             * path continues.
             */
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                onFailed?.invoke()
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // Success only signals completion; the preloaded drawable is not passed to the
                // callback.
                onSuccess?.invoke()
                return false
            }
        }

        /**
         * 通过扩展函数，增加监听
         * 图片加载情况
         * 图片加载宽高判断
         */
        @SuppressLint("CheckResult")
        private fun RequestBuilder<Drawable>.withTiming(
            tag: String = "GlideTiming",
            url: Any? = null
        ): RequestBuilder<Drawable> {
            // The start time is taken when withTiming is called while the request is being built,
            // not when loading begins. The logged cost therefore also covers any delay before
            // into() starts the load.
            val startTime = System.currentTimeMillis()
            val listener = object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Logs cost, url and the exception message at error level, then the whole
                    // exception at debug level.
                    val costTime = System.currentTimeMillis() - startTime

                    val status: String = "失败"
                    Log.e(
                        tag,
                        """
                    【加载时长】：$costTime ms
                    【加载状态】：$status
                    【数据源】：${url}
                    【失败原因】：${e?.message ?: "无"}
                """.trimIndent()
                    )
                    e?.let {
                        Log.d("error=", "$it")
                    }
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    val costTime = System.currentTimeMillis() - startTime
                    // Nothing is logged when dataSource is null.
                    dataSource?.let {
                        val status: String = "成功"
                        // Only REMOTE counts as network. Every other source, LOCAL included, is
                        // labelled as cache.
                        val source: String = if (it === DataSource.REMOTE) "网络" else "缓存"
                        var w = 0
                        var h = 0
                        // The size comes from the bitmap for a BitmapDrawable and from the
                        // intrinsic size for a GifDrawable. Any other drawable type is logged as
                        // w=0 h=0.
                        if (resource is BitmapDrawable) {
                            w = resource.bitmap.width
                            h = resource.bitmap.height
                        } else if (resource is GifDrawable) {
                            w = resource.intrinsicWidth
                            h = resource.intrinsicHeight
                        }

                        Log.i(
                            tag,
                            """
                    【加载时长】：$costTime ms
                    【加载状态】：$status
                    【数据来源】：$source
                    【图片尺寸】：w=${w} h=${h}
                    【数据源】：${url}
                """.trimIndent()
                        )
                    }

                    return false //return false 将会触发 into()，否则不会触发
                }
            }
            // listener() replaces any listeners set earlier on this builder, unlike addListener,
            // which adds one alongside them.
            return listener(listener)
        }

        /**
         * 是否为GIF动图
         */
        private fun isGif(any: Any?, iv: ImageView, placeholder: Int = 0): Boolean {
            // Lowercasing with Locale.ROOT makes "PIC.GIF" match whatever the device language is.
            // endsWith checks the whole string, so "a.gif?x=1" does not match and the method
            // returns false without loading.
            if (any is String) {
                val tempUrl = any.lowercase(Locale.ROOT)
                if (tempUrl.endsWith("gif")) {
                    loadGif(any, iv, placeholder)
                    return true
                }
            }
            return false
        }

        /**
         * 是否为WEBP图片
         */
        private fun isWebp(any: Any?, iv: ImageView, placeholder: Int = 0): Boolean {
            // Same rule as isGif: true only when the lowercased string ends in "webp", and only
            // after loadWebp has been started.
            if (any is String) {
                val tempUrl = any.lowercase(Locale.ROOT)
                if (tempUrl.endsWith("webp")) {
                    loadWebp(any, iv, placeholder)
                    return true
                }
            }
            return false
        }

        /**
         * 判断Context是否可用于Glide加载
         */
        private fun isValidContextForGlide(context: Context?): Boolean {
            // A null context can never start a load.
            if (context == null) {
                return false
            }
            // Glide.with throws for a destroyed Activity, so destroyed or finishing Activities are
            // refused here. Application and other non-Activity contexts always pass.
            if (context is Activity) {
                return !context.isDestroyed && !context.isFinishing
            }
            return true
        }

        /**
         * 配置Option
         */
        private fun getRequestOptions(width: Int = 0, height: Int = 0): RequestOptions {
            // Every request built here gets HIGH priority and the AUTOMATIC disk cache strategy.
            var requestOptions: RequestOptions =
                RequestOptions().priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            // The override only applies when both sizes are positive. For example, (300, 0) is
            // ignored and the image is sized to the target view instead.
            if (width > 0 && height > 0) {
                requestOptions = requestOptions.override(width, height)
            }
            return requestOptions
        }

        /**
         * 配置图片FIT方式
         */
        private fun getScaleType(isCrop: Boolean): BitmapTransformation {
            // CenterCrop fills the bounds and trims the overflow. FitCenter shows the whole image
            // inside the bounds.
            return if (isCrop) CenterCrop() else FitCenter()
        }

        /**
         * 配置图片圆角大小
         */
        private fun getRoundedCorners(isCrop: Boolean, radio: Int): Transformation<Bitmap> {
            // radio is in dp and becomes pixels through dpToPx. Scaling runs first so that the
            // corners are cut on the final bitmap. A radius of 0 or less gives scaling only.
            return if (radio > 0) {
                MultiTransformation(getScaleType(isCrop), RoundedCorners(radio.dpToPx()))
            } else {
                getScaleType(isCrop)
            }
        }

        /**
         * 配置图片圆角大小 (个性化)
         * 左上，右上，左下，右下
         */
        private fun getRoundedCorners(
            isCrop: Boolean,
            topLeftRadius: Float,
            topRightRadius: Float,
            bottomLeftRadius: Float,
            bottomRightRadius: Float
        ): Transformation<Bitmap> {
            // The four dp radii become pixels and are passed on in the same top-left, top-right,
            // bottom-left, bottom-right order, again after scaling.
            return MultiTransformation(
                getScaleType(isCrop),
                CustomRoundedCornersTransformation(
                    topLeftRadius.dpToPx(),
                    topRightRadius.dpToPx(),
                    bottomLeftRadius.dpToPx(),
                    bottomRightRadius.dpToPx()
                )
            )
        }

        /**
         * 加载一个图片
         */
        fun loadImg(
            any: Any?,
            iv: ImageView,
            placeholder: Int = 0,
            @DrawableRes error: Int = 0,
            isCrop: Boolean = true,
            width: Int = 0,
            height: Int = 0
        ) {
            // On a dead context the method returns without touching the view, so not even the
            // placeholder is set.
            if (!isValidContextForGlide(iv.context)) {
                return
            }
            Glide.with(iv)
                .asDrawable()
                .load(any)
                .apply(getRequestOptions(width, height))
                .error(if (error > 0) error else placeholder)
                .placeholder(placeholder)
                .transform(getScaleType(isCrop))
                .into(iv)
        }

        /**
         * 加载一个圆角
         */
        fun loadRoundImg(
            any: Any?,
            iv: ImageView,
            radio: Int,
            placeholder: Int = 0,
            @DrawableRes error: Int = 0,
            isCrop: Boolean = true,
            width: Int = 0,
            height: Int = 0
        ) {
            if (!isValidContextForGlide(iv.context)) {
                return
            }
            // A radius of 0 or less falls back to a plain load. loadImg repeats the context check,
            // which is harmless.
            if (radio <= 0) {
                loadImg(any, iv, placeholder, error, isCrop, width, height)
                return
            }
            Glide.with(iv)
                .asDrawable()
                .load(any)
                .apply(getRequestOptions(width, height))
                .error(if (error > 0) error else placeholder)
                .placeholder(placeholder)
                .transform(getRoundedCorners(isCrop, radio))
                .into(iv)
        }

        /**
         * 加载一个圆角
         * 个性化设置圆角
         * 左上，右上，左下，右下
         */
        fun loadRoundImg(
            any: Any?,
            iv: ImageView,
            placeholder: Int = 0,
            @DrawableRes error: Int = 0,
            isCrop: Boolean = true,
            width: Int = 0,
            height: Int = 0,
            topLeftRadius: Int = 0,
            topRightRadius: Int = 0,
            bottomLeftRadius: Int = 0,
            bottomRightRadius: Int = 0,
        ) {
            if (!isValidContextForGlide(iv.context)) {
                return
            }
            // The fallback happens only when all four radii are at most 0. For example, (8, 0, 0,
            // 0) still goes on and rounds just the top-left corner.
            if (topLeftRadius <= 0 && topRightRadius <= 0 && bottomLeftRadius <= 0 && bottomRightRadius <= 0) {
                loadImg(any, iv, placeholder, error, isCrop, width, height)
                return
            }

            // Both branches end up with the same options when either size is 0, because
            // getRequestOptions skips the override in that case too.
            val requestOptions =
                if (width > 0 && height > 0)
                    getRequestOptions(width, height)
                else
                    getRequestOptions()

            Glide.with(iv)
                .asDrawable()
                .load(any)
                .apply(requestOptions)
                .error(if (error > 0) error else placeholder)
                .placeholder(placeholder)
                .transform(
                    getRoundedCorners(
                        isCrop,
                        topLeftRadius.toFloat(),
                        topRightRadius.toFloat(),
                        bottomLeftRadius.toFloat(),
                        bottomRightRadius.toFloat()
                    )
                )
                .into(iv)
        }

        /**
         * 加载Blur(模糊)
         */
        fun loadBlurImage(
            any: Any?,
            iv: ImageView,
            radius: Int = 25,
            placeholder: Int = 0,
            @DrawableRes error: Int = 0,
            isCrop: Boolean = true,
            width: Int = 0,
            height: Int = 0
        ) {
            if (!isValidContextForGlide(iv.context)) {
                return
            }
            // Glide.with(iv).load() loads a Drawable by default. The blur is the only transform,
            // so no CenterCrop or FitCenter is applied here.
            Glide.with(iv)
                .load(any)
                .apply(getRequestOptions(width, height))
                .error(if (error > 0) error else placeholder)
                .placeholder(placeholder)
                .transform(BlurTransformation(radius))
                .into(iv)
        }

        /**
         * 加载一个圆角
         */
        fun loadRoundImgNoFade(
            any: Any?,
            iv: ImageView,
            radio: Int,
            placeholder: Int = 0,
            @DrawableRes error: Int = 0,
            isCrop: Boolean = true,
            width: Int = 0,
            height: Int = 0
        ) {
            // Builds the same request as the single-radius loadRoundImg: same fallback, options
            // and transform.
            if (!isValidContextForGlide(iv.context)) {
                return
            }
            if (radio <= 0) {
                loadImg(any, iv, placeholder, error, isCrop, width, height)
                return
            }
            Glide.with(iv)
                .asDrawable()
                .load(any)
                .apply(getRequestOptions(width, height))
                .error(if (error > 0) error else placeholder)
                .placeholder(placeholder)
                .transform(getRoundedCorners(isCrop, radio))
                .into(iv)
        }

        /**
         * 加载Gif
         */
        fun loadGif(any: Any?, iv: ImageView, @DrawableRes placeholder: Int = 0) {
            // asGif makes the request decode only GIF data; anything else goes to Glide's failure
            // path. RESOURCE caches the decoded GIF on disk. skipMemoryCache means each call
            // decodes afresh instead of reusing an in-memory drawable.
            Glide.with(iv)
                .asGif()
                .load(any)
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(placeholder)
                        .skipMemoryCache(true)
                )
                .optionalTransform(CenterCrop())
                .addListener(GifRequestListener())
                .into(iv)
        }

        /**
         * 加载一次性的Gif
         */
        fun loadOneTimeGif(any: Any?, iv: ImageView, gifListener: GifListener, @DrawableRes placeholder: Int = 0) {
            // Unlike loadGif, this uses the shared HIGH/AUTOMATIC options. OneTimeGifCallback caps
            // looping and reports the duration before the view gets the drawable.
            Glide.with(iv)
                .asGif()
                .load(any)
                .apply(
                    getRequestOptions()
                        .placeholder(placeholder)
                        .skipMemoryCache(true)
                )
                .optionalTransform(CenterCrop())
                .addListener(OneTimeGifCallback(gifListener))
                .into(iv)
        }

        /**
         * 加载Webp
         */
        fun loadWebp(any: Any?, iv: ImageView, @DrawableRes placeholder: Int = 0) {
            MultiTransformation(
                CenterCrop(),
                RoundedCorners(20)
            )
            // The placeholder also serves as the error image, and WebpRequestListener only adds
            // logging.
            Glide.with(iv)
                .asDrawable()
                .load(any)
                .apply(
                    getRequestOptions()
                        .skipMemoryCache(true)
                )
                .placeholder(placeholder)
                .error(placeholder)
                .addListener(WebpRequestListener())
                .into(iv)
        }

        /**
         * 替换图片地址中image_process参数的宽度和质量
         */
        private fun modifyImageProcessParam(any: Any?, newWidth: Int? = 540, newQuality: Int? = 70): Any? {
            // Rewrites the resize and quality segments of an image_process query. For example,
            // "a.jpg?image_process=resize,w_1080/quality,Q_90" becomes
            // "a.jpg?image_process=resize,w_540/quality,Q_70". Any other query parameters are
            // dropped, because only the base plus image_process is rebuilt.
            if (any == null) {
                return null
            }
            // Non-String models such as Uri, File or resource ids are returned unchanged.
            if (any !is String) {
                return any
            }
            return try {
                val uri = Uri.parse(any)
                val baseUrl = any.substringBefore("?")
                // When the URL has no image_process parameter, the original string comes back
                // untouched.
                val imageProcess = uri.getQueryParameter("image_process") ?: return any
                val params = imageProcess.split("/").toMutableList()
                for (i in params.indices) {
                    // A null width or quality leaves that segment as it was. Segments that match
                    // neither prefix are kept in their original order.
                    if (params[i].startsWith("resize") && newWidth != null) {
                        params[i] = "resize,w_$newWidth"
                    }
                    if (params[i].startsWith("quality") && newQuality != null) {
                        params[i] = "quality,Q_$newQuality"
                    }
                }
                "$baseUrl?image_process=" + params.joinToString("/")
            } catch (e: Exception) {
                // Any parse failure returns the input unchanged rather than throwing.
                any
            }
        }

        /**
         * 计算Glide磁盘缓存大小
         */
        suspend fun getGlideCacheSize(context: Context) = withContext(Dispatchers.IO) {
            // Walking the cache directory is file I/O, so it runs on Dispatchers.IO. A missing
            // directory counts as 0 bytes.
            return@withContext byteConversionGBMBKB(getDirSize(Glide.getPhotoCacheDir(context)).toDouble())
        }

        /**
         * Low memory, clear memory cache
         */
        fun onLowMemory(context: Context) {
            try {
                // Releases Glide's memory caches. Any exception is swallowed so a low-memory
                // callback never crashes.
                Glide.get(context).onLowMemory()
            } catch (e: Exception) {
            }
        }

        /**
         * Clear the request of the view
         */
        fun clearCache(view: View) {
            // Cancels the request tied to this view and releases the resource it holds.
            Glide.with(view).clear(view)
        }

        /**
         * Clearing Disk Cache
         */
        fun clearCache(context: Context) {
            // Glide requires clearDiskCache to run on a background thread; calling it on the main
            // thread throws.
            Glide.get(context).clearDiskCache()
        }

        /**
         * Clear memory cache
         */
        fun clearMemory(context: Context) {
            // Glide requires clearMemory to run on the main thread.
            Glide.get(context).clearMemory()
        }

        /**
         * Trim memory cache for the given level
         */
        fun onTrimMemory(context: Context, level: Int) {
            // level is the value passed to the component's onTrimMemory callback.
            Glide.get(context).onTrimMemory(level)
        }

        /**
         * The input is a byte count despite the parameter name. The largest unit with a quotient
         * of at least 1 wins. For example, 1,572,864 gives 1.5 MB, formatted as "1.50" plus the MB
         * unit. Below 1024 the raw Double is printed, such as "512.0".
         */
        internal fun byteConversionGBMBKB(KSize: Double): String {
            // DecimalFormat uses the default locale, so the decimal separator can be a comma on
            // some devices.
            val nf: NumberFormat = DecimalFormat("#.00")
            val tempSize: String
            if (KSize / GB >= 1) {
                //GB
                tempSize = nf.format(KSize / GB) + Ltr2RtlTool.formatUnicode("GB")
            } else if (KSize / MB >= 1) {
                //MB
                tempSize = nf.format(KSize / MB) + Ltr2RtlTool.formatUnicode("MB")
            } else if (KSize / KB >= 1) {
                //KB
                tempSize = nf.format(KSize / KB) + Ltr2RtlTool.formatUnicode("KB")
            } else {
                tempSize = KSize.toString() + Ltr2RtlTool.formatUnicode("B")
            }
            return tempSize
        }

        /**
         * Sums file lengths recursively. A null argument or one that is not a directory yields 0.
         */
        internal fun getDirSize(fileDir: File?): Long {
            if (fileDir == null) {
                return 0
            }
            if (!fileDir.isDirectory) {
                return 0
            }
            var dirSize: Long = 0
            val files: Array<File> = fileDir.listFiles()
            for (file in files) {
                if (file.isFile) {
                    dirSize += file.length()
                } else if (file.isDirectory) {
                    // The length reported for the directory entry itself is added as well as the
                    // sizes of its contents.
                    dirSize += file.length()
                    dirSize += getDirSize(file) // 如果遇到目录则通过递归调用继续统计
                }
            }
            return dirSize
        }

        /**
         * preload img
         */
        fun preloadImg(context: Context, any: Any?, onSuccess: (() -> Unit)? = null, onFailed: (() -> Unit)? = null) {
            // With a null model or an unusable context, onFailed fires right away and no request
            // is made.
            if (any == null || !isValidContextForGlide(context)) {
                onFailed?.invoke()
                return
            }

            // The application context ties the preload to the app rather than to a screen.
            // preload() with no size loads at the original size into Glide's caches. The callbacks
            // are passed as onFailed first, then onSuccess, matching PreloadListener's
            // constructor.
            Glide.with(context.applicationContext)
                .asDrawable()
                .load(any)
                .apply(getRequestOptions())
                .listener(PreloadListener(onFailed, onSuccess))
                .preload()
        }

        /**
         * load img and set iv width and height
         */
        fun loadImgAndSetParams(any: Any?, iv: ImageView) {
            if (!isValidContextForGlide(iv.context)) {
                return
            }
            var width = 0
            var height = 0
            // No override is set, and CustomTarget defaults to the original size, so the bitmap
            // arrives at its native pixel size. A failed load changes nothing.
            Glide.with(iv).asBitmap().load(any).apply(getRequestOptions())
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        width = resource.width
                        height = resource.height
                        // Only the size is applied: the layout params take the bitmap's pixel
                        // width and height, and the bitmap itself is not set on iv.
                        val layoutParams = iv.layoutParams
                        layoutParams.width = width
                        layoutParams.height = height
                        iv.layoutParams = layoutParams
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }

        /**
         * 将一个图片加载成一个Bitmap
         */
        fun getBitmap(context: Context, any: Any?, loadBitmapCompleteListener: LoadBitmapCompleteListener, width: Int = 0, height: Int = 0) {
            // The result arrives asynchronously through BitmapCallback. Size 0 means no override,
            // so the bitmap keeps its original size.
            Glide.with(context).asBitmap().load(any).apply(getRequestOptions(width, height)).into(BitmapCallback(loadBitmapCompleteListener))
        }

        /**
         * 将一个图片的圆角加载成一个Bitmap
         */
        fun getRoundBitmap(context: Context, any: Any?, radio: Int, loadBitmapCompleteListener: LoadBitmapCompleteListener, width: Int = 0, height: Int = 0) {
            // radio is in dp and is converted to pixels. No scale transform is added, so only the
            // corners change.
            Glide.with(context).asBitmap().load(any).apply(getRequestOptions(width, height)).transform(RoundedCorners(radio.dpToPx()))
                .into(RoundBitmapCallback(loadBitmapCompleteListener))
        }

        fun getBlurBitmap(context: Context, any: Any?, loadBitmapCompleteListener: LoadBitmapCompleteListener, radius: Int = 25, width: Int = 0, height: Int = 0) {
            // Same flow as getBitmap, with a blur of the given radius applied before the callback
            // runs.
            Glide.with(context).asBitmap().load(any).apply(getRequestOptions(width, height)).transform(BlurTransformation(radius))
                .into(BlurBitmapCallback(loadBitmapCompleteListener))
        }

        /**
         * Blocking load of a bitmap, must not run on the main thread
         */
        fun getBitmap(context: Context, any: Any?, width: Int, height: Int): Bitmap {
            // get() blocks until the load ends and throws if the load fails. Glide also throws if
            // this is called on the main thread.
            return Glide.with(context).asBitmap().load(any).submit(width, height).get()
        }

        /**
         * Forwards success and failure to the listener. onLoadCleared does nothing, so the
         * listener is never told when Glide takes the bitmap back.
         */
        private class BitmapCallback(private val iLoadBitmapComplete: LoadBitmapCompleteListener) : CustomTarget<Bitmap>() {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                iLoadBitmapComplete.loadFailed()
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                iLoadBitmapComplete.loadComplete(resource)
            }
        }

        /**
         * Behaves exactly like BitmapCallback; only the name differs.
         */
        private class BlurBitmapCallback(private val iLoadBitmapComplete: LoadBitmapCompleteListener) : CustomTarget<Bitmap>(){
            override fun onLoadFailed(errorDrawable: Drawable?) {
                iLoadBitmapComplete.loadFailed()
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                iLoadBitmapComplete.loadComplete(resource)
            }
        }

        /**
         * Behaves exactly like BitmapCallback; only the name differs.
         */
        private class RoundBitmapCallback(private val iLoadBitmapComplete: LoadBitmapCompleteListener) : CustomTarget<Bitmap>() {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                iLoadBitmapComplete.loadFailed()
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                iLoadBitmapComplete.loadComplete(resource)
            }
        }
    }

    /**
     * loadComplete gets the final bitmap. loadFailed carries no detail about the cause.
     */
    interface LoadBitmapCompleteListener {
        fun loadComplete(bitmap: Bitmap)
        fun loadFailed()
    }

    interface GifListener{
        /**
         * gifTime is the length of one pass in milliseconds, or 0 when the frame delays could not
         * be read.
         */
        fun gifPlayBegin(gifTime:Long)
    }
}
