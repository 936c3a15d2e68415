/*
 * Provides the reader's overlay menu: a top title bar and a bottom menu that slide in and out,
 * plus a font panel with a size slider, page-animation choices, a day/night toggle and a bookshelf
 * toggle. Opening and closing go through runMenuIn and runMenuOut. Both share the
 * isMenuOutAnimating flag, and the out-animation listener hides every panel at its end. Font size,
 * theme and page animation are written into ReadBookConfig or ReadSPConfig, then announced through
 * ReadConfigEventUtils events or through the host activity, which must implement CallBack. The
 * slider geometry (minX, maxX, ballWidth) is only computed after the font panel is first opened
 * and laid out.
 */
package com.soltedor.fenvozo.ui.reader.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt
import com.soltedor.base.ext.clickNoRepeat
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ViewReadMenuBinding
import com.soltedor.fenvozo.event.ReadBookConfigEvent
import com.soltedor.fenvozo.ui.reader.config.ReadBookConfig
import com.soltedor.fenvozo.ui.reader.config.ReadSPConfig
import com.soltedor.fenvozo.ui.reader.model.ReadBook
import com.soltedor.fenvozo.ui.reader.utils.ShortStoryUtils
import com.soltedor.fenvozo.ui.reader.utils.extensions.getActivity
import com.soltedor.fenvozo.ui.reader.utils.extensions.gone
import com.soltedor.fenvozo.ui.reader.utils.extensions.invisible
import com.soltedor.fenvozo.ui.reader.utils.extensions.visible
import com.soltedor.fenvozo.ui.reader.utils.help.ReadConfigEventUtils
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.utils.DebugTool

class ReadMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's views become direct children of this
     * FrameLayout.
     */
    private val binding = ViewReadMenuBinding.inflate(LayoutInflater.from(context), this, true)

    // 顶部菜单打开动画
    private val menuTopIn by lazy {
        AnimationUtils.loadAnimation(context, R.anim.anim_readbook_top_in)
    }
    // 顶部菜单关闭动画
    private val menuTopOut by lazy {
        AnimationUtils.loadAnimation(context, R.anim.anim_readbook_top_out)
    }
    // 底部菜单打开动画
    private val menuBottomIn by lazy {
        AnimationUtils.loadAnimation(context, R.anim.anim_readbook_bottom_in)
    }
    // 底部菜单关闭动画
    private val menuBottomOut by lazy {
        AnimationUtils.loadAnimation(context, R.anim.anim_readbook_bottom_out)
    }

    // 是否可以显示菜单
    var canShowMenu: Boolean = false
    // 菜单是否正在关闭动画中
    private var isMenuOutAnimating: Boolean = false
    // 目前字体大小
    private var currFontSize: Int = ReadBookConfig.textSize
    // 滑块开始坐标, 结束坐标
    private var minX = 0f
    /**
     * Bounds for the thumb's translationX, measured from the track centre. They stay 0 until the
     * font button's posted callback measures vPath.
     */
    private var maxX = 0f
    // 每个字号刻度的宽度
    private var ballWidth = 0f
    // 目前翻页动画
    private var currPageAnim = 0
    // 翻页动画
    private val pageAnimTvs : MutableList<TextView> = mutableListOf()

    /**
     * 不可复写为lambda表达式
     */
    private val menuInListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
        }

        override fun onAnimationRepeat(animation: Animation) {
        }
    }

    /**
     * 不可复写为lambda表达式
     */
    private val menuOutListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            isMenuOutAnimating = true
        }

        // Hides this view and both bars, collapses every font sub-panel, clears the flags, then
        // runs the callback stored by the latest runMenuOut.
        override fun onAnimationEnd(animation: Animation) {
            invisible()

            binding.titleBar.invisible()
            binding.bottomMenu.invisible()

            // 字体调节设置
            binding.clFontSizeGroup.gone()

            binding.clPageAnim.gone()
            binding.llFontConfig.gone()

            canShowMenu = false
            isMenuOutAnimating = false
            onMenuOutEnd?.invoke()
        }

        override fun onAnimationRepeat(animation: Animation) {
        }
    }
    // 菜单关闭结束回调
    private var onMenuOutEnd: (() -> Unit)? = null

    /**
     * Runs after all the property initializers above it, so initView can already use pageAnimTvs
     * and both listeners.
     */
    init {
        initView()
        bindEvent()
    }

    /**
     * 绑定事件
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindEvent() {
        // 防止点击穿透
        binding.bottomMenu.setOnClickListener(null)
        // Tapping the dimmed background closes the menu with the default animation choice.
        binding.vwMenuBg.setOnClickListener {
            runMenuOut()
        }

        // 返回
        binding.ivBack.setOnClickListener {
            getActivity()?.finish()
        }

        // 字体设置
        binding.ivFont.tag = false
        binding.ivFont.clickNoRepeat {
            val isFontEnabled = binding.ivFont.tag as Boolean
            // 字体调节设置
            binding.clFontSizeGroup.visibility = if (isFontEnabled) GONE else VISIBLE

            // 翻页动画
            binding.clPageAnim.visibility = if (isFontEnabled || !DebugTool.isCanTest()) GONE else VISIBLE
            // 阅读配置
            binding.llFontConfig.visibility = if (isFontEnabled || !DebugTool.isCanTest()) GONE else VISIBLE
            binding.ivFont.tag = !isFontEnabled

            // Posted so that vPath has been laid out while visible before its width is read. For
            // example, width 330 with 11 sizes gives ballWidth 30 (integer division), minX -150
            // and maxX 150.
            binding.vPath.post {
                // 滑动条
                val width = binding.vPath.width
                ballWidth = (width / ReadBookConfig.textSizeArr.size).toFloat()
                minX = (-width / 2).toFloat() + ballWidth / 2
                maxX = (width / 2).toFloat() - ballWidth / 2

                // 加载字号
                binding.tvFontSize.translationX = getSizeIndex(currFontSize) * ballWidth
                binding.tvFontSize.text = currFontSize.toString()
            }
        }
        // 字号减
        binding.tvFontMin.clickNoRepeat {
            // At the lower limit of 14 the value steps back and nothing is sent. Otherwise index
            // -1 with an explicit size makes changeSizeUi take the explicit-size path and move the
            // thumb.
            currFontSize--
            if (currFontSize < 14) {
                currFontSize = 14
                return@clickNoRepeat
            }
            changeSizeUi(-1, currFontSize)
        }
        // 字号加
        binding.tvFontMax.clickNoRepeat {
            // Mirrors the decrease button with an upper limit of 24.
            currFontSize++
            if (currFontSize > 24) {
                currFontSize = 24
                return@clickNoRepeat
            }
            changeSizeUi(-1, currFontSize)
        }

        // 设置日夜模式
        binding.ivMode.clickNoRepeat {
            changeDayOrNight()
        }

        // 收藏
        binding.ivCollect.clickNoRepeat {
            // The tag is seeded by setCollectUi, which runMenuIn calls, so it is a Boolean before
            // the icon can be tapped. No toast is shown when there is no activity.
            val isCollect = binding.ivCollect.tag as Boolean
            binding.ivCollect.tag = !isCollect
            ReadBook.inBookshelf = !isCollect
            setCollectUi()
            callBack.onCollect(!isCollect)
            val text = getActivity()?.getString(if (ReadBook.inBookshelf) R.string.toast_add_story else R.string.toast_remove_story) ?: return@clickNoRepeat
            ToastUtils.showByCustomView(text)
        }

        // 调节按钮
        binding.tvFontSize.setOnTouchListener(object : OnTouchListener {
            var initialX = 0f
            var touchStartX = 0f

            // The thumb follows the finger relative to where it sat at ACTION_DOWN, using raw
            // screen X so its own movement does not shift the reference.
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        initialX = v.translationX
                        touchStartX = event.rawX
                        // Consuming DOWN is what makes the following MOVE events arrive here.
                        return true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val offsetX = event.rawX - touchStartX
                        // 新坐标
                        val newTranslationX = (initialX + offsetX).coerceIn(minX, maxX)
                        v.translationX = newTranslationX
                        // Dividing the offset by the slot width and adding 5 maps the centred
                        // thumb to array index 5. roundToInt picks the nearest slot, so with
                        // ballWidth 30 an offset of -80 gives -3 and index 2. Out-of-range indices
                        // are rejected in changeSizeUi.
                        changeSizeUi((newTranslationX / ballWidth).roundToInt() + 5)
                        return true
                    }
                    else -> {}
                }
                // Other actions, such as ACTION_UP, are left unconsumed.
                return false
            }
        })

        // 翻页动画
        binding.tvCover.clickNoRepeat {
            // Indices 0 to 3 match the order of pageAnimTvs built in initView.
            setPageAnimUI(0)
        }
        binding.tvSlide.clickNoRepeat {
            setPageAnimUI(1)
        }
        binding.tvSimulation.clickNoRepeat {
            setPageAnimUI(2)
        }
        binding.tvScroll.clickNoRepeat {
            setPageAnimUI(3)
        }
    }

    /**
     * 切换日夜模式
     */
    private fun changeDayOrNight() {
        // Going from night sets themeMode "1" and day styling; otherwise "2" and night styling.
        // The host is notified before the config event is sent.
        if (ReadSPConfig.isNightTheme) {
            ReadSPConfig.themeMode = "1"
            setDayOrNightUi(false)
        } else {
            ReadSPConfig.themeMode = "2"
            setDayOrNightUi(true)
        }
        callBack.onDayOrNight()
        ReadConfigEventUtils.sendEvent(ReadBookConfigEvent(arrayListOf(1, 2, 5)))
    }

    /**
     * Looked up on every access by casting the host activity, so it throws if the activity is
     * missing or does not implement CallBack.
     */
    private val callBack : CallBack
        get() = getActivity() as CallBack

    interface CallBack {
        fun onCollect(isCollect: Boolean)
        fun onDayOrNight()
        fun onUpPageAnim()
    }

    /**
     * 获取字号坐标
     */
    private fun getSizeIndex(size: Int): Int {
        // Turns the size's array position into a signed slot offset from position 5; every branch
        // equals it - 5. A size at position 2 gives -3, and a size not in the array gives -1 - 5 =
        // -6.
        return ReadBookConfig.textSizeArr.indexOf(size).let { if (it < 5) -(5 - it) else if (it > 5) it - 5 else 0 }
    }

    private fun initView() {
        // 设置动画监听
        menuTopIn.setAnimationListener(menuInListener)
        // Only the top bar's animations get listeners; the bottom ones run without callbacks.
        menuTopOut.setAnimationListener(menuOutListener)

        // 设置背景
        setDayOrNightUi(ReadSPConfig.isNightTheme)
        // 状态栏
        binding.toolbarTop.layoutParams.height = ShortStoryUtils.getStatusBarHeight(getActivity())

        // 翻页动画
        pageAnimTvs.add(binding.tvCover)
        pageAnimTvs.add(binding.tvSlide)
        pageAnimTvs.add(binding.tvSimulation)
        pageAnimTvs.add(binding.tvScroll)
        // isCallBack false restores the saved selection without notifying the activity during
        // construction.
        setPageAnimUI(ReadBookConfig.pageAnim, false)
    }

    /**
     * 显示动画
     */
    fun runMenuIn(anim: Boolean = !ReadSPConfig.isEInkMode) {
        visible()
        binding.titleBar.visible()
        binding.bottomMenu.visible()

        binding.tvBookName.text = ReadBook.book?.name ?: ""
        setCollectUi()

        // 显示顶部栏和底部栏
        if (anim) {
            binding.titleBar.startAnimation(menuTopIn)
            binding.bottomMenu.startAnimation(menuBottomIn)
        } else {
            menuInListener.onAnimationStart(menuBottomIn)
            menuInListener.onAnimationEnd(menuBottomIn)
        }
    }

    /**
     * 关闭动画
     */
    private fun runMenuOut(
        anim: Boolean = !ReadSPConfig.isEInkMode,
        onMenuOutEnd: (() -> Unit)? = null
    ) {
        // Ignores a second close while one is animating; the callback passed to the ignored call
        // is dropped.
        if (isMenuOutAnimating) {
            return
        }
        this.onMenuOutEnd = onMenuOutEnd
        // 隐藏顶部栏和底部栏
        if (visibility == VISIBLE) {
            if (anim) {
                binding.titleBar.startAnimation(menuTopOut)
                binding.bottomMenu.startAnimation(menuBottomOut)
            } else {
                menuOutListener.onAnimationStart(menuBottomOut)
                menuOutListener.onAnimationEnd(menuBottomOut)
            }
        }
    }

    /**
     * 是否收藏
     */
    private fun setCollectUi() {
        // The tag mirrors ReadBook.inBookshelf so the collect click handler can read the current
        // state.
        binding.ivCollect.tag = ReadBook.inBookshelf
        binding.ivCollect.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                if (ReadBook.inBookshelf) R.mipmap.ic_read_menu_collected else R.mipmap.ic_read_menu_collect
            )
        )
    }

    /**
     * 设置日夜模式
     */
    private fun setDayOrNightUi(isNight: Boolean) {
        // Without an activity no colours are applied.
        val activity = getActivity() ?: return
        binding.titleBar.setBackgroundColor(
            ContextCompat.getColor(
                activity,
                if (isNight) R.color.black else R.color.white
            )
        )

        // 返回
        binding.ivBack.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, if (isNight) R.color.C_100707070 else R.color.black))
        // 书本名字
        binding.tvBookName.setTextColor(ContextCompat.getColor(activity, if (!isNight) R.color.black else R.color.C_100707070))

        binding.bottomMenu.setBackgroundColor(ContextCompat.getColor(activity, if (isNight) R.color.black else R.color.white))
        binding.ivMode.setImageDrawable(ContextCompat.getDrawable(activity, if (isNight) R.mipmap.ic_read_menu_mode_night else R.mipmap.ic_read_menu_mode_day))

        binding.clFontSizeGroup.background = ContextCompat.getDrawable(
            activity,
            if (isNight) R.drawable.shape_r18_525252 else R.drawable.shape_r18_f6f6f6
        )
    }

    /**
     * 设置翻页动画
     */
    private fun setPageAnimUI(pageAnim: Int, isCallBack: Boolean = true) {
        // Repeating the current choice does nothing, so no config write or callback happens.
        if (currPageAnim == pageAnim) {
            return
        }
        pageAnimTvs.forEachIndexed { index, tv ->
            tv.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (index == pageAnim) R.color.white else R.color.C_100ADADAD
                )
            )
            tv.background = ContextCompat.getDrawable(
                context,
                if (index == pageAnim) R.drawable.shape_r50_100_fb3867 else R.drawable.shape_r50_100_f5f6f7
            )
        }
        // The local copy and ReadBookConfig are updated together after the buttons are restyled.
        currPageAnim = pageAnim
        ReadBookConfig.pageAnim = pageAnim
        if (isCallBack) {
            callBack.onUpPageAnim()
        }
    }

    /**
     * 改变字号
     */
    fun changeSizeUi(index: Int, togetherSize: Int = 0) {
        var newSize: Int = togetherSize
        if (togetherSize == 0) {
            if (index >= ReadBookConfig.textSizeArr.size || index < 0) {
                return
            }
            newSize = ReadBookConfig.textSizeArr[index]
            if (currFontSize == newSize) {
                return
            }
        }
        else {
            binding.tvFontSize.translationX = getSizeIndex(newSize) * ballWidth
        }
        currFontSize = newSize
        binding.tvFontSize.text = newSize.toString()
        // Saves the size into the shared config before the event asks readers to reload content.
        ReadBookConfig.textSize = currFontSize
        // 更新内容
        ReadConfigEventUtils.sendEvent(ReadBookConfigEvent(arrayListOf(8, 5)))
    }
}
