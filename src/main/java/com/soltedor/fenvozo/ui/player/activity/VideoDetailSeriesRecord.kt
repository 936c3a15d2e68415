/*
 * Keeps a per-series count in memory and stores it as JSON in MMKV. The map is loaded once, on
 * first access, and is written back only when saveSeriesRecord is called, so unsaved changes are
 * lost on restart.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.FlexApp

/**
 * How often the older play page (VideoDetailActivity) has offered to follow each series: series id
 * to the number of subscribe prompts shown. Read once from storage, saved by [saveSeriesRecord].
 */
val FlexApp.Companion.seriesRecord: MutableMap<Int, Int>
    get() = SeriesRecordStore.record

/** Stores [seriesRecord] so the per-series prompt cap holds across launches. */
fun FlexApp.saveSeriesRecord() {
    MMKVUtil.encode(SeriesRecordStore.KEY, Gson().toJson(SeriesRecordStore.record))
}

private object SeriesRecordStore {
    const val KEY = "series_subscribe_record"

    val record: MutableMap<Int, Int> by lazy {
        val saved = MMKVUtil.decodeString(KEY)
        /**
         * An empty stored string yields a new empty HashMap, and so does JSON that parses to null.
         */
        val map: MutableMap<Int, Int>? = if (saved.isEmpty()) null else
            Gson().fromJson(saved, object : TypeToken<HashMap<Int, Int>>() {}.type)
        map ?: HashMap()
    }
}
