/*
 * Small helpers: MD5 and HMAC-SHA256 digests as lowercase hex, a per-day count of distinct started
 * episodes kept through MMKVUtil, price text with half-up rounding, and a SpannableString with a
 * drawable over one character. The episode count relies on two keys kept together: the day they
 * belong to and a comma-joined id list. A read on any other day sees an empty set, so the count
 * restarts with the first write of a new day.
 */
package com.soltedor.fenvozo.util

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import com.soltedor.base.util.MMKVUtil
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.MessageDigest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object CommonUtils {

    /**
     * Hex MD5 of the UTF-8 text (the interceptor's apiUrl header).
     */
    @JvmStatic
    fun md5Str(text: String): String =
        toHex(MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)))

    /**
     * Hex HMAC-SHA256 of data under key (the request signature).
     */
    @JvmStatic
    fun hmacSHA256(key: String, data: String): String {
        // The key's UTF-8 bytes form the HmacSHA256 key, so the same key text always gives the
        // same signature.
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), "HmacSHA256"))
        return toHex(mac.doFinal(data.toByteArray(Charsets.UTF_8)))
    }

    private fun toHex(bytes: ByteArray): String {
        // Two hex characters per byte, so a 16-byte MD5 gives 32 characters and HMAC-SHA256 gives
        // 64.
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            // Masking with 0xff keeps each byte to two digits: byte -1 becomes 255 and prints
            // "ff", not "ffffffff".
            sb.append(String.format("%02x", b.toInt() and 0xff))
        }
        return sb.toString()
    }

    private const val KEY_PLAYER_COUNT_DAY = "player_count_day"
    private const val KEY_PLAYER_COUNT_IDS = "player_count_ids"

    /**
     * Episodes started today, counted once each (sent as watch_num).
     */
    @JvmStatic
    fun getPlayerCount(): Int = todayPlayerIds().size

    /**
     * Exposed to Java under the name playerCountValue and recomputed from storage on every read.
     */
    val playerCount: Int
        @JvmName("playerCountValue") get() = getPlayerCount()

    /**
     * Counts the episode key (series id + episode id) for today.
     */
    @JvmStatic
    fun setPlayerCount(key: String) {
        val ids = todayPlayerIds()
        // add is false for a key already counted today, so repeats write nothing. The first add on
        // a new day writes today's date and a one-id list, replacing the previous day's.
        if (ids.add(key)) {
            MMKVUtil.encode(KEY_PLAYER_COUNT_DAY, today())
            // Ids are joined with commas, so a comma inside a key splits it into two ids on the
            // next read.
            MMKVUtil.encode(KEY_PLAYER_COUNT_IDS, ids.joinToString(","))
        }
    }

    private fun today(): String = DateUtil.getYmd(System.currentTimeMillis())

    private fun todayPlayerIds(): MutableSet<String> {
        // A stored day other than today means the saved ids are stale and the count is 0.
        if (MMKVUtil.decodeString(KEY_PLAYER_COUNT_DAY) != today()) return mutableSetOf()
        return MMKVUtil.decodeString(KEY_PLAYER_COUNT_IDS)
            .split(",").filter { it.isNotEmpty() }.toMutableSet()
    }

    /**
     * The value rounded half-up to two decimals, as text: 1.005 gives "1.01".
     */
    @JvmStatic
    fun decimal2Two(value: Double): String =
        BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString()

    /**
     * A comma is taken as the decimal separator, so "12,5" gives "12.50". Text that still isn't a
     * number, such as "1,234.56" (which becomes "1.234.56"), comes back unchanged.
     */
    @JvmStatic
    fun decimal2Two(value: String): String =
        value.replace(",", ".").trim().toDoubleOrNull()?.let { decimal2Two(it) } ?: value

    /**
     * Original price shown struck through: the number in the store price times the coefficient,
     * after the currency symbol.
     */
    @JvmStatic
    fun formatOriginalPrice(price: String?, symbol: String?, coefficient: Double): String {
        // Example: price "$4,99", symbol "$", coefficient 2.0. The comma becomes a dot, only
        // digits and dots are kept, giving 4.99, and times 2 gives "$9.98". Unparsable prices
        // return symbol plus the raw price.
        val number = price?.replace(",", ".")?.filter { it.isDigit() || it == '.' }
            ?.toDoubleOrNull() ?: return "${symbol ?: ""}${price ?: ""}"
        return "${symbol ?: ""}${decimal2Two(number * coefficient)}"
    }

    /**
     * The text with the drawable (width x height dp) drawn over the character at start.
     */
    @JvmStatic
    fun getImagePan(
        context: Context,
        text: String,
        resId: Int,
        width: Int,
        height: Int,
        start: Int
    ): SpannableString {
        val sp = SpannableString(text)
        val drawable = ContextCompat.getDrawable(context, resId) ?: return sp
        // A missing drawable or a start outside the text gives the plain text with no span.
        if (start < 0 || start >= text.length) return sp
        drawable.setBounds(0, 0, DeviceUtils.dpToPx(width, context), DeviceUtils.dpToPx(height, context))
        // The span covers exactly one character, start to start+1, and doesn't grow with text
        // inserted at its edges.
        sp.setSpan(ImageSpan(drawable), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return sp
    }
}
