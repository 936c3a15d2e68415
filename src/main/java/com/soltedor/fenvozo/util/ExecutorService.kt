/*
 * Supplies one lazily created single-thread executor, so submitted tasks run one at a time, in
 * order.
 */
package com.soltedor.fenvozo.util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

val globalExecutor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }
