/*
 * Applies each collected WatchingState to the owning WatchingFragment. List states switch its
 * MultiStateView containers and pass data to its setters. Error states hand their code to
 * NavigationHelper, some after a toast. Subscribe success is posted on the "subscribeEvent"
 * EventBus channel, sign states open SignDialog or update the sign display, and user info and sign
 * time are stored through AppConfig.
 */
package com.soltedor.fenvozo.ui.watching.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.soltedor.fenvozo.ui.watching.fragment.EventBus

import com.applovin.sdk.AppLovinSdk
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ui.dialog.SignDialog
import com.google.gson.Gson
import com.kennyc.view.MultiStateView

import com.soltedor.fenvozo.constant.AppConfig

import com.soltedor.fenvozo.event.SubscribeEvent as UnsubscribeResponse

import com.soltedor.fenvozo.navigation.NavigationHelper

import com.soltedor.fenvozo.ui.watching.action.WatchingIntent

import kotlinx.coroutines.flow.FlowCollector

import com.soltedor.fenvozo.ui.watching.state.WatchingState

import com.soltedor.fenvozo.util.ToastUtil

class WatchingStateObserver<T>(private val fragment: WatchingFragment) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The unchecked cast throws ClassCastException for any other type; after it, value is
        // smart-cast so each branch can read its state's fields.
        value as WatchingState
        when (value) {
            WatchingState.Loading -> fragment.apply {
                handleStateView(binding!!.multiStateView, MultiStateView.ViewState.LOADING)
            }

            is WatchingState.WatchingList -> fragment.apply {
                handleStateView(binding!!.multiStateView, MultiStateView.ViewState.CONTENT)
                setWatchingListData(value.list)
            }

            is WatchingState.RecentlyList -> fragment.setRecentlyListData(value.list)
            is WatchingState.WatchingListError -> fragment.apply {
                binding?.apply {
                    // Code 10009 hides both section titles and shows tv_be_flex and iv_be_flex in
                    // the error layout; every other code hides those two views again, so they do
                    // not stay visible from an earlier 10009 result.
                    if (value.code == 10009) {
                        tvRecentlyWatched.visibility = View.GONE
                        tvMyWatching.visibility = View.GONE
                        multiStateViewWatching.getView(MultiStateView.ViewState.ERROR)?.apply {
                            val tvBeFlex = findViewById<TextView>(R.id.tv_be_flex)
                            tvBeFlex.visibility = View.VISIBLE
                            val iconBeFlex = findViewById<TextView>(R.id.iv_be_flex)
                            iconBeFlex.visibility = View.VISIBLE
                        }
                    } else {
                        multiStateViewWatching.getView(MultiStateView.ViewState.ERROR)?.apply {
                            val tvBeFlex = findViewById<TextView>(R.id.tv_be_flex)
                            tvBeFlex.visibility = View.GONE
                            val iconBeFlex = findViewById<TextView>(R.id.iv_be_flex)
                            iconBeFlex.visibility = View.GONE
                        }
                    }
                }

                // The outer container shows content while only the watching container shows its
                // error layout, and the code then goes to NavigationHelper.
                handleStateView(binding!!.multiStateView, MultiStateView.ViewState.CONTENT)
                handleStateView(binding!!.multiStateViewWatching, MultiStateView.ViewState.ERROR)
                NavigationHelper.checkErrorCodeAndHandle(requireActivity(), value.code)
            }

            is WatchingState.RecentlyListError -> fragment.apply {
                NavigationHelper.checkErrorCodeAndHandle(requireActivity(), value.code)
            }
            is WatchingState.SubscribeError -> fragment.apply {
                NavigationHelper.checkErrorCodeAndHandle(requireActivity(), value.code)
            }

            is WatchingState.ErrorWithToast -> fragment.apply {
                ToastUtil.showRes(
                    requireActivity(),
                    R.string.string_string_token_error,
                    false
                )
                NavigationHelper.checkErrorCodeAndHandle(requireActivity(), value.code)
            }

            is WatchingState.SubscribeSuccess -> fragment.apply {
                // An empty list gives id 0: for list = [] the event is built with 0 rather than
                // failing on list[0].
                val id = if (value.list.isNotEmpty()) value.list[0].series_id else 0
                val response = UnsubscribeResponse("0", id, 0, false, false)
                // Listeners on the "subscribeEvent" channel receive this event; its other
                // constructor arguments are fixed literals.
                EventBus.get("subscribeEvent").post(response)
            }

            is WatchingState.SignList -> fragment.apply {
                // Stored before the branch, so the fragment keeps the latest sign data whether or
                // not a dialog opens.
                signListEntity = value.data
                if (value.showDialog) {
                    // `!= true` treats a null dialog as not visible, so the first emission creates
                    // one and a visible dialog is never stacked over.
                    if (signDialog?.isVisible != true) {
                        // The data reaches SignDialog as JSON under "sign_data" in its arguments
                        // Bundle.
                        val signData = Gson().toJson(value.data)
                        signDialog = SignDialog().apply {
                            arguments = Bundle().apply {
                                putString("sign_data", signData)
                            }
                        }
                        signDialog?.show(childFragmentManager, "sign")
                    }
                } else {
                    setSignState(value.data)
                }
            }

            is WatchingState.SignListError -> fragment.apply {
                NavigationHelper.checkErrorCodeAndHandle(requireActivity(), value.code)
            }

            is WatchingState.UserInfoLoaded -> {
                val userInfo = value.userInfo
                val userId = userInfo.uid.toString()
                // The AppLovin identifier is set only while FlexApp.app is non-null; the JSON copy
                // below is saved under "user_info" either way.
                FlexApp.app?.let { AppLovinSdk.getInstance(it).setUserIdentifier(userId) }
                AppConfig.put(Gson().toJson(userInfo), "user_info")
            }

            is WatchingState.MessageError -> fragment.apply {
                ToastUtil.showText(requireActivity(), value.message, false)
                NavigationHelper.checkErrorCodeAndHandle(requireActivity(), value.code)
            }

            is WatchingState.SignSuccess -> fragment.apply {
                // Saves the success time under "sign_time_millis", then asks the view model for
                // fresh sign info.
                AppConfig.put(System.currentTimeMillis(), "sign_time_millis")
                if (currentFragmentIsShowing) {
                }
                viewModel?.dispatchIntent(WatchingIntent.RefreshSignInfo)
            }

            is WatchingState.LoginGuide -> fragment.run {
                showLoginGuideLayout(value.show)
            }

            else -> {
                // 其余状态不做处理
            }
        }
    }
}
