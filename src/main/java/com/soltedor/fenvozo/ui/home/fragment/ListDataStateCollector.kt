/*
 * Routes each UI state the list view model emits to its ListDataFragment. Errors show the error
 * view. A success first logs a home-render analytics event and then passes the data to
 * setListData. Unknown and Idle do nothing.
 */
package com.soltedor.fenvozo.ui.home.fragment

import com.kennyc.view.MultiStateView.ViewState
import com.soltedor.fenvozo.constant.AppConfig
import kotlinx.coroutines.flow.FlowCollector
import com.soltedor.fenvozo.ui.home.state.ListUiState
import com.soltedor.fenvozo.util.utils.FireBaseAnalyticsTool

class ListDataStateCollector(
    private val fragment: ListDataFragment,
) : FlowCollector<ListUiState> {
    override suspend fun emit(value: ListUiState) {
        when (value) {
            ListUiState.Unknown -> {

            }

            ListUiState.Idle -> {

            }

            is ListUiState.Error -> {
                fragment.handleStateView(ViewState.ERROR)
            }

            is ListUiState.Success -> {
                // 渲染首页上报
                val launchTime = AppConfig.getLong(0L, "launch_time_millis")
                val params = HashMap<String, Any>()
                // First launch means the stored launch count is exactly 1.
                params["is_first_launch"] = AppConfig.getInt("launch_count") == 1
                // Measured from the stored launch timestamp: a launch at 1000 ms with now at 3500
                // ms gives 2500.
                val differenceValue = System.currentTimeMillis() - launchTime
                params["spend_time"] = differenceValue
                FireBaseAnalyticsTool.logEvent("alp_render_home", params)

                // 处理成功逻辑
                fragment.setListData(value.entity, value.loadMore)
            }
        }
    }
}
