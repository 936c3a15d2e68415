/*
 * Keeps token-refresh and re-login events from firing more than once at a time. A caller may send
 * an event only after tryRefresh or tryReLogin returns true, which flips an atomic flag from false
 * to true; the matching finished method clears that flag. Finishing can also open a refusal
 * window, measured on the elapsed-realtime clock so that wall-clock changes do not shift it.
 */
package com.soltedor.base.viewmodel

import android.os.SystemClock
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

object AuthEventGate {

    /**
     * Length of the refusal window: finishing at elapsed time 100000 ms refuses new requests until
     * 106000 ms.
     */
    private const val SUPPRESS_WINDOW_MS = 6_000L

    // 用于避免重复发出刷新/重登事件。
    private val reLoginIng: AtomicBoolean = AtomicBoolean(false)
    private val refreshing: AtomicBoolean = AtomicBoolean(false)
    
    /**
     * 刷新/登录完成后短暂抑制重复事件。
     */
    private val refreshSuppressUntilMs: AtomicLong = AtomicLong(0L)
    private val reLoginSuppressUntilMs: AtomicLong = AtomicLong(0L)

    /**
     * 刷新/登录完成后恢复初始状态
     * @param startSuppressWindow 是否启动抑制事件的短暂窗口（默认 true）
     */
    fun onReLoginFinished(startSuppressWindow: Boolean = true) {
        reLoginIng.set(false)
        if (startSuppressWindow) {
            reLoginSuppressUntilMs.set(SystemClock.elapsedRealtime() + SUPPRESS_WINDOW_MS)
        }
    }

    /**
     * 刷新/登录完成后恢复初始状态
     * @param startSuppressWindow 是否启动抑制事件的短暂窗口（默认 true）
     */
    fun onRefreshFinished(startSuppressWindow: Boolean = true) {
        refreshing.set(false)
        if (startSuppressWindow) {
            refreshSuppressUntilMs.set(SystemClock.elapsedRealtime() + SUPPRESS_WINDOW_MS)
        }
    }

    /** 尝试触发重新登录事件（同一时间只发一次） */
    fun tryReLogin(): Boolean =
        if (SystemClock.elapsedRealtime() < reLoginSuppressUntilMs.get()) {
            // A request inside the window is refused, even when no re-login is running.
            false
        } else reLoginIng.compareAndSet(false, true)

    /** 尝试触发刷新 token 事件（同一时间只发一次） */
    fun tryRefresh(): Boolean {
        if (SystemClock.elapsedRealtime() < refreshSuppressUntilMs.get()) {
            return false
        }
        // 重新登录进行中时不再刷新 token
        if (reLoginIng.get()) {
            return false
        }
        // compareAndSet lets only one of several concurrent callers get true until
        // onRefreshFinished clears the flag.
        return refreshing.compareAndSet(false, true)
    }

}
