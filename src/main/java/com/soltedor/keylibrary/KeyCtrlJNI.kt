/*
 * Produces three key strings from an image bundled in the app's assets and three more from native
 * methods. The photo getters share one 64-character string built by getKeyStrByPhoto and return
 * fixed slices of it. The parse methods each take a native string, cut a Base64 slice at an offset
 * derived from curVersion, and decode it with Base64Code. Every photo getter needs FlexApp.app to
 * be set already, because the !! throws otherwise.
 */
package com.soltedor.keylibrary

import android.content.Context
import android.content.res.Resources

import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.secret.Base64Code

import java.io.InputStream

class KeyCtrlJNI {

    /**
     * Returns characters 32 through 47. If the photo read failed and returned "", substring throws
     * StringIndexOutOfBoundsException.
     */
    fun getAkByPhotoKey(): String {
        val context: Context = FlexApp.app!!
        val resources: Resources = context.resources
        val keyStr = getKeyStrByPhoto(resources)
        return keyStr.substring(32, 48)
    }

    /**
     * Returns everything from index 48 on, which is 16 characters when the decoded string has 64
     * characters.
     */
    fun getAiByPhotoKey(): String {
        val context: Context = FlexApp.app!!
        val resources: Resources = context.resources
        val keyStr = getKeyStrByPhoto(resources)
        return keyStr.substring(48)
    }


    /**
     * Returns the first 32 characters, the SS part of the shared string.
     */
    fun getSSByPhotoKey(): String {
        val context: Context = FlexApp.app!!
        val resources: Resources = context.resources
        val keyStr = getKeyStrByPhoto(resources)
        return keyStr.substring(0, 32)
    }

    /**
     * Reads the asset file, copies 64 bytes starting at byte offset 105, shifts each byte, and
     * builds a UTF-8 string from the result. Any exception along the way ends in a return of "".
     */
    private fun getKeyStrByPhoto(resources: Resources): String {
        if (photoKeyStr.isNotEmpty()) return photoKeyStr
        var inputStream: InputStream? = null
        try {
            val assetManager = resources.assets
            inputStream = assetManager.open("v4_7_0.jpg")

            // 读取整个图片文件
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)

            // 跳过图片头部，从第 105 个字节开始提取 64 字节密钥
            val keyBytes = ByteArray(64)
            // The buffer must hold at least 169 bytes. A shorter file makes copyInto throw, and
            // that is caught and yields "".
            buffer.copyInto(keyBytes, 0, 105, 105 + 64)

            // 解码拼合后的密钥
            val decode = ByteArray(64){
                (keyBytes[it] - 10).toByte()
            }

            return String(decode, Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return ""
    }

    /**
     * curVersion sets the slice offset for the three parse methods, and the Base64 lengths set how
     * long each slice is.
     */
    private var curVersion = 2
    private val ssBase64Length = 44
    private val akBase64Length = 24
    private val aiBase64Length = 24
    private var photoKeyStr = ""
    private val randomLength = 1000

    private external fun getFt11(): String
    private external fun getFt12(): String
    private external fun getFt13(): String
    private external fun getFtcv(): Int
    private external fun getFtos(): Int

    private external fun getAil(): Int
    private external fun getAkl(): Int
    private external fun getSsl(): Int
    private external fun getRl(): Int

    // 根据版本号计算偏移量，从原生提供的字符串中截取 Base64 片段后解码
    fun parseSignatureSecret() : String {
        val provideKey = getFt11()
        val ss: String
        // With curVersion 2 the offset is 20. An offset of 1000 wraps to 0, which then falls into
        // the first branch.
        var location = curVersion * 10
        if (location >= randomLength) {
            location -= randomLength
        }

        // An offset of 0 takes the prefix. An offset whose slice would run past the end takes the
        // rest of the string. Otherwise the method takes exactly ssBase64Length characters, for
        // example indices 20 to 63.
        if (location <= 0) {
            ss = provideKey.substring(0, ssBase64Length)
        } else if ((location + ssBase64Length) > provideKey.length) {
            ss = provideKey.substring(location)
        } else {
            ss = provideKey.substring(location, location + ssBase64Length)
        }
        return Base64Code.decodeString(ss)
    }

    /**
     * Follows the same offset rules with 24-character slices taken from getFt12.
     */
    fun parseAesKey() : String {
        val provideKey = getFt12()
        val ss: String
        var location = curVersion * 10
        if (location >= randomLength) {
            location -= randomLength
        }
        if (location <= 0) {
            ss = provideKey.substring(0, akBase64Length)
        } else if ((location + akBase64Length) > provideKey.length) {
            ss = provideKey.substring(location)
        } else {
            ss = provideKey.substring(location, location + akBase64Length)
        }

        return Base64Code.decodeString(ss)
    }

    /**
     * Follows the same offset rules with 24-character slices taken from getFt13.
     */
    fun parseAesIv() : String {
        val provideKey = getFt13()
        val ss: String
        var location = curVersion * 10
        if (location >= randomLength) {
            location -= randomLength
        }

        if (location <= 0) {
            ss = provideKey.substring(0, aiBase64Length)
        } else if ((location + aiBase64Length) > provideKey.length) {
            ss = provideKey.substring(location)
        } else {
            ss = provideKey.substring(location, location + aiBase64Length)
        }
        return Base64Code.decodeString(ss)
    }

    companion object
}
