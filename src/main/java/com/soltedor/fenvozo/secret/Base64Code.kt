/*
 * Converts between plain strings and standard Base64 text, using UTF-8 bytes in both directions.
 * decodeString throws IllegalArgumentException when its input is not valid Base64.
 */
package com.soltedor.fenvozo.secret

import java.util.Base64

class Base64Code {
    companion object {
        fun decodeString(str: String): String {
            val byte = Base64.getDecoder().decode(str)
            return String(byte, Charsets.UTF_8)
        }

        fun encodeString(str: String): String {
            val base64 = Base64.getEncoder().encodeToString(str.toByteArray(Charsets.UTF_8))
            return base64
        }
    }
}
