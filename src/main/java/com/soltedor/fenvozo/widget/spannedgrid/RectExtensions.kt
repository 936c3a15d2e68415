/*
 * Rect helpers: intersects that takes a whole Rect, and isAdjacentTo, which matches any equal
 * facing edge without checking overlap along that edge.
 */
package com.soltedor.fenvozo.widget.spannedgrid

import android.graphics.Rect

fun Rect.intersects(rect: Rect): Boolean {
    return intersects(rect.left, rect.top, rect.right, rect.bottom)
}

fun Rect.isAdjacentTo(rect: Rect): Boolean {
    return right == rect.left || top == rect.bottom || left == rect.right || bottom == rect.top
}
