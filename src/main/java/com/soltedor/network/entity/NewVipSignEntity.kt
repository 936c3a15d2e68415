/*
 * Holds prize_bonus and bonus_expired_at, read-only after construction and both defaulting to 0.
 */
package com.soltedor.network.entity

class NewVipSignEntity(
    val prize_bonus : Int = 0,
    val bonus_expired_at : Long = 0
)
