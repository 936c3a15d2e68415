/*
 * Shows a bottom-anchored horizontal list of playback speeds decoded from JSON in the arguments,
 * and passes the tapped speed to the listener from setListener. The starting highlight comes from
 * PlayerOptionUtils.ins.getCurrPlaySpeed(), and the click handler toggles isSelect on the same
 * Speed objects the adapter holds, so no copy needs syncing.
 */
package com.soltedor.fenvozo.ui.dialog

import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.databinding.DialogSpeedBinding
import com.soltedor.fenvozo.ui.player.adapter.SpeedsChoiceAdapter
import com.soltedor.fenvozo.ui.player.utils.PlayerOptionUtils
import com.soltedor.network.entity.Speed
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ChoiceSpeedDialog : BaseDialog<DialogSpeedBinding>() {

    companion object {
        private const val KEY_DATA_STR = "key_data_str_speed"
    }

    interface ChoiceSpeedListener {
        fun onClick(speed: Float)
    }

    private var mClickListener: ChoiceSpeedListener? = null

    override fun initViewBinding(): DialogSpeedBinding = DialogSpeedBinding.inflate(layoutInflater)

    override fun initDimAmount(dimAmount: Float) {
        super.initDimAmount(0f)
    }

    override fun initGravity(gravity: Int) {
        super.initGravity(Gravity.BOTTOM)
    }

    override fun initView() {
        val dataStr = arguments?.getString(KEY_DATA_STR)
        // A missing or empty JSON string leaves the dialog with no adapter at all.
        if (dataStr.isNullOrEmpty()) {
            return
        }
        val speeds: MutableList<Speed> = Gson().fromJson(
            dataStr,
            object : TypeToken<MutableList<Speed>>() {}.type
        )
        mViewBinding?.run {
            rySpeeds.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val speedsAdapter = SpeedsChoiceAdapter()
            rySpeeds.adapter = speedsAdapter
            speeds.forEachIndexed { index, speed ->
                speed.isSelect = speed.speed == PlayerOptionUtils.ins.getCurrPlaySpeed()
                if (speed.isSelect) {
                    rySpeeds.scrollToPosition(index)
                }
            }
            speedsAdapter.submitList(speeds)
            speedsAdapter.setOnItemClickListener { _, itemView, position ->
                val speed = speedsAdapter.getItem(position) ?: return@setOnItemClickListener
                // An already-selected item only closes the dialog and sends no callback; for
                // example, this happens when tapping 1.0 while playing at 1.0.
                if (speed.isSelect) {
                    dismissAllowingStateLoss()
                    return@setOnItemClickListener
                }
                // Deselects all items, selects the tapped speed and redraws. After 300 ms it
                // reports speed.speed and dismisses.
                speedsAdapter.items.forEachIndexed { index, item ->
                    if (item.isSelect) {
                        speedsAdapter.getItem(index)?.isSelect = false
                    }
                }
                speed.isSelect = true
                speedsAdapter.notifyDataSetChanged()
                itemView.postDelayed({
                    mClickListener?.onClick(speed.speed)
                    dismissAllowingStateLoss()
                }, 300L)
            }
        }
    }

    fun setListener(listener: ChoiceSpeedListener) {
        mClickListener = listener
    }
}
