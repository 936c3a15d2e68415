/*
 * A shared function object that accepts a nullable completion result and ignores it.
 */
package com.soltedor.fenvozo.net

import com.soltedor.network.entity.TaskCompleteEntityV2

// No-op default callback.
object CompleteTaskV2Callback: (TaskCompleteEntityV2?) -> Unit {
    override fun invoke(data: TaskCompleteEntityV2?) {

    }
}
