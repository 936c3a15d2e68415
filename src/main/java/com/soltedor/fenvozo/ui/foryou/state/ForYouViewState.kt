/*
 * Sealed hierarchy of For You screen states, so a when over them can be exhaustive; object cases
 * are payload-free markers, and data classes carry feed, share or error results.
 */
package com.soltedor.fenvozo.ui.foryou.state

import com.soltedor.network.entity.FeedRecommendEntity
import com.soltedor.network.entity.ShareResultEntity

sealed class ForYouViewState {
  object DefaultState : ForYouViewState()
  object LoadingState : ForYouViewState()
  object RefreshState : ForYouViewState()
  object LoadMoreState : ForYouViewState()
  data class GetListSuccess(val data: FeedRecommendEntity) : ForYouViewState()
  data class ShareInfoSuccess(
    val data: ShareResultEntity,
    val isAutoShow: Boolean
  ) : ForYouViewState()
  data class HandleError(
    val errorCode: Int,
    val errorMsg: String,
    val methodName: String = ""
  ) : ForYouViewState()
}
