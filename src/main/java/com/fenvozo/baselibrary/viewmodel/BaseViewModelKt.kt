/*
 * Declares BaseViewModelKt, a class with no fields, methods or state.
 */
package com.fenvozo.baselibrary.viewmodel

class BaseViewModelKt {
}
