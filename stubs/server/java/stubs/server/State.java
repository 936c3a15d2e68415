// Stand-in for the backend's user database: accounts and tokens, balances with a ledger, unlocks,
// watch history, collects, likes, sign-in days, task progress, orders, feedback, inbox, comments,
// UGC works, collections, follows and uploaded files. Held in memory for the server's lifetime.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import stubs.server.StandInServer.ApiError;
import stubs.server.StandInServer.Req;

/**
 * Accounts, orders, comments, works and uploads live in plain in-memory maps, and their ids come
 * from counters that start at fixed values and only ever go up. need and needLogin turn a missing,
 * unknown or guest token into the ApiError codes the app reacts to. spend and fulfil move coins
 * and bonus, and each balance change adds an entry to the user's ledger. payH5 is the only method
 * that takes a lock, and it pays an order only when payNextH5 has been set.
 */
final class State {

    static final int BONUS_DAYS = 7;
    static final int MAX_AD_UNLOCKS_PER_DAY = 15;
    static final int MAX_GAME_ADS_PER_DAY = 10;

    static final class User {
        int uid, accountType;     // accountType 0 guest, 3 Google, 5 Facebook, 6 TikTok
        String publicUid, nick, device = "", provider = "", subject = "", avatar = "", email = "", lang = "en";
        int coin, bonus, vipType, subVipType;
        boolean hasPay;
        long vipExpire, created, lastLogin; // vipExpire in epoch seconds, 0 = never VIP
        final Map<Integer, String> unlocks = new HashMap<>();            // section id -> coin|ad|vip
        final LinkedHashMap<Integer, Watch> history = new LinkedHashMap<>(); // series id -> last watch, oldest first
        final LinkedHashMap<Integer, Long> collects = new LinkedHashMap<>(); // series id -> time
        final LinkedHashMap<String, Long> likes = new LinkedHashMap<>();     // "objType:objId" -> time
        final TreeSet<String> signDays = new TreeSet<>();
        final Map<String, int[]> tasks = new HashMap<>();                    // "taskId@period" -> {status, progress}
        final List<Ledger> ledger = new ArrayList<>();
        final Map<String, Integer> counters = new HashMap<>();               // "name@day" -> count
        final Map<String, Integer> notice = new LinkedHashMap<>();
        final List<Map<String, Object>> inbox = new ArrayList<>();
        final Set<String> redeemed = new HashSet<>();
        int signNotice;
        boolean commentGuideDone;
        // UGC creator profile; creatorStatus -1 none, 0 under review, 1 approved
        int creatorStatus = -1, creativeType;
        String creatorCountry = "", creatorDesc = "";
        final Set<Integer> following = new HashSet<>();
        final LinkedHashMap<Integer, Long> ugcCollects = new LinkedHashMap<>();
        final LinkedHashMap<Integer, Long> ugcHistory = new LinkedHashMap<>();   // work id -> last watch, oldest first
        final Map<Integer, Integer> ugcPositions = new HashMap<>();            // work id -> position its last watch call carried
        final Map<Integer, Integer> playPositions = new HashMap<>();           // section id -> seconds its last play report reached
        final Set<Integer> disliked = new HashSet<>();
        final Set<Integer> storyUnlocks = new HashSet<>();                   // chapter ids
        final LinkedHashMap<Integer, Long> storyCollects = new LinkedHashMap<>();
        final LinkedHashMap<Integer, Integer> storyHistory = new LinkedHashMap<>(); // story id -> chapter no
        final LinkedHashMap<Integer, Long> games = new LinkedHashMap<>();    // game id -> last played, oldest first
        final Set<String> gameAdTokens = new HashSet<>();                   // in-game ad tokens not yet rewarded

        boolean guest() {
            return accountType == 0;
        }

        boolean vip(long now) {
            return vipExpire > now;
        }

        /**
         * A play of id (keyed in positions) has reached position: a call below the last one (or the first) starts a
         * new play. Today's watch time grows by what the play has added since its last call; tells whether it is new.
         */
        boolean watchedTo(Map<Integer, Integer> positions, int id, int position) {
            Integer last = positions.put(id, position);
            boolean newPlay = last == null || position < last;
            counters.merge("watch_seconds@" + today(), Math.max(0, newPlay ? position : position - last), Integer::sum);
            return newPlay;
        }
    }

