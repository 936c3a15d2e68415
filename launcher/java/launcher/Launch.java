/*
 * Starts a server and stores its baseUrl, and the optional deep link, as system properties. Only
 * then does JUnitCore run AppRun, in this same JVM, where those properties are read. Failure
 * traces are printed and the server is stopped. System.exit returns 1 on any failure and also ends
 * any threads still running.
 */
package launcher;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import stubs.server.StandInServer;

/**
 * The app's start command (README): starts the stand-in server on loopback, points the app at it,
 * and runs the app in Robolectric from its launcher intent, or from the deep link given as argument.
 */
public final class Launch {

    public static void main(String[] args) {
        StandInServer server = StandInServer.start(0);
        System.setProperty("fenvozo.api.host", server.baseUrl());
        if (args.length > 0) {
            System.setProperty("launcher.uri", args[0]);
        }
        Result result = new JUnitCore().run(AppRun.class);
        for (Failure f : result.getFailures()) {
            System.out.println(f.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
