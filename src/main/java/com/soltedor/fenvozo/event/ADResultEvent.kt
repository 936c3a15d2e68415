/*
 * Holds an ad result code and a jump scene, both read-only.
 */
package com.soltedor.fenvozo.event

class ADResultEvent(val result: Int, val jumpScene: Int) {

}
