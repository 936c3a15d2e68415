/*
 * Carries the extended user group value before and after a change.
 */
package com.soltedor.fenvozo.event

data class UserGroupChangeEvent(
    val oldUserGroupExtended: Int,
    val newUserGroupExtended: Int
)
