/*
 * Carries login state, which defaults to logged out and is mutable.
 */
package com.soltedor.fenvozo.event

data class LoginEvent(var isLogin : Boolean = false)
