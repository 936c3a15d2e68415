/*
 * Pairs lang_code with lang; both default to empty strings.
 */
package com.soltedor.network.entity

data class LanguageEntity(
    val lang_code: String = "",
    val lang: String = "",
)
