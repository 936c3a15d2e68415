/*
 * Sealed set of four requests: two data classes with parameters and two parameterless singleton
 * objects.
 */
package com.soltedor.fenvozo.ui.mine.action

sealed class LoginViewIntent {
    data class CompleteTask(val task_id:Int,val activity_type:Int,val series_id:Int,val series_no:Int) : LoginViewIntent()
    /**
     * Only idToken must be passed; the other fields default to empty strings.
     */
    data class AuthRegister(val accountType:String = "",val idToken:String,val authorizationCode:String = "",val redirectUri:String = ""):LoginViewIntent()

    object VisitorRegister : LoginViewIntent()
    object IsShowLoginAlert : LoginViewIntent()
}
