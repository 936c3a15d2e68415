/*
 * Holds one collection record with optional nested sub-type, audit and stats objects, and every
 * field has a default, so it can be built without arguments.
 */
package com.soltedor.network.entity

/**
 * Only audit_status, publish_status and isSelect are var, so just these three can change on an
 * existing instance.
 */
data class CollectionEntity(
    val id: Int = 0,
    val uid: Int = 0,
    val title: String? = "",
    val description: String? = "",
    val cover_url: String? = "",
    val type: Int = 0,
    val sub_type: Int = 0,
    val sub_type_info: CollectionSubTypeInfo? = null,
    var audit_status: Int = 0,
    var publish_status: Int = 0,
    val total_episodes: Int = 0,
    val published_item_count: Int = 0,
    val created_at: Long = 0,
    val updated_at: Long = 0,
    val publish_time: Long = 0,
    val audit_info: AuditInfo? = null,
    val stats: DataStats? = null,
    val tags: List<UgcConfigEntity>? = null,
    var isSelect: Boolean = false,
) : DataListItemStyle()
