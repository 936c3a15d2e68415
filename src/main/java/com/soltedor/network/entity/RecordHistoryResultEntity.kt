/*
 * Declares a class with no properties, constructor parameters or methods.
 */
package com.soltedor.network.entity

class RecordHistoryResultEntity
