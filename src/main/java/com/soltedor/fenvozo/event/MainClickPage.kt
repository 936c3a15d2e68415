/*
 * Maps each main page to its lowercase string identifier.
 */
package com.soltedor.fenvozo.event

enum class MainClickPage(val value: String) {
    HOME("home"),
    FOR_YOU("for_you"),
    MY_LIST("my_list"),
    REWARDS("rewards"),
    MINE("mine"),
}
