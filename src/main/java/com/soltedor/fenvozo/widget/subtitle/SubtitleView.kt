/*
 * A RelativeLayout that shows subtitle lines as StrokeTextView children keyed by subtitle id,
 * recycling them through a SubtitleViewPool's activeViews and idleViews lists. showSubtitle
 * converts the text from HTML, takes an idle view or inflates a new one, sizes its text by
 * orientation and adds it under the subtitle's id. removeSubtitle detaches one view and returns it
 * to the idle list. clearSubtitles drops all children and empties both pool lists, so those views
 * are not reused. initView runs from init and creates the pool, which showSubtitle dereferences
 * with !!.
 */
package com.soltedor.fenvozo.widget.subtitle

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.vod.entity.VideoOrientation
import com.soltedor.fenvozo.widget.subtitle.SubtitleViewPool
import com.soltedor.fenvozo.widget.subtitle.DefaultValueBuilder
import com.soltedor.fenvozo.widget.subtitle.Subtitle
import java.util.LinkedHashMap

class SubtitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs,defStyleAttr) {

    var viewPool: SubtitleViewPool? = null
    /**
     * Maps each subtitle id to the view currently showing it, in insertion order.
     */
    val viewsById = LinkedHashMap<String, StrokeTextView>()

    val EXTRA_COLOR__STRING: String = "extra_color"

    val EXTRA_LOCATION__INT: String = "extra_location"

    val EXTRA_GRAVITY__ENUM: String = "extra_gravity"

    val EXTRA_SIZE_PX__INT: String = "extra_size_px"

    init {
        initView()
    }

    fun initView() {
        viewPool = SubtitleViewPool(this.context)

        // Wraps its content and is centred in a RelativeLayout parent; each subtitle view is later
        // given this same LayoutParams instance.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            addRule(CENTER_IN_PARENT)
        }
    }

    /**
     * 清除所有字幕
     */
    fun clearSubtitles() {
        this.removeAllViews()
        // Clearing the map as well means removeSubtitle finds nothing for ids shown before the
        // clear.
        viewsById.clear()

        viewPool?.apply {
            this.activeViews.clear()
            this.idleViews.clear()
        }
    }

    /**
     * 移除字幕
     */
    fun removeSubtitle(id: String) {
        viewsById.remove(id)?.let { view ->
            viewPool?.let { pool ->
                (view.parent as? ViewGroup)?.removeView(view)
                pool.activeViews.remove(view)
                // The detached view goes to the idle list's end, where a later showSubtitle can
                // take it again.
                pool.idleViews.add(view)
            }
        }
    }

    /**
     * 显示字幕
     */
    fun showSubtitle(
        subtitle: Subtitle,
        curOrientation: VideoOrientation,
        isFullScreen: Boolean
    ) {
        val text = subtitle.text ?: ""

        //将换行替换为空格后按HTML解析
        val newText = if (text.isNotEmpty()) {
            SpannableStringBuilder().apply {
                append(Html.fromHtml(text.replace("\n", " "), 0))
            }
        } else {
            SpannableStringBuilder("")
        }

        val pool = viewPool!!
        //优先复用空闲的字幕视图，否则新建
        val view = if (pool.idleViews.isEmpty()) {
            // Inflated without a root, so its layout params come from the assignment further down.
            LayoutInflater.from(pool.context!!).inflate(R.layout.view_stroke_text, null) as StrokeTextView
        } else {
            pool.idleViews.removeAt(0)
        }
        pool.activeViews.add(view)

        view.apply {
            val extras = subtitle.extras
            if (extras == null) {
                // A subtitle without extras gets centred text.
                gravity = Gravity.CENTER
            } else {
                extras.containsKey("extra_gravity")
            }

            // Portrait and not full screen gives size 27; landscape or full screen gives 20.
            if (curOrientation == VideoOrientation.PORTRAIT && !isFullScreen) {
                setTextSize(27f)
                setTextSize(27)
            } else {
                setTextSize(20f)
                setTextSize(20)
            }
            layoutParams = this@SubtitleView.layoutParams

            //设置字幕文本内容
            this.text = newText
        }
        (view.parent as? ViewGroup)?.removeView(view)
        // The detach just above matters because addView throws IllegalStateException for a child
        // that still has a parent.
        addView(view)
        // Registering under the id lets removeSubtitle find this view later.
        viewsById[subtitle.id] = view
    }

    fun setDefaultValue(defaultValueBuilder: DefaultValueBuilder) {
        throw NullPointerException()
    }

}
