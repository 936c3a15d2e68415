// Stands in for com.bytedance.playerkit.utils.L, the log helper of BytePlus' VOD playerkit (not served by any
// Maven repository). The app calls L.d(owner, message): it goes to android.util.Log under the owner's class name.
package com.bytedance.playerkit.utils;

import android.util.Log;

public class L {

    public static void d(Object owner, String method, Object... messages) {
        StringBuilder sb = new StringBuilder(method);
        for (Object message : messages) {
            sb.append(' ').append(message);
        }
        Log.d("playerkit", (owner == null ? "null" : owner.getClass().getSimpleName()) + " " + sb);
    }
}
