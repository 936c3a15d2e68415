/*
 * Holds one third-party payment option with a selection flag; all fields are var, so an existing
 * instance can be overwritten in place.
 */
package com.soltedor.network.entity

data class ThirdPayEntity(
    var payment: Int = 0,
    var payment_name: String? = "",
    var platform: String? = "",
    var payment_icon: String? = "",
    var isSelected: Boolean = false,
    var bonus_percentage: Int = 0
) {
    /**
     * Overwrites every field of this instance from new, then returns this same instance rather
     * than a copy.
     */
    fun copyWith(new: ThirdPayEntity) = this.apply {
        payment = new.payment
        payment_name = new.payment_name
        platform = new.platform
        payment_icon = new.payment_icon
        isSelected = new.isSelected
        bonus_percentage = new.bonus_percentage
    }
}
