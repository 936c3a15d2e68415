package com.fenvozo.networklibrary.entity

/**
 * Every property has a default, so Kotlin generates a no-arg constructor and a partially filled
 * payload still builds. Only isEditing and isSelect are var and mutable in place, and they take
 * part in equals, hashCode and copy.
 */
data class Series (

    /**
     * 封面圖
     */
    val cover: String = "",

    /**
     * 主圖
     */
    val icon: String = "",

    /**
     * 主檔id
     */
    val id: Int = 0,

    /**
     * 上次觀看時間
     */
    val progress: String = "",

    /**
     * 子檔id
     */
    val series_id: Int = 0,

    /**
     * 子檔集數名稱
     */
    val series_name: String = "",

    /**
     * 影片描述
     */
    val description: String = "",

    /**
     * 觀看結束時的所在時間軸
     */
    val watch_num: String = "",

    /**
     * 影片總集數
     */
    val last_series_no: Int = 0,

    /**
     * 章節
     */
    val section_num: Int = 0,

    /**
     * 影片總長度
     */
    val watch_process: String = "",

    /**
     * 影片類型
     * 1.電影
     * 1.1 自製電影
     * 2.連續劇
     * 3.自製影片
     * 4.動畫短片
     * 5.綜藝節目
     * 6.其他
     */
    val video_type: Int = 0,

    /**
     * 影片的目前集數
     */
    val series_no: Int = 0,

    /**
     * 是否在編輯狀態
     */
    var isEditing: Boolean = false,

    /**
     * 是否被選取
     */
    var isSelect: Boolean = false,
)
