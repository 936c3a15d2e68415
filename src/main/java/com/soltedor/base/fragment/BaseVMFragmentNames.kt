/*
 * Java-style getter and setter names over the Kotlin properties, reading and writing the same
 * fields the properties use.
 */
package com.soltedor.base.fragment

/** Java-style setter of currentFragmentIsShowing, as older screens call it. */
fun BaseVMFragment<*, *>.setCurrentFragmentIsShowing(isShowing: Boolean) {
    currentFragmentIsShowing = isShowing
}

fun BaseVMFragment<*, *>.getCurrentFragmentIsShowing(): Boolean = currentFragmentIsShowing

/** Java-style getter of netIsConnect, as older screens call it. */
fun BaseNetCheckFragment.getNetIsConnect(): Boolean = netIsConnect