    record Watch(int seriesId, int sectionId, int seriesNo, int progress, boolean end, long time) {
    }

    /** kind 1 top-up, 2 spending, 3 bonus income. */
    record Ledger(int kind, int coin, int bonus, long time, long expires, String title, int seriesId, int sectionId, String money) {
    }

    static final class Order {
        long orderId;
        int uid;
        JsonObject product;
        int payment;
        boolean paid;
        String purchaseToken = "";
        String tradeNo = "";
        long created;
        Map<String, Object> result;
    }

    record Feedback(int id, int uid, int type, String content, String contact, String from, List<String> images, long created) {
    }

    static final class Comment {
        int id, objType, objId, seriesId, seriesNo, parentId, toUid, uid;
        String content;
        long time;
        final Set<Integer> likes = new HashSet<>();
    }

    static final class Item {
        int id, uid, category, ageLimit, collectionId, campaignId, watch, duration = 60;
        String title = "", description = "", cover = "", video = "";
        List<Integer> tags = new ArrayList<>();
        int status;              // 0 draft, 1 published, 2 unpublished
        int uploadStatus;        // 0 waiting for the file, 1 uploaded
        long created, updated, publishTime;
        final Set<Integer> likes = new HashSet<>();
        final Set<Integer> collectors = new HashSet<>();
    }

    static final class Collection {
        int id, uid, subType, type = 5;
        String title = "", description = "", cover = "";
        List<Integer> tags = new ArrayList<>();
        int publishStatus;       // 0 draft, 1 published
        final List<Integer> items = new ArrayList<>();
        long created;
        long updated;
        long publishTime;
    }

    record Upload(String contentType, byte[] bytes) {
    }

    final Catalogue cat;
    final String base;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final Map<String, Long> usedPurchaseTokens = new HashMap<>();
    final List<Feedback> feedback = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    final Map<Integer, Item> items = new LinkedHashMap<>();
    final Map<Integer, Collection> collections = new LinkedHashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final Map<Integer, Integer> seriesLikes = new HashMap<>();     // series id -> likes added by users
    final Map<Integer, Integer> seriesCollects = new HashMap<>();  // series id -> collects added by users
    final Map<Integer, Integer> gamePlays = new HashMap<>();       // game id -> plays recorded by users
    final Map<String, List<Map<String, String>>> reports = new HashMap<>(); // reporting endpoint -> the forms it got
    volatile String maintenance = "";                              // non-empty: the server is down for maintenance, with this notice
    boolean payNextH5;                                             // set by a test: the next web checkout is paid
    private int nextUid = 10001;
    private long nextOrder = 880000001L;
    private int nextId = 1;
    private int nextItem = 50001;
    private int nextCollection = 60001;

    State(Catalogue cat, String base) {
        this.cat = cat;
        this.base = base;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Epoch seconds as the app shows dates: "yyyy-MM-dd HH:mm:ss" (UTC). */
    static String date(long seconds) {
        return java.time.LocalDateTime.ofEpochSecond(seconds, 0, ZoneOffset.UTC).toString().replace('T', ' ');
    }

    static String today() {
        return LocalDate.now(ZoneOffset.UTC).toString();
    }

    int nextId() {
        return nextId++;
    }

    // ---------------------------------------------------------------- accounts and tokens

    User newUser(int accountType, String device) {
        User u = new User();
        u.uid = nextUid++;
        u.publicUid = String.valueOf(70000000 + u.uid);
        u.accountType = accountType;
        u.device = device;
        u.nick = "Guest" + u.uid;
        u.created = now();
        u.lastLogin = u.created;
        for (String k : new String[]{"all_notice_status", "sign_notice_status", "recommend_notice_status",
                "activity_notice_status", "like_notice_status", "comment_notice_status", "publish_work_notice_status"}) {
            u.notice.put(k, 1);
        }
        users.put(u.uid, u);
        return u;
    }

    String issueToken(User u) {
        String t = "st-" + u.uid + "-" + UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.uid);
        u.lastLogin = now();
        return t;
    }

    void revokeAll(User u) {
        tokens.values().removeIf(id -> id == u.uid);
    }

    /** The user named by the request's token header, or null. */
    User user(Req r) {
        Integer uid = r.token.isEmpty() ? null : tokens.get(r.token);
        return uid == null ? null : users.get(uid);
    }

