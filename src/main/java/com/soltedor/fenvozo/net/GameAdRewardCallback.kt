/*
 * Default no-op callback used for gameAdRewardApiRequest's onResult parameter.
 */
package com.soltedor.fenvozo.net

internal val GameAdRewardCallback: (String) -> Unit = {}
