/*
 * Shows a list of tasks in two kinds of row: ordinary task rows and a single toggle row, chosen
 * for each item by its isMoreItem flag. Lists arrive through invokeSubmitList or
 * invokeSubmitNewUserTaskList. Each of these diffs against the kept dataList copy, then hands
 * dataList to submitList; the new-user path cuts the list to three rows plus a toggle row while
 * collapsed. addCollapseItems and removeCanCollapseItems insert or drop the hidden rows held in
 * newUserList and flip curIsCollapse, which the toggle row reads when it is bound. Ad tasks
 * (activity_type 8) show a countdown, either computed from a stored timestamp on a full bind or
 * pushed in through updateCountdown as a payload bind.
 */
package com.soltedor.fenvozo.ui.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.databinding.ItemTaskBinding
import com.soltedor.fenvozo.databinding.ItemTaskMoreBinding
import com.soltedor.fenvozo.ui.mine.adapter.diffutil.TaskDiffCallback
import com.soltedor.fenvozo.ui.rewards.adapter.SeriesTaskAdapter
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.utils.Ltr2RtlTool
import com.soltedor.network.entity.TaskEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import kotlin.math.abs

class TaskListAdapter(data: MutableList<TaskEntity>) :
    BaseMultiItemQuickAdapter<TaskEntity>(data)  {

    /**
     * These view type ids are returned by the onItemViewType lambda in init, and each is paired
     * there with its own listener.
     */
    companion object {
        private const val ITEM_TYPE_DEFAULT = 0
        private const val ITEM_TYPE_MORE = 1
    }

    // 上一次是折叠还是展开状态 TRUE:折叠，FALSE:展开
    var curIsCollapse = true

    /**
     * Holders only wrap their view bindings, so all per-row state is applied in the listeners'
     * onBind methods.
     */
    class ItemVH(val viewBinding: ItemTaskBinding) : RecyclerView.ViewHolder(viewBinding.root)
    class ItemMoreVH(val viewBinding: ItemTaskMoreBinding) : RecyclerView.ViewHolder(viewBinding.root)

    // 是否是新手福利新样式的签到页
    private var isNewBenefits = false

    // 保存新手福利任务数据
    private var newUserList: MutableList<TaskEntity> = mutableListOf()
    // 旧数据
    private var dataList: MutableList<TaskEntity> = mutableListOf()


    /**
     * A null list is ignored and leaves the current rows untouched.
     */
    fun invokeSubmitList(newList: MutableList<TaskEntity>?) {
        if (newList == null) {
            return
        }

        // calculateDiff runs at once, so it compares the old dataList contents with newList before
        // the clear below replaces them.
        val result = DiffUtil.calculateDiff(TaskDiffCallback(dataList, newList))
        dataList.clear()
        dataList.addAll(newList)
        result.dispatchUpdatesTo(this)

        // The same dataList instance is passed on after the diff has been dispatched.
        submitList(dataList)
    }

    //新手福利新样式
    fun invokeSubmitNewUserTaskList(newList: MutableList<TaskEntity>?) {
        if (newList == null) {
            return
        }
        isNewBenefits = true
        // Example: with 5 tasks, indices 3 and 4 are flagged canCollapse and kept in newUserList;
        // while collapsed, the shown list is the first three tasks plus one toggle item, 4 rows in
        // all.
        val isLarge = newList.size > 3
        // The capacity of size + 1 leaves room for the appended toggle item.
        val tempList: MutableList<TaskEntity> = ArrayList<TaskEntity>(newList.size + 1)
        if (isLarge) {
            newUserList.clear()
            for (i in 3 until newList.size) {
                val bean = newList[i]
                bean.canCollapse = true
                newUserList.add(bean)
            }

            if (curIsCollapse) {
                for (i in 0..<3) {
                    tempList.add(newList[i])
                }
                val moreBean = TaskEntity()
                moreBean.isMoreItem = true
                tempList.add(moreBean)
            } else {
                // 加载更多后，折叠按钮也附加上
                tempList.addAll(newList)
                // While expanded, a toggle row is appended only if the previous dataList already
                // had one, so a list that was never collapsible does not gain one here.
                var hasMoreItem = false
                for (bean in dataList) {
                    if (bean.isMoreItem) {
                        hasMoreItem = true
                        break
                    }
                }
                if (hasMoreItem) {
                    val moreBean = TaskEntity()
                    moreBean.isMoreItem = true
                    tempList.add(moreBean)
                }
            }
        } else {
            // A list of three or fewer has no hidden rows, so newUserList is emptied and
            // addCollapseItems then inserts nothing.
            newUserList.clear()
            tempList.addAll(newList)
        }


        val result = DiffUtil.calculateDiff(TaskDiffCallback(dataList, tempList))
        dataList.clear()
        dataList.addAll(tempList)
        result.dispatchUpdatesTo(this)

        submitList(dataList)
    }

    /**
     * Inserts the hidden rows just before the last item, where the toggle row sits. Example:
     * A,B,C,More with newUserList D,E becomes A,B,C,D,E,More. Any exception is swallowed after
     * curIsCollapse has already been set to false.
     */
    fun addCollapseItems() {
        try {
            curIsCollapse = false
            addAll(items.size - 1, newUserList)
            if (items.any { it.isMoreItem }) {
                // The last row is rebound so the toggle reads curIsCollapse again and switches to
                // its collapse label and icon.
                notifyItemChanged(itemCount - 1)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Removes every row flagged canCollapse and sets curIsCollapse back to true before the
     * removal. Any exception is swallowed.
     */
    fun removeCanCollapseItems() {
        try {
            curIsCollapse = true
            val positions: MutableList<Int> = mutableListOf()
            items.forEachIndexed { i, _ ->
                run {
                    if (items[i].canCollapse) {
                        positions.add(i)
                    }
                }
            }
            // Removal runs from the highest index down so the earlier stored positions stay valid.
            // Example: positions 3 and 4 in A,B,C,D,E,More remove index 4 first, then index 3.
            for (i in positions.size - 1 downTo 0) {
                removeAt(positions[i])
            }

            if (items.any { it.isMoreItem }) {
                notifyItemChanged(itemCount - 1)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * One instance is shared by every type-33 row, and each bind of such a row resubmits that
     * row's own series_task to it.
     */
    val seriesTaskAdapter: SeriesTaskAdapter = SeriesTaskAdapter()

    /**
     * Copying the constructor data into dataList gives the first diff a baseline that matches the
     * rows already shown.
     */
    init {
        dataList.clear()
        dataList.addAll(data)
        addItemType(ITEM_TYPE_DEFAULT, ItemVH::class.java, object  :OnMultiItemAdapterListener<TaskEntity,ItemVH>{
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
                return ItemVH(ItemTaskBinding.inflate(LayoutInflater.from(context), parent, false))
            }

            // Holders are recycled, so the icon alpha, colours and visibilities are reset first,
            // and only the status and type branches below change them.
            override fun onBind(holder: ItemVH, position: Int, item: TaskEntity) {
                GlideUtils.loadImg(item.icon, holder.viewBinding.ivIcon)
                holder.viewBinding.ivIcon.alpha = 1.0f
                holder.viewBinding.ivTaskComplete.isVisible = false
                holder.viewBinding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.C_100F0F0F0))
                holder.viewBinding.tvDesc.setTextColor(ContextCompat.getColor(context, R.color.C_100ADADAD))
                holder.viewBinding.ivCoinValue.isVisible = true
                holder.viewBinding.operateArea.isVisible = true
                holder.viewBinding.tvOpValue.isVisible = true
                // The first row gets rounded top corners and the last row rounded bottom corners;
                // a one-row list matches position 0 first and so gets only the top shape.
                holder.viewBinding.clGroup.background = if (position == 0) {
                    ContextCompat.getDrawable(context, R.drawable.shape_r12_tl_tr_05_white)
                } else if (position == items.lastIndex) {
                    ContextCompat.getDrawable(context, R.drawable.shape_r12_bl_br_05_white)
                } else {
                    ContextCompat.getDrawable(context, R.color.C_5_white)
                }
                holder.viewBinding.vLine.visibility = if (position == 0) View.GONE else View.VISIBLE

                var title = item.title
                // For types 8, 26, 27, 29 and 32, the progress reads watched over total, e.g.
                // has_watch_num 2 and watch_num 5 give "2/5". Type 19 uses finish_num over
                // task_num only when task_id is 0. Types 14 and 15 append their progress to the
                // title after a space and leave progress empty.
                val progress: String = when {
                    item.activity_type == 8 ||
                            item.activity_type == 26 ||
                            item.activity_type == 27 ||
                            item.activity_type == 29 ||
                            item.activity_type == 32 -> {
                        Ltr2RtlTool.formatUnicodeParenthesis("${item.ext.has_watch_num}/${item.ext.watch_num}").toString()
                    }

                    item.activity_type == 19 && item.task_id == 0 -> {
                        Ltr2RtlTool.formatUnicodeParenthesis("${item.ext.finish_num}/${item.ext.task_num}").toString()
                    }

                    item.activity_type == 14 || item.activity_type == 15 -> {
                        title += " ${Ltr2RtlTool.formatUnicodeParenthesis("${item.ext.has_watch_num}/${item.ext.watch_num}")}"
                        ""
                    }

                    else -> ""
                }

                // In the new-benefits style, title and description become INVISIBLE, so they keep
                // their space, and the separate title view shows the same text.
                holder.viewBinding.tvDesc.visibility = if (isNewBenefits) View.INVISIBLE else View.VISIBLE
                holder.viewBinding.tvTitle.visibility = if (isNewBenefits) View.INVISIBLE else View.VISIBLE
                holder.viewBinding.tvNewBenefitsTitle.visibility = if (isNewBenefits) View.VISIBLE else View.GONE

                holder.viewBinding.tvTitle.text = "${title}${progress}"
                holder.viewBinding.tvNewBenefitsTitle.text = "${title}${progress}"

                holder.viewBinding.tvDesc.text = item.description
                holder.viewBinding.tvOpValue.text = context.getString(
                    R.string.task_coin_value,
                    Ltr2RtlTool.formatUnicode(item.coin.toString())
                )
                holder.viewBinding.operateArea.setBackgroundResource(R.drawable.shape_r32_stroke_fb3867)
                val isAdType = item.activity_type == 8

                when (item.status) {
                    0 -> {
                        if (isAdType) {
                            // With no stored time, the default 0 makes dur far above 15000, so no
                            // countdown is shown.
                            val lastAdTaskCompleteTime = MMKVUtil.decodeLong("last_ad_task_completed_time", 0L)
                            val dur = abs(System.currentTimeMillis() - lastAdTaskCompleteTime)
                            if (dur < 15000L) {
                                // 15s
                                val countdown = abs(15000L - dur) / 1000
                                holder.viewBinding.tvOpValue.text = if (countdown < 10) "00:0$countdown" else "00:$countdown"
                                holder.viewBinding.ivCoinValue.isVisible = false
                            }
                        } else {
                            when (item.activity_type) {
                                // For types 13 and 19, the coin amount is replaced by the
                                // complete-task label and the coin icon is hidden.
                                13, 19 -> {
                                    holder.viewBinding.ivCoinValue.isVisible = false
                                    holder.viewBinding.tvOpValue.text = context.getString(R.string.mission_center_complete_task_btn_title)
                                }
                            }
                        }
                    }

                    1 -> {
                        holder.viewBinding.operateArea.setBackgroundResource(R.drawable.shape_r32_010_fb3867)
                    }

                    2 -> {
                        // The completed icon is made visible here. It is hidden at the start of
                        // each bind, and type 33 hides it again below.
                        holder.viewBinding.ivTaskComplete.isVisible = true
                        holder.viewBinding.operateArea.visibility = View.INVISIBLE
                        holder.viewBinding.tvOpValue.isVisible = false
                        holder.viewBinding.ivCoinValue.isVisible = false
                        // Type-33 rows keep full colour when completed; only the other types are
                        // dimmed.
                        if (item.activity_type != 33) {
                            holder.viewBinding.ivIcon.alpha = 0.5f
                            holder.viewBinding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.C_1008F8F8F))
                            holder.viewBinding.tvDesc.setTextColor(ContextCompat.getColor(context, R.color.C_1008F8F8F))
                        }
                    }
                }

                // This block runs after the status branch and for any status, so for type 33 its
                // settings override whatever that branch set.
                holder.viewBinding.clSeriesGroup.isVisible = item.activity_type == 33
                holder.viewBinding.vBtEmpty.isVisible = item.activity_type == 33
                if (item.activity_type == 33) {
                    holder.viewBinding.operateArea.isVisible = true
                    holder.viewBinding.tvOpValue.isVisible = true
                    holder.viewBinding.ivCoinValue.isVisible = false
                    holder.viewBinding.ivTaskComplete.isVisible = false
                    holder.viewBinding.operateArea.setBackgroundResource(R.drawable.shape_r32_stroke_fb3867)
                    holder.viewBinding.tvOpValue.text = context.getString(R.string.mission_center_complete_task_btn_title)
                    // Each bind of a type-33 row attaches a new five-column GridLayoutManager
                    // before the shared adapter is set.
                    holder.viewBinding.rvSeriesTask.layoutManager = GridLayoutManager(context, 5)
                    holder.viewBinding.rvSeriesTask.adapter = seriesTaskAdapter
                    seriesTaskAdapter.submitList(item.series_task)
                }
            }

            // This overload handles binds made with a payload, such as updateCountdown's
            // notifyItemChanged. It resets the button area to the coin amount, then for type 8
            // shows countdownTime pushed into the item. Example: countdownTime 7 is shown as
            // "00:07".
            override fun onBind(holder: ItemVH, position: Int, item: TaskEntity, payloads: List<Any?>) {
                super.onBind(holder, position, item, payloads)
                holder.viewBinding.ivCoinValue.isVisible = true
                holder.viewBinding.operateArea.isVisible = true
                holder.viewBinding.tvOpValue.isVisible = true
                holder.viewBinding.tvOpValue.text = context.getString(
                    R.string.task_coin_value,
                    Ltr2RtlTool.formatUnicode(item.coin.toString())
                )
                if (item.activity_type == 8) { //上报观看广告任务
                    if (item.countdownTime != 0) {
                        holder.viewBinding.operateArea.setBackgroundResource(R.drawable.shape_r32_stroke_fb3867)
                        holder.viewBinding.tvOpValue.text = if (item.countdownTime < 10) "00:0${item.countdownTime}" else "00:${item.countdownTime}"
                        holder.viewBinding.ivCoinValue.isVisible = false
                    } else {
                        holder.viewBinding.operateArea.setBackgroundResource(R.drawable.shape_r32_stroke_fb3867)
                    }
                }
            }
        })
            .addItemType(ITEM_TYPE_MORE, ItemMoreVH::class.java, object :OnMultiItemAdapterListener<TaskEntity,ItemMoreVH>{
                // The label and icon depend on curIsCollapse alone, so flipping the flag needs a
                // rebind of this row, which both collapse methods request.
                override fun onBind(holder: ItemMoreVH, position: Int, item: TaskEntity) {
                    if (curIsCollapse) {
                        holder.viewBinding.tvMore.text = context.getString(R.string.more_tasks)
                        holder.viewBinding.ivMore.setImageResource(R.mipmap.ic_task_expand)
                    } else {
                        holder.viewBinding.tvMore.text = context.getString(R.string.collapse)
                        holder.viewBinding.ivMore.setImageResource(R.mipmap.ic_task_collapse)
                    }
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemMoreVH {
                    return ItemMoreVH(
                        ItemTaskMoreBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                    )
                }
            })
            .onItemViewType { position, list ->
                if (list[position].isMoreItem) ITEM_TYPE_MORE
                else ITEM_TYPE_DEFAULT
            }
    }

    /**
     * Every type-8 row with a matching task_id gets the new countdown. canClickToGo becomes true
     * only when time is 0, which is the default. The "" payload sends the bind to the payload
     * overload of onBind.
     */
    fun updateCountdown(taskId: Int, time: Int = 0) {
        items.forEachIndexed { index, bean ->
            kotlin.run {
                if (bean.activity_type == 8 && bean.task_id == taskId) {
                    bean.countdownTime = time
                    bean.canClickToGo = time == 0
                    notifyItemChanged(index, "")
                    // This return leaves only the lambda for this item, so the loop goes on and
                    // later matching rows are updated too.
                    return@forEachIndexed
                }
            }
        }
    }

    /**
     * Sets the status on every row whose task_id matches, 2 by default, then rebinds the whole
     * list, since the changed rows are not tracked.
     */
    fun updateState(taskId: Int, status: Int = 2) {
        items.forEach { bean ->
            kotlin.run {
                if (bean.task_id == taskId) {
                    bean.status = status
                    return@forEach
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the last type-8 row in the list, or null if there is none. When checkin_popup_type
     * is 1, canClickToGo is ignored; for any other value, the row must also have canClickToGo set.
     */
    fun getCanClickAdTaskInfo(): TaskEntity? {
        var bean: TaskEntity? = null
        val type = FlexConfig.get().checkin_popup_type
        items.forEach { data ->
            kotlin.run {
                if (type == 1) {
                    if (data.activity_type == 8) {
                        bean = data
                    }
                } else {
                    if (data.activity_type == 8 && data.canClickToGo) {
                        bean = data
                    }
                }
            }
        }
        return bean
    }

}
