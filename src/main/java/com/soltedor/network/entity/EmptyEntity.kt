/*
 * Has no fields, so an instance carries no data at all.
 */
package com.soltedor.network.entity

class EmptyEntity()
