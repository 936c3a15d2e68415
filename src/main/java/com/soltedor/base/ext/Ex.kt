/*
 * Extension helpers for reading the current date, null-tolerant checks, formatting counts and
 * status flags, detecting a VPN connection and updating RecyclerView adapters. The two list
 * helpers work the same way. They snapshot the caller's list and diff it against the new items
 * with the caller's comparators. Then they replace the caller's list contents in place, and only
 * after that dispatch the computed updates to the adapter.
 */
package com.soltedor.base.ext

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import java.io.Closeable
import java.time.LocalDate
import java.time.YearMonth
import java.util.Locale

fun currentMonth(): Int {
    return LocalDate.now().monthValue
}

fun currentYear(): Int {
    return LocalDate.now().year
}

fun daysInCurrentMonth(): Int {
    return YearMonth.now().lengthOfMonth()
}

/**
 * The month must be in 1..12, or YearMonth.of throws. For example, month 2 gives 29 in a leap year
 * and 28 otherwise.
 */
fun daysInCurrentYearMonth(month: Int): Int {
    return YearMonth.of(currentYear(), month).lengthOfMonth()
}


const val GAME_VIDEO = 6

/**
 * Null and empty both give false.
 */
fun <E> Collection<E>?.isValid(): Boolean {
    this ?: return false
    return isNotEmpty()
}

fun String?.isValid(): Boolean {
    this ?: return false
    return isNotEmpty()
}

/**
 * For example, -3 gives "0", 42 gives "42" and 100 or more gives "99+".
 */
fun Int.toUnread(): String {
    return when {
        this <= 0 -> "0"
        this < 100 -> "$this"
        else -> "99+"
    }
}

/**
 * Only exactly 1 is true. Null and every other value give false.
 */
fun Int?.toBool(): Boolean {
    return this == 1
}

fun Boolean?.toInt(): Int {
    return if (this == true) 1 else 0
}

/**
 * This is the inverse of toBool, so null and every value except 1 give true.
 */
fun Int?.toOpBool(): Boolean {
    return !(this == 1)
}

fun Int?.female(): Boolean {
    return this == 2
}

fun Int?.isGameVideo(): Boolean {
    return this == GAME_VIDEO
}

/**
 * Any exception from close is printed and not rethrown.
 */
fun Closeable.closeQuietly() {
    try {
        this.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * A null context, no active network or missing capabilities all give false. Otherwise the result
 * is true only when the active network both uses VPN transport and reports internet capability.
 */
fun Context?.isVPN(): Boolean {
    this ?: return false
    val cm =
        applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = cm.activeNetwork ?: return false
    val capabilities = cm.getNetworkCapabilities(network) ?: return false
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) &&
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

/**
 * Negative values are clamped to 0. For example, 1500 gives "1.5k" and 2_500_000 gives "2.5m". The
 * decimal separator follows the default locale, and 999_999 rounds to "1000.0k".
 */
fun Int.toK(): String {
    val curNum = if (this >= 0) this else 0
    val result: String = when {
        curNum < 1_000 -> {
            "$curNum"
        }

        curNum < 1_000_000 -> {
            "%.1fk".format(Locale.getDefault(), curNum / 1_000.0f)
        }

        else -> {
            "%.1fm".format(Locale.getDefault(), curNum / 1_000_000.0f)
        }
    }
    return result
}

/**
 * There is no clamping here. For example, 1500 gives 1.5, which %.0f rounds to "2k".
 */
fun Int.toKRound(): String {
    val result: String = when {
        this < 1_000 -> {
            "$this"
        }
        else -> {
            "%.0fk".format(Locale.getDefault(), this / 1_000.0f)
        }
    }
    return result
}

/**
 * getDimension returns pixels as a float, and toInt truncates that value toward zero.
 */
fun Context.getDimen(@DimenRes id: Int): Int {
    return this.resources.getDimension(id).toInt()
}

/**
 * Only a SimpleItemAnimator has its durations zeroed and change animations turned off. Any other
 * animator is left as it is.
 */
fun RecyclerView.removeAnimate() {
    val animation = itemAnimator
    if (animation is SimpleItemAnimator) {
        animation.apply {
            addDuration = 0
            changeDuration = 0
            moveDuration = 0
            removeDuration = 0
            supportsChangeAnimations = false
        }
    }
}


/**
 * A null newList counts as empty. areSubmitList runs only when the adapter reports zero items
 * after dispatch, and it receives the updated oldList.
 */
fun <T> RecyclerView.Adapter<*>.submitListSafely(
    oldList: MutableList<T>,
    newList: List<T>?,
    areSubmitList: (List<out T>) -> Unit,
    areItemsTheSame: (oldItem: T, newItem: T) -> Boolean,
    areContentsTheSame: (oldItem: T, newItem: T) -> Boolean = { oldItem, newItem -> oldItem == newItem }
) {
    try {
        // 1. 兜底防空
        val copyNewList = newList ?: emptyList()

        // 2. 拷贝旧数据
        val copyOldList: List<T> = ArrayList(oldList)

        // 3. DiffUtil 具体实现类
        val callback = object : DiffUtil.Callback() {
            // The callback reads only the snapshot and copyNewList, so positions stay valid during
            // calculateDiff whatever happens to oldList afterwards.
            override fun getOldListSize(): Int = copyOldList.size
            override fun getNewListSize(): Int = copyNewList.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = copyOldList[oldItemPosition]
                val newItem = copyNewList[newItemPosition]
                return areItemsTheSame.invoke(oldItem, newItem)
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = copyOldList[oldItemPosition]
                val newItem = copyNewList[newItemPosition]
                return areContentsTheSame.invoke(oldItem, newItem)
            }
        }

        // 4. 计算差异
        val result = DiffUtil.calculateDiff(callback)

        // 5. 更新外部传入的 MutableList
        oldList.clear()
        oldList.addAll(copyNewList)

        // 6. 刷新 Adapter
        result.dispatchUpdatesTo(this)

        // itemCount is read after dispatch, so this checks the adapter's state once the new items
        // are applied.
        if (itemCount == 0) {
            areSubmitList.invoke(oldList)
        }

    } catch (e: Exception) {

    }
}

/**
 * This follows the same snapshot, diff, replace and dispatch order as submitListSafely, but
 * newList must be non-null and there is no empty-list callback.
 */
fun <T> RecyclerView.Adapter<*>.updateListSafely(
    oldList: MutableList<T>,
    newList: List<T>,
    areItemsTheSame: (oldItem: T, newItem: T) -> Boolean,
    areContentsTheSame: (oldItem: T, newItem: T) -> Boolean = { oldItem, newItem -> oldItem == newItem }
) {
    try {
        val copyOldList: List<T> = ArrayList(oldList)
        val callback = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = copyOldList.size
            override fun getNewListSize(): Int = newList.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return areItemsTheSame.invoke(copyOldList[oldItemPosition], newList[newItemPosition])
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return areContentsTheSame.invoke(copyOldList[oldItemPosition], newList[newItemPosition])
            }
        }

        val result = DiffUtil.calculateDiff(callback)

        // 原地修改 List
        oldList.clear()
        oldList.addAll(newList)

        result.dispatchUpdatesTo(this)
    } catch (e: Exception) {
        // 异常捕获
    }
}
