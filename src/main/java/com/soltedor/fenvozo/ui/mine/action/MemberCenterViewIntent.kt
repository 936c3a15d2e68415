/*
 * Sealed request type with one parameterless singleton member, GetUserInfo.
 */
package com.soltedor.fenvozo.ui.mine.action

sealed class MemberCenterViewIntent {
    object GetUserInfo : MemberCenterViewIntent()

}
