package com.soltedor.fenvozo.ugc

/**
 * No-op callback for callers that need no response data.
 */
internal object UnpublishIgnoreResult : (String) -> Unit {

  override fun invoke(p1: String) {
    // Intentionally ignore response data.
  }

}
