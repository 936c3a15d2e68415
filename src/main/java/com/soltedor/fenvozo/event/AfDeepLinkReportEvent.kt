/*
 * Wraps a reassignable DeepLinkEntity; equality compares the wrapped entity.
 */
package com.soltedor.fenvozo.event

import com.soltedor.network.entity.DeepLinkEntity

data class AfDeepLinkReportEvent(var deepLinkEntity: DeepLinkEntity)
