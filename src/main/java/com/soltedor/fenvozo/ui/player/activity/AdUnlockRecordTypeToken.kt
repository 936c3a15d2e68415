/*
 * Wraps Map<Int, AdUnlockRecordEntity> so Gson keeps its generic type.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.network.entity.AdUnlockRecordEntity
import com.google.gson.reflect.TypeToken

private class AdUnlockRecordTypeToken : TypeToken<Map<Int, AdUnlockRecordEntity>>()
