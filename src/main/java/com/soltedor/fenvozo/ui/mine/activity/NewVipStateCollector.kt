/*
 * Collects NewVipViewState for the VIP page; every handled state dismisses the loading dialog
 * first, and unhandled states do nothing. isAdSign is shared with SubsClickHandler and the
 * activity. It is read only on SignSuccess and reset to false after both a sign result and an
 * error, so a later plain check-in is never taken for a make-up.
 */
package com.soltedor.fenvozo.ui.mine.activity

import com.kennyc.view.MultiStateView
import com.soltedor.fenvozo.ui.mine.state.NewVipViewState
import com.soltedor.fenvozo.util.ToastUtil
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies the VIP check-in states to [NewVipActivity]: loaded data fills the page, a sign result
 * marks today (or yesterday, for a make-up paid with an ad) as signed, and an error drops the
 * loading dialog, shows the message and, before any data came, the error view.
 */
class NewVipStateCollector(private val activity: NewVipActivity) : FlowCollector<NewVipViewState> {

    override suspend fun emit(value: NewVipViewState) {
        when (value) {
            is NewVipViewState.GetDataSuccess -> {
                activity.dismissLoading()
                activity.setData(value.signData, value.adListData)
            }

            is NewVipViewState.SignSuccess -> {
                activity.dismissLoading()
                if (activity.isAdSign) {
                    activity.handleYesterdaySign(value.day)
                } else {
                    activity.handleTodaySign(value.day)
                }
                // Reset after the choice above, so it applies to one sign result only.
                activity.isAdSign = false
            }

            is NewVipViewState.HandleError -> {
                activity.dismissLoading()
                activity.isAdSign = false
                ToastUtil.showToast(value.errorMsg, false)
                activity.binding?.multiStateView?.let {
                    // Once content shows, a failed sign keeps the page and only shows the toast.
                    if (it.viewState != MultiStateView.ViewState.CONTENT) {
                        it.viewState = MultiStateView.ViewState.ERROR
                    }
                }
            }

            else -> {
            }
        }
    }
}
