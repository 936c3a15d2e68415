package com.soltedor.fenvozo.event

/**
 * Data class whose color is a var, so reassigning it changes equality and hashCode.
 */
data class RankTabColorEvent(var color: Int){

}
