/*
 * Holds one sign-in day; is_sign and signingDayPosition stay mutable, position defaulting to 1.
 */
package com.fenvozo.networklibrary.entity

data class SignItemEntity(
	val date: String,
	val day: Int,
	var is_sign: Int,
	val prize: String,
	var signingDayPosition: Int = 1
)
