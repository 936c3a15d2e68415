/*
 * Holds one series' casting state: series and section identity, episode list, language,
 * resolution, subtitle flag, position and collect flag, with one shared instance kept in the
 * companion's info.
 */
package com.soltedor.fenvozo.googlecast

import java.io.Serializable
import java.util.ArrayList

class TVMediaBean : Serializable {
    companion object {
        var info: TVMediaBean = TVMediaBean()

        /**
         * Stores the given object itself, not a copy of its fields, so later changes through
         * either reference show in both.
         */
        fun copyWith(mediaBean: TVMediaBean) {
            info = mediaBean
        }
    }

    var seriesId: Int = -1
    var seriesTitle: String = ""
    var seriesDesc: String = ""
    var seriesCover: String = ""
    var sectionId: Int = -1
    var sectionTitle: String = ""
    var episodes: ArrayList<String> = arrayListOf()
    var lang: String = ""
    var resolution: String = ""
    var openSubtitle: Int = 1
    var pos: Long = 0
    var isCollect: Int = 0

    /**
     * Resets every field in place; episodes is emptied rather than replaced, so anyone holding
     * that list sees it become empty.
     */
    fun clear() {
        seriesId = -1
        seriesTitle = ""
        seriesDesc = ""
        seriesCover = ""
        sectionId = -1
        sectionTitle = ""
        episodes.clear()
        isCollect = 0
        lang = ""
        resolution = ""
        openSubtitle = 1
        pos = 0
    }

    /**
     * Leaves out episodes.
     */
    override fun toString(): String {
        return "TVMediaBean(seriesId=$seriesId, seriesTitle='$seriesTitle', seriesDesc='$seriesDesc', seriesCover='$seriesCover', sectionId=$sectionId, sectionTitle='$sectionTitle', isCollect=$isCollect, lang='$lang', resolution='$resolution', openSubtitle=$openSubtitle, pos=$pos)"
    }

}
