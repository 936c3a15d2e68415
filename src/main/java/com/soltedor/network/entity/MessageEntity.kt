/*
 * Bundles a PagingEntity with a mutable list of MessageItemEntity values.
 */
package com.soltedor.network.entity

class MessageEntity(
    val paging: PagingEntity,
    val list: MutableList<MessageItemEntity>
) {
}
