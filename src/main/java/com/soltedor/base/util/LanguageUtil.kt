/*
 * Holds the app's language code, cached in memory and persisted in MMKV under key_language, plus a
 * flag that decides whether the Korean build forces Korean. setAppLanguage updates both copies.
 * Reads return the cached value and fall back to storage, with English as the default.
 * Localization resolves the code and saves it through setAppLanguage. findLanguageNameByCode then
 * turns a code into its localized display name.
 */
package com.soltedor.base.util

import android.content.Context
import com.soltedor.fenvozo.R
import com.soltedor.network.entity.ConfigEntity

class LanguageUtil {
    companion object {
        const val EN = "en"
        const val TC = "tc"
        const val SC = "sc"
        const val TH = "th"
        const val DE = "de"
        const val VI = "vi"
        const val ID = "id"
        const val KO = "ko"
        const val AR = "ar"
        const val TR = "tr"
        const val ES = "es"
        const val FR = "fr"
        const val IT = "it"
        const val JA = "ja" // Japanese
        const val PT = "pt" // Portuguese

        // 内存中的当前语言，为空时从 MMKV 读取
        private var mLanguage = ""
        /**
         * Starts true, so the language is not forced to Korean until preKoreanAppLanguage or the
         * setter changes it.
         */
        private var isKoreanAppSwitchedLanguage = true
        fun setAppLanguage(value: String) {
            mLanguage = value
            MMKVUtil.encode("key_language", mLanguage)
        }

        fun getAppLanguage(): String {
            // While the cache is empty, every call reads storage again, because the value read is
            // not stored back into mLanguage.
            return if (mLanguage.isEmpty()) getCurLanguage() else mLanguage
        }

        /**
         * 从 MMKV 读取已保存的语言，默认英语
         */
        private fun getCurLanguage(): String {
            return MMKVUtil.decodeString("key_language", EN)
        }

        /**
         * 是否为阿拉伯语? 用于适配 RTL 布局的标志
         */
        fun isRtlLayout(): Boolean {
            // Reads storage rather than mLanguage and returns false when nothing is saved, since
            // the fallback is English.
            return MMKVUtil.decodeString("key_language", EN) == AR
        }

        /**
         * 设置韩国的控制标记
         */
        fun setKoreanAppSwitchedLanguage(state: Boolean) {
            isKoreanAppSwitchedLanguage = state
        }

        /**
         * 是否是韩国的控制标记
         */
        fun isKoreanAppSwitchedLanguage(): Boolean {
            return isKoreanAppSwitchedLanguage
        }

        /**
         * Returns an empty string for any code outside the fifteen constants, such as a raw system
         * code that Localization saved unchanged.
         */
        fun findLanguageNameByCode(context: Context, langCode: String): String {
            return when (langCode) {
                EN -> {
                    context.getString(R.string.language_english)
                }

                TC -> {
                    context.getString(R.string.language_traditional_chinese)
                }

                SC -> {
                    context.getString(R.string.language_simplified_chinese)
                }

                TH -> {
                    context.getString(R.string.language_thai)
                }

                DE -> {
                    context.getString(R.string.language_german)
                }

                VI -> {
                    context.getString(R.string.language_vietnamese)
                }

                ID -> {
                    context.getString(R.string.language_bahasa_indonesia)
                }

                KO -> {
                    context.getString(R.string.language_korean)
                }

                AR -> {
                    context.getString(R.string.language_arabic)
                }

                TR -> {
                    context.getString(R.string.language_turkish)
                }

                ES -> {
                    context.getString(R.string.language_spanish)
                }

                FR -> {
                    context.getString(R.string.language_french)
                }

                IT -> {
                    context.getString(R.string.language_italian)
                }

                JA -> {
                    context.getString(R.string.language_japanese)
                }

                PT -> {
                    context.getString(R.string.language_portuguese)
                }

                else -> {
                    ""
                }
            }
        }


        /**
         * 韩版App的语言兼容逻辑：未切换语言时强制使用韩语
         */
        fun preKoreanAppLanguage(role: Int) {
            // Role 1 keeps the current language. Any other value, for example 0, clears the flag
            // and saves KO as the app language.
            val aBoolean = role == 1
            setKoreanAppSwitchedLanguage(aBoolean)
            if (isKoreanAppSwitchedLanguage) {
                // 保持当前语言流程
            } else {
                setAppLanguage(KO)
            }
        }

        /**
         * 初始化配置返回后的韩语兼容：本地未设置时使用接口返回的韩语状态，否则沿用本地设置
         */
        fun handleNonKoreanCountry(localValue: Int, data: ConfigEntity) {
            // A value of -1 means there is no local setting, so the server's value decides.
            // Otherwise only the flag is taken from the local value, and the saved language is
            // left as it is.
            if (localValue == -1) {
                preKoreanAppLanguage(data.korean_app_switched_lanuage)
            } else {
                setKoreanAppSwitchedLanguage(localValue == 1)
            }
        }
    }
}
