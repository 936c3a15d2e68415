// Stands in for com.google.firebase.perf.network.FirebasePerfUrlConnection (Firebase Performance, not served):
// instrument() returns the connection it is given, unwrapped.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
