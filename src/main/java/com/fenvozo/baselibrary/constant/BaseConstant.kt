/*
 * Shared constants: a fallback error code and two keys naming language settings.
 */
package com.fenvozo.baselibrary.constant

class BaseConstant {
    companion object {
        const val DEFAULT_ERROR_CODE = -1000
        const val KEY_LANGUAGE = "key_language"
        const val KEY_SYSTEM_LANGUAGE = "key_system_language"
    }
}
