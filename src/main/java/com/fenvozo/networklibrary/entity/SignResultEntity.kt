/*
 * Holds a sign-in outcome: prize_coin and bonus_expired_at, both zero unless passed.
 */
package com.fenvozo.networklibrary.entity

data class SignResultEntity(
	var prize_coin: Int = 0,
	var bonus_expired_at: Long = 0
)
