/*
 * Sets up bounded coroutine dispatchers, a logging interceptor and three long-lived scopes. CPU
 * work is capped at the core count and IO at 32 parallel tasks. Database work runs on one
 * dedicated thread, so coroutines launched in the db scope run one at a time. Each scope owns its
 * own SupervisorJob, so one failed child does not cancel its siblings or the scope.
 */
package com.soltedor.base.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.newSingleThreadContext

/**
 * 协程调度中心：限制线程池 + 调度追踪
 */
object CoroutineManager {
    /**
     * 全局调度器使用 limitedParallelism 限制并发数
     */
    object DispatcherPool {
        // CPU 限制线程池：核心数调度（不超过 CPU 核数）
        val CPU: CoroutineDispatcher = Dispatchers.Default.limitedParallelism(
            Runtime.getRuntime().availableProcessors()
        )
        // IO 限制线程池（最多 32 并发）
        val IO: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(
            32
        )
        // 专用数据库单线程
        val DB: ExecutorCoroutineDispatcher = newSingleThreadContext("DBWriter")
    }

    /**
     * 记录协程切换，便于定位问题
     */
    object MonitorInterceptor : ContinuationInterceptor,
        CoroutineContext.Element {

        /**
         * Registering under the interceptor key means that adding this element to a context takes
         * the dispatcher's slot, since a context holds one element per key.
         */
        override val key: CoroutineContext.Key<*> = ContinuationInterceptor.Key

        override fun <T> interceptContinuation(
            continuation: Continuation<T>
        ): Continuation<T> {
            return object : Continuation<T> {
                override val context = continuation.context

                override fun resumeWith(result: Result<T>) {
                    // Records every resume, whether a success or a failure, then passes the result
                    // unchanged to the wrapped continuation on the current thread.
                    Metrics.record("coroutine_switch $result")
                    continuation.resumeWith(result)
                }
            }
        }
    }

    /**
     * 全局协程作用域分级
     */
    object Scoped {
        // 业务逻辑 → CPU 调度
        val cpu = CoroutineScope(
            SupervisorJob() + DispatcherPool.CPU
        )

        // 网络请求、文件读写 → IO
        val io = CoroutineScope(
            SupervisorJob() + DispatcherPool.IO
        )

        // 数据库 → 专用单线程
        val db = CoroutineScope(
            SupervisorJob() + DispatcherPool.DB
        )
    }
}
