/*
 * Cycles a TextSwitcher through hot words, sliding and fading each new word in every delayTime
 * milliseconds, and reports clicks with the word on show. Construction posts initRunnable, which
 * installs the view factory, a placeholder prompt, the animations and the click handler. start
 * queues MSG_COUNTING on InnerHandler, and each message advances marker and queues the next, until
 * stop removes it. update swaps the list on the UI thread and restarts from the first word.
 */
package com.soltedor.fenvozo.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.core.content.ContextCompat
import androidx.core.view.get

import com.soltedor.fenvozo.R
import com.soltedor.network.entity.HotWordEntity

import java.lang.ref.WeakReference

/**
 * 这是一个实现文字轮播的工具类，可以实现动画轮播文字
 */
class TextSwitchBanner(
    context: Context,
    textSwitcher: TextSwitcher
) : ViewSwitcher.ViewFactory, View.OnClickListener {

    private var context: Context? = context
    private var textSwitcher: TextSwitcher? = textSwitcher
    private var listener: OnItemClickListener? = null
    var marker = 0
        private set
    private val DURATION: Long = 1000
    private var textColor = 0
    private var delayTime = 3000
    private var isReleased = false
    private val innerHandler = InnerHandler(this)
    private var textsList: MutableList<HotWordEntity> = ArrayList()
    private var outAnimationSet: AnimationSet? = null
    private var inAnimationSet: AnimationSet? = null
    private val initRunnable = Runnable {
        // In this property initializer, context and textSwitcher are the constructor parameters,
        // which shadow the properties; isReleased is what stops setup after release.
        if (context == null) return@Runnable
        if (textSwitcher == null) return@Runnable
        if (isReleased) return@Runnable
        // Set before setFactory creates the child views, which read it in makeView.
        textColor = ContextCompat.getColor(context, R.color.C_50_white)
        textSwitcher.setFactory(this@TextSwitchBanner)
        textSwitcher.setText(context.getString(R.string.search_prompt))
        createAnimation()
        textSwitcher.inAnimation = inAnimationSet
        textSwitcher.outAnimation = outAnimationSet
        textSwitcher.setOnClickListener(this@TextSwitchBanner)
    }

    private fun changeViewByCounting() {
        nextView()
        // Re-queues the message, keeping the loop going until stop removes it.
        innerHandler.sendEmptyMessageDelayed(InnerHandler.MSG_COUNTING, delayTime.toLong())
    }

    private fun createAnimation() {
        var height = textSwitcher?.height ?: 0
        // Before the first layout the height is 0, so the switcher is measured with unspecified
        // size to get a slide distance.
        if (height <= 0) {
            textSwitcher?.measure(0, 0)
            height = textSwitcher?.measuredHeight ?: 0
        }
        inAnimationSet = AnimationSet(true)
        outAnimationSet = AnimationSet(true)
        // Incoming text slides up from one height below while fading in, and outgoing text slides
        // up by the same height while fading out. For a height of 60px that is 60→0 and 0→-60,
        // each over 1000 ms.
        val inTranslateAnimation: Animation = TranslateAnimation(
            Animation.ABSOLUTE, 0.0f,
            Animation.ABSOLUTE, 0.0f,
            Animation.ABSOLUTE, height.toFloat(),
            Animation.ABSOLUTE, 0.0f
        )
        val inAlphaAnimation: Animation = AlphaAnimation(0f, 1.0f)
        inAnimationSet!!.addAnimation(inAlphaAnimation)
        inAnimationSet!!.addAnimation(inTranslateAnimation)
        inAnimationSet!!.duration = DURATION
        val outTranslateAnimation: Animation = TranslateAnimation(
            Animation.ABSOLUTE, 0.0f,
            Animation.ABSOLUTE, 0.0f,
            Animation.ABSOLUTE, 0.0f,
            Animation.ABSOLUTE, -height.toFloat()
        )
        val outAlphaAnimation: Animation = AlphaAnimation(1.0f, 0.0f)
        outAnimationSet!!.addAnimation(outAlphaAnimation)
        outAnimationSet!!.addAnimation(outTranslateAnimation)
        outAnimationSet!!.duration = DURATION
    }

    private fun init() {
        textSwitcher?.post(initRunnable)
    }

    private fun nextView() {
        // Wraps to the first word after the last (size 3: 2 → 0); this needs a non-empty list.
        marker = (marker + 1) % textsList.size
        textSwitcher?.setText(textsList[marker].word)
    }

    fun setDelayTime(delayTime: Int) {
        this.delayTime = delayTime
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun setTextColor(newColor: Int) {
        textColor = newColor
        // The colour is kept for views made later and applied, on the UI thread, to the existing
        // children.
        textSwitcher?.let { switcher ->
            switcher.post {
                val childCount = switcher.childCount
                for (i in 0 until childCount) {
                    (switcher.get(i) as TextView).setTextColor(textColor)
                }
            }
        }
    }

    /**
     * Replaces the words without resetting marker or rescheduling rotation.
     */
    fun setTextsList(list: List<HotWordEntity>): TextSwitchBanner {
        this.textsList.clear()
        this.textsList.addAll(list)
        return this
    }

    fun start() {
        stop()
        // Calling stop first keeps a second timer chain from starting. With one word or none
        // nothing rotates, and the first switch comes only after a full delay.
        if (textsList.size > 1) {
            innerHandler.sendEmptyMessageDelayed(InnerHandler.MSG_COUNTING, delayTime.toLong())
        }
    }

    fun stop() {
        innerHandler.removeMessages(InnerHandler.MSG_COUNTING)
    }

    /**
     * update text switcher data
     * @param list List<HotWordEntity>
     */
    fun update(list: List<HotWordEntity>) {
        // An empty list is ignored, and the current words keep rotating.
        if (list.isEmpty()) return
        textSwitcher?.post {
            // first stop and clear list
            stop()
            textsList.clear()
            textsList.addAll(list)
            // indicate that you will switch from the beginning
            marker = 0
            textSwitcher?.setText(textsList[marker].word.orEmpty())
            // restart
            start()
        }
    }

    override fun makeView(): View? {
        val ctx = context ?: return null
        val t = TextView(ctx)
        t.setLines(1)
        t.textSize = 14f
        t.gravity = Gravity.CENTER_VERTICAL
        t.ellipsize = TextUtils.TruncateAt.END
        t.setTextColor(textColor)
        return t
    }

    override fun onClick(view: View) {
        if (listener != null && !textsList.isEmpty()) {
            var position = marker
            // marker can exceed a shorter list set by setTextsList, so it is clamped: marker 5
            // with 3 words reports word 2.
            if (position >= textsList.size - 1) {
                position = textsList.size - 1
            }
            listener?.onClick(textsList[position])
        }
    }

    /**
     * call only if no longer used
     */
    fun release(){
        // Repeated calls do nothing. The first call removes all queued messages and the pending
        // initRunnable before dropping references.
        if (isReleased) return
        isReleased = true
        innerHandler.removeCallbacksAndMessages(null)
        textSwitcher?.removeCallbacks(initRunnable)
        textSwitcher?.setOnClickListener(null)
        textSwitcher?.inAnimation = null
        textSwitcher?.outAnimation = null
        listener = null
        textsList.clear()
        inAnimationSet = null
        outAnimationSet = null
        textSwitcher = null
        context = null
    }

    /**
     * Item点击事件
     */
    interface OnItemClickListener {
        fun onClick(hotWordEntity: HotWordEntity)
    }

    /**
     * Runs on the main looper and holds the banner only weakly, so a pending message does not keep
     * it reachable.
     */
    class InnerHandler(view: TextSwitchBanner) : Handler(Looper.getMainLooper()) {
        private val viewWeakReference: WeakReference<TextSwitchBanner>?

        init {
            viewWeakReference = WeakReference(view)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val view = viewWeakReference?.get()
            if (msg.what == MSG_COUNTING && view != null) {
                view.changeViewByCounting()
            }
        }

        companion object {
            const val MSG_COUNTING = 4098
        }
    }

    /**
     * Runs after every property initializer above, so initRunnable and innerHandler already exist
     * when init posts.
     */
    init {
        init()
    }
}
