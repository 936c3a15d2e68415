/*
 * Shows a two-tab bookshelf, library and viewed, in a ViewPager2 linked to a tab layout, and runs
 * one shared editing mode across both tab fragments. The edit icon turns editing on, locks swiping
 * and sends an editing-mode event carrying the visible tab's nav id through EventUtil. Each
 * fragment is given a DataChangeListener in the adapter and reports through it whether it has
 * editable data and how many items are selected. Those reports set the edit icon's visibility and
 * the delete button's look. The activity also observes the "bookshelf_editing_mode" LiveEventBus
 * channel, which shows or hides the delete bar and resets the count. Deleting asks for
 * confirmation first, then leaves edit mode and sends a delete event.
 */
package com.soltedor.fenvozo.ui.reader.activity

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityBookshelfBinding
import com.soltedor.fenvozo.event.BookshelfEditingDeleteEvent
import com.soltedor.fenvozo.event.BookshelfEditingModeEvent
import com.soltedor.fenvozo.event.BookshelfEditingSelectAllEvent
import com.soltedor.fenvozo.ui.dialog.DeleteConfirmDialog
import com.soltedor.fenvozo.ui.reader.fragment.BookShelfItemFragment
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.network.entity.Navigation
import com.jeremyliao.liveeventbus.LiveEventBus

class BookshelfActivity : BaseVMActivity<ActivityBookshelfBinding, BaseViewModel>() {
    /**
     * Editing flag, set on entry, cancel and confirm, and overwritten by events on the
     * editing-mode channel.
     */
    private var isEditingMode = false
    /**
     * Select-all toggle state, flipped by tvSelectAll clicks and replaced by fragment reports in
     * updateEditSelect.
     */
    private var isEditingSelectAll = false
    /**
     * Last selection count a fragment reported; the delete bar opens the dialog only when it is
     * above zero.
     */
    private var bookshelfEditingSelectCount = 0
    /**
     * Set from the library fragment's onDataChange; it decides edit icon visibility while tab 0 is
     * shown.
     */
    internal var isLibraryEditAble = false
    /**
     * Set from the viewed fragment's onDataChange; it decides edit icon visibility while tab 1 is
     * shown.
     */
    internal var isViewedEditAble = false
    /**
     * Tab index from the last selection callback; it stays -1 until the tab layout first reports
     * one.
     */
    private var curIndex: Int = -1
    private var pagerAdapter: FragmentPagerAdapter? = null

    override fun initBinding(): ActivityBookshelfBinding {
        return ActivityBookshelfBinding.inflate(layoutInflater)
    }

    // 确认删除
    private fun confirmDelete() {
        val dialog = DeleteConfirmDialog(R.string.story_remove_comfirm)
        dialog.setListener(object : DeleteConfirmDialog.DeleteConfirmListener {
            // Resets the count, both bars, the select-all icon and swiping before sending the
            // delete event, so the screen is already back to browsing when the event goes out.
            override fun onConfirm() {
                bookshelfEditingSelectCount = 0
                binding?.clBookShelfDelete?.visibility = View.GONE
                isEditingMode = false
                isEditingSelectAll = false
                binding?.ivSelectAll?.setImageResource(R.drawable.ic_svg_un_select_circle_gray)
                binding?.viewPager?.isUserInputEnabled = true
                binding?.clEditing?.visibility = View.GONE
                EventUtil.sendBookshelfEditingDeleteEvent(BookshelfEditingDeleteEvent())
            }

            // Cancelling the dialog keeps edit mode and the current selection.
            override fun onCancel() {}
        })
        dialog.show(supportFragmentManager, "deleteConfirm")
    }

    // 进入编辑模式
    private fun enterEditMode() {
        binding?.apply {
            clEditing.visibility = View.VISIBLE
            // Swiping is locked while editing so the visible tab cannot change under a selection;
            // cancel and confirm unlock it.
            viewPager.isUserInputEnabled = false
            isEditingMode = true
            isEditingSelectAll = false
            // Tab 0 maps to the library id and any other index to the viewed id, the same ids the
            // adapter gives each fragment.
            val nav_id =
                if (tabLayout.currentItemIndex == 0) R.id.tvBookshelfLibrary else R.id.tvBookshelfView
            EventUtil.sendBookshelfEditingModeEvent(BookshelfEditingModeEvent(nav_id, isEditingMode))
        }
    }

