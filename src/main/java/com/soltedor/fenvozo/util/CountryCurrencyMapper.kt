/*
 * Maps a currency code to a country code. A fixed table settles currencies used by several
 * countries, and the rest use a lazily built reverse index of Locale.getISOCountries() by each
 * country's Currency.
 */
package com.soltedor.fenvozo.util

import java.util.Currency
import java.util.Locale

/**
 * Country of a Play Store currency, used as the store country of the account.
 */
object CountryCurrencyMapper {

    /** Currencies shared by several countries, mapped to their main country. */
    private val shared = mapOf(
        "USD" to "US", "EUR" to "DE", "GBP" to "GB", "AUD" to "AU", "NZD" to "NZ",
        "CHF" to "CH", "XOF" to "SN", "XAF" to "CM", "XCD" to "AG", "XPF" to "PF",
        "INR" to "IN", "ZAR" to "ZA", "DKK" to "DK", "NOK" to "NO", "ANG" to "CW"
    )

    /**
     * Built once on first lookup. When countries share a currency the first in the ISO list wins
     * through putIfAbsent, which is why the shared table is checked first.
     */
    private val byCurrency: Map<String, String> by lazy {
        val map = HashMap<String, String>()
        for (country in Locale.getISOCountries()) {
            // Regions with no currency give null, and Currency.getInstance may throw for some;
            // both are skipped.
            val code = try {
                Currency.getInstance(Locale("", country))?.currencyCode
            } catch (e: Exception) {
                null
            } ?: continue
            map.putIfAbsent(code, country)
        }
        map
    }

    /**
     * ISO country code of the ISO currency code ("THB" gives "TH"); "" when unknown.
     */
    @JvmStatic
    fun getCountryByCurrency(currencyCode: String?): String {
        // Input is trimmed and upper-cased, so " thb" gives "TH"; null, blank or unknown codes
        // give "".
        val code = currencyCode?.trim()?.uppercase(Locale.ROOT)
        if (code.isNullOrEmpty()) return ""
        return shared[code] ?: byCurrency[code] ?: ""
    }
}
