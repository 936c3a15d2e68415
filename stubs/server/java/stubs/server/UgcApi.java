// Stand-in for the app's UGC API (com.soltedor.network.api.UgcApiService, base path "/api/v1/"):
// creator sign-up and profile, works (video_type 5) and collections, feeds, follows, likes,
// collects, reports, comments, OSS-style upload credentials and playback of works.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import stubs.server.StandInServer.ApiError;
import stubs.server.StandInServer.Handler;
import stubs.server.StandInServer.Req;
import stubs.server.State.Collection;
import stubs.server.State.Item;
import stubs.server.State.User;

import static stubs.server.StandInServer.done;
import static stubs.server.StandInServer.o;
import static stubs.server.StandInServer.paged;

/**
 * Serves the UGC endpoints from in-memory `State`, with no reviewer, payment or real storage
 * behind them. `register` maps path strings to handler lambdas. Each handler looks up the caller,
 * checks the rights the action needs, changes the users, works or collections in `State`, and
 * returns nested maps built with `o`. Write handlers check ownership through `myItem` and
 * `myCollection`, and report failures by throwing `ApiError` with a numeric code. Comment
 * endpoints are passed on to `MainApi`. Counts and income are worked out on every read from each
 * work's `likes`, `collectors` and `watch`, with income at the data file's `income_per_watch`
 * rate.
 */
final class UgcApi {

    static final int UGC_TYPE = 5;

    private final State st;
    private final MainApi main;
    final OssStore oss;

    UgcApi(State st, MainApi main) {
        this.st = st;
        this.main = main;
        this.oss = new OssStore(st);
    }

