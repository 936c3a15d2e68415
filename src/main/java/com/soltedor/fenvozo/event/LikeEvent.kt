/*
 * Carries a section's like flag and count text.
 */
package com.soltedor.fenvozo.event

class LikeEvent(
    val sectionId: Int,
    val isLike: Boolean,
    val likeNumStr: String
) {
    /**
     * Same fields, with the last two parameters reordered.
     */
    constructor(sectionId: Int, likeNumStr: String, isLike: Boolean) : this(sectionId, isLike, likeNumStr)
}
