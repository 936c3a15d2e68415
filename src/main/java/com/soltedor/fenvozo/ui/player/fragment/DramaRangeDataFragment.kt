/*
 * Shows one range of a series' episodes in a five-column grid. The host builds the fragment with
 * newInstance, passing the episodes as JSON in its arguments, so the list is rebuilt from that
 * JSON each time the view is created. The host also sets a SeriesClickListener, and a tap hands
 * the tapped episode's id and series_no to it.
 */
package com.soltedor.fenvozo.ui.player.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.soltedor.fenvozo.databinding.FragmentDramaRangeDataBinding
import com.soltedor.fenvozo.ui.decoration.GridSpaceItemDecoration
import com.soltedor.fenvozo.ui.player.adapter.DramaDataListAdapter
import com.soltedor.network.entity.VideoItem

/**
 * One range page of DramaDetailActivity: the episodes of the range (handed over as JSON) in a
 * grid; a tap reports the episode to the listener.
 */
class DramaRangeDataFragment : Fragment() {

    interface SeriesClickListener {
        fun onSeriesClick(videoId: Int, seriesNo: Int)
    }

    companion object {
        private const val KEY_DATA = "range_data"
        private const val SPAN_COUNT = 5

        /**
         * The JSON travels in the arguments Bundle, so it survives the fragment being recreated.
         * The listener is a plain field, is not restored, and must be set again.
         */
        fun newInstance(dataJson: String): DramaRangeDataFragment = DramaRangeDataFragment().apply {
            arguments = Bundle().apply { putString(KEY_DATA, dataJson) }
        }
    }

    /**
     * Stays null until setDataClickListener is called.
     */
    private var listener: SeriesClickListener? = null
    private val dataAdapter = DramaDataListAdapter()

    fun setDataClickListener(listener: SeriesClickListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDramaRangeDataBinding.inflate(inflater, container, false)
        // SPAN_COUNT puts five episodes on each grid row.
        binding.rcvRangeData.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        binding.rcvRangeData.addItemDecoration(GridSpaceItemDecoration(8, 8))
        binding.rcvRangeData.adapter = dataAdapter
        val json = arguments?.getString(KEY_DATA).orEmpty()
        // Missing or empty data gives an empty grid. The TypeToken keeps the element type, so Gson
        // builds VideoItem objects rather than maps.
        val items: List<VideoItem> = if (json.isEmpty()) emptyList()
            else Gson().fromJson(json, object : TypeToken<List<VideoItem>>() {}.type)
        dataAdapter.submitList(items)
        // A tap before a listener is set does nothing; an index with no item is skipped.
        dataAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            listener?.onSeriesClick(item.id, item.series_no)
        }
        return binding.root
    }
}