    void register(Map<String, Handler> m) {
        // configuration lists from the data file
        m.put("config/country_list", r -> o("list", list("countries")));
        m.put("content/age_limit_list", r -> o("list", list("age_limits")));
        m.put("content/video_type_list", r -> o("list", list("video_types")));
        m.put("content/tag_list", r -> {
            String name = r.s("tag_name").toLowerCase();
            List<Object> l = new ArrayList<>();
            st.cat.object("ugc").getAsJsonArray("tags").forEach(e -> {
                if (e.getAsJsonObject().get("tag_name").getAsString().toLowerCase().contains(name)) l.add(e);
            });
            return paged(r, l);
        });
        m.put("campaign/list", r -> {
            List<Object> l = new ArrayList<>();
            st.cat.object("ugc").getAsJsonArray("campaigns").forEach(e -> l.add(o("campaign_id",
                    e.getAsJsonObject().get("campaign_id").getAsInt(), "status", 1, "name", e.getAsJsonObject().get("name").getAsString())));
            return l;
        });
        m.put("ads/config", r -> o("mid_insert_configs", List.of(), "draw_info_configs", List.of()));

        // creator
        m.put("creator/apply-info", r -> {
            User u = st.need(r);
            return o("nickname", u.nick, "publish_country", u.creatorCountry, "publish_country_text", country(u.creatorCountry),
                    "email", u.email, "fail_reason", "", "status", u.creatorStatus, "creative_type", u.creativeType,
                    "creative_type_text", creativeType(u.creativeType), "avatar", u.avatar);
        });
        m.put("creator/apply", r -> {
            User u = st.needLogin(r);
            if (u.creatorStatus == 1) throw new ApiError(10003, "already a creator");
            if (r.s("publish_country").isEmpty()) throw new ApiError(10001, "parameter publish_country is required");
            u.creatorCountry = r.s("publish_country");
            u.creativeType = r.i("creative_type", 0);
            if (!r.s("email").isEmpty()) u.email = r.s("email");
            u.creatorStatus = 1; // there is no reviewer here: approved at once
            st.message(u, "Creator application approved", "You can now publish works.", 0);
            return o();
        });
        m.put("creator/personal-info", r -> {
            User u = creator(r.i("creator_id", 0), st.need(r));
            return o("creator_id", u.uid, "nickname", u.nick, "nickname_status", 1, "avatar", u.avatar, "avatar_status", 1,
                    "publish_country", u.creatorCountry, "publish_country_str", country(u.creatorCountry), "email", u.email,
                    "phone_num", "", "remark", u.creatorDesc, "remark_status", 1, "mcn_type", 0);
        });
        m.put("creator/homepage-info", r -> homepage(creator(r.i("uid", 0), st.need(r)), st.user(r)));
        m.put("recsearch/creator/recommend", r -> {
            User me = st.user(r);
            return st.users.values().stream().filter(u -> u.creatorStatus == 1 && (me == null || (u != me && !me.following.contains(u.uid))))
                    .map(u -> o("uid", u.uid, "nickname", u.nick, "avatar", u.avatar, "cover",
                            works(u).stream().findFirst().map(i -> i.cover).orElse(""))).collect(Collectors.toList());
        });
        m.put("creator/update", r -> {
            User u = mine(r);
            String v = r.s("value");
            switch (r.i("update_type", 0)) {
                case 1 -> u.nick = v;
                case 2 -> u.avatar = v;
                case 3 -> u.creatorDesc = v;
                case 4 -> u.email = v;
                default -> throw new ApiError(10001, "unknown update_type");
            }
            return o();
        });
        m.put("creator/report", r -> {
            st.need(r);
            creator(r.need("creator_id"), null);
            return o("ticket_no", "T" + st.nextId());
        });
        m.put("analytics/home", r -> {
            User u = mine(r);
            List<Item> mineList = works(u);
            int watch = mineList.stream().mapToInt(i -> i.watch).sum();
            int fans = fans(u).size();
            return o("month_income", income(watch), "month_income_str", String.format("%.2f", income(watch)),
                    "yesterday_income", income(watch), "yesterday_income_str", String.format("%.2f", income(watch)),
                    "yesterday_watch", watch, "yesterday_watch_str", String.valueOf(watch), "yesterday_subscribe", fans,
                    "yesterday_subscribe_str", String.valueOf(fans), "all_subscribe", fans, "all_subscribe_str", String.valueOf(fans),
                    "top_items", mineList.stream().sorted(Comparator.comparingInt(i -> -i.watch)).limit(r.i("size", 3))
                            .map(i -> o("id", i.id, "watch_count", i.watch, "watch_count_str", String.valueOf(i.watch),
                                    "collect_count", i.collectors.size(), "collect_count_str", String.valueOf(i.collectors.size()),
                                    "comment_count", main.commentCount(UGC_TYPE, i.id),
                                    "comment_count_str", String.valueOf(main.commentCount(UGC_TYPE, i.id)),
                                    "like_count", i.likes.size(), "like_count_str", String.valueOf(i.likes.size()),
                                    "cover_url", i.cover, "title", i.title, "publish_time", i.publishTime)).collect(Collectors.toList()),
                    "top_collections", st.collections.values().stream().filter(c -> c.uid == u.uid).limit(r.i("size", 3))
                            .map(c -> o("id", c.id, "watch_count", c.items.stream().mapToInt(id -> st.items.get(id).watch).sum(),
                                    "watch_count_str", "", "cover_url", c.cover, "title", c.title, "updated_at", c.updated,
                                    "publish_status", c.publishStatus, "audit_status", 1, "item_count", c.items.size()))
                            .collect(Collectors.toList()));
        });
        m.put("analytics/stat", r -> {
            User u = mine(r);
            List<Item> l = works(u).stream().filter(i -> r.i("item_id", 0) == 0 || i.id == r.i("item_id", 0))
                    .filter(i -> r.i("collection_id", 0) == 0 || i.collectionId == r.i("collection_id", 0)).collect(Collectors.toList());
            String day = State.today();
            int watch = l.stream().mapToInt(i -> i.watch).sum();
            return o("watch_count", List.of(o("value", watch, "date", day)),
                    "like_count", List.of(o("value", l.stream().mapToInt(i -> i.likes.size()).sum(), "date", day)),
                    "income", List.of(o("value", (int) Math.round(income(watch)), "date", day)),
                    "subscription_count", List.of(o("value", fans(u).size(), "date", day)));
        });

        // works
        m.put("content/items", r -> r.method.equals("POST") ? createItem(r) : itemList(r));
        m.put("content/itemsv2", this::createItem);
        m.put("content/items/detail", r -> product(item(r.need("id")), st.user(r)));
        m.put("content/items/update", r -> {
            Item it = myItem(r, r.need("id"));
            fill(it, r);
            it.updated = State.now();
            return o();
        });
        m.put("content/items/delete", r -> {
            for (int id : idsOf(r)) {
                Item it = myItem(r, id);
                st.items.remove(it.id);
                st.collections.values().forEach(c -> c.items.remove((Integer) it.id));
            }
            return o();
        });
        m.put("content/items/publish", r -> {
            Item it = myItem(r, r.need("id"));
            if (it.uploadStatus == 0) throw new ApiError(30051, "the video file has not been uploaded");
            it.status = 1;
            it.publishTime = State.now();
            return o();
        });
        m.put("content/items/unpublish", done(r -> myItem(r, r.need("id")).status = 2));
        m.put("content/items/feed/public", r -> feed(r, published().stream()
                .filter(i -> r.i("uid", 0) == 0 || i.uid == r.i("uid", 0)).collect(Collectors.toList())));
        m.put("recsearch/feed/following", r -> {
            User u = st.need(r);
            return feed(r, published().stream().filter(i -> u.following.contains(i.uid)).collect(Collectors.toList()));
        });

        // social
        m.put("social/works/like", r -> like(st.need(r), objs(r), true));
        m.put("social/works/unlike", r -> like(st.need(r), objs(r), false));
        m.put("social/works/collect", r -> collect(st.need(r), objs(r), true));
        m.put("social/works/uncollect", r -> collect(st.need(r), objs(r), false));
        m.put("social/works/dislike", done(r -> st.need(r).disliked.add(item(r.need("obj_id")).id)));
        m.put("social/works/report", r -> {
            st.need(r);
            item(r.need("obj_id"));
            return o("ticket_no", "T" + st.nextId());
        });
        m.put("social/report/types", r -> {
            List<Object> types = new ArrayList<>();
            st.cat.object("ugc").getAsJsonArray("report_types").forEach(types::add);
            return o("types", types, "infringement_description", List.of(), "infringement_link", "",
                    "footer_description", "", "ticket_description", "");
        });
        m.put("social/follow", r -> {
            User u = st.need(r);
            User other = creator(r.i("followee_uid", r.i("obj_id", 0)), null);
            if (other == u) throw new ApiError(30060, "you can't follow yourself");
            u.following.add(other.uid);
            return o();
        });
        m.put("social/unfollow", done(r -> st.need(r).following.remove(r.i("followee_uid", r.i("obj_id", 0)))));
        m.put("social/follow-list", r -> {
            User u = st.need(r);
            return paged(r, u.following.stream().map(st.users::get).filter(x -> x != null).map(x -> info(x, u))
                    .collect(Collectors.toList()));
        });
        m.put("social/fans-list", r -> {
            User u = st.need(r);
            return paged(r, fans(u).stream().map(x -> info(x, u)).collect(Collectors.toList()));
        });
        m.put("social/comments/parent", main::parentComments);
        m.put("social/comments/sub", main::subComments);
        m.put("social/comments", main::writeComment);
        m.put("social/comments/like", main::likeComment);
        m.put("social/comments/delete", main::deleteComment);
        m.put("social/works/watch", r -> {
            User u = st.need(r);
            Item it = item(r.i("obj_id", r.i("section_id", 0)));
            // A play's calls carry the position it has reached, from 1 at its start; a new play counts a watch.
            if (u.watchedTo(u.ugcPositions, it.id, r.i("duration", 0))) it.watch++;
            u.ugcHistory.remove(it.id);
            u.ugcHistory.put(it.id, State.now());
            return o();
        });
        m.put("social/works/watch/delete", done(r -> MainApi.ids(r.s("obj_id")).forEach(st.need(r).ugcHistory::remove)));

        // collections
        m.put("content/collections", r -> {
            if (r.method.equals("POST")) {
                User u = mine(r);
                Collection c = st.newCollection(u);
                fill(c, r);
                return o("id", c.id, "item_id", 0);
            }
            User u = st.need(r);
            return paged(r, st.collections.values().stream().filter(c -> c.uid == u.uid)
                    .map(c -> collection(c)).collect(Collectors.toList()));
        });
        m.put("content/collections/public", r -> paged(r, st.collections.values().stream()
                .filter(c -> c.publishStatus == 1 && (r.i("uid", 0) == 0 || c.uid == r.i("uid", 0)))
                .map(this::collection).collect(Collectors.toList())));
        m.put("content/collections/detail", r -> collection(collectionOf(r.need("id"))));
        m.put("content/collections/update", r -> {
            Collection c = myCollection(r, r.need("id"));
            fill(c, r);
            return o();
        });
        m.put("content/collections/delete", r -> {
            for (int id : idsOf(r)) {
                Collection c = myCollection(r, id);
                c.items.forEach(i -> st.items.get(i).collectionId = 0);
                st.collections.remove(c.id);
            }
            return o();
        });
        m.put("content/collections/publish", r -> {
            Collection c = myCollection(r, r.need("id"));
            c.publishStatus = 1;
            c.publishTime = State.now();
            return o();
        });
        m.put("content/collections/unpublish", done(r -> myCollection(r, r.need("id")).publishStatus = 0));
        m.put("content/collections/candidates", r -> {
            User u = mine(r);
            Collection c = myCollection(r, r.need("id"));
            String k = r.s("keyword").toLowerCase();
            return paged(r, works(u).stream().filter(i -> i.title.toLowerCase().contains(k)).map(i -> {
                        Map<String, Object> p = product(i, u);
                        p.put("can_add", i.collectionId == 0 || i.collectionId == c.id ? 1 : 0);
                        return p;
                    }).collect(Collectors.toList()));
        });
        m.put("content/collections/items/add", r -> {
            Collection c = myCollection(r, r.need("collection_id"));
            for (int id : MainApi.ids(r.s("item_id"))) {
                Item it = myItem(r, id);
                if (it.collectionId != 0 && it.collectionId != c.id) {
                    throw new ApiError(30052, "work " + id + " is already in another collection");
                }
                it.collectionId = c.id;
                if (!c.items.contains(id)) c.items.add(id);
            }
            c.updated = State.now();
            return o();
        });
        m.put("content/collections/items/remove", r -> {
            Collection c = myCollection(r, r.need("collection_id"));
            for (int id : MainApi.ids(r.s("item_id"))) {
                c.items.remove((Integer) id);
                Item it = st.items.get(id);
                if (it != null && it.collectionId == c.id) it.collectionId = 0;
            }
            return o();
        });

        // uploads: credentials for the Aliyun OSS SDK, which sends to http://<endpoint>/<bucket>/<key> (OssStore)
        m.put("media/sts/credentials", r -> sts(st.need(r), r.s("file_name", "file")));
        m.put("media/sts/refresh", r -> sts(st.need(r), ""));
        m.put("media/upload/complete", r -> {
            Item it = myItem(r, r.need("item_id"));
            if (!uploaded(it.video)) throw new ApiError(30051, "the video file has not been uploaded");
            it.uploadStatus = 1;
            if (it.status == 0) {
                it.status = 1; // an uploaded work is published, as one created with its video already uploaded
                it.publishTime = State.now();
            }
            return o();
        });

        // playback of works (video_type 5): works are free
        m.put("series/getPlayInfo", r -> play(item(r.i("section_id", r.i("series_id", 0)))));
        m.put("video/getPlayList", r -> group(r.need("series_id")).stream().map(this::play).collect(Collectors.toList()));
        m.put("series/getSeriesSectionFullListV2", this::fullList);
        m.put("series/unlockVideo", r -> {
            item(r.i("section_id", 0));
            throw new ApiError(30012, "works are free to watch");
        });
    }

