/*
 * Compresses a list of image paths with Luban on an IO thread and reports the output paths to a
 * listener on the main thread. Empty input, or any failure during compression, calls onError
 * instead.
 */
package com.soltedor.fenvozo.util

import android.content.Context
import android.text.TextUtils
import cc.fenvozo.lubancompresslibrary.Luban
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale

class ImageUtil {
    companion object {
        /**
         * @param context
         * @param imageList         压缩的图片 list
         * @param compressListener  返回回调
         */
        fun compressImageList(
            context: Context, imageList: List<String>, saveDir: String,
            compressListener: OnBitmapFileCompressListener
        ) {
            // Empty input fails at once, without starting any background work.
            if (imageList.isEmpty()) {
                compressListener.onError()
                return
            }
            // The filter rejects paths that are empty or end in .gif, checked in lower case under
            // the default locale. 300 is the ignoreBy threshold handed to Luban.
            Flowable.just(imageList).subscribeOn(Schedulers.io()).map { list ->
                Luban.with(context)
                    .load(list)
                    .ignoreBy(300)
                    .filter { path -> !(TextUtils.isEmpty(path) || path.lowercase(Locale.getDefault()).endsWith(".gif")) }
                    .setTargetDir(saveDir)
                    .get()
            }.observeOn(AndroidSchedulers.mainThread()).subscribe({ files ->
                compressListener.onSuccess(files.map {
                    // Each returned File is reported as its path string.
                    it.path
                })
            }, {
                // Any error in the chain becomes a bare onError with no cause passed on.
                compressListener.onError()
            })
        }
    }

    // 返回数组的时候注意 gif 图片非gif 图片是否压缩失败
    interface OnBitmapFileCompressListener {
        fun onSuccess(files: List<String>)
        fun onError()
    }
}
