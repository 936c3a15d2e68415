/*
 * Reads a gesture from DOWN to UP and turns it into one action on the ReadView. A drag past the
 * touch slop counts as a swipe, and a mostly horizontal swipe turns a page. A still tap chooses
 * its action by which third of the width it lands in. Every event is consumed.
 */
package com.soltedor.fenvozo.ui.reader.page.delegate

import android.view.MotionEvent
import android.view.ViewConfiguration
import com.soltedor.fenvozo.ui.reader.page.ReadView
import kotlin.math.abs

/**
 * Turns pages from touches: a horizontal swipe, or a tap on the left or right third of the
 * screen, goes back or forward; a tap in the middle opens the menu.
 */
open class PageDelegate(protected val readView: ReadView) {

    enum class Direction { NONE, PREV, NEXT }

    private var startX = 0f
    private var startY = 0f
    private var moved = false
    /**
     * Stored squared so the move test can compare squared distances without a square root; a slop
     * of 8 px gives 64.
     */
    private var slopSquare = ViewConfiguration.get(readView.context).scaledTouchSlop.let { it * it }

    fun upPageSlopSquare(slop: Int) {
        slopSquare = slop * slop
    }

    open fun onTouch(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
                moved = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - startX
                val dy = event.y - startY
                // Once set, moved stays true for the rest of the gesture, even if the finger comes
                // back.
                if (dx * dx + dy * dy > slopSquare) moved = true
            }
            MotionEvent.ACTION_UP -> {
                val dx = event.x - startX
                when {
                    // Swiping left (negative dx) goes forward; swiping right goes back.
                    moved && abs(dx) > abs(event.y - startY) ->
                        turnPage(if (dx < 0) Direction.NEXT else Direction.PREV)
                    // A mostly vertical drag does nothing.
                    moved -> Unit
                    // On a 900 px wide view, taps left of 300 go back, taps right of 600 go
                    // forward, and the middle opens the menu.
                    event.x < readView.width / 3f -> turnPage(Direction.PREV)
                    event.x > readView.width * 2 / 3f -> turnPage(Direction.NEXT)
                    else -> readView.callBack.showActionMenu()
                }
            }
        }
        return true
    }

    fun turnPage(direction: Direction): Boolean = readView.fillPage(direction)
}