    // ---------------------------------------------------------------- lookups

    private List<Object> list(String key) {
        List<Object> l = new ArrayList<>();
        st.cat.object("ugc").getAsJsonArray(key).forEach(l::add);
        return l;
    }

    private String country(String code) {
        for (JsonElement e : st.cat.object("ugc").getAsJsonArray("countries")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("country_code").getAsString().equals(code)) return c.get("country_name").getAsString();
        }
        return code;
    }

    private String creativeType(int id) {
        for (JsonElement e : st.cat.object("ugc").getAsJsonArray("video_types")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("type_id").getAsInt() == id) return t.get("type_name").getAsString();
        }
        return "";
    }

    private User creator(int uid, User self) {
        User u = uid == 0 ? self : st.users.get(uid);
        if (u == null) throw new ApiError(30061, "creator not found");
        return u;
    }

    /** The request's user, who must be an approved creator. */
    private User mine(Req r) {
        User u = st.needLogin(r);
        if (u.creatorStatus != 1) throw new ApiError(30050, "apply as a creator first");
        return u;
    }

    private Item item(int id) {
        Item it = st.items.get(id);
        if (it == null) throw new ApiError(30001, "work " + id + " not found");
        return it;
    }

    private Item myItem(Req r, int id) {
        Item it = item(id);
        if (it.uid != st.need(r).uid) throw new ApiError(30053, "not your work");
        return it;
    }

    private Collection collectionOf(int id) {
        Collection c = st.collections.get(id);
        if (c == null) throw new ApiError(30001, "collection " + id + " not found");
        return c;
    }

    private Collection myCollection(Req r, int id) {
        Collection c = collectionOf(id);
        if (c.uid != st.need(r).uid) throw new ApiError(30053, "not your collection");
        return c;
    }

    private List<Integer> idsOf(Req r) {
        List<Integer> ids = MainApi.ids(r.s("ids").isEmpty() ? r.s("id") : r.s("ids"));
        if (ids.isEmpty()) throw new ApiError(10001, "parameter id is required");
        return ids;
    }

    private List<Item> works(User u) {
        return st.items.values().stream().filter(i -> i.uid == u.uid).collect(Collectors.toList());
    }

    private List<Item> published() {
        return st.items.values().stream().filter(i -> i.status == 1).collect(Collectors.toList());
    }

    private List<User> fans(User u) {
        return st.users.values().stream().filter(x -> x.following.contains(u.uid)).collect(Collectors.toList());
    }

    /** The works played together with this one: its collection's published works, else itself. */
    private List<Item> series(Item it) {
        Collection c = st.collections.get(it.collectionId);
        if (c == null) return List.of(it);
        List<Item> l = c.items.stream().map(st.items::get).filter(i -> i != null && (i.status == 1 || i.id == it.id))
                .collect(Collectors.toList());
        return l.isEmpty() ? List.of(it) : l;
    }

    /** series_id on the UGC play endpoints names a work or a collection. */
    private List<Item> group(int id) {
        Collection c = st.collections.get(id);
        if (c == null) return series(item(id));
        List<Item> l = c.items.stream().map(st.items::get).filter(i -> i != null && i.status == 1).collect(Collectors.toList());
        if (l.isEmpty()) throw new ApiError(30001, "collection " + id + " has no published works");
        return l;
    }

    private String url(String file) {
        return file.isEmpty() || file.startsWith("http") ? file : st.base + "/oss/" + file.replaceFirst("^/+", "");
    }

    /** A work's video is uploaded when it names an object the OSS stand-in holds (or a file elsewhere). */
    private boolean uploaded(String video) {
        return !video.isEmpty() && (!video.startsWith(st.base + "/oss/") || st.upload(video.substring(st.base.length())) != null);
    }

    // ---------------------------------------------------------------- writes

    private Map<String, Object> createItem(Req r) {
        User u = mine(r);
        if (r.s("title").isEmpty()) throw new ApiError(10001, "parameter title is required");
        Item it = st.newItem(u);
        fill(it, r);
        it.uploadStatus = uploaded(it.video) ? 1 : 0;
        it.status = it.uploadStatus == 1 ? 1 : 0;
        it.publishTime = it.status == 1 ? State.now() : 0;
        int cid = r.i("collection_id", 0);
        if (cid > 0) {
            Collection c = myCollection(r, cid);
            it.collectionId = c.id;
            c.items.add(it.id);
        }
        return o("item_id", it.id, "id", it.id);
    }

    private void fill(Item it, Req r) {
        if (!r.s("title").isEmpty()) it.title = r.s("title");
        if (r.params.containsKey("description")) it.description = r.s("description");
        if (!r.s("cover_url").isEmpty()) it.cover = url(r.s("cover_url"));
        if (!r.s("file").isEmpty()) it.video = url(r.s("file"));
        it.category = r.i("category_id", it.category);
        it.ageLimit = r.i("age_limit", it.ageLimit);
        it.campaignId = r.i("campaign_id", it.campaignId);
        if (r.params.containsKey("tag_ids")) it.tags = MainApi.ids(r.s("tag_ids"));
    }

    private void fill(Collection c, Req r) {
        if (!r.s("title").isEmpty()) c.title = r.s("title");
        if (r.params.containsKey("description")) c.description = r.s("description");
        if (!r.s("cover_url").isEmpty()) c.cover = url(r.s("cover_url"));
        c.type = r.i("type", c.type);
        c.subType = r.i("sub_type", c.subType);
        if (r.params.containsKey("tag_ids")) c.tags = MainApi.ids(r.s("tag_ids"));
        c.updated = State.now();
    }

    private List<int[]> objs(Req r) {
        List<int[]> l = new ArrayList<>();
        if (r.json != null && r.json.isJsonArray()) {
            r.json.getAsJsonArray().forEach(e -> l.add(new int[]{State.asInt(e.getAsJsonObject().get("obj_id"), 0),
                    State.asInt(e.getAsJsonObject().get("obj_type"), UGC_TYPE)}));
        } else {
            MainApi.ids(r.s("obj_id").isEmpty() ? r.s("series_id") : r.s("obj_id")).forEach(id -> l.add(new int[]{id, UGC_TYPE}));
        }
        if (l.isEmpty()) throw new ApiError(10001, "parameter obj_id is required");
        return l;
    }

    private List<Object> like(User u, List<int[]> objs, boolean like) {
        List<Object> out = new ArrayList<>();
        for (int[] ob : objs) {
            Item it = item(ob[0]);
            if (like) {
                it.likes.add(u.uid);
                u.likes.put(UGC_TYPE + ":" + it.id, State.now());
            } else {
                it.likes.remove(u.uid);
                u.likes.remove(UGC_TYPE + ":" + it.id);
            }
            out.add(o("obj_id", it.id, "series_id", it.id, "like_num_str", String.valueOf(it.likes.size())));
        }
        return out;
    }

    private List<Object> collect(User u, List<int[]> objs, boolean add) {
        List<Object> out = new ArrayList<>();
        for (int[] ob : objs) {
            Collection c = st.collections.get(ob[0]);
            List<Item> targets = c != null ? c.items.stream().map(st.items::get).filter(i -> i != null).collect(Collectors.toList())
                    : List.of(item(ob[0]));
            for (Item it : targets) {
                if (add) {
                    it.collectors.add(u.uid);
                } else {
                    it.collectors.remove(u.uid);
                }
            }
            if (add) {
                u.ugcCollects.put(ob[0], State.now());
            } else {
                u.ugcCollects.remove(ob[0]);
            }
            int n = targets.isEmpty() ? 0 : targets.get(0).collectors.size();
            out.add(o("obj_id", ob[0], "series_id", ob[0], "collect_num_str", String.valueOf(n)));
        }
        return out;
    }

    private Map<String, Object> sts(User u, String fileName) {
        return o("accessKeyId", "stand-in", "accessKeySecret", "stand-in", "securityToken", UUID.randomUUID().toString(),
                "expiration", State.now() + 3600, "bucket", "oss", "endpoint", oss.endpoint(),
                "domain", st.base + "/oss/", "httpProtocol", "http", "basePath", "",
                "file", fileName, "callbackUrl", "");
    }

    // ---------------------------------------------------------------- views

    private Map<String, Object> stats(int watch, int likes, int collects, int comments, int fans, int follows) {
        return o("watch_count", watch, "watch_count_str", String.valueOf(watch), "like_count", likes,
                "like_count_str", String.valueOf(likes), "subscribe_count", fans, "subscribe_count_str", String.valueOf(fans),
                "comment_count", comments, "comment_count_str", String.valueOf(comments), "collect_count", collects,
                "collect_count_str", String.valueOf(collects), "fans_count", fans, "fans_count_str", String.valueOf(fans),
                "follow_count", follows, "follow_count_str", String.valueOf(follows), "share_count", 0, "share_count_str", "0",
                "income", String.format("%.2f", income(watch)));
    }

    /** A creator's earnings for this many watches, at the data file's rate (ugc income_per_watch). */
    private double income(int watch) {
        return watch * st.cat.object("ugc").get("income_per_watch").getAsDouble();
    }

    private Map<String, Object> itemStats(Item i) {
        return stats(i.watch, i.likes.size(), i.collectors.size(), main.commentCount(UGC_TYPE, i.id), 0, 0);
    }

    private Map<String, Object> homepage(User c, User viewer) {
        List<Item> l = works(c);
        return o("creator_id", c.uid, "uid", c.uid, "nickname", c.nick, "avatar", c.avatar, "desc", c.creatorDesc,
                "stats", stats(l.stream().mapToInt(i -> i.watch).sum(), l.stream().mapToInt(i -> i.likes.size()).sum(),
                        l.stream().mapToInt(i -> i.collectors.size()).sum(), 0, fans(c).size(), c.following.size()),
                "is_follower", viewer != null && viewer.following.contains(c.uid) ? 1 : 0, "mcn_type", 0);
    }

    private Map<String, Object> info(User x, User viewer) {
        return o("uid", x.uid, "creator_id", x.creatorStatus == 1 ? x.uid : 0,
                "is_follower", viewer.following.contains(x.uid) ? 1 : 0, "avatar", x.avatar, "nickname", x.nick);
    }

    private List<Object> tagsOf(List<Integer> ids) {
        List<Object> l = new ArrayList<>();
        st.cat.object("ugc").getAsJsonArray("tags").forEach(e -> {
            if (ids.contains(e.getAsJsonObject().get("tag_id").getAsInt())) l.add(e);
        });
        return l;
    }

    private Map<String, Object> product(Item i, User viewer) {
        User owner = st.users.get(i.uid);
        Collection c = st.collections.get(i.collectionId);
        String category = "";
        for (JsonElement e : st.cat.object("ugc").getAsJsonArray("video_types")) {
            if (e.getAsJsonObject().get("type_id").getAsInt() == i.category) {
                category = e.getAsJsonObject().get("type_name").getAsString();
            }
        }
        return o("item_id", i.id, "item_type", UGC_TYPE, "title", i.title, "cover_url", i.cover, "video_url", i.video,
                "cover", i.cover, "status", appStatus(i), "age_limit", i.ageLimit, "duration", (long) i.duration,
                "created_at", i.created, "updated_at", i.updated, "publish_time", i.publishTime, "tags", tagsOf(i.tags),
                "stats", itemStats(i), "audit_info", o("reject_type", "", "audit_reason", ""),
                "category", o("id", i.category, "name", category), "can_add", i.collectionId == 0 ? 1 : 0,
                "homeInfo", owner == null ? null : homepage(owner, viewer),
                "collections", c == null ? List.of() : List.of(collection(c)), "description", i.description,
                "file", i.video.replace(st.base + "/oss/", ""), "upload_status", i.uploadStatus == 1 ? 2 : 1);
    }

    /** The app's work status: 1 uploading, 3 under review, 5 published, 6 unpublished. */
    private static int appStatus(Item i) {
        return i.uploadStatus == 0 ? 1 : i.status == 1 ? 5 : i.status == 2 ? 6 : 3;
    }

    private Map<String, Object> collection(Collection c) {
        List<Item> l = c.items.stream().map(st.items::get).filter(i -> i != null).collect(Collectors.toList());
        String typeName = "";
        for (JsonElement e : st.cat.object("ugc").getAsJsonArray("video_types")) {
            if (e.getAsJsonObject().get("type_id").getAsInt() == c.subType) {
                typeName = e.getAsJsonObject().get("type_name").getAsString();
            }
        }
        return o("id", c.id, "uid", c.uid, "title", c.title, "description", c.description, "cover_url", c.cover,
                "type", c.type, "sub_type", c.subType, "sub_type_info", o("video_type_id", c.subType, "video_type_name", typeName),
                "audit_status", 1, "publish_status", c.publishStatus, "total_episodes", l.size(),
                "published_item_count", (int) l.stream().filter(i -> i.status == 1).count(), "created_at", c.created,
                "updated_at", c.updated, "publish_time", c.publishTime, "audit_info", o("reject_type", "", "audit_reason", ""),
                "stats", stats(l.stream().mapToInt(i -> i.watch).sum(), l.stream().mapToInt(i -> i.likes.size()).sum(),
                        l.stream().mapToInt(i -> i.collectors.size()).sum(), 0, 0, 0), "tags", tagsOf(c.tags));
    }

    private Map<String, Object> itemList(Req r) {
        User me = st.need(r);
        int uid = r.i("uid", 0);
        String scope = r.s("scope");
        List<Object> l = st.items.values().stream().filter(i -> uid > 0 && uid != me.uid ? i.uid == uid && i.status == 1 : i.uid == me.uid)
                .filter(i -> r.i("collect_id", 0) == 0 || i.collectionId == r.i("collect_id", 0)).filter(i -> switch (scope) {
                    case "published" -> i.status == 1;
                    case "unpublished" -> i.status == 2;
                    case "draft" -> i.status == 0;
                    default -> true;
                }).sorted(Comparator.comparingInt(i -> -i.id)).map(i -> product(i, me)).collect(Collectors.toList());
        return paged(r, l);
    }

    /** Published works as a feed offers them to this user: less those the user disliked. */
    List<Item> feedWorks(User u) {
        List<Item> l = published();
        if (u != null) l.removeIf(i -> u.disliked.contains(i.id));
        return l;
    }

    private Map<String, Object> feed(Req r, List<Item> all) {
        User u = st.user(r);
        List<Item> l = new ArrayList<>(all);
        if (u != null) l.removeIf(i -> u.disliked.contains(i.id));
        int start = 0;
        if (r.i("item_id", 0) > 0) {
            for (int k = 0; k < l.size(); k++) {
                if (l.get(k).id == r.i("item_id", 0)) start = k;
            }
        }
        int from = r.s("cursor").isEmpty() ? start : r.i("cursor", 0);
        List<Object> items = new ArrayList<>();
        for (Item i : StandInServer.page(l.subList(Math.min(from, l.size()), l.size()), 1, 10)) {
            items.add(feedItem(i, u, r.i("is_first", 0)));
        }
        int next = Math.min(from, l.size()) + items.size();
        return o("has_more", next < l.size() ? 1 : 0, "cursor", String.valueOf(next), "items", items);
    }

    /** One work as the feeds carry it (the app's feed item, video_type 5). */
    Map<String, Object> feedItem(Item i, User u, int isFirst) {
            User owner = st.users.get(i.uid);
            List<Item> group = series(i);
            Collection c = st.collections.get(i.collectionId);
            return o("id", i.id, "type", UGC_TYPE, "title", i.title, "cover_url", i.cover,
                    "video_id", String.valueOf(i.id), "video_url", i.video, "video_duration", (long) i.duration,
                    "author", o("uid", i.uid, "name", owner == null ? "" : owner.nick, "avatar", owner == null ? "" : owner.avatar),
                    "user_actions", o("is_like", u != null && i.likes.contains(u.uid) ? 1 : 0,
                            "is_following_author", u != null && u.following.contains(i.uid) ? 1 : 0,
                            "is_collect", u != null && i.collectors.contains(u.uid) ? 1 : 0),
                    "collection", o("id", c == null ? 0 : c.id, "type", UGC_TYPE, "title", c == null ? "" : c.title,
                            "cover_url", c == null ? "" : c.cover, "description", c == null ? "" : c.description,
                            "episode_no", group.indexOf(i) + 1, "total_episodes", group.size(), "is_free_episode", 1),
                    "stats", itemStats(i), "tags", tagsOf(i.tags).stream().map(t -> o("id",
                            ((JsonObject) t).get("tag_id").getAsInt(), "name", ((JsonObject) t).get("tag_name").getAsString()))
                            .collect(Collectors.toList()),
                    "published_at", i.publishTime, "monetization_type", 0, "is_first", isFirst);
    }

    private Map<String, Object> play(Item i) {
        return o("section_id", i.id, "video_url", i.video, "progressive", i.video.isEmpty() ? List.of()
                        : List.of(o("title", "720P", "video_url", i.video)), "subtitle", List.of(), "is_trial", 0, "unlock_type", 0);
    }

    private Map<String, Object> fullList(Req r) {
        User u = st.user(r);
        int id = r.need("series_id");
        List<Item> group = group(id);
        Item first = st.items.containsKey(id) ? st.items.get(id) : group.get(0);
        Collection c = st.collections.get(first.collectionId);
        List<Object> list = new ArrayList<>();
        for (int k = 0; k < group.size(); k++) {
            Item i = group.get(k);
            list.add(o("id", i.id, "vid", String.valueOf(i.id), "series_id", i.id, "series_no", k + 1, "video_type", UGC_TYPE,
                    "title", i.title, "video_url", i.video, "cover", i.cover, "cover_url", i.cover,
                    "video_duration", (long) i.duration, "section_num", group.size(),
                    "series_name", c == null ? i.title : c.title, "is_charge", 0, "has_pay", 0, "is_vip_free", 0,
                    "unit_price", 0, "origin_unit_price", 0, "can_ad_unlock", 0,
                    "is_like", u != null && i.likes.contains(u.uid) ? 1 : 0, "like_num", i.likes.size(),
                    "like_num_str", String.valueOf(i.likes.size()), "watch_num", String.valueOf(i.watch),
                    "is_collect", u != null && i.collectors.contains(u.uid) ? 1 : 0, "collection_id", i.collectionId,
                    "monetization_type", 0, "published_at", i.publishTime, "unlock_type", 0,
                    "user_actions", o("is_like", u != null && i.likes.contains(u.uid) ? 1 : 0,
                            "is_following_author", u != null && u.following.contains(i.uid) ? 1 : 0,
                            "is_collect", u != null && i.collectors.contains(u.uid) ? 1 : 0), "stats", itemStats(i)));
        }
        Map<String, Object> detail = o("series_id", first.id, "series_name", c == null ? first.title : c.title,
                "description", c == null ? first.description : c.description, "video_type", UGC_TYPE,
                "series_cover", c == null ? first.cover : c.cover, "is_collect", u != null && first.collectors.contains(u.uid) ? 1 : 0,
                "collect_num", first.collectors.size(), "collect_num_str", String.valueOf(first.collectors.size()),
                "is_liked", u != null && first.likes.contains(u.uid) ? 1 : 0, "likes_str", String.valueOf(first.likes.size()),
                "total_comment_num", main.commentCount(UGC_TYPE, first.id), "recently_series_no", group.indexOf(first) + 1,
                "last_series_no", group.size(), "max_can_play_series_no", group.size(), "serial_status", 1,
                "max_ad_unlock_num", 0, "has_ad_unlock_num", 0, "can_ad_unlock", 0, "collection_id", first.collectionId);
        return o("detail", detail, "list", list, "range_list", List.of(o("range", "1-" + group.size(), "range_id", 1)),
                "play_info", play(first), "tag", List.of());
    }
}