    /** The request's user; 20001 (the app's "logged out" code) when the token is missing or unknown. */
    User need(Req r) {
        User u = user(r);
        if (u == null) throw new ApiError(20001, "token invalid or expired");
        return u;
    }

    /** A signed-in (non-guest) user; 20003 makes the app open its login page. */
    User needLogin(Req r) {
        User u = need(r);
        if (u.guest()) throw new ApiError(20003, "please sign in first");
        return u;
    }

    // ---------------------------------------------------------------- balances and ledger

    long credit(User u, int kind, int coin, int bonus, String title, int seriesId, int sectionId, String money) {
        u.coin += coin;
        u.bonus += bonus;
        long expires = bonus > 0 ? now() + BONUS_DAYS * 86400L : 0;
        u.ledger.add(new Ledger(kind, coin, bonus, now(), expires, title, seriesId, sectionId, money));
        return expires;
    }

    /** Takes the price from bonus first, then coins; 30008 with nothing left, 30009 with too little. */
    void spend(User u, int price, String title, int seriesId, int sectionId) {
        if (u.coin + u.bonus < price) throw new ApiError(u.coin + u.bonus == 0 ? 30008 : 30009, "not enough coins");
        int fromBonus = Math.min(u.bonus, price);
        int fromCoin = price - fromBonus;
        u.bonus -= fromBonus;
        u.coin -= fromCoin;
        u.ledger.add(new Ledger(2, fromCoin, fromBonus, now(), 0, title, seriesId, sectionId, ""));
    }

    int count(User u, String name) {
        return u.counters.getOrDefault(name + "@" + today(), 0);
    }

    int bump(User u, String name) {
        return u.counters.merge(name + "@" + today(), 1, Integer::sum);
    }

    void message(User u, String title, String content, int seriesId) {
        u.inbox.add(StandInServer.o("itemType", 0, "id", nextId(), "series_id", seriesId, "message_title", title,
                "message_content", content, "jump_type", seriesId > 0 ? "series" : "", "url", "", "image", "",
                "avatar", "", "comment_sub_table_id", 0, "created_at", now(), "from_uid", 0, "is_read", 0, "nick", "",
                "active_type", "", "story_id", "", "chapter_no", ""));
    }

    // ---------------------------------------------------------------- episodes

    Catalogue.Series series(int id) {
        Catalogue.Series s = cat.byId.get(id);
        if (s == null) throw new ApiError(30001, "series " + id + " not found");
        return s;
    }

    Catalogue.Episode episode(int sectionId) {
        Catalogue.Episode e = cat.bySection.get(sectionId);
        if (e == null) throw new ApiError(30001, "episode " + sectionId + " not found");
        return e;
    }

    /** How the user may play the episode: free, coin, ad, vip, or null when it is still locked. */
    String access(User u, Catalogue.Episode e) {
        if (!e.charged()) return "free";
        if (u == null) return null;
        String how = u.unlocks.get(e.sectionId);
        if (how != null) return how;
        return e.series.vipFree && u.vip(now()) ? "vip" : null;
    }

    /** The highest episode number that can be played in order from the first. */
    int maxPlayable(User u, Catalogue.Series s) {
        int max = 0;
        for (Catalogue.Episode e : s.episodes) {
            if (access(u, e) == null) break;
            max = e.no;
        }
        return max;
    }

    int likes(Catalogue.Series s) {
        return s.likeNum + seriesLikes.getOrDefault(s.id, 0);
    }

    int collectsOf(Catalogue.Series s) {
        return s.collectNum + seriesCollects.getOrDefault(s.id, 0);
    }

    // ---------------------------------------------------------------- orders

    Order order(long id, User u) {
        Order o = orders.get(id);
        if (o == null || o.uid != u.uid) throw new ApiError(40003, "order not found");
        return o;
    }

    Order newOrder(User u, JsonObject product, int payment) {
        Order o = new Order();
        o.orderId = nextOrder++;
        o.uid = u.uid;
        o.product = product;
        o.payment = payment;
        o.created = now();
        orders.put(o.orderId, o);
        return o;
    }

