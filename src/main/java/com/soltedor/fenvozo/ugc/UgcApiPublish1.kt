/*
 * Takes a message string and ignores it, because invoke's body is empty.
 */
package com.soltedor.fenvozo.ugc

public object UgcApiPublish1 : Function1<String, Unit> {
    override fun invoke(message: String) {
    }
}
