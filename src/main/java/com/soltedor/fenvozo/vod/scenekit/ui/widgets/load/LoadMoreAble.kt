/*
 * A list that, when its end is reached, can call a listener to ask for more items.
 */
package com.soltedor.fenvozo.vod.scenekit.ui.widgets.load

/**
 * A list that asks for more items when its end is reached.
 */
interface LoadMoreAble {

    interface OnLoadMoreListener {
        fun onLoadMore()

        /**
         * The end was reached again while no more items were being loaded.
         */
        fun onLoadMoreAgain()
    }

    /**
     * When this is off, reaching the end is not passed to the listener.
     */
    fun setLoadMoreEnabled(enabled: Boolean)

    fun isLoadMoreEnabled(): Boolean

    fun setOnLoadMoreListener(listener: OnLoadMoreListener?)
}
