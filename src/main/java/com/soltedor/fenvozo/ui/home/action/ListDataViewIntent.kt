/*
 * Sealed set of list-data requests; classifyId and tagId default to -1 when not given, and the
 * companion builds the floor-list request from positional arguments.
 */
package com.soltedor.fenvozo.ui.home.action

sealed class ListDataViewIntent {

    // 获取分类标签
    data class GetClassify(val classifyId: Int = -1) : ListDataViewIntent()

    //获取列表数据
    data class GetIndexFloorListV4(
        val classifyId: Int,
        val pageNo: Int,
        val isLoadMore: Boolean,
        val tagId: Int = -1,
    ) :
        ListDataViewIntent()

    data class GetRankingList(val tabPos: Int, val tabId: Int, val pageNo: Int) :
        ListDataViewIntent()

    // 获取Manga classify
    data class GetManga(
        val classifyId: Int = -1,
        val tagId: Int = -1
    ) : ListDataViewIntent()

    companion object {
        /**
         * Arguments are reordered: Load(2, 7, true) yields GetIndexFloorListV4(classifyId = 7,
         * pageNo = 2, isLoadMore = true), with tagId left at -1.
         */
        fun Load(page: Int, navId: Int, loadMore: Boolean) = GetIndexFloorListV4(navId, page, loadMore)
    }
}
