/*
 * Decides the app's locale and builds a Context configured for it. The language code comes from
 * MMKV, or on first resolution from the system locale. It is checked against the server language
 * list in FlexConfig, saved through LanguageUtil, and mapped to a Locale, with English used for
 * unsupported codes. The new configuration also replaces the process default locale list and pins
 * the font scale at 1.
 */
package com.soltedor.base.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.network.entity.LanguageEntity
import java.util.Locale

/**
 * 应用语言本地化：根据保存的语言或系统语言生成对应语言环境的 Context
 */
class Localization {
    companion object {
        /**
         * 按应用语言返回新的 Context
         */
        fun assureCorrectAppLanguage(c: Context): Context {
            val locale: Locale = getAppLocale()
            val resources = c.resources

            // 更改 Activity / Application 级 Configuration 并返回新的 Context
            val changeAppX = changeAppLanguage(c, locale, resources)

            return changeAppX
        }

        /**
         * 用指定语言创建新的配置 Context，并固定字体缩放为 1
         */
        private fun changeAppLanguage(c: Context, locale: Locale, res: Resources): Context {
            res.displayMetrics
            val configuration: Configuration = res.configuration
            val localeList = LocaleList(locale)
            // Also changes the process-wide default locales, so code that formats with the default
            // locale, such as DateUtil's SimpleDateFormat, follows the app language.
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
            configuration.setLocale(locale)
            // A fixed fontScale makes resources from this Context ignore the system font size
            // setting.
            configuration.fontScale = 1f
            val changeAppX: Context = c.createConfigurationContext(configuration)

            return changeAppX
        }

        /**
         * 确定应用语言并返回对应的 Locale，不支持的语言使用英语
         */
        private fun getAppLocale(): Locale {
            // An empty value means no language has been saved yet, so it is derived from the
            // system locale.
            var appLanguage = MMKVUtil.decodeString("key_language", "")
            if (appLanguage.isEmpty()) {
                val curLocal = Locale.getDefault()
                // 形如 zh-TW、zh-Hant-TW
                val languageTag = curLocal.toLanguageTag()
                appLanguage = initLanguageByTag(languageTag, curLocal.language)
                // Saves the derived code even if it is unsupported. For example, es is supported,
                // while ru is saved as is and later mapped to English by isAppLanguage.
                LanguageUtil.setAppLanguage(appLanguage)
            } else {
                // 服务端语言配置有值时才处理
                val fenvoZoBean = FlexConfig.get()
                val language = fenvoZoBean.lang
                if (language != null && language.isNotEmpty()) {
                    val notFirstLaunchApp = MMKVUtil.decodeBoolean("not_first_launch_app", false)
                    // 首次启动且保存的语言不在服务端列表中时，回退为英语
                    if (!isUsefulLanguage(appLanguage, language) && !notFirstLaunchApp) {
                        appLanguage = LanguageUtil.EN
                    }
                    LanguageUtil.setAppLanguage(appLanguage)
                }
            }
            // TC and SC need the script-specific Chinese constants. Other supported codes are
            // passed directly to Locale, for example Locale("ja").
            val locale = if (isAppLanguage(appLanguage)) {
                when (appLanguage) {
                    LanguageUtil.TC -> {
                        Locale.TRADITIONAL_CHINESE
                    }

                    LanguageUtil.SC -> {
                        Locale.SIMPLIFIED_CHINESE
                    }

                    else -> {
                        Locale(appLanguage)
                    }
                }
            } else {
                Locale(LanguageUtil.EN)
            }
            return locale
        }

        /**
         * 判断语言包是否支持
         */
        fun isAppLanguage(appLanguage: String): Boolean {
            when (appLanguage) {
                LanguageUtil.EN, LanguageUtil.TC, LanguageUtil.SC, LanguageUtil.TH, LanguageUtil.DE, LanguageUtil.VI, LanguageUtil.ID, LanguageUtil.KO, LanguageUtil.AR, LanguageUtil.TR, LanguageUtil.ES, LanguageUtil.FR, LanguageUtil.IT, LanguageUtil.JA, LanguageUtil.PT -> {
                    return true
                }
            }
            return false
        }

        /**
         * 根据系统语言及语言标签映射为 App 的语言代码
         */
        private fun initLanguageByTag(languageTag: String, local: String): String {
            // Example: zh-Hant-TW gives tc, zh-CN gives sc, zh-SG falls back to en, and the legacy
            // Indonesian code in becomes id. Unlisted languages such as es or ru pass through
            // unchanged.
            return when (local) {// Locale.getDefault().getLanguage()
                "zh" -> {// 中文
                    when (languageTag) {// zh-HK、zh-MO、zh-TW -> tc 繁体   ——   zh-CN 简体
                        "zh-Hant-HK", "zh-Hant-MO", "zh-Hant-TW", "zh-HK", "zh-MO", "zh-TW" -> {
                            LanguageUtil.TC
                        }

                        "zh-CN", "zh-Hans-CN" -> {
                            LanguageUtil.SC
                        }

                        else -> { // 其他中文地区 —— 默认为英语
                            LanguageUtil.EN
                        }
                    }
                }

                "in" -> {// 印度尼西亚 in -> id
                    LanguageUtil.ID
                }

                "ko" -> { // 韩语
                    LanguageUtil.KO
                }

                "th" -> { // 泰语
                    LanguageUtil.TH
                }

                "ar" -> { // 阿拉伯语
                    LanguageUtil.AR
                }

                "fr" -> { // 法语
                    LanguageUtil.FR
                }

                "pt" -> { // 葡萄牙语
                    LanguageUtil.PT
                }

                "it" -> { // 意大利语
                    LanguageUtil.IT
                }

                "de" -> { // 德语
                    LanguageUtil.DE
                }

                "ja" -> { // 日语
                    LanguageUtil.JA
                }

                else -> {
                    local
                }
            }
        }

        /**
         * 判断语言是否在服务端下发的语言列表中
         */
        private fun isUsefulLanguage(appLanguage: String, lang: List<LanguageEntity>): Boolean {
            // Compares lang_code strings exactly, so an empty list returns false.
            for (i in lang.indices) {
                val languageEntity: LanguageEntity = lang[i]
                if (languageEntity.lang_code == appLanguage) {
                    return true
                }
            }
            return false
        }
    }
}
