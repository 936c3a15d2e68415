/*
 * Checks a content Uri before upload by asking the ContentResolver for its MIME type and byte
 * size, and maps each failure to a RejectType. check tests the type first, then the size against a
 * limit that depends on the type. formatReason turns a rejection into the string shown to the
 * user. Both lookups do I/O, and sizeOf may read the whole stream.
 */
package com.soltedor.fenvozo.util.oss

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.soltedor.fenvozo.R

/**
 * Checks a picked picture or video before it is used for an upload: it must be readable, of an
 * image or video type, and not larger than the upload limit.
 */
class UploadGuard(private val context: Context) {

    /**
     * UNREADABLE: the size is unknown or 0. UNSUPPORTED: the type is missing or is neither image
     * nor video. TOO_LARGE: the size is above the limit for its type.
     */
    enum class RejectType { UNREADABLE, UNSUPPORTED, TOO_LARGE }

    sealed class Result {
        object Pass : Result()
        data class Reject(val type: RejectType) : Result()
    }

    /**
     * Reads the file's type and size (call off the main thread).
     */
    fun check(uri: Uri): Result {
        val resolver = context.contentResolver
        // If the resolver throws or knows no type, the type is guessed from the extension in the
        // Uri's last path segment.
        val mime = try {
            resolver.getType(uri)
        } catch (e: Exception) {
            null
        } ?: guessMime(uri)
        // The type is checked before the size, so an unsupported file is rejected without being
        // read.
        if (mime == null || !(mime.startsWith("image/") || mime.startsWith("video/"))) {
            return Result.Reject(RejectType.UNSUPPORTED)
        }
        val size = sizeOf(uri) ?: return Result.Reject(RejectType.UNREADABLE)
        // Videos may be up to 2 GiB and images up to 20 MiB; a 25 MiB JPEG is TOO_LARGE, while an
        // MP4 of the same size passes.
        val limit = if (mime.startsWith("video/")) MAX_VIDEO_BYTES else MAX_IMAGE_BYTES
        // An empty file counts as unreadable, not as too small.
        if (size <= 0L) return Result.Reject(RejectType.UNREADABLE)
        if (size > limit) return Result.Reject(RejectType.TOO_LARGE)
        return Result.Pass
    }

    fun formatReason(context: Context, type: RejectType): String = when (type) {
        RejectType.UNREADABLE -> context.getString(R.string.file_not_found_reupload)
        // Unsupported and too-large files share one message.
        RejectType.UNSUPPORTED, RejectType.TOO_LARGE -> context.getString(R.string.upload_not_supported)
    }

    private fun sizeOf(uri: Uri): Long? {
        try {
            // First try: the provider's SIZE column. A missing row or null value falls through to
            // the next ways.
            context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { c ->
                if (c.moveToFirst() && !c.isNull(0)) return c.getLong(0)
            }
        } catch (e: Exception) {
        }
        return try {
            // Second try: the descriptor's length, ignored when negative. Last: count the bytes by
            // reading the stream in 64 KiB chunks, which takes long for large videos.
            context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length }
                ?.takeIf { it >= 0L }
                ?: context.contentResolver.openInputStream(uri)?.use { input ->
                    var total = 0L
                    val buffer = ByteArray(64 * 1024)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        total += n
                    }
                    total
                }
        } catch (e: Exception) {
            null
        }
    }

    private fun guessMime(uri: Uri): String? {
        // Takes the text after the last dot, lowercased; with no dot the extension is the empty
        // string.
        val ext = uri.lastPathSegment?.substringAfterLast('.', "")?.lowercase() ?: return null
        return android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
    }

    companion object {
        /**
         * Limits in bytes: 20 * 1024 * 1024 for images and 2 * 1024^3 for videos. The L suffix
         * keeps the video product from overflowing Int.
         */
        private const val MAX_IMAGE_BYTES = 20L * 1024 * 1024
        private const val MAX_VIDEO_BYTES = 2L * 1024 * 1024 * 1024
    }
}
