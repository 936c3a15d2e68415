/*
 * Labels insert, delete, update and query operations on orders, plus Default.
 */
package com.soltedor.fenvozo.room.entity

enum class OrderOperation {
    Insert, Delete, Update, QueryAll, QueryOne, Default,
}
