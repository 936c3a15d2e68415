/*
 * Lets the user pick the app language from a list, then restarts the app in that language. The
 * list comes from FlexConfig's server-provided languages when that list is non-empty, otherwise
 * from a fixed set of fifteen codes. In both cases an entry is marked chosen when its code equals
 * LanguageUtil's current language. countyList is filled first and then handed to countryAdapter,
 * and the item click listener edits the same list's flags before running the switch sequence.
 * Switching clears cached data, notifies ChoiceLanVM, stores the new language, refreshes
 * promotions, links and config, and asks NavigationHelper to restart.
 */
package com.soltedor.fenvozo.ui.mine.activity

import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.util.LanguageUtil
import com.soltedor.base.util.Localization
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.constant.GlobalData
import com.soltedor.fenvozo.databinding.ActivityLanguageBinding
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ui.mine.action.ChoiceLanViewIntent
import com.soltedor.fenvozo.ui.mine.adapter.CountryAdapter
import com.soltedor.fenvozo.ui.mine.viewmodel.ChoiceLanVM
import com.soltedor.fenvozo.util.AppActiveUtils
import com.soltedor.fenvozo.util.SalesSchemeUtils
import com.soltedor.fenvozo.util.utils.WhatsappTool
import com.soltedor.network.entity.Country
import com.soltedor.network.entity.LanguageEntity

class ChoiceLanguageActivity : BaseVMActivity<ActivityLanguageBinding, ChoiceLanVM>() {

    /**
     * Backing list for the adapter. Entries are only ever appended, so each call to
     * initCountryData adds another full set.
     */
    private val countyList: MutableList<Country> = mutableListOf()
    private val countryAdapter: CountryAdapter = CountryAdapter()
    /**
     * Current app language code, read fresh at the start of either build method and compared with
     * each entry's code.
     */
    private var currentLan = ""

    override fun initBinding(): ActivityLanguageBinding {
        return ActivityLanguageBinding.inflate(layoutInflater)
    }

    /**
     * Fixed fallback of fifteen languages in this order. If the current code matches none of them,
     * for example "ru", no entry is marked chosen.
     */
    private fun initByDefault() {
        currentLan = LanguageUtil.getAppLanguage()
        countyList.add(
            Country(
                "en",
                getString(R.string.language_english),
                currentLan == "en",
            )
        )
        countyList.add(
            Country(
                "th",
                getString(R.string.language_thai),
                currentLan == "th"
            )
        )
        countyList.add(
            Country(
                "pt",
                getString(R.string.language_portuguese),
                currentLan == "pt"
            )
        )
        countyList.add(
            Country(
                "es",
                getString(R.string.language_spanish),
                currentLan == "es"
            )
        )
        countyList.add(
            Country(
                "ja",
                getString(R.string.language_japanese),
                currentLan == "ja"
            )
        )
        countyList.add(
            Country(
                "ko",
                getString(R.string.language_korean),
                currentLan == "ko"
            )
        )
        // The Chinese entries use the codes "sc" and "tc", so a current language held in any other
        // form will not match them.
        countyList.add(
            Country(
                "sc",
                getString(R.string.language_simplified_chinese),
                currentLan == "sc"
            )
        )
        countyList.add(
            Country(
                "tc",
                getString(R.string.language_traditional_chinese),
                currentLan == "tc"
            )
        )
        countyList.add(
            Country(
                "id",
                getString(R.string.language_bahasa_indonesia),
                currentLan == "id"
            )
        )
        countyList.add(
            Country(
                "ar",
                getString(R.string.language_arabic),
                currentLan == "ar"
            )
        )
        countyList.add(
            Country(
                "fr",
                getString(R.string.language_french),
                currentLan == "fr"
            )
        )
        countyList.add(
            Country(
                "de",
                getString(R.string.language_german),
                currentLan == "de"
            )
        )
        countyList.add(
            Country(
                "it",
                getString(R.string.language_italian),
                currentLan == "it"
            )
        )
        countyList.add(
            Country(
                "tr",
                getString(R.string.language_turkish),
                currentLan == "tr"
            )
        )
        countyList.add(
            Country(
                "vi",
                getString(R.string.language_vietnamese),
                currentLan == "vi"
            )
        )
    }

    /**
     * Adds the server entries whose code Localization.isAppLanguage accepts, keeping the server's
     * order and display names.
     */
    private fun initByService(lang: List<LanguageEntity>) {
        currentLan = LanguageUtil.getAppLanguage()
        // Records whether the current code appears anywhere in the server list, checked before the
        // isAppLanguage filter.
        var isExit = false
        lang.forEach {
            if (currentLan == it.lang_code) {
                isExit = true
            }
            if (Localization.isAppLanguage(it.lang_code)) {
                countyList.add(
                    Country(
                        it.lang_code,
                        it.lang,
                        currentLan == it.lang_code
                    )
                )
            }
        }
        // When the current code is absent from the server list, it is appended last and marked
        // chosen, with its name taken from LanguageUtil. For example, server entries en and th
        // with current vi give en, th, vi, with vi chosen.
        if (!isExit) {
            val code = currentLan
            val countryName = LanguageUtil.findLanguageNameByCode(this, code)
            countyList.add(
                Country(
                    code,
                    countryName,
                    true
                )
            )
        }
    }

    private fun initCountryData() {
        val lang = FlexConfig.get().lang
        // A null and an empty server list both fall back to the fixed set.
        if (lang?.isNotEmpty() == true) {
            initByService(lang)
        } else {
            initByDefault()
        }
    }

    override fun collectState() {}

    override fun initData() {
        super.initData()
        binding?.apply {
            includeTopBar.tvTitle.text = getString(R.string.mine_settings_switch_language_title)
            rcvCountry.adapter = countryAdapter
        }
        initCountryData()
        // The list is fully built before submitList, so the adapter receives every entry in one
        // call.
        countryAdapter.submitList(countyList)
    }

    override fun initListener() {
        super.initListener()
        binding?.apply {
            includeTopBar.ivBack.setOnClickListener {
                finish()
            }
        }

        // Every entry's isChoice is rewritten so that only the tapped position is chosen. Tapping
        // the already-chosen language still runs the whole switch.
        countryAdapter.setOnItemClickListener { adapter, _, position ->
            countyList.forEachIndexed { index, country ->
                country.isChoice = index == position
                if (index == position) {
                    GlobalData.clearDataCache()
                    // Only the tapped row is passed to adapter.set; the other rows' flags are
                    // changed only on the Country objects in countyList.
                    adapter.set(index, country)
                    // The view model is told the new code before LanguageUtil stores it as the app
                    // language.
                    viewModel?.dispatchIntent(ChoiceLanViewIntent.SwitchLang(country.countryCode))
                    LanguageUtil.setAppLanguage(country.countryCode)
                    SalesSchemeUtils.refreshPromotionRecommend(true) //刷新促销推荐
                    SalesSchemeUtils.refreshPagePop()
                    WhatsappTool.refreshWhatsappLink(true)
                    ApiRequest.ins.clearFeedbackCache()
                    GlobalData.clearDataCache()
                    // The restart is requested before the UGC, activity and config data below are
                    // cleared and refreshed; those calls still run within this same click handler.
                    NavigationHelper.restartByChangeLanguage(this@ChoiceLanguageActivity)

                    UgcHelper.clearUgcData()
                    AppActiveUtils.clearData()
                    FlexConfig.refresh()
                }
            }
        }
    }
}
