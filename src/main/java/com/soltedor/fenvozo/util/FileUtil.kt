/*
 * Converts Android Uris into filesystem paths, copies Uri content into the app's external cache,
 * and builds multipart upload bodies from local file paths. getRealPathFromUri picks a route by
 * SDK level. Below Android Q it only resolves a path from the Uri. On Q and above it resolves the
 * same path and, when that path lies outside the app's cache directories, finds or inserts the
 * image in MediaStore and has copyFile stream its bytes into externalCacheDir/FenvoZo/Image.
 * Document Uris are split into media and downloads kinds, other content Uris go straight to
 * FileUtils.getDataColumn, and file Uris yield their own path.
 */
package com.soltedor.fenvozo.util

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.webkit.MimeTypeMap

import com.huantansheng.easyphotos.utils.file.FileUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URLEncoder

import kotlin.math.roundToInt

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class FileUtil {
    companion object{
        // 文件缓存目录
        private val imageCacheDir = File.separator + "FenvoZo" + File.separator + "Image"

        /**
         * Each path becomes one "file[]" part whose body is read from disk with media type
         * multipart/form-data. The part name is URL-encoded as UTF-8, so "my photo.jpg" is sent as
         * "my+photo.jpg", and the raw name is kept if encoding throws. An empty list makes build()
         * throw, since OkHttp requires at least one part.
         */
        fun filesToMultipartBody(files: List<String>): MultipartBody {
            val builder = MultipartBody.Builder()
            for (file in files) {
                val file: File = File(file)
                val requestBody: RequestBody =
                    file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                var fileName = file.name
                try {
                    fileName = URLEncoder.encode(file.name, "UTF-8")
                } catch (ignored: Exception) {
                    ignored.message
                }
                builder.addFormDataPart(
                    "file[]",
                    fileName,
                    requestBody
                )
            }
            // FORM makes the body's content type multipart/form-data with the builder's boundary.
            builder.setType(MultipartBody.FORM)
            return builder.build()
        }

        /**
         * Reads MediaColumns.DATA from the first row the resolver returns for the Uri. It needs a
         * non-null Uri, a non-null cursor and at least one row, because the !! calls and getString
         * do not handle their absence.
         */
        fun getFilePathFromContentUri(
            selectedVideoUri: Uri?,
            contentResolver: ContentResolver
        ): String? {
            val filePath: String?
            val filePathColumn = arrayOf(MediaStore.MediaColumns.DATA)
            val cursor: Cursor? =
                contentResolver.query(selectedVideoUri!!, filePathColumn, null, null, null)
            cursor!!.moveToFirst()
            // getColumnIndex returns -1 when the provider has no DATA column.
            val columnIndex: Int = cursor.getColumnIndex(filePathColumn[0])
            filePath = cursor.getString(columnIndex)
            cursor.close()
            return filePath
        }

        /**
         * Follows the same branch order as getRealPathFromUriAboveApiAndroidK but returns from
         * each branch directly.
         */
        fun getPathFromUri(context: Context, uri: Uri): String? {
            if (DocumentsContract.isDocumentUri(context, uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                if (FileUtils.isMediaDocument(uri)) {
                    // 如果是 media 类型的 Uri，返回图片路径
                    val id = docId.split(":").toTypedArray()[1]
                    val selection = MediaStore.Images.Media._ID + "=?"
                    val selectionArgs = arrayOf(id)
                    return FileUtils.getDataColumn(
                        context,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        selection,
                        selectionArgs
                    )
                } else if (FileUtils.isDownloadsDocument(uri)) {
                    // 如果是 downloads 类型的 Uri，返回下载路径
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        docId.toLongOrNull() ?: return null
                    )
                    return FileUtils.getDataColumn(context, contentUri, null, null)
                }
            } else if ("content".equals(uri.scheme, ignoreCase = true)) {
                // 如果是 content 类型的 Uri
                return FileUtils.getDataColumn(context, uri, null, null)
            } else if ("file" == uri.scheme) {
                // 如果是 file 类型的 Uri,直接返回图片路径
                return uri.path
            }
            // Reached for document Uris that are neither media nor downloads, and for schemes
            // other than content and file.
            return null
        }

        @SuppressLint("ObsoleteSdkInt")
        fun getRealPathFromUri(context: Context, uri: Uri): String? {
            // Q is API 29, so Android 10 and later take the copy-to-cache route.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getRealPathFromUriAboveApiAndroidQ(context, uri)
            } else {
                getRealPathFromUriAboveApiAndroidK(context, uri)
            }
        }

        /**
         * Android 10 以上适配
         */
        private fun getRealPathFromUriAboveApiAndroidQ(context: Context, uri: Uri): String? {
            var filePath: String = getRealPathFromUriAboveApiAndroidK(context, uri)!!
            // 不在缓存目录下的文件，复制到自己程序的目录下，以方便使用
            if (!filePath.startsWith(context.cacheDir.path) &&
                !filePath!!.startsWith(context.externalCacheDir!!.path)
            ) {
                // Only paths outside both cacheDir and externalCacheDir get here. The !! on the
                // resolved path above requires the lookup to have found one.
                var cursor: Cursor? = null
                var id: Int
                try {
                    val resolver: ContentResolver = context.contentResolver
                    cursor = resolver.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        arrayOf<String>(MediaStore.Images.Media._ID),
                        "${MediaStore.Images.Media.DATA}=? ",
                        arrayOf(filePath), null
                    )
                    if (cursor != null && cursor.moveToFirst()) {
                        val columnIndex: Int = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                        // If the _ID column is missing, getColumnIndex gives -1 and column 0 is
                        // read instead.
                        id = cursor.getInt(if (columnIndex < 0) 0 else columnIndex)
                        val contentUri = Uri.withAppendedPath(
                            Uri.parse("content://media/external/images/media"),
                            "" + id
                        )
                        return copyFile(context, contentUri)
                    }
                    // With no MediaStore row, an existing file is registered by inserting a row
                    // whose DATA is the path. Its bytes are then copied through the returned Uri.
                    // A null insert result makes copyFile return null.
                    if (File(filePath).exists()) {
                        val values: ContentValues = ContentValues()
                        values.put(MediaStore.Images.Media.DATA, filePath)
                        val insertUri = context.contentResolver
                            .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                        return copyFile(context, insertUri)
                    }
                    return null
                } catch (npe: Exception) {
                    // 查询或复制失败时返回 null
                } finally {
                    // The finally block runs on every exit, including the returns inside try, so
                    // the cursor is always released.
                    cursor?.close()
                }
                // Only reached after an exception was caught above.
                return null
            }
            // Files already in a cache directory return the Uri's own path, not the resolved
            // filePath.
            return uri.path
        }

        @SuppressLint("NewApi")
        private fun getRealPathFromUriAboveApiAndroidK(context: Context, uri: Uri): String? {
            // Stays null for document Uris of other authorities and for unrecognised schemes.
            var filePath: String? = null
            if (DocumentsContract.isDocumentUri(context, uri)) { //如果是document类型的 uri, 则通过document id来进行处理
                val documemtId = DocumentsContract.getDocumentId(uri)
                if (FileUtils.isMediaDocument(uri)) { //使用':'分割
                    // Splitting on the regex ":" gives the same index-1 result as the media branch
                    // of getPathFromUri.
                    val id: String = documemtId.split(":".toRegex()).toTypedArray()[1]
                    val selection: String = MediaStore.Images.Media._ID + "=?"
                    val selectionArgs = arrayOf(id)
                    filePath = FileUtils.getDataColumn(
                        context,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        selection,
                        selectionArgs
                    )
                } else if (FileUtils.isDownloadsDocument(uri)) {
                    val contentUri: Uri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        documemtId.toLongOrNull() ?: return null
                    )
                    filePath = FileUtils.getDataColumn(context, contentUri, null, null)
                }
            } else if ("content".equals(uri.getScheme(), ignoreCase = true)) { //如果是content类型的Uri
                filePath = FileUtils.getDataColumn(context, uri, null, null)
            } else if ("file" == uri.getScheme()) { //如果是file类型的Uri,直接获取图片对应的路径
                filePath = uri.getPath()
            }
            return filePath
        }

        private fun getRealPathFromUriBelowApiAndroidK(context: Context, uri: Uri): String? {
            return FileUtils.getDataColumn(context, uri, null, null)
        }

        /**
         * 复制uri对应的文件到我们app的私有路径下
         */
        @SuppressLint("NewApi")
        fun copyFile(context: Context, uri: Uri?): String? {
            // outputFile stays null unless a content copy completes. File Uris return their path
            // without copying, and any other scheme returns null.
            var outputFile: File? = null
            if (uri == null) {
                return null
            }
            if (ContentResolver.SCHEME_FILE == uri.scheme) {
                return uri.path
            }
            if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
                val resolver: ContentResolver = context.contentResolver
                // The name is the current milliseconds plus a random offset of 1000 to 2000, since
                // random() is in [0,1) and is shifted by 1 before scaling; for example 5000 + 1437
                // = "6437". The extension comes from the resolver's MIME type, and a type unknown
                // to MimeTypeMap leaves it null, giving the name "6437.null".
                val timeFormatter: String =
                    (System.currentTimeMillis() + ((Math.random() + 1) * 1000).roundToInt()).toString()
                val extension: String? = MimeTypeMap.getSingleton().getExtensionFromMimeType(
                    resolver.getType(uri)
                )
                val fileName = "$timeFormatter.$extension"
                val cacheDir: String = context.externalCacheDir.toString() + imageCacheDir
                val dir: File =
                    File(cacheDir)
                // mkdirs also creates the missing FenvoZo and Image parents, and its result is not
                // checked.
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                try {
                    val inputStream: InputStream? = resolver.openInputStream(uri)
                    if (inputStream != null) {
                        val file = File(dir, fileName)
                        val fos: FileOutputStream = FileOutputStream(file)
                        // android.os.FileUtils.copy exists only from API 29, which the NewApi
                        // suppression covers.
                        android.os.FileUtils.copy(inputStream, fos)
                        // Set only after the copy returns, so an IOException during copying leaves
                        // outputFile null and the function returns null.
                        outputFile = file
                        // Close failures are only logged, and the copied path is still returned.
                        try {
                            fos.close()
                            inputStream.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return outputFile?.path
        }
    }

}
