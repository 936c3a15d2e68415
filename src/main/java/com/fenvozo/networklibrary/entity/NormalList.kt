/*
 * Keeps two mutable lists of ChargeItemEntity, top_list and list, both starting empty.
 */
package com.fenvozo.networklibrary.entity

data class NormalList(
    var top_list: MutableList<ChargeItemEntity> = mutableListOf(),
    var list: MutableList<ChargeItemEntity> = mutableListOf()
)
