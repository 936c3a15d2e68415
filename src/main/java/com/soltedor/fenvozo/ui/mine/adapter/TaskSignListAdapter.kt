/*
 * Renders a row of daily check-in cells in a RecyclerView, using one of two row layouts per item
 * depending on its isSpecial flag. Both row types hand their views to setItemData. That method
 * sizes the cell against the screen width, and chooses the background, icon and text colors by
 * comparing the row position with signingDayPosition and the is_sign flag. It also formats the
 * coin prize, parsing a "base*multiplier" prize from the seventh row onward. The adapter keeps its
 * own copy of the rows in dataList, which invokeSubmitList diffs against each incoming list, and
 * updateState marks a day as signed by feeding an edited copy through invokeSubmitList.
 */
package com.soltedor.fenvozo.ui.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.databinding.ItemTaskSignBinding
import com.soltedor.fenvozo.databinding.ItemTaskSignSpecialBinding
import com.soltedor.fenvozo.ui.mine.adapter.diffutil.SignDiffCallback
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.fenvozo.util.utils.Ltr2RtlTool
import com.soltedor.fenvozo.util.utils.NumberTool
import com.soltedor.network.entity.SignItemEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

class TaskSignListAdapter(
    data: MutableList<SignItemEntity>,
) :
    BaseMultiItemQuickAdapter<SignItemEntity>(data) {

    companion object {
        private const val ITEM_TYPE_NORMAL = 0
        private const val ITEM_TYPE_SPECIAL = 1
    }

    /**
     * Holds the last list the adapter was given and serves as the old side of every diff; it is
     * seeded from the constructor data so the first invokeSubmitList has a baseline.
     */
    private val dataList: MutableList<SignItemEntity> = mutableListOf()

    init {
        dataList.clear()
        dataList.addAll(data)
        // Normal rows pass null for the reward-multiplier view because their layout has none, so
        // every tvDoubleReward access in setItemData is null-safe.
        addItemType(ITEM_TYPE_NORMAL, ItemVH::class.java, object : OnMultiItemAdapterListener<SignItemEntity, ItemVH> {
            override fun onBind(holder: ItemVH, position: Int, item: SignItemEntity) {
                setItemData(
                    holder.viewBinding.clTop,
                    holder.viewBinding.ivSignGet,
                    holder.viewBinding.tvValue,
                    holder.viewBinding.tvDay,
                    null,
                    position,
                    item
                )
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
                val viewBinding = ItemTaskSignBinding.inflate(LayoutInflater.from(context), parent, false)
                return ItemVH(viewBinding)
            }
        }).addItemType(ITEM_TYPE_SPECIAL, ItemSpecialVH::class.java, object : OnMultiItemAdapterListener<SignItemEntity, ItemSpecialVH> {

            // Special rows pass their tvDoubleRewards view so the "X<n>" multiplier label can be
            // shown or hidden.
            override fun onBind(holder: ItemSpecialVH, position: Int, item: SignItemEntity) {
                setItemData(
                    holder.viewBinding.clTop,
                    holder.viewBinding.ivSignGet,
                    holder.viewBinding.tvValue,
                    holder.viewBinding.tvDay,
                    holder.viewBinding.tvDoubleRewards,
                    position,
                    item
                )
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemSpecialVH {
                val viewBinding =
                    ItemTaskSignSpecialBinding.inflate(LayoutInflater.from(context), parent, false)
                return ItemSpecialVH(viewBinding)
            }

        }).onItemViewType { position, list ->
            (list[position] as SignItemEntity).isSpecial.run {
                if (this) {
                    ITEM_TYPE_SPECIAL
                } else {
                    ITEM_TYPE_NORMAL
                }
            }
        }
    }

    /**
     * 设置签到性质
     * @param position 列表位置
     * @param tvDoubleReward 多倍奖励
     */
    private fun setItemData(
        clTop: ConstraintLayout,
        ivSignGet: ImageView,
        tvValue: AppCompatTextView,
        tvDay: AppCompatTextView,
        tvDoubleReward: AppCompatTextView?,
        position: Int, itemData: SignItemEntity
    ) {
        itemData.run {
            // 设置宽度
            clTop.layoutParams.apply {
                // Scales a design width for a 375-wide screen to the real screen width,
                // multiplying before dividing so integer division loses less; on a 1080 px screen
                // a normal cell gets 38*1080/375 = 109 px and a special cell gets 172 px.
                width =
                    ((if (isSpecial) 60 else 38) * DeviceUtils.getScreenWidth() / 375)
                clTop.layoutParams = this
            }
            // 设置图片宽度等
            val marginLayoutParams =
                (ivSignGet.layoutParams as ConstraintLayout.LayoutParams).apply {
                    val px = DeviceUtils.dpToPx(20, context)
                    val dpToPx = DeviceUtils.dpToPx(10, context)
                    width = px
                    height = px
                    bottomMargin = dpToPx
                }
            ivSignGet.layoutParams = marginLayoutParams
            // Picks one of three states: days before signingDayPosition, the current day, and
            // later days.
            when {
                // 已领取的前面天
                position < signingDayPosition -> {
                    clTop.setBackgroundResource(R.drawable.shape_r8_100_translucent_stroke_3c3c3c)
                    // 签到 金币
                    if (is_sign == 1) {
                        // When FlexConfig.isCheckInTest is on, signed past days show the dialog
                        // variant of the success icon instead of the plain one.
                        if (FlexConfig.isCheckInTest) {
                            val px = DeviceUtils.dpToPx(20, context)
                            val dpToPx = DeviceUtils.dpToPx(10, context)
                            marginLayoutParams.width = px
                            marginLayoutParams.height = px
                            marginLayoutParams.bottomMargin = dpToPx
                            ivSignGet.layoutParams = marginLayoutParams
                            ivSignGet.setImageResource(R.mipmap.ic_rewards_sign_day_success_dialog)
                        } else {
                            ivSignGet.setImageResource(R.mipmap.ic_rewards_sign_day_success)
                        }

                    } else {
                        // A past day that was never signed shows the plain bonus icon on the same
                        // muted background and colors.
                        ivSignGet.setImageResource(R.mipmap.ic_bonus)
                    }
                    tvValue.setTextColor(ContextCompat.getColor(context, R.color.C_FF666666))
                    tvDay.setTextColor(ContextCompat.getColor(context, R.color.C_1005F5F5F))
                }

                // 当前签到金币
                position == signingDayPosition -> {
                    // 已领取
                    if (is_sign == 1) {
                        clTop.setBackgroundResource(R.drawable.shape_r8_100_translucent_stroke_3c3c3c)
                        val px = DeviceUtils.dpToPx(20, context)
                        val dpToPx = DeviceUtils.dpToPx(10, context)
                        marginLayoutParams.width = px
                        marginLayoutParams.height = px
                        marginLayoutParams.bottomMargin = dpToPx
                        ivSignGet.layoutParams = marginLayoutParams
                        ivSignGet.setImageResource(R.mipmap.ic_rewards_sign_day_success)
                        tvValue.setTextColor(ContextCompat.getColor(context, R.color.C_FF666666))
                        tvDay.setTextColor(ContextCompat.getColor(context, R.color.C_1005F5F5F))
                        // With the test flag on, the plain success icon set just above is replaced
                        // by the dialog variant.
                        if (FlexConfig.isCheckInTest) {
                            val px = DeviceUtils.dpToPx(20, context)
                            val dpToPx = DeviceUtils.dpToPx(10, context)
                            marginLayoutParams.width = px
                            marginLayoutParams.height = px
                            marginLayoutParams.bottomMargin = dpToPx
                            ivSignGet.layoutParams = marginLayoutParams
                            ivSignGet.setImageResource(R.mipmap.ic_rewards_sign_day_success_dialog)
                        }
                    } else {
                        // 未领取
                        if (!FlexConfig.isCheckInTest) {
                            clTop.setBackgroundResource(R.drawable.shape_r8_100_fb3867_030_fe1eab)
                            ivSignGet.setImageResource(R.mipmap.ic_bonus)
                            tvValue.setTextColor(ContextCompat.getColor(context, R.color.C_100FFFBEC))
                            tvDay.setTextColor(ContextCompat.getColor(context, R.color.white))
                        }
                    }
                }

                else -> {
                    // Upcoming days get their own background, bonus icon and text colors.
                    clTop.setBackgroundResource(R.drawable.shape_r8_010_fb3867)
                    ivSignGet.setImageResource(R.mipmap.ic_bonus)
                    tvValue.setTextColor(ContextCompat.getColor(context, R.color.C_100FFDF78))
                    tvDay.setTextColor(ContextCompat.getColor(context, R.color.C_100ADADAD))
                }
            }
            // 签到多倍金币
            var gold = "0"
            var sdValue = 0
            var magnification = 1
            // Prize parsing applies only from the seventh row (position 6) onward. For example,
            // "50*2" gives sdValue 50 and magnification 2, so the row shows 100 and the label
            // "X2". A non-numeric base becomes 0, which shows 0 and hides the label. A multiplier
            // that is non-numeric or not above 0 stays 1.
            if (position >= 6) {
                if (itemData.prize?.contains("*") == true) {
                    // The contains check guarantees at least two parts, so array[1] exists.
                    val array = itemData.prize!!.split("*").toTypedArray()
                    sdValue = if (NumberTool.isNumeric(array[0])) {
                        array[0].toInt()
                    } else {
                        0
                    }
                    if (NumberTool.isNumeric(array[1])) {
                        magnification = if ((array[1].toInt() > 0)) {
                            array[1].toInt()
                        } else {
                            1
                        }
                    }
                    if (sdValue > 0) {
                        gold = (sdValue * magnification).toString()
                        tvValue.text = context.getString(
                            R.string.task_coin_value, Ltr2RtlTool.formatUnicode(gold)
                        )
                        tvDoubleReward?.text = "X$magnification"
                        tvDoubleReward?.visibility = if (!FlexConfig.isCheckInTest) View.VISIBLE else View.GONE
                    } else {
                        tvDoubleReward?.visibility = View.GONE
                        tvValue.text = context.getString(
                            R.string.task_coin_value, Ltr2RtlTool.formatUnicode("0")
                        )
                    }
                } else {
                    // A prize without "*" is shown unchanged, and a null prize shows "0".
                    gold = itemData.prize ?: "0"
                    tvDoubleReward?.visibility = View.GONE
                    tvValue.text =
                        context.getString(
                            R.string.task_coin_value,
                            Ltr2RtlTool.formatUnicode(gold)
                        )
                }
            } else {
                // The first six rows never show a multiplier and display the raw prize, or "0"
                // when it is null.
                tvDoubleReward?.visibility = View.GONE
                gold = itemData.prize ?: "0"
                tvValue.text =
                    context.getString(R.string.task_coin_value, Ltr2RtlTool.formatUnicode(gold))
            }
            // Sets the day label from the item's day number, regardless of state.
            tvDay.text = context.getString(
                R.string.common_day_formator,
                itemData.day.toString()
            )
            // Runs after all state styling, so special rows always end with the 44x30dp
            // double-reward icon and a 6dp margin, whatever icon their state chose.
            if (isSpecial) {
                ivSignGet.layoutParams = (ivSignGet.layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = DeviceUtils.dpToPx(44, context)
                    height = DeviceUtils.dpToPx(30, context)
                    bottomMargin = DeviceUtils.dpToPx(6, context)
                }
                ivSignGet.setImageResource(R.mipmap.lucky_draw_bonus_double)
            }
        }
    }

    // 每日签到Item
    class ItemVH(
        val viewBinding: ItemTaskSignBinding
    ) : RecyclerView.ViewHolder(viewBinding.root)

    class ItemSpecialVH(
        val viewBinding: ItemTaskSignSpecialBinding
    ) : RecyclerView.ViewHolder(viewBinding.root)

    /**
     * A null list is ignored. The diff is computed before dataList is replaced, because
     * SignDiffCallback compares the old contents with newList.
     */
    fun invokeSubmitList(newList: MutableList<SignItemEntity>?){
        newList ?: return
        val result = DiffUtil.calculateDiff(SignDiffCallback(dataList, newList))
        dataList.clear()
        dataList.addAll(newList)
        result.dispatchUpdatesTo(this)
        submitList(dataList)
    }

    /**
     * 更新领取状态
     * @param day 日期
     */
    fun updateState(day: Int) {
        // Builds a new list in which only rows whose day matches get a copy with is_sign = 1;
        // every other row keeps its existing instance. The result is passed to invokeSubmitList so
        // the diff sees the changed row.
        val updated = this@TaskSignListAdapter.items.map { current ->
            if (current.day == day) {
                current.copy(is_sign = 1)
            } else {
                current
            }
        }
        invokeSubmitList(updated.toMutableList())
    }
}
