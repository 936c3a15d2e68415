package stubs.server;

/** Test-only calls on the stand-in server's state, for setting up a user as a test needs. */
public final class TestState {

    private TestState() {
    }

    /** Credits the token's user with coins as a top-up would (a ledger entry of kind 1). */
    public static void giveCoins(StandInServer server, String token, int coins) {
        synchronized (server.state) {
            server.state.credit(user(server, token), 1, coins, 0, "test top-up", 0, 0, "");
        }
    }

    /** The coins and bonus of the token's user. */
    public static int balance(StandInServer server, String token) {
        synchronized (server.state) {
            State.User u = user(server, token);
            return u.coin + u.bonus;
        }
    }

    /** How the token's user may play the episode with this section id: free, coin, ad, vip, or null. */
    public static String access(StandInServer server, String token, int sectionId) {
        synchronized (server.state) {
            return server.state.access(user(server, token), server.state.episode(sectionId));
        }
    }

    /** The seconds the token's user has watched today (the "Watch 10 minutes" task's count). */
    public static int watchSeconds(StandInServer server, String token) {
        synchronized (server.state) {
            return user(server, token).counters.getOrDefault("watch_seconds@" + State.today(), 0);
        }
    }

    /** The forms a reporting endpoint (e.g. "reportDataV3") has got, in order of arrival. */
    public static java.util.List<java.util.Map<String, String>> reports(StandInServer server, String path) {
        synchronized (server.state) {
            return new java.util.ArrayList<>(server.state.reports.getOrDefault(path, java.util.List.of()));
        }
    }

    /** A test's own call: the next order opened at the web checkout (/pay/h5/<id>) is paid instead of closed unpaid. */
    public static void payNextH5(StandInServer server) {
        synchronized (server.state) {
            server.state.payNextH5 = true;
        }
    }

    /** Takes the server down for maintenance with this notice (every API call answers 60000), or back up with "". */
    public static void maintenance(StandInServer server, String notice) {
        server.state.maintenance = notice;
    }

    private static State.User user(StandInServer server, String token) {
        return server.state.users.get(server.state.tokens.get(token));
    }
}
