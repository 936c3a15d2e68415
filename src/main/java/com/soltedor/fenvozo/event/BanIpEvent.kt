/*
 * Field-less class; instances carry no data beyond their type.
 */
package com.soltedor.fenvozo.event

class BanIpEvent {
}
