/*
 * Names each list-loading state as a singleton, and the companion maps a request's refresh and
 * load-more flags to the matching start, success, failure or no-data state.
 */
package com.soltedor.base.entity

/**
 * Sealed, so a when over LoadStatus can be exhaustive, and every state is an object, so states
 * compare by identity.
 */
sealed class LoadStatus {

    /**
     * 默认
     */
    object Default : LoadStatus()

    /**
     * 刷新
     */
    object Refresh : LoadStatus()

    /**
     * 刷新完成
     */
    object RefreshFinish : LoadStatus()

    /**
     * 刷新失败
     */
    object RefreshFailed : LoadStatus()

    /**
     * 加载更多
     */
    object LoadMore : LoadStatus()

    /**
     * 加载更多完成
     */
    object LoadMoreFinish : LoadStatus()

    /**
     * 加载更多失败
     */
    object LoadMoreFailed : LoadStatus()

    /**
     * 无更多
     */
    object NoMore : LoadStatus()

    /**
     * 无更多
     */
    object LoadMoreEnd : LoadStatus()

    /**
     * 无数据
     */
    object Empty : LoadStatus()

    /**
     * 加载中
     */
    object Loading : LoadStatus()

    /**
     * 加载完成
     */
    object Finish : LoadStatus()

    /**
     * 加载失败
     */
    object LoadFailed : LoadStatus()

    /**
     * Each helper checks refresh before loadMore, so passing both as true yields the refresh
     * state, and with neither set the plain-load state is returned.
     */
    companion object {
        /**
         * 根据条件设置加载状态
         */
        fun loading(refresh: Boolean = false, loadMore: Boolean = false): LoadStatus {
            // For example, loading(loadMore = true) returns LoadMore, while loading() returns
            // Loading.
            return when {
                refresh -> Refresh//刷新
                loadMore -> LoadMore//加载更多
                else -> Loading//普通加载
            }
        }

        /**
         * 根据条件设置成功加载结果
         */
        fun finish(refresh: Boolean = false, loadMore: Boolean = false): LoadStatus {
            return when {
                refresh -> RefreshFinish//刷新
                loadMore -> LoadMoreFinish//加载更多
                else -> Finish//普通加载
            }
        }

        /**
         * 根据条件设置加载结果
         */
        fun failed(refresh: Boolean = false, loadMore: Boolean = false): LoadStatus {
            return when {
                refresh -> RefreshFailed//刷新
                loadMore -> LoadMoreFailed//加载更多
                else -> LoadFailed//普通加载
            }
        }

        /**
         * 根据条件设置无数据结果
         */
        fun noData(refresh: Boolean = false, loadMore: Boolean = false): LoadStatus {
            return when {
                // Refresh and plain loads with no data both give Empty, and only a load-more with
                // no data gives LoadMoreEnd.
                refresh -> Empty//刷新
                loadMore -> LoadMoreEnd//加载更多
                else -> Empty//普通加载
            }
        }

    }

}
