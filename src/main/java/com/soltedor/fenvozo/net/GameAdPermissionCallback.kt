package com.soltedor.fenvozo.net

// Default result callback that ignores the result
object GameAdPermissionCallback : (String) -> Unit {
    /**
     * Does nothing with the token.
     */
    override fun invoke(token: String) {
    }

}
