/*
 * Reads, writes and clears the system clipboard's primary clip as plain text. It looks up the
 * ClipboardManager on every call and swallows any exception, so callers never see a failure.
 */
package com.soltedor.fenvozo.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardUtil {

    /**
     * A null context, or a service that isn't a ClipboardManager, gives null, which turns every
     * public method into a no-op or "".
     */
    private fun manager(context: Context?): ClipboardManager? =
        context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

    /**
     * Puts the text on the clipboard as plain text.
     */
    @JvmStatic
    fun setInfo2Clipboard(context: Context?, text: String?) {
        try {
            // A null text is stored as an empty string; "Label" is only the clip's description,
            // not its content.
            manager(context)?.setPrimaryClip(ClipData.newPlainText("Label", text ?: ""))
        } catch (e: Exception) {
        }
    }

    /**
     * Text of the first clipboard item, "" when there is none.
     */
    @JvmStatic
    fun getInfoFromClipboard(context: Context?): String {
        return try {
            val clip = manager(context)?.primaryClip ?: return ""
            if (clip.itemCount <= 0) return ""
            // coerceToText also turns a URI or intent item into text.
            clip.getItemAt(0)?.coerceToText(context)?.toString() ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Removes the primary clip; failures are ignored as in the other methods.
     */
    @JvmStatic
    fun clearClipboardData(context: Context?) {
        try {
            val cm = manager(context) ?: return
            cm.clearPrimaryClip()
        } catch (e: Exception) {
        }
    }
}
