/*
 * Gson type token that captures HashMap<Int, Int> for generic deserialization.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.google.gson.reflect.TypeToken

class SeriesFollowRecordTypeToken : TypeToken<HashMap<Int, Int>>()
