/*
 * Wraps a list of VerifyOrderEntity items, which defaults to an empty list.
 */
package com.soltedor.network.entity

import java.util.ArrayList

data class PayVerifyEntity(val list: List<VerifyOrderEntity> = ArrayList())