    /** Credits a paid order once: coins (+ free coins as bonus) or VIP days. */
    Map<String, Object> fulfil(Order o, String tradeNo) {
        User u = users.get(o.uid);
        JsonObject p = o.product;
        o.paid = true;
        o.tradeNo = tradeNo.isEmpty() ? "ST" + o.orderId : tradeNo;
        u.hasPay = true;
        String money = String.format("%.2f", p.get("price").getAsDouble());
        int vipDays = p.has("vip_days") ? p.get("vip_days").getAsInt() : 0;
        int coin = p.has("coin") ? p.get("coin").getAsInt() : 0;
        int free = p.has("free_coin") ? p.get("free_coin").getAsInt() : 0;
        if (vipDays > 0) {
            u.vipExpire = Math.max(u.vipExpire, now()) + vipDays * 86400L;
            u.vipType = p.get("vip_type").getAsInt();
            u.subVipType = p.get("product_type").getAsInt() == 2 ? 1 : 0;
            u.ledger.add(new Ledger(1, 0, 0, now(), 0, p.get("name").getAsString(), 0, 0, money));
            message(u, "VIP activated", p.get("name").getAsString() + " is active for " + vipDays + " days.", 0);
        } else {
            credit(u, 1, coin, 0, "Top up " + coin + " coins", 0, 0, money);
            if (free > 0) credit(u, 3, 0, free, "Top-up gift", 0, 0, "");
            message(u, "Top-up successful", coin + " coins" + (free > 0 ? " and " + free + " bonus" : "") + " added.", 0);
        }
        o.result = StandInServer.o("order_id", String.valueOf(o.orderId), "trade_no", o.tradeNo, "coin", coin,
                "is_vip_order", vipDays > 0 ? 1 : 0, "vip_expire_at", vipDays > 0 ? date(u.vipExpire) : "",
                "bonus", free, "trade_type", vipDays > 0 ? 2 : 1, "need_popup", 0);
        return o.result;
    }

    /**
     * The H5 payment page (stands in for a third-party checkout): closed unpaid unless a test's own call
     * (TestState.payNextH5) lets the next one be paid.
     */
    String payH5(String id) {
        synchronized (this) {
            Order o;
            try {
                o = orders.get(Long.parseLong(id.replaceAll("\\D", "")));
            } catch (NumberFormatException e) {
                o = null;
            }
            if (o == null) return "Order not found.";
            if (!o.paid && !payNextH5) return "Order " + o.orderId + " not paid: the checkout was closed.";
            if (!o.paid) {
                payNextH5 = false;
                fulfil(o, "H5" + o.orderId);
            }
            return "Order " + o.orderId + " paid.";
        }
    }

    // ---------------------------------------------------------------- uploads

    String storeUpload(String path, String contentType, byte[] bytes) {
        uploads.put(path, new Upload(contentType == null || contentType.isEmpty() ? "application/octet-stream" : contentType, bytes));
        return base + path;
    }

    /** Stored uploads, and the text of story chapters at /media/story/{story}/{chapter}.txt. */
    Upload upload(String path) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("/media/story/(\\d+)/(\\d+)\\.txt").matcher(path);
        if (m.matches()) {
            for (JsonElement e : cat.array("stories")) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("id").getAsString().equals(m.group(1)) && s.getAsJsonArray("chapters").size() >= Integer.parseInt(m.group(2))) {
                    JsonObject c = s.getAsJsonArray("chapters").get(Integer.parseInt(m.group(2)) - 1).getAsJsonObject();
                    String text = c.get("title").getAsString() + "\n\n" + c.get("text").getAsString() + "\n";
                    return new Upload("text/plain; charset=utf-8", text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
                }
            }
        }
        return uploads.get(path);
    }

    /** A user-supplied JSON element as an int, or def. */
    static int asInt(JsonElement e, int def) {
        try {
            return e == null || e.isJsonNull() ? def : e.getAsInt();
        } catch (RuntimeException ex) {
            return def;
        }
    }

    Item newItem(User u) {
        Item it = new Item();
        it.id = nextItem++;
        it.uid = u.uid;
        it.created = now();
        it.updated = it.created;
        items.put(it.id, it);
        return it;
    }

    Collection newCollection(User u) {
        Collection c = new Collection();
        c.id = nextCollection++;
        c.uid = u.uid;
        c.created = now();
        c.updated = c.created;
        collections.put(c.id, c);
        return c;
    }
}
