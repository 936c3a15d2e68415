/*
 * Pairs one page of History records with its Paging; list can be reassigned while paging stays
 * fixed.
 */
package com.fenvozo.networklibrary.entity

data class HistoryListEntity(
	var list: List<History>,
	val paging: Paging
)
