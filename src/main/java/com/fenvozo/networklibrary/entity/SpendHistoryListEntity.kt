/*
 * Pairs a list of SpendHistory records with its Paging; the list can be replaced.
 */
package com.fenvozo.networklibrary.entity

data class SpendHistoryListEntity(
	var list: List<SpendHistory>,
	val paging: Paging
)
