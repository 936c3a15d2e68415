package com.soltedor.fenvozo.event

/**
 * Empty marker class with no constructor parameters and no state.
 */
class ReadReplyMsgEvent {
}
