/*
 * Flattens the floor lists of the home reply into one list of MixFloorItem rows. changeFloor2Mix
 * builds the first page: it numbers positions, then emits either header and per-series rows or a
 * single row per floor, depending on template_type. changeFloor2MoreTypeItem builds appended rows,
 * continuing positions from lastPosition. Both functions write to the Floor and series objects
 * they are given (position, last, is_show_pos, template_type, isMoreData), so callers see those
 * changes on their input.
 */
package com.soltedor.network.entity

/**
 * The home floors reply: banner_list (banners of the tab), floor, paging; banner and list are
 * the older shapes. floor and list are mutable so items can be added.
 */
class HomeFloorListEntity(
    val banner: List<Banner> = mutableListOf(),
    val floor: MutableList<Floor> = mutableListOf(),
    val paging: Paging = Paging(),
    val list: MutableList<FloorItem> = mutableListOf(),
    val banner_list: List<BannerInfo>? = null,
)

/**
 * Adds a header row of type 1000 with no series, then one row per series: type 1001 when
 * series_topic is null or empty, 1002 otherwise. A null series_list leaves only the header.
 */
private fun appendFlattenedTemplateFourFloor(
    target: MutableList<MixFloorItem>,
    floor: Floor
) {
    target.add(MixFloorItem(1000, null, floor))
    floor.series_list?.forEach { series ->
        val item =
            if (series.series_topic.isNullOrEmpty()) {
                MixFloorItem(1001, series, floor)
            } else {
                MixFloorItem(1002, series, floor)
            }
        target.add(item)
    }
}

//将floor转换为mix的集合
fun changeFloor2Mix(originalList: List<Floor>): MutableList<MixFloorItem> {
    val mixList: MutableList<MixFloorItem> = mutableListOf()

    originalList.forEachIndexed { floorIndex, floor ->
        //定位楼层中属性
        if (floor.template_type == 0)
            // Template 0 numbers its banners and every other template numbers its series, each
            // starting at 0 within the floor.
            floor.bannerList?.forEachIndexed { index, banner ->
                banner.position = index
            }
        else floor.series_list?.forEachIndexed { index, bean ->
            bean.position = index
        }

        val floorItem = when (floor.template_type) {
            15  -> {
                //专栏
                val tmpH = if(floor.tag_list==null || floor.tag_list?.isEmpty()!!){
                    MixFloorItem(1000, null, floor)
                } else{
                    MixFloorItem(1008, null, floor)
                }
                mixList.add(tmpH)
                // Row 1010 is added only when tags exist but the floor has no series.
                if (floor.series_list.isNullOrEmpty() && !floor.tag_list.isNullOrEmpty()){
                    mixList.add(MixFloorItem(1010, null, floor))//无更多
                }

                //专栏
                val numXZ = if (floor.classify_type == "comic") 1009 else 1001
                floor.series_list?.forEach { series ->
                    val item = MixFloorItem(numXZ, series, floor)
                    mixList.add(item)
                }

                // This skips the shared add after the when, because this branch has already added
                // its own rows.
                return@forEachIndexed
            }

            4 -> {
                // 最后一个楼层展开为单项
                if (floorIndex == originalList.size - 1) {
                    appendFlattenedTemplateFourFloor(mixList, floor)
                    return@forEachIndexed
                }
                MixFloorItem(floor.template_type, null, floor)
            }

            0 -> MixFloorItem(0, null, floor)    //header分开

            5 -> MixFloorItem(5, null, floor)    //分类
            6 -> MixFloorItem(6, null, floor)    //排行

            3 -> MixFloorItem(3, null, floor)    //推荐

            8 -> {           //订阅
                // An empty or null subscription list adds neither a header nor any rows.
                if (!floor.series_list.isNullOrEmpty())      //当订阅中有数据时加header
                    mixList.add(MixFloorItem(1000, null, floor))

                floor.series_list?.forEachIndexed { index, series ->
                    if (index >= (floor.series_list!!.size - 1))
                        series.last = true

                    val item = MixFloorItem(1003, series, floor)
                    mixList.add(item)
                }

                return@forEachIndexed
            }

            7 -> MixFloorItem(7, null, floor)    //分类

            12 -> {
                floor.series_list?.forEach {
                    it.is_show_pos = true
                }
                // The floor object itself is changed to template 10, so any later reader of
                // template_type sees 10, not 12.
                floor.template_type=10
                MixFloorItem(10, null, floor)   //排行/新追
            }
            9 -> MixFloorItem(9, null, floor)  //登榜
            10 -> MixFloorItem(10, null, floor) //排行/新追
            11 -> MixFloorItem(11, null, floor) //通用卡片

            else -> MixFloorItem(floor.template_type, null, floor)
        }
        // Every branch that did not return adds exactly one row per floor here.
        mixList.add(floorItem)
    }

    return mixList
}

//更多 点击传item
fun changeFloor2MoreTypeItem(lastPosition:Int,originalList: List<Floor>?): MutableList<MixFloorItem> {
    val mixList: MutableList<MixFloorItem> = mutableListOf()
    originalList?.forEach { floor ->
        floor.series_list?.forEachIndexed { index, bean ->
            bean.position = lastPosition + 1 + index
        }
        when (floor.template_type) {
            4 ->{
                floor.series_list?.forEach { series ->
                    val item =
                        if (series.series_topic.isNullOrEmpty()) {
                            MixFloorItem(1001, series, floor)
                        } else {
                            MixFloorItem(1002, series, floor)
                        }
                    mixList.add(item)
                }
            }

            // These templates add no rows, although their series positions were still renumbered
            // above.
            1, 2, 6, 7, 10, 11 ->{
                //这些楼层不追加
            }

            15-> {
                floor.series_list?.forEach { series ->

                    //专栏
                    val numXZ = if (floor.classify_type == "comic") 1009 else 1001
                    val item = MixFloorItem(numXZ, series, floor)
                    mixList.add(item)
                }
            }

            8 -> {           //订阅
                floor.series_list?.forEachIndexed { index, series ->
                    if (index >= (floor.series_list!!.size - 1))
                        series.last = true

                    val item = MixFloorItem(1003, series, floor)
                    mixList.add(item)
                }
            }
            else -> {
                //为了显示底部更多 此处需手动设置tag
                floor.isMoreData = true
                val item = MixFloorItem(floor.template_type, null, floor)
                mixList.add(item)
            }
        }
    }
    return mixList
}
