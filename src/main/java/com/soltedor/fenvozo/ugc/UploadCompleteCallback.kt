/*
 * Names a function type that takes one String and returns Unit.
 */
package com.soltedor.fenvozo.ugc

typealias UploadCompleteCallback = (String) -> Unit