    /**
     * Called from the adapter's listener whenever a fragment's selection changes. Example:
     * selectCount 3 and isAllSelect false give a gray select-all circle, a red delete icon, and
     * the delete text formatted with "3".
     */
    internal fun updateEditSelect(selectCount: Int, isAllSelect: Boolean) {
        isEditingSelectAll = isAllSelect
        if (isAllSelect) {
            binding?.ivSelectAll?.setImageResource(R.drawable.ic_svg_select_circle_red)
        } else {
            binding?.ivSelectAll?.setImageResource(R.drawable.ic_svg_un_select_circle_gray)
        }
        bookshelfEditingSelectCount = selectCount
        // With zero selected, the delete icon and count text turn gray, though the bar itself
        // stays visible.
        if (bookshelfEditingSelectCount > 0) {
            binding?.ivDelete?.setImageResource(R.drawable.ic_svg_delete_red)
            binding?.tvDeleteCount?.setTextColor(ContextCompat.getColor(this, R.color.C_100FB3867))
        } else {
            binding?.ivDelete?.setImageResource(R.drawable.ic_svg_delete_gray)
            binding?.tvDeleteCount?.setTextColor(ContextCompat.getColor(this, R.color.C_100525252))
        }
        binding?.tvDeleteCount?.text = getString(R.string.delete_button_number, bookshelfEditingSelectCount.toString())
    }

    override fun createObserver() {
        super.createObserver()
        LiveEventBus.get("bookshelf_editing_mode", BookshelfEditingModeEvent::class.java)
            .observe(this) { it ->
                this@BookshelfActivity.isEditingMode = it.isEditingMode
                // Every mode change, whether on or off, clears the count and grays the button, so
                // each edit session starts with nothing selected.
                this@BookshelfActivity.bookshelfEditingSelectCount = 0
                if (this@BookshelfActivity.isEditingMode) {
                    binding?.clBookShelfDelete?.visibility = View.VISIBLE
                } else {
                    binding?.clBookShelfDelete?.visibility = View.GONE
                }
                binding?.tvDeleteCount?.setTextColor(ContextCompat.getColor(this, R.color.C_100525252))
                binding?.ivDelete?.setImageResource(R.drawable.ic_svg_delete_gray)
                binding?.tvDeleteCount?.text = getString(R.string.delete_button_number, bookshelfEditingSelectCount.toString())
            }
    }

