// Stands in for com.safedk.android.utils.Logger (SafeDK, not served: its calls are left over from SafeDK's
// bytecode instrumentation of the release build). Writes the message to the debug log.
package com.safedk.android.utils;

public final class Logger {

    private Logger() {
    }

    public static void d(String message) {
        android.util.Log.d("SafeDK", String.valueOf(message));
    }
}
