/*
 * Carries no fields, so arriving on the author-detail channel is the whole signal.
 */
package com.soltedor.fenvozo.ugc.event

class RefreshAuthorDetailEvent {
}
