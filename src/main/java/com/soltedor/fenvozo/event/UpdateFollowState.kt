/*
 * Pairs a uid with a follow flag, and equality is by reference.
 */
package com.soltedor.fenvozo.event

class UpdateFollowState(val uid: Int, val isFollow: Boolean)
