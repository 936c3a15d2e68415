/*
 * Routes each member-center state to the activity. Success saves the user info, paints the header
 * and shows content; Empty shows the empty view; any other state changes no views.
 */
package com.soltedor.fenvozo.ui.mine.activity

import com.soltedor.fenvozo.ui.mine.viewmodel.MemberCenterVM
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.flow.FlowCollector
import com.soltedor.fenvozo.ui.mine.state.MemberCenterViewState as MemberState

class StateCollector(
    private val activity: MemberCenterActivity,
    private val vm: MemberCenterVM
) : FlowCollector<MemberState> {

    override suspend fun emit(value: MemberState) {
        handleState(value)
    }

    private suspend fun handleState(state: MemberState) {
       when(state){
           is MemberState.Success->{
               // The user info is saved before the header is painted, so setUserInfoData reads the
               // updated login state.
               activity.saveUserInfoAndCheckGroup(state.userInfo)
               activity.setUserInfoData(state.userInfo)
               activity.binding?.apply {
                   activity.handleStateView(multiStateView, MultiStateView.ViewState.CONTENT)
               }
           }
           is MemberState.Empty -> {
               activity.binding?.apply {
                   activity.handleStateView(multiStateView, MultiStateView.ViewState.EMPTY)
               }
           }
           else -> {
           }
       }
        // Runs after every branch, including states that change no views.
        vm.clearState()
    }

}
