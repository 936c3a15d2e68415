package com.soltedor.fenvozo.ugc

/**
 * A JsonCallback that ignores its argument, for callers needing no reaction.
 */
val IgnoreStringCallback: JsonCallback = { _ ->}
