/*
 * A bottom-anchored dialog that shows a gallery of recommended series and reports the viewer's
 * choice to a listener. newInstance puts a JSON string in the arguments, and initView decodes it
 * with Gson. initData then fills the title, description and gallery, and initListener wires the
 * clicks. Gallery selection and item clicks both update curPosition, and the watch-now button
 * reads it to pick a series_id. dismiss, dismissAllowingStateLoss and onCancel each pass
 * watchNowIsClick to onDismissDialog.
 */
package com.soltedor.fenvozo.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.databinding.DialogRetainBinding
import com.soltedor.fenvozo.ui.player.adapter.RetainImagesAdapter
import com.soltedor.fenvozo.widget.gallery.ScaleTransformer
import com.soltedor.fenvozo.widget.gallery.StartPositionGalleryLayoutManager
import com.soltedor.network.entity.RecommendList
import com.google.gson.Gson

class RetainDialog : BaseDialog<DialogRetainBinding> () {

    /**
     * Read by initData for the first title and by the watch-now button, and written by gallery
     * selection and item clicks.
     */
    var curPosition = 0
    /**
     * Set to true only by the watch-now button, and only before that button dismisses the dialog,
     * so the dismiss callback then reports true.
     */
    private var watchNowIsClick = false
    private var listener: RetainListener? = null
    private var recommendList: RecommendList? = null
    /**
     * Starts with an empty list, and initData replaces it. initListener must run after initData so
     * the click listener lands on the replacement.
     */
    private var retainImagesAdapter = RetainImagesAdapter(ArrayList())

    companion object {
        private const val KEY_RECOMMEND_LIST_DATA = "recommend_list_data"

        // listData is expected to be a RecommendList in JSON form, since initView decodes it with
        // Gson.
        fun newInstance(listData: String) : RetainDialog {
            val retainDialog = RetainDialog()
            val bundle = Bundle()
            bundle.putString(KEY_RECOMMEND_LIST_DATA, listData)
            retainDialog.arguments = bundle
            return retainDialog
        }
    }

    override fun initViewBinding(): DialogRetainBinding {
        return DialogRetainBinding.inflate(layoutInflater)
    }

    private fun initData(recommendList: RecommendList) {
        mViewBinding?.let { vb ->
            val list = recommendList.list ?: ArrayList()
            // Skipped if the list is empty or shorter than curPosition; a null list becomes an
            // empty one, so it is skipped here too.
            list.getOrNull(curPosition)?.run {
                vb.tvCurTitle.text = series_name
                vb.tvCurDesc.text = description
            }

            val layoutManager = StartPositionGalleryLayoutManager(0)
            layoutManager.attach(vb.rvPromo, 0)

            layoutManager.setItemTransformer(ScaleTransformer())
            layoutManager.setOnItemSelectedListener(object :
                StartPositionGalleryLayoutManager.OnItemSelectedListener {
                override fun onItemSelected(
                    recyclerView: RecyclerView,
                    item: View,
                    position: Int
                ) {
                    // The adapter is built from this same list, so the position is taken to be a
                    // valid index into it.
                    curPosition = position
                    mViewBinding?.let { binding ->
                        binding.tvCurTitle.text = list[curPosition].series_name
                        binding.tvCurDesc.text = list[curPosition].description
                    }
                }
            })
            retainImagesAdapter = RetainImagesAdapter(list)
            vb.rvPromo.adapter = retainImagesAdapter
        }
    }

    private fun initListener() {
        mViewBinding?.let { vb ->
            retainImagesAdapter.setOnItemClickListener { _, _, position ->
                vb.rvPromo.smoothScrollToPosition(position)
                // This reads recommendList.list directly, so when that list is null a click only
                // scrolls and relays the layout.
                recommendList?.list?.let { list ->
                    curPosition = position
                    list[position].run {
                        vb.tvCurTitle.text = series_name
                        vb.tvCurDesc.text = description
                    }
                }
                vb.rlParent.requestLayout()
            }

            vb.clWatchNow.setOnClickListener {
                recommendList?.list?.let { list ->
                    list[curPosition].run {
                        // onWatchNow runs first, then the flag is set, then
                        // dismissAllowingStateLoss calls onDismissDialog(true).
                        listener?.onWatchNow(series_id)
                        watchNowIsClick = true
                        dismissAllowingStateLoss()
                    }
                }
            }

            vb.ivClose.setOnClickListener {
                // This reports false without dismissing the dialog itself.
                listener?.onDismissDialog(false)
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        listener?.onDismissDialog(watchNowIsClick)
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        listener?.onDismissDialog(watchNowIsClick)
    }

    override fun initCancelable(cancelable: Boolean, canceledOnTouchOutside: Boolean) {
        // The passed values are ignored, so the dialog can't be canceled by back or by touching
        // outside it.
        super.initCancelable(false, false)
    }

    override fun initGravity(gravity: Int) {
        // The requested gravity is ignored, and the dialog is always placed at the bottom.
        super.initGravity(Gravity.BOTTOM)
    }

    override fun initView() {
        // With no arguments, no data is shown and no click listener is set. If the string is null,
        // Gson yields null, so initData is skipped but the listeners are still wired.
        arguments?.let { bundle ->
            val listData = bundle.getString(KEY_RECOMMEND_LIST_DATA)
            recommendList = Gson().fromJson(listData, RecommendList::class.java)
            recommendList?.let { initData(it) }
            initListener()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onDismissDialog(watchNowIsClick)
    }

    fun setListener(listener: RetainListener) {
        this.listener = listener
    }

    interface RetainListener {
        fun onWatchNow(seriesId: Int)

        /**
         * Callers that don't pass a value report a dismissal that was not caused by watch-now.
         */
        fun onDismissDialog(dismissByPlay: Boolean = false)
    }
}
