/*
 * Downloads a file over HTTP into the shared Downloads area while reporting whole-percent
 * progress, and locates app-specific storage used by the upload code. The download runs on the IO
 * dispatcher. On Android Q and later it writes through MediaStore, and on earlier versions it
 * writes directly to the public folder. Both branches share one copy loop. uriToFile and
 * getLocalFile both work in the app's external Movies directory.
 */
package com.soltedor.fenvozo.util.oss

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

object FileDownloader {
    /**
     * Called on the IO-dispatcher thread doing the copy, once each time the whole-percent value
     * changes.
     */
    interface ProgressListener {
        fun onProgress(percent: Int)
    }

    suspend fun downloadFileToDownloads(
        context: Context,
        url: String,
        fileName: String,
        mimeType: String,
        listener: ProgressListener? = null
    ): Any? {
        // Returns the MediaStore Uri on Q and later, or the written File before Q. HTTP errors, a
        // missing body or a failed insert throw out of the coroutine instead of returning null.
        return withContext(Dispatchers.IO) {
            val client = OkHttpClient()
            val request = Request.Builder().url(url).build()

            val response = client.newCall(request).execute()
            if (!response.isSuccessful) throw Exception("downloadFailed: ${response.code}")

            val body = response.body ?: throw Exception("Response body is null")
            val contentLength = body.contentLength()

            val inputStream = body.byteStream()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                    put(MediaStore.Downloads.MIME_TYPE, mimeType)
                    // A pending entry stays hidden from other apps until the flag is cleared after
                    // the copy completes.
                    put(MediaStore.Downloads.IS_PENDING, 1)
                }
                val resolver = context.contentResolver
                val itemUri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                    ?: throw Exception("no create")

                resolver.openOutputStream(itemUri)?.use { os ->
                    copyStreamWithProgress(inputStream, os, contentLength, listener)
                }

                // Reuses the values object so the update changes only the pending flag, publishing
                // the finished entry.
                values.clear()
                values.put(MediaStore.Downloads.IS_PENDING, 0)
                resolver.update(itemUri, values, null, null)
                itemUri
            } else {
                val downloadDir =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                // Before Q the file goes straight into the shared Downloads folder, and
                // FileOutputStream overwrites any existing file with the same name.
                if (!downloadDir.exists()) downloadDir.mkdirs()

                val outFile = File(downloadDir, fileName)
                java.io.FileOutputStream(outFile).use { os ->
                    copyStreamWithProgress(inputStream, os, contentLength, listener)
                }
                outFile
            }
        }
    }

    private fun copyStreamWithProgress(
        inputStream: java.io.InputStream,
        os: java.io.OutputStream,
        totalBytes: Long,
        listener: ProgressListener?
    ) {
        val buffer = ByteArray(8192)
        var bytesRead: Int
        var totalReadBytes = 0L
        // Starting at 0 means a 0% update is never sent, so the first callback is the first
        // nonzero percentage.
        var lastSentProgress = 0

        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
            os.write(buffer, 0, bytesRead)
            totalReadBytes += bytesRead
            // A length of -1 (unknown) or 0 skips progress entirely, which also avoids dividing by
            // zero.
            if (totalBytes > 0) {
                // With totalBytes 20000 and full 8192-byte reads, progress goes 40, 81, then 100.
                // Reads may return fewer bytes, so the steps vary.
                val progress = (totalReadBytes * 100L / totalBytes).toInt()
                if (progress != lastSentProgress) {
                    lastSentProgress = progress
                    listener?.onProgress(progress)
                }
            }
        }
        os.flush()
    }

    fun getLocalFile(
        context: Context,
        productId: Int,
    ): File? {
        // Returns null when external storage is unavailable, as well as when the cached upload
        // file is absent.
        val movieDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: return null
        val localFile = File(movieDir, "upload_${productId}.mp4")
        return if (localFile.exists()) localFile else null
    }

    fun getRecordDir(context: Context): String {
        // Creates the oss_record directory on first call so callers always receive a path they can
        // write into.
        val recordFile = File(context.getExternalFilesDir(null), "oss_record")
        if (!recordFile.exists()) {
            recordFile.mkdirs()
        }
        return recordFile.absolutePath
    }

    suspend fun uriToFile(
        context: Context,
        uri: Uri,
        fileName: String
    ): File? {
        return withContext(Dispatchers.IO) {
            val resolver = context.contentResolver
            // A failure to open the Uri is folded into a null result instead of being thrown.
            val inputStream = try {
                resolver.openInputStream(uri)
            } catch (e: Exception) {
                null
            }
            val movieDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
            if (inputStream != null && movieDir != null) {
                if (!movieDir.exists()) {
                    movieDir.mkdirs()
                }
                val file = File(movieDir, fileName)
                OSSUploadManager.log("uriToFile = ${file.absolutePath}")
                try {
                    inputStream.use { input ->
                        FileOutputStream(file).use { output ->
                            input.copyTo(output)
                        }
                    }
                    file
                } catch (e: Exception) {
                    if (file.exists()) {
                        file.delete()
                    }
                    null
                }
            } else {
                null
            }
        }
    }
}
