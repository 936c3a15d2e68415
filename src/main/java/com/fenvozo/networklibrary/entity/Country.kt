/*
 * Holds a country code and name plus a mutable isChoice flag, which starts false.
 */
package com.fenvozo.networklibrary.entity

class Country(
    val countryCode: String = "",
    val countryName: String = "",
    var isChoice: Boolean = false,
) {
}
