package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.network.entity.AdUnlockRecordEntity
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps the generic Map<Int, AdUnlockRecordEntity> type for Gson, which erasure would
 * otherwise lose.
 */
internal class AdUnlockRecordTypeToken :
    TypeToken<Map<Int, AdUnlockRecordEntity>>()
