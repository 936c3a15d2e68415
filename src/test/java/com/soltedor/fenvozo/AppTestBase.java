package com.soltedor.fenvozo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soltedor.fenvozo.ui.main.MainActivity;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import launcher.AppHost;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.StandInServer;

/** Base of the job tests: the stand-in server on loopback, and the app run from its start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public abstract class AppTestBase {

    /**
     * Static and set once, so tests in later classes reuse the same server.
     */
    protected static StandInServer server;

    protected final AppHost host = new AppHost();

    /** One server for the JVM: the app's clients keep the host they were built with. */
    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = StandInServer.start(0);
            // The property has to be in place before the app builds any client, so it is set in
            // the same step that starts the server.
            System.setProperty("fenvozo.api.host", server.baseUrl());
        }
    }

    /** Runs the app from its launcher intent until MainActivity has settled. */
    protected MainActivity startApp() {
        Activity top = host.start(AppHost.launcherIntent(), Duration.ofSeconds(12), Duration.ofSeconds(60));
        assertEquals(MainActivity.class, top.getClass());
        return (MainActivity) top;
    }

    /** Runs the main looper until no new screen has come for two seconds. */
    protected Activity settle() {
        return host.settle(Duration.ofSeconds(2), Duration.ofSeconds(30));
    }

    /** Runs the app until the condition holds (at most 20 s); returns whether it does. */
    protected boolean settleUntil(BooleanSupplier condition) {
        // The condition is checked before each round and ends the loop early. Forty rounds of a
        // 500 ms settle give the 20 s cap, and a condition that already holds runs no round at
        // all.
        for (int i = 0; i < 40 && !condition.getAsBoolean(); i++) {
            host.settle(Duration.ofMillis(500), Duration.ofSeconds(1));
        }
        return condition.getAsBoolean();
    }

    /** The server's user info for this token, as the app gets it. */
    protected static JsonObject userInfo(String token) throws Exception {
        return call("getUserInfo", token, Map.of()).getAsJsonObject("data");
    }

    /** The coins and bonus the server holds for this token's user. */
    protected static int balance(String token) throws Exception {
        JsonObject user = userInfo(token);
        // Both fields count: 100 coin and 20 bonus give 120.
        return user.get("coin").getAsInt() + user.get("bonus").getAsInt();
    }

    /** Asks the stand-in server directly, as the app would: a form POST with the token header; returns the reply. */
    protected static JsonObject call(String path, String token, Map<String, ?> form) throws Exception {
        // The path is joined under the base URL as given, so it may hold slashes, as the
        // api/v1/... paths do.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/" + path).openConnection();
        c.setRequestProperty("token", token);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, ?> e : form.entrySet()) {
            // Pairs are URL-encoded and joined with &, so {keyword: "a b"} becomes keyword=a+b. An
            // empty map sends an empty body.
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), StandardCharsets.UTF_8));
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // A reply status of 400 or above makes getInputStream throw, so such a call fails the test
        // instead of returning a parsed reply.
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
