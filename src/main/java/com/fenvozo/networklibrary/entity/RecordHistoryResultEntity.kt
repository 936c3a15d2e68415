/*
 * Declares a result type with no fields, so it carries no data.
 */
package com.fenvozo.networklibrary.entity

class RecordHistoryResultEntity(
)