    override fun initData() {
        super.initData()
        binding?.apply {
            // Reads ViewPager2's private field "mRecyclerView" by reflection to turn off its
            // overscroll effect; if that fails, the stack trace is printed and setup continues.
            try {
                val recyclerViewField = viewPager.javaClass.getDeclaredField("mRecyclerView")
                recyclerViewField.isAccessible = true
                val recyclerView = recyclerViewField.get(viewPager) as RecyclerView
                recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The order of this list fixes the tab positions: index 0 is the library and index 1
            // is viewed, matching the currentItemIndex == 0 checks elsewhere.
            val navList = mutableListOf<Navigation>()
            navList.add(Navigation(R.id.tvBookshelfLibrary, getString(R.string.mylist_library)))
            navList.add(Navigation(R.id.tvBookshelfView, getString(R.string.mylist_viewed)))
            pagerAdapter = FragmentPagerAdapter(this@BookshelfActivity, navList)
            viewPager.adapter = pagerAdapter
            // Links the pager and the tab layout so that each one follows the other's selection.
            ViewPager2Delegate.install(viewPager, tabLayout)
        }
    }

    override fun initListener() {
        super.initListener()
        binding?.apply {
            ivBack.setOnClickListener { this@BookshelfActivity.finish() }
            ivEdition.setOnClickListener { enterEditMode() }

            // 取消编辑
            tvCancel.setOnClickListener {
                // Cancel does the same reset as confirm but sends an editing-mode event with false
                // instead of a delete event; the stored count is cleared only when that channel's
                // observer runs.
                clEditing.visibility = View.GONE
                viewPager.isUserInputEnabled = true
                this@BookshelfActivity.isEditingMode = false
                this@BookshelfActivity.isEditingSelectAll = false
                this@BookshelfActivity.binding?.ivSelectAll?.setImageResource(R.drawable.ic_svg_un_select_circle_gray)
                val nav_id =
                    if (tabLayout.currentItemIndex == 0) R.id.tvBookshelfLibrary else R.id.tvBookshelfView
                EventUtil.sendBookshelfEditingModeEvent(BookshelfEditingModeEvent(nav_id, isEditingMode))
            }

            // The icon forwards to the text so that both use the single toggle handler below.
            ivSelectAll.setOnClickListener { tvSelectAll.performClick() }
            // 全选
            tvSelectAll.setOnClickListener {
                val nav_id = if (tabLayout.currentItemIndex == 0) R.id.tvBookshelfLibrary else R.id.tvBookshelfView
                // Flips the toggle locally and sends it for the current tab only; that fragment's
                // next onEditingSelect report can overwrite it.
                isEditingSelectAll = !isEditingSelectAll
                if (isEditingSelectAll) {
                    ivSelectAll.setImageResource(R.drawable.ic_svg_select_circle_red)
                } else {
                    ivSelectAll.setImageResource(R.drawable.ic_svg_un_select_circle_gray)
                }
                EventUtil.sendBookshelfEditingSelectAllEvent(
                    BookshelfEditingSelectAllEvent(
                        nav_id,
                        isEditingSelectAll
                    )
                )

            }

            // 删除
            clBookShelfDelete.setOnClickListener {
                // With no items selected, tapping the delete bar does nothing.
                if (bookshelfEditingSelectCount > 0) {
                    confirmDelete()
                }
            }

            tabLayout.configTabLayoutConfig {
                it.setOnSelectIndexChange { _, selectIndexList, ignoreSmooth, animate ->
                    curIndex = selectIndexList.firstOrNull() ?: 0
                    // When ignoreSmooth is true, the pager is not moved and the edit icon is left
                    // unchanged.
                    if (!ignoreSmooth) {
                        it.tabLayout._viewPagerDelegate?.onSetCurrentItem(curIndex, curIndex, false, animate)
                        // Index 0 follows the library flag and index 1 the viewed flag; any other
                        // index leaves the icon as it is.
                        if (curIndex == 0) {
                            if (this@BookshelfActivity.isLibraryEditAble) {
                                binding?.ivEdition?.visibility = View.VISIBLE
                            } else {
                                binding?.ivEdition?.visibility = View.GONE
                            }
                        } else if (curIndex == 1) {
                            if (this@BookshelfActivity.isViewedEditAble) {
                                binding?.ivEdition?.visibility = View.VISIBLE
                            } else {
                                binding?.ivEdition?.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Builds one BookShelfItemFragment per nav entry and connects its callbacks back to this
     * activity's state.
     */
    inner class FragmentPagerAdapter(fActivity: FragmentActivity, private val navList: MutableList<Navigation>) :
        FragmentStateAdapter(fActivity) {
        override fun getItemCount(): Int = navList.size

        override fun createFragment(position: Int): Fragment {
            // The nav id and title come from navList at the same position, so page 0 gets the
            // library id.
            val fragment = BookShelfItemFragment.newInstance(navList[position].nav_id, navList[position].title)
            fragment.setDataChangeListener(object : BookShelfItemFragment.DataChangeListener {
                // Stores the reporting tab's flag, then recomputes the icon for the visible tab.
                // Example: viewed reports true while tab 0 is shown and the library flag is false,
                // so the icon stays gone.
                override fun onDataChange(nav_id: Int, isEditAble: Boolean) {
                    when (nav_id) {
                        R.id.tvBookshelfLibrary -> this@BookshelfActivity.isLibraryEditAble = isEditAble
                        R.id.tvBookshelfView -> this@BookshelfActivity.isViewedEditAble = isEditAble
                    }
                    // Unlike the tab callback, this treats any index other than 0 as the viewed
                    // tab.
                    if (binding?.tabLayout?.currentItemIndex == 0) {
                        if (this@BookshelfActivity.isLibraryEditAble) {
                            this@BookshelfActivity.binding?.ivEdition?.visibility = View.VISIBLE
                        } else {
                            this@BookshelfActivity.binding?.ivEdition?.visibility = View.GONE
                        }
                    } else {
                        if (this@BookshelfActivity.isViewedEditAble) {
                            this@BookshelfActivity.binding?.ivEdition?.visibility = View.VISIBLE
                        } else {
                            this@BookshelfActivity.binding?.ivEdition?.visibility = View.GONE
                        }
                    }
                }

                override fun onEditingSelect(selectCount: Int, isAllSelect: Boolean) {
                    // Selection reports from either tab go to the same activity state, whichever
                    // tab is visible.
                    this@BookshelfActivity.updateEditSelect(selectCount, isAllSelect)
                }

            })
            return fragment
        }
    }
}
