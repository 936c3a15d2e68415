/*
 * Carries one product item: nullable strings default to empty, nested objects to null and numbers
 * to zero, and the class extends DataListItemStyle.
 */
package com.soltedor.network.entity

data class ProductEntity(
    val item_id: Int = 0,
    val item_type: Int = 0,
    val title: String? = "",
    val cover_url: String? = "",
    val video_url: String? = "",
    val cover: String? = "",
    var status: Int = 0,
    val age_limit: Int = 0,
    val duration: Long = 0,
    val created_at: Long = 0,
    val updated_at: Long = 0,
    val publish_time: Long = 0,
    val tags: List<UgcConfigEntity>? = null,
    val stats: DataStats? = null,
    val audit_info: AuditInfo? = null,
    val category: CategoryInfo? = null,
    val can_add: Int = 0,
    var campaign_info: CampaignInfo? = null,
    var isSelect: Boolean = false,
    var homeInfo: HomePageInfoEntity? = null,
    var collections: List<CollectionEntity>? = null,
    var description: String? = "",
    var file: String? = "",
    var upload_status: Int = 0,
    var uploadProgress: Int = 0,
    var hasFile: Boolean = true,
) : DataListItemStyle()
