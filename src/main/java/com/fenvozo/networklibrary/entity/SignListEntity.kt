/*
 * Bundles the sign-in days with today_is_sign, days and task_id, which stay mutable.
 */
package com.fenvozo.networklibrary.entity

data class SignListEntity(
	val list: List<SignItemEntity>,
	var today_is_sign: Int,
	var days: Int,
	var task_id: Int
)
