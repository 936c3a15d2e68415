// Stand-in for the app's main API (com.soltedor.network.api.ApiService, base path "/"): accounts,
// config, home floors, search, series/play/unlock, history/collect/like, recharge/orders/VIP,
// sign-in/tasks/rewards, feedback, messages, comments, short stories and the reporting sinks.
// Reply shapes follow the app's entity classes (Gson field names = JSON keys).
package stubs.server;

import com.android.billingclient.api.PlayStoreStandIn;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import stubs.server.Catalogue.Episode;
import stubs.server.Catalogue.Series;
import stubs.server.StandInServer.ApiError;
import stubs.server.StandInServer.Handler;
import stubs.server.StandInServer.Req;
import stubs.server.State.User;

import static stubs.server.StandInServer.done;
import static stubs.server.StandInServer.o;
import static stubs.server.StandInServer.page;
import static stubs.server.StandInServer.paged;
import static stubs.server.StandInServer.paging;

final class MainApi {

    private final State st;
    private final Catalogue cat;
    private final Random random = new Random(7);
    UgcApi ugc; // set once the UGC API is built: the For You feed carries its works

    MainApi(State st) {
        this.st = st;
        this.cat = st.cat;
    }

    void register(Map<String, Handler> m) {
        // accounts
        m.put("visitorRegister", this::visitorRegister);
        m.put("authRegister", this::authRegister);
        m.put("refreshToken", this::refreshToken);
        m.put("logout", done(r -> st.tokens.remove(r.token)));
        m.put("closeAccount", r -> {
            User u = st.need(r);
            st.revokeAll(u);
            st.users.remove(u.uid);
            return o();
        });
        m.put("getUserInfo", r -> userInfo(st.need(r)));
        m.put("tvLogin", r -> {
            User u = st.needLogin(r);
            if (r.s("code").isEmpty()) throw new ApiError(10001, "parameter code is required");
            st.message(u, "TV sign-in", "Your account was used to sign in on a TV.", 0);
            return o();
        });
        m.put("user/fullInEmail", r -> {
            User u = st.need(r);
            if (!r.s("email").contains("@")) throw new ApiError(10001, "invalid email");
            u.email = r.s("email");
            return o();
        });
        m.put("user/switchLang", done(r -> st.need(r).lang = r.s("lang", "en")));

        // config and pop-ups
        m.put("initConfig", this::initConfig);
        m.put("appConfig", r -> o("for_you_ad_config", o("country_level", List.of(), "user_group", List.of(),
                        "video_interval", 0, "number_native_ads", 0, "countdown_native_ads", 0),
                "subscription_promotion_price_show", o("ios", 0, "android", 0),
                "h5_ad_unlock_config", o("h5_ad_unlock_switch", 0, "user_can_h5_ad_unlock", 0, "h5_ad_unlock_num_group_android", List.of()),
                "android_review_version", "", "recharge_retention_automatically_open", 0));
        m.put("ad/advertisingList", r -> {
            // the app's AdConfigInfo; unit ids are placeholders the ad SDK stand-ins accept
            List<Object> l = new ArrayList<>();
            cat.array("ads").forEach(e -> {
                JsonObject a = e.getAsJsonObject();
                int type = a.has("ad_type") ? intOf(a, "ad_type") : 6;
                String unit = "stand-in-" + type + "-" + intOf(a, "scene");
                // the start scenes an open ad (ad_type 1) shows in ("cold", "hot"), its cooldown (s) and daily limit
                List<String> scenes = new ArrayList<>();
                if (a.has("scenes")) a.getAsJsonArray("scenes").forEach(s -> scenes.add(s.getAsString()));
                l.add(o("ad_space_name", str(a, "name"), "ad_space_id", unit, "ad_platform_type", intOf(a, "platform"),
                        "ad_type", type, "ad_scene_id", intOf(a, "scene"), "freq_cooldown", intOf(a, "cooldown"),
                        "freq_daily_limit", intOf(a, "daily_limit"),
                        "scenes", scenes, "source_name", "stand-in", "placement_id", unit, "ad_revenue", 0.0, "ad_ecpm", "0.00",
                        "test_name", ""));
            });
            return l;
        });
        m.put("ad/h5advertisingList", r -> List.of());
        m.put("commentGuide", r -> {
            User u = st.need(r);
            return o("ret", !u.commentGuideDone && u.history.size() >= 2, "type", 1);
        });
        m.put("confirmCommentGuide", done(r -> st.need(r).commentGuideDone = true));
        m.put("getSpecialBanner", r -> {
            if (r.i("scene", 0) != 2) return o("list", banners(st.user(r), 3));
            // the Rewards tab's banners (the prize wheel, event pages on this host) from the data file
            List<Object> l = new ArrayList<>();
            cat.array("reward_banners").forEach(e -> {
                JsonObject b = e.getAsJsonObject();
                l.add(o("id", intOf(b, "id"), "recommend_name", str(b, "name"), "image", st.base + str(b, "image"),
                        "jump_type", str(b, "jump_type"), "url", str(b, "url").isEmpty() ? "" : st.base + str(b, "url"),
                        "active_type", ""));
            });
            return o("list", l);
        });
        m.put("getWhatsappLink", r -> o("link", "", "bonus", 0));
        // the home pop-up: the newest series, once a day
        m.put("recommend/getFistPagePopV2", r -> ranked(Comparator.comparing((Series x) -> x.releaseDate).reversed()).stream().limit(1)
                .map(s -> o("id", s.id, "image", s.cover, "jump_type", "play", "url", "", "every_hour", 24, "pop_time", 1,
                        "series_id", s.id, "end_time", 0L, "active_type", "", "pop_up_style", 0)).collect(Collectors.toList()));
        m.put("recommend/getSceneSuspend", r -> o());
        m.put("recommend/getPromotionRecommend", r -> {
            User u = st.user(r);
            Series s = ranked(Comparator.comparingInt(x -> -x.watchNum)).stream()
                    .filter(x -> u == null || !u.history.containsKey(x.id)).findFirst().orElse(cat.series.get(0));
            return o("series_id", s.id, "cover", s.cover);
        });
        m.put("task/isShowLoginAlert", r -> {
            User u = st.need(r);
            return o("is_alert", u.guest() ? 1 : 0, "prize_coin", taskCoin(13));
        });
        m.put("user/positiveVoteAlert", r -> o());

        // home, ranking, recommendations, search
        m.put("seriesClassify/getClassify", r -> o("classify_info", classifyInfo(), "banner_list", banners(st.user(r), 3)));
        m.put("getIndexFloorListV4", this::floors);
        m.put("getIndexFloorDataListV4", this::floorData);
        m.put("recsearch/feed/recommend", this::feed);
        m.put("getAppRankingList", this::ranking);
        m.put("getSeriesRecommendList", r -> paged(r, similar(r.i("series_id", 0)).stream()
                .map(s -> seriesView(st.user(r), s)).collect(Collectors.toList())));
        m.put("recommendNextSeriesInfo", r -> {
            Series s = similar(r.need("series_id")).get(0);
            return o("series_id", s.id, "series_name", s.name, "cover", s.cover, "series_no", 1);
        });
        m.put("quitRecommendList", r -> similar(r.i("series_id", 0)).stream().limit(3)
                .map(s -> quitItem(st.user(r), s)).collect(Collectors.toList()));
        m.put("recommend/getPlayListRecommend", r -> {
            User u = st.user(r);
            return ranked(Comparator.comparingInt(x -> -x.watchNum)).stream()
                    .filter(s -> u == null || !u.collects.containsKey(s.id)).map(s -> seriesView(u, s)).collect(Collectors.toList());
        });
        m.put("appSearch/hotWords", r -> ranked(Comparator.comparingInt(x -> -x.watchNum)).stream().limit(6)
                .map(s -> o("id", s.id, "is_hot", s.watchNum >= 9000 ? 1 : 0, "series_id", s.id, "word", s.name))
                .collect(Collectors.toList()));
        m.put("appSearch/hotSeries", r -> ranked(Comparator.comparingInt(x -> -x.watchNum)).stream().limit(6)
                .map(s -> seriesView(null, s)).collect(Collectors.toList()));
        m.put("appSearch/search", this::search);

        // series, play, unlock
        m.put("series/getSeriesInfo", r -> seriesInfo(st.series(r.need("series_id"))));
        m.put("series/getSeriesSectionFullListV2", this::fullList);
        m.put("series/getSeriesSectionList", this::sectionList);
        m.put("getPlayInfo", this::playInfo);
        m.put("video/getPlayList", r -> {
            User u = st.user(r);
            return st.series(r.need("series_id")).episodes.stream().filter(e -> st.access(u, e) != null)
                    .map(e -> play(e, st.access(u, e))).collect(Collectors.toList());
        });
        m.put("series/unlockVideo", this::unlockVideo);
        m.put("refreshUrl", r -> o("url", r.s("url"), "expireInMS", System.currentTimeMillis() + 6 * 3600_000L));
        m.put("getSeriesShareInfo", r -> {
            Series s = st.series(r.need("series_id"));
            return o("share_url", st.base + "/share/" + s.id, "share_content", List.of(s.name, s.description));
        });
        m.put("ad/userCanAdUnlock", r -> {
            User u = st.need(r);
            Episode e = episodeOf(r);
            boolean can = e.series.adUnlock && st.access(u, e) == null && st.count(u, "ad_unlock") < State.MAX_AD_UNLOCKS_PER_DAY;
            return o("can_ad_unlock", can ? 1 : 0);
        });
        m.put("series/adUnlockIsSuccess", this::adUnlock);

        // history, collect, like
        m.put("recordHistory", this::recordHistory);
        m.put("getHistoryList", r -> {
            // series and UGC works watched, newest first
            User u = st.need(r);
            List<Map.Entry<Long, Object>> seen = new ArrayList<>();
            u.history.values().forEach(w -> seen.add(0, Map.entry(w.time(), history(u, w))));
            u.ugcHistory.forEach((id, time) -> {
                if (st.items.containsKey(id)) seen.add(0, Map.entry(time, workHistory(u, st.items.get(id))));
            });
            seen.sort(Comparator.comparingLong((Map.Entry<Long, Object> e) -> -e.getKey()));
            return paged(r, seen.stream().map(Map.Entry::getValue).collect(Collectors.toList()));
        });
        m.put("history/delHistory", r -> {
            User u = st.need(r);
            ids(r.s("series_id")).forEach(u.history::remove);
            return o();
        });
        m.put("lastHistory", r -> {
            User u = st.need(r);
            State.Watch w = u.history.values().stream().reduce((x, y) -> y).orElseThrow(() -> new ApiError(30001, "no history"));
            Series s = cat.byId.get(w.seriesId());
            return o("cover", s.cover, "section_id", w.sectionId(), "series_id", s.id, "series_name", s.name,
                    "series_no", w.seriesNo(), "video_id", String.valueOf(w.sectionId()), "progress", (long) w.progress());
        });
        m.put("collect", this::collect);
        m.put("getCollectList", r -> {
            User u = st.need(r);
            List<Object> list = new ArrayList<>();
            u.collects.keySet().forEach(id -> list.add(0, seriesView(u, cat.byId.get(id))));
            return paged(r, list);
        });
        m.put("social/works/like", r -> like(st.need(r), List.of(new int[]{r.need("obj_id"), r.i("obj_type", 1)}), true));
        m.put("social/works/unlike", r -> like(st.need(r), likeBody(r), false));
        m.put("getWorkLikeList", r -> {
            User u = st.need(r);
            List<Object> list = new ArrayList<>();
            u.likes.keySet().forEach(k -> {
                Series s = k.startsWith(UgcApi.UGC_TYPE + ":") ? null : seriesOfObj(Integer.parseInt(k.substring(k.indexOf(':') + 1)));
                if (s != null && list.stream().noneMatch(x -> ((Map<?, ?>) x).get("series_id").equals(s.id))) {
                    list.add(0, seriesView(u, s));
                }
            });
            return paged(r, list);
        });

        // recharge, orders, VIP, ledgers
        m.put("getRechargeList", r -> o("list", products(false).stream().map(this::chargeItem).collect(Collectors.toList()),
                "can_join_activity", 0, "expire_at", 0, "vip_info", products(true).stream().findFirst().map(this::chargeItem).orElse(null),
                "promotion_type", 0, "banner_image_url", ""));
        m.put("getRechargeListV4", this::rechargeLists);
        m.put("getRechargeListV6", this::rechargeLists);
        m.put("getUgcRechargeList", this::rechargeLists);
        m.put("subscribeVip/getVipListV2", r -> vipGroups());
        m.put("subscribeVip/getFullVipList", r -> products(true).stream().map(this::chargeItem).collect(Collectors.toList()));
        m.put("subscribeVip/subscribeVipCard", r -> products(true).stream().map(this::subsCard).collect(Collectors.toList()));
        m.put("getPromotionProducts", r -> {
            User u = st.need(r);
            JsonObject p = products(false).stream().filter(x -> x.get("free_coin").getAsInt() > 0).findFirst().orElse(null);
            Map<String, Object> promo = p == null ? null : o("recharge_id", p.get("recharge_id").getAsInt(),
                    "store_product_id", p.get("store_product_id").getAsString(), "base_plan_id", "", "product_type", 1,
                    "package_type", 0, "ext", ext(p), "product_price", p.get("price").getAsFloat());
            return o("products", o("promotion_100", promo), "user_group_extended", group(u));
        });
        m.put("getRestoreRechargeListAnd", r -> {
            User u = st.need(r);
            return st.orders.values().stream().filter(x -> x.uid == u.uid && x.paid && isVip(x.product))
                    .map(x -> o("recharge_id", x.product.get("recharge_id").getAsString(),
                            "store_product_id", x.product.get("store_product_id").getAsString(),
                            "base_plan_id", str(x.product, "base_plan_id"), "offer_id", "",
                            "product_type", x.product.get("product_type").getAsInt(), "package_type", 0)).collect(Collectors.toList());
        });
        m.put("isGoogleAccessible", r -> o("is_google_accessible", 1));
        m.put("pay/getThirdPartyPaymentV2", r -> List.of());
        m.put("createOrder", r -> createOrder(r, false));
        m.put("createOrderH5", r -> createOrder(r, true));
        m.put("googlePay", this::googlePay);
        m.put("pay/getPaymentResult", r -> {
            State.Order ord = st.order(r.l("order_id", -1), st.need(r));
            if (!ord.paid) throw new ApiError(40004, "payment not completed");
            return ord.result;
        });
        m.put("user/getTopUpList", r -> ledger(r, 1));
        m.put("user/getSpendingList", r -> ledger(r, 2));
        m.put("user/getBonusHistory", r -> ledger(r, 3));
        m.put("subscribeVip/subscribeVipSign", r -> vipSign(r, "vip_sign", 30));
        m.put("subscribeVip/subscribeVip10TimesSign", r -> vipSign(r, "vip_sign_10", 100));

        // sign-in, tasks, rewards
        m.put("userV2/getSignList", r -> signList(st.need(r)));
        m.put("userV2/sign", this::sign);
        m.put("getTaskList", this::taskList);
        m.put("startTask", r -> {
            User u = st.need(r);
            task(u, r.need("task_id"));
            return o();
        });
        m.put("completeTask", r -> {
            User u = st.need(r);
            JsonObject t = taskDef(r.need("task_id"));
            int[] s = taskState(u, t);
            if (s[0] == 0) {
                s[1] = t.get("times").getAsInt();
                s[0] = 1;
            }
            return o("coin", t.get("coin").getAsInt(), "progress", s[1] + "/" + t.get("times").getAsInt(), "status", s[0]);
        });
        m.put("taskV2/completeTask", r -> {
            User u = st.need(r);
            JsonObject t = taskDef(r.need("task_id"));
            int[] s = taskState(u, t);
            if (s[0] == 2) throw new ApiError(10003, "task reward already received");
            // as receiveTaskReward: an ad task pays per watched ad, another task only once done
            if (t.get("activity_type").getAsInt() == 8) {
                s[1]++;
                s[0] = s[1] >= t.get("times").getAsInt() ? 2 : 0;
            } else {
                if (s[0] == 0) throw new ApiError(30021, "task not completed yet");
                s[0] = 2;
            }
            int coin = t.get("coin").getAsInt();
            st.credit(u, 3, 0, coin, t.get("title").getAsString(), r.i("series_id", 0), 0, "");
            return o("bonus", coin, "status", s[0], "sub_status", 0);
        });
        m.put("receiveTaskReward", this::receiveTaskReward);
        m.put("task/getAdH5List", r -> {
            // the ads offered after today's check-in: a rewarded ad (ad_type 1) for each open check-in ad task
            User u = st.need(r);
            List<Object> types = new ArrayList<>();
            for (JsonElement e : cat.array("tasks")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("group").getAsString().equals("sign_ad_task") && taskState(u, t)[0] != 2) types.add(o("ad_type", 1));
            }
            return o("ad_type_list", types);
        });
        m.put("task/searchTask", r -> {
            User u = st.need(r);
            JsonObject t = taskDef(r.need("task_id"));
            return o("task_id", t.get("task_id").getAsInt(), "title", t.get("title").getAsString(),
                    "description", t.get("description").getAsString(), "coin", t.get("coin").getAsInt(),
                    "status", taskState(u, t)[0], "bonus_expired_at", 0, "play_popup_status", 0, "foryou_popup_status", 0);
        });
        m.put("task/getTaskCoins", r -> {
            User u = st.need(r);
            JsonObject t = taskDef(r.i("task_id", cat.array("tasks").get(0).getAsJsonObject().get("task_id").getAsInt()));
            return o("current_task_coins", t.get("coin").getAsInt(), "total_coins", openTaskCoins(u), "status", taskState(u, t)[0]);
        });
        m.put("task/getTaskTotalCoins", r -> o("total_coins", openTaskCoins(st.need(r))));
        m.put("series/getAdRewardTaskList", r -> {
            User u = st.need(r);
            List<Object> list = new ArrayList<>();
            cat.array("tasks").forEach(e -> {
                JsonObject t = e.getAsJsonObject();
                if (t.get("activity_type").getAsInt() == 8 && t.get("group").getAsString().equals("daily_task")) list.add(taskEntity(u, t));
            });
            return o("app_ad_reward_task_list", list);
        });
        m.put("getPrizeWheelsAward", r -> {
            User u = st.need(r);
            List<Object> awards = new ArrayList<>();
            int i = 0;
            for (JsonElement e : cat.array("wheel")) {
                awards.add(o("award_name", e.getAsInt() + " Bonus", "bonus", e.getAsInt(), "id", ++i));
            }
            int free = Math.max(0, 1 - st.count(u, "wheel_free"));
            int ad = Math.max(0, 3 - st.count(u, "wheel_ad"));
            return o("ad_changes", ad, "changes", String.valueOf(free + ad), "free_changes", free, "list", awards);
        });
        m.put("getPrizeWheelsResult", r -> {
            User u = st.need(r);
            String kind = st.count(u, "wheel_free") < 1 ? "wheel_free" : st.count(u, "wheel_ad") < 3 ? "wheel_ad" : null;
            if (kind == null) throw new ApiError(10003, "no spins left today");
            st.bump(u, kind);
            int n = random.nextInt(cat.array("wheel").size());
            int bonus = cat.array("wheel").get(n).getAsInt();
            st.credit(u, 3, 0, bonus, "Lucky wheel", 0, 0, "");
            int left = Math.max(0, 1 - st.count(u, "wheel_free")) + Math.max(0, 3 - st.count(u, "wheel_ad"));
            return o("bonus", bonus, "changes", left, "id", n + 1, "ret", true);
        });
        m.put("getExtBonus", r -> {
            User u = st.need(r);
            if (st.count(u, "ext_bonus") > 0) return o("bonus", 0, "changes", 0, "id", 0, "ret", false);
            st.bump(u, "ext_bonus");
            st.credit(u, 3, 0, 10, "Extra bonus", 0, 0, "");
            return o("bonus", 10, "changes", 0, "id", 0, "ret", true);
        });
        m.put("submitRedeemCode", r -> {
            User u = st.need(r);
            String code = r.s("code").toUpperCase();
            JsonObject codes = cat.object("redeem_codes");
            if (!codes.has(code)) return o("ret", false, "message", "Invalid code");
            if (!u.redeemed.add(code)) return o("ret", false, "message", "This code has already been used");
            int bonus = codes.get(code).getAsInt();
            st.credit(u, 3, 0, bonus, "Redeem code " + code, 0, 0, "");
            return o("ret", true, "message", bonus + " bonus added");
        });

        // mini-games: recently played first, the rest as suggestions; in-game ads pay once per token
        m.put("game/getMyList", r -> {
            User u = st.user(r);
            List<Object> recent = new ArrayList<>();
            if (u != null) u.games.keySet().forEach(id -> recent.add(0, game(gameDef(id))));
            List<Object> others = new ArrayList<>();
            cat.array("games").forEach(e -> {
                if (u == null || !u.games.containsKey(intOf(e.getAsJsonObject(), "id"))) others.add(game(e.getAsJsonObject()));
            });
            int no = r.i("page_no", 1);
            int size = r.i("page_size", 20);
            return o("recently_play", no <= 1 ? recent : List.of(), "you_may_like", page(others, no, size),
                    "paging", paging(no, size, others.size()));
        });
        m.put("game/recordRecentPlay", r -> {
            User u = st.need(r);
            int id = intOf(gameDef(r.need("game_id")), "id");
            u.games.remove(id);
            u.games.put(id, State.now());
            st.gamePlays.merge(id, 1, Integer::sum);
            return o();
        });
        m.put("game/adPermission", r -> {
            User u = st.need(r);
            if (st.count(u, "game_ad") >= State.MAX_GAME_ADS_PER_DAY) return o("token", "");
            String token = "ga-" + u.uid + "-" + st.nextId();
            u.gameAdTokens.add(token);
            return o("token", token);
        });
        m.put("game/adReward", r -> {
            User u = st.need(r);
            if (!u.gameAdTokens.remove(r.s("token"))) throw new ApiError(10003, "game ad token unknown or already used");
            st.bump(u, "game_ad");
            return o();
        });

        // feedback
        m.put("getFeedbackTypeList", r -> {
            List<Object> list = new ArrayList<>();
            cat.array("feedback_types").forEach(e -> list.add(o("feedback_type", e.getAsJsonObject().get("type").getAsInt(),
                    "feedback_type_content", e.getAsJsonObject().get("content").getAsString())));
            return list;
        });
        m.put("submitFeedback", this::submitFeedback);
        m.put("getFeedbackList", r -> {
            User u = st.need(r);
            List<Object> list = new ArrayList<>();
            st.feedback.stream().filter(f -> f.uid() == u.uid).sorted(Comparator.comparingInt(f -> -f.id()))
                    .forEach(f -> list.add(o("content", f.content(), "created_at", f.created(), "id", f.id(),
                            "image_list", f.images(), "reply_content", "", "reply_time", 0)));
            return paged(r, list);
        });
        m.put("replyStatus", r -> {
            st.need(r);
            return o("status", 0); // no one answers feedback here, so there is never an unread reply
        });

        // messages and notification settings
        m.put("message/getListV2", this::inbox);
        m.put("message/getClassificationList", this::inbox);
        m.put("message/readMessage", r -> {
            User u = st.need(r);
            int id = r.i("msg_id", 0);
            u.inbox.stream().filter(x -> id == 0 || (int) x.get("id") == id).forEach(x -> x.put("is_read", 1));
            return o();
        });
        m.put("message/getStatus", this::messageStatus);
        m.put("message/getSiteMsgNotReadNums", this::messageStatus);
        m.put("notice/getStatus", r -> st.need(r).notice);
        m.put("notice/setStatus", r -> {
            User u = st.need(r);
            u.notice.keySet().forEach(k -> {
                if (!r.s(k).isEmpty()) u.notice.put(k, r.i(k, 1));
            });
            return u.notice;
        });

        // series comments
        m.put("seriesComment/parentCommentList", this::parentComments);
        m.put("seriesComment/subCommentList", this::subComments);
        m.put("seriesComment/writeComment", this::writeComment);
        m.put("seriesComment/likeComment", this::likeComment);
        m.put("seriesComment/deleteComment", this::deleteComment);

        // short stories (reader): chapters are numbered per story, chapter id = story id * 1000 + chapter number
        m.put("story/list", r -> {
            User u = st.user(r);
            List<Object> l = new ArrayList<>();
            cat.array("stories").forEach(e -> l.add(story(u, e.getAsJsonObject())));
            return paged(r, l);
        });
        m.put("story/chapterList", this::chapterList);
        m.put("story/unlock", r -> {
            // one price unlocks every charged chapter of the story; the app sends its last charged chapter
            User u = st.need(r);
            int chapter = r.i("chapter_id", 0);
            JsonObject s = storyDef(r.i("story_id", chapter / 1000));
            int id = s.get("id").getAsInt();
            List<Integer> charged = chargedChapters(s);
            if (charged.isEmpty() || storyPaid(u, s)) throw new ApiError(30012, "story already unlocked");
            st.spend(u, storyPrice(s), s.get("name").getAsString(), id, charged.get(charged.size() - 1));
            u.storyUnlocks.addAll(charged);
            return o();
        });
        m.put("story/collect", r -> {
            User u = st.need(r);
            List<Object> out = new ArrayList<>();
            for (int id : ids(r.s("story_ids"))) {
                storyDef(id);
                if (r.i("is_collect", 1) == 1) u.storyCollects.putIfAbsent(id, State.now());
                else u.storyCollects.remove(id);
                out.add(o("story_id", id, "collect_num_str", String.valueOf(st.users.values().stream()
                        .filter(x -> x.storyCollects.containsKey(id)).count())));
            }
            return out;
        });
        m.put("story/getCollectList", r -> {
            User u = st.need(r);
            List<Object> l = new ArrayList<>();
            u.storyCollects.keySet().forEach(id -> l.add(0, story(u, storyDef(id))));
            return paged(r, l);
        });
        m.put("story/getWatchHistory", r -> {
            User u = st.need(r);
            List<Object> l = new ArrayList<>();
            u.storyHistory.keySet().forEach(id -> l.add(0, story(u, storyDef(id))));
            return paged(r, l);
        });
        m.put("story/delStoryHistory", done(r -> ids(r.s("story_ids")).forEach(st.need(r).storyHistory::remove)));
        m.put("story/reportStoryHistory", r -> {
            User u = st.need(r);
            int id = r.i("story_id", r.i("id", 0));
            storyDef(id);
            u.storyHistory.remove(id);
            u.storyHistory.put(id, r.i("chapter_no", r.i("read_chapter_no", 1)));
            return o();
        });

        // reporting: accepted, kept in order of arrival per endpoint, and answered {}
        for (String p : new String[]{"eventTrack", "paymentRecord",
                "popularise/report", "push/pushStatistics", "push/reportDeviceToken", "push/reportStart", "reportAppLog",
                "reportAppStart", "reportAppsFlyer", "reportDataV3", "user/notificationPermissions"}) {
            m.put(p, r -> {
                st.reports.computeIfAbsent(p, k -> new ArrayList<>()).add(new java.util.LinkedHashMap<>(r.params));
                return o();
            });
        }
        m.put("ad/dataCensus", r -> {
            st.reports.computeIfAbsent("ad/dataCensus", k -> new ArrayList<>()).add(new java.util.LinkedHashMap<>(r.params));
            // stands in for the ad network's reward callback: a task-list ad shown (ad_action 2), or a check-in
            // ad after today's check-in, pays one watch of the daily ad task the app offers for it
            User u = st.user(r);
            if (u != null && r.i("ad_action", 0) == 2 && r.s("game_ad_token").isEmpty() && (TASK_AD_SCENES.contains(r.i("ad_id", 0))
                    || SIGN_AD_SCENES.contains(r.i("ad_id", 0)) && u.signDays.contains(State.today()))) {
                for (JsonElement e : cat.array("tasks")) {
                    JsonObject t = e.getAsJsonObject();
                    int[] s = taskState(u, t);
                    if (!t.get("group").getAsString().equals("daily_task") || t.get("activity_type").getAsInt() != 8 || s[0] != 0) continue;
                    if (++s[1] >= t.get("times").getAsInt()) s[0] = 2;
                    st.credit(u, 3, 0, t.get("coin").getAsInt(), t.get("title").getAsString(), 0, 0, "");
                    break;
                }
            }
            return o();
        });
        m.put("popularise/purchaseConversion", r -> o("status", st.order(r.l("order_id", -1), st.need(r)).paid ? 1 : 0));
        m.put("user/signNotice", done(r -> st.need(r).signNotice = r.i("is_sign_notice", 0)));
        m.put("reportPlayDuration", r -> {
            User u = st.user(r);
            Episode e = cat.bySection.get(r.i("section_id", 0));
            if (u == null || e == null) return o();
            // duration is a milestone label ("start", "10s", "1m" … "end"): the seconds the episode's play has reached
            String d = r.s("duration");
            int sec = d.equals("end") ? e.duration : d.matches("\\d+[sm]") ? Integer.parseInt(d.substring(0, d.length() - 1)) * (d.endsWith("m") ? 60 : 1) : 0;
            u.watchedTo(u.playPositions, e.sectionId, sec);
            return o();
        });
    }

    private static final List<Integer> SIGN_AD_SCENES = List.of(57, 58, 64, 65);
    private static final List<Integer> TASK_AD_SCENES = List.of(27, 47);

    private JsonObject gameDef(int id) {
        for (JsonElement e : cat.array("games")) if (intOf(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        throw new ApiError(30001, "game " + id + " not found");
    }

    /** The app's Game entity. */
    private Map<String, Object> game(JsonObject g) {
        int id = intOf(g, "id");
        return o("game_id", id, "frontend_name", str(g, "name"), "intro", str(g, "intro"), "score", str(g, "score"),
                "icon_url", st.base + "/media/cover/game-" + id + ".png", "game_url", st.base + "/h5/game/" + id,
                "play_count", intOf(g, "plays") + st.gamePlays.getOrDefault(id, 0), "itemType", 0, "item_type_name", "");
    }

    // ---------------------------------------------------------------- accounts

    private Map<String, Object> visitorRegister(Req r) {
        String device = r.device.isEmpty() ? r.s("device_id") : r.device;
        User u = device.isEmpty() ? null : st.users.values().stream()
                .filter(x -> x.guest() && x.device.equals(device)).findFirst().orElse(null);
        if (u == null) u = st.newUser(0, device);
        return register(u, st.issueToken(u));
    }

    /** Sign-in with a provider token: any non-empty token whose prefix names the provider. */
    private Map<String, Object> authRegister(Req r) {
        String token = r.s("id_token").isEmpty() ? r.s("authorization_code") : r.s("id_token");
        String lower = token.toLowerCase();
        String provider = lower.startsWith("google") ? "google" : lower.startsWith("facebook") || lower.startsWith("fb")
                ? "facebook" : lower.startsWith("tiktok") ? "tiktok" : "";
        if (provider.isEmpty()) throw new ApiError(20006, "sign-in token not accepted");
        int type = r.i("account_type", provider.equals("google") ? 3 : provider.equals("facebook") ? 5 : 6);
        User u = st.users.values().stream().filter(x -> x.provider.equals(provider) && x.subject.equals(token)).findFirst().orElse(null);
        User current = st.user(r);
        if (u == null) {
            // a guest signing in becomes that account and keeps its coins, unlocks and history
            u = current != null && current.guest() ? current : st.newUser(type, r.device);
            u.accountType = type;
            u.provider = provider;
            u.subject = token;
            u.nick = provider.substring(0, 1).toUpperCase() + provider.substring(1) + " user " + u.uid;
        }
        if (current != null) st.tokens.remove(r.token);
        return register(u, st.issueToken(u));
    }

    private Map<String, Object> refreshToken(Req r) {
        String old = r.s("old_token").isEmpty() ? r.token : r.s("old_token");
        Integer uid = st.tokens.remove(old);
        if (uid == null || !st.users.containsKey(uid)) throw new ApiError(20002, "token expired");
        User u = st.users.get(uid);
        return o("token", st.issueToken(u), "uid", u.uid);
    }

    int group(User u) {
        return u.hasPay ? 203 : 100;
    }

    private Map<String, Object> register(User u, String token) {
        Map<String, Object> m = o("account_type", u.accountType, "token", token);
        m.putAll(userCommon(u));
        return m;
    }

    private Map<String, Object> userCommon(User u) {
        boolean vip = u.vip(State.now());
        return o("avatar", u.avatar, "coin", u.coin, "last_login_time", State.date(u.lastLogin), "nick", u.nick,
                "user_name", u.email.isEmpty() ? u.nick : u.email, "uid", u.uid, "public_uid", u.publicUid,
                "bonus", u.bonus, "has_pay", u.hasPay ? 1 : 0, "open_unlock_popup", 0, "open_recharge_popup", 0,
                "user_group", u.hasPay ? 2 : 1, "open_comment", 1, "user_group_extended", group(u),
                "user_identity", vip ? 1 : 0, "vip_type", vip ? u.vipType : 0,
                "vip_expire_at", u.vipExpire > 0 ? State.date(u.vipExpire) : "",
                "sub_vip_type", vip ? u.subVipType : 0, "country_level", 1, "traffic_source", 1, "sub_info_ad_visible", 0);
    }

    Map<String, Object> userInfo(User u) {
        Map<String, Object> m = userCommon(u);
        m.put("account_type", u.accountType);
        m.put("vip_recharge_status", 0);
        m.put("vip_recharge_message", "");
        m.put("has_bind_account", u.guest() ? 0 : 1);
        m.put("sub_vip_expire_at", u.subVipType > 0 ? u.vipExpire : 0L);
        m.put("sign_prize", signList(u).get("today_is_sign").equals(1) ? 0 : nextSignPrize(u));
        m.put("invite_tab", o("invite_tab_type", 0, "invite_tab_url", ""));
        m.put("bonus_task", 0);
        m.put("is_whitelist", 0);
        m.put("country_code", "US");
        m.put("is_creator_apply", u.creatorStatus);
        m.put("lang", u.lang);
        if (u.creatorStatus == 1) m.put("creator", o("creator_id", u.uid, "nickname", u.nick, "avatar", u.avatar, "stats", null));
        return m;
    }

    private Map<String, Object> initConfig(Req r) {
        Map<String, Object> m = o("has_new_version", 0, "is_upgrade_alert", 0, "store_address", "",
                "h5_v", "1", "api_domain", "", "min_play_time", 3, "task_is_switch_h5", 0, "invite_tab_url", st.base + "/h5/invite-user/home",
                "report_v3_every_events", 50, "report_v3_every_seconds", 30);
        cat.object("config").entrySet().forEach(e -> m.put(e.getKey(), e.getValue()));
        return m;
    }

    // ---------------------------------------------------------------- catalogue views

    /** All series ordered by the comparator (stable on catalogue order). */
    private List<Series> ranked(Comparator<Series> by) {
        List<Series> l = new ArrayList<>(cat.series);
        l.sort(by);
        return l;
    }

    /** Other series, those sharing the most tags with the given one first. */
    private List<Series> similar(int seriesId) {
        Series base = cat.byId.get(seriesId);
        List<Series> l = new ArrayList<>(cat.series);
        l.removeIf(s -> s.id == seriesId);
        l.sort(Comparator.comparingInt((Series s) -> base == null ? 0
                : -(int) s.tags.stream().filter(base.tags::contains).count()).thenComparingInt(s -> -s.watchNum));
        return l;
    }

    private static String num(int n) {
        return n >= 1000 ? String.format("%.1fK", n / 1000.0) : String.valueOf(n);
    }

    private Series seriesOfObj(int id) {
        Series s = cat.byId.get(id);
        if (s == null && cat.bySection.containsKey(id)) s = cat.bySection.get(id).series;
        return s;
    }

    private List<Object> classifyInfo() {
        List<Object> l = new ArrayList<>();
        int sort = 0;
        for (JsonElement e : cat.array("classify")) {
            JsonObject c = e.getAsJsonObject();
            l.add(o("classify_id", c.get("id").getAsInt(), "lang", "en", "classify_name", c.get("name").getAsString(),
                    "status", 1, "sort", ++sort, "type", c.has("type") ? c.get("type").getAsString() : "series"));
        }
        return l;
    }

    List<Object> banners(User u, int n) {
        List<Object> l = new ArrayList<>();
        int i = 0;
        for (Series s : ranked(Comparator.comparingInt(x -> -x.watchNum))) {
            if (i == n) break;
            l.add(o("id", s.id, "recommend_name", s.name, "image", s.cover, "small_image", s.cover, "jump_type", "play",
                    "url", "", "link", "", "title", s.name, "series_id", s.id, "is_collect", u != null && u.collects.containsKey(s.id) ? 1 : 0,
                    "tags", s.tags, "active_type", "", "position", i++, "floor_id", 0));
        }
        return l;
    }

    /** One series in a list: the keys of the app's FloorItem, HotSeriesEntity and Series entities together. */
    Map<String, Object> seriesView(User u, Series s) {
        State.Watch w = u == null ? null : u.history.get(s.id);
        String progress = w == null ? "" : w.seriesNo() + "/" + s.episodes.size();
        return o("id", s.id, "series_id", s.id, "series_name", s.name, "description", s.description, "cover", s.cover,
                "icon", "", "sort", 0, "lang", "en", "video_type", 1, "tags", s.tags, "tag_list", s.tags,
                "watch_num", num(s.watchNum), "like_count", st.likes(s), "like_count_str", num(st.likes(s)),
                "collect_num_str", num(st.collectsOf(s)), "is_collect", u != null && u.collects.containsKey(s.id) ? 1 : 0,
                "last_series_no", s.episodes.size(), "section_num", s.episodes.size(), "progress", progress,
                "watch_process", progress, "series_no", w == null ? 1 : w.seriesNo(), "watch_series_no", w == null ? 0 : w.seriesNo(),
                "show_video_type", 0, "icon_type", 0, "icon_text", "", "icon_color", "", "series_topic", "", "content_type", 0,
                "alias_name", "", "link_id", 0, "is_alias_search", 0, "is_command", 0);
    }

    /** The app's FloorItem (home floors, floor pages, ranking): a series view plus its label and link. */
    private Map<String, Object> floorItem(User u, Series s) {
        Map<String, Object> m = seriesView(u, s);
        m.put("tag", s.tags.isEmpty() ? "" : s.tags.get(0));
        m.put("ext", o("outer_id", "", "link", ""));
        return m;
    }

    private Map<String, Object> quitItem(User u, Series s) {
        Episode e = s.episodes.get(0);
        return o("series_id", s.id, "series_no", 1, "section_id", e.sectionId, "cover", s.cover, "video_url", e.video,
                "video_id", String.valueOf(e.sectionId), "video_duration", (long) e.duration, "section_num", s.episodes.size(),
                "is_collect", u != null && u.collects.containsKey(s.id) ? 1 : 0, "collect_num_str", num(st.collectsOf(s)),
                "series_name", s.name, "description", s.description, "tags", s.tags);
    }

    private Map<String, Object> seriesInfo(Series s) {
        return o("series_id", s.id, "series_name", s.name, "lang", "en", "cover", s.cover, "description", s.description,
                "release_date", s.releaseDate, "director", s.director, "writer", s.writer, "starring", s.starring,
                "video_type", 1, "serial_status", s.serialStatus, "watch_num", s.watchNum, "max_series_no", s.episodes.size(),
                "tag", tags(s), "series_level", "", "video_duration", String.valueOf(s.duration()));
    }

    private List<Object> tags(Series s) {
        List<Object> l = new ArrayList<>();
        for (String t : s.tags) l.add(o("tag_id", tagId(t), "tag_name", t));
        return l;
    }

    private int tagId(String tag) {
        List<String> all = cat.series.stream().flatMap(s -> s.tags.stream()).distinct().collect(Collectors.toList());
        return all.indexOf(tag) + 1;
    }

    private List<Object> ranges(Series s) {
        List<Object> l = new ArrayList<>();
        for (int from = 1, id = 1; from <= s.episodes.size(); from += 30, id++) {
            l.add(o("range", from + "-" + Math.min(s.episodes.size(), from + 29), "range_id", id));
        }
        return l;
    }

    Map<String, Object> play(Episode e, String how) {
        boolean open = how != null;
        return o("section_id", e.sectionId, "video_url", open ? e.video : "",
                "progressive", open ? List.of(o("title", "540P", "video_url", e.video + "?q=540"),
                        o("title", "720P", "video_url", e.video + "?q=720"), o("title", "1080P", "video_url", e.video)) : List.of(),
                "subtitle", open ? List.of(o("lang", "en", "title", "English",
                        "subtitle_url", e.video.replace("/media/video/", "/media/sub/").replace(".mp4", ".vtt"))) : List.of(),
                "is_trial", 0, "unlock_type", unlockType(how));
    }

    private static int unlockType(String how) {
        return how == null ? -1 : switch (how) {
            case "free" -> 0;
            case "coin" -> 1;
            case "ad" -> 2;
            default -> 3;
        };
    }

    /** The app's VideoItem: one episode as the player lists it. */
    Map<String, Object> videoItem(User u, Episode e) {
        Series s = e.series;
        String how = st.access(u, e);
        boolean liked = u != null && (u.likes.containsKey("1:" + e.sectionId) || u.likes.containsKey("1:" + s.id));
        return o("id", e.sectionId, "vid", String.valueOf(e.sectionId), "series_id", s.id, "series_no", e.no,
                "video_type", 1, "title", e.title, "video_url", how == null ? "" : e.video, "cover", s.cover,
                "cover_url", s.cover, "video_duration", (long) e.duration, "section_num", s.episodes.size(),
                "series_name", s.name, "is_charge", e.charged() ? 1 : 0,
                "has_pay", how != null && !how.equals("free") ? 1 : 0, "is_vip_free", e.charged() && s.vipFree && u != null && u.vip(State.now()) ? 1 : 0,
                "unit_price", e.price, "origin_unit_price", e.price, "product_price", e.price,
                "can_ad_unlock", e.charged() && s.adUnlock ? 1 : 0, "is_like", liked ? 1 : 0, "like_num", st.likes(s),
                "like_num_str", num(st.likes(s)), "watch_num", num(s.watchNum),
                "is_collect", u != null && u.collects.containsKey(s.id) ? 1 : 0, "series_tags", s.tags,
                "range_id", (e.no - 1) / 30 + 1, "collection_id", 0, "monetization_type", 0, "published_at", 0L,
                "unlock_type", unlockType(how), "package_type", 0, "trade_type", 0);
    }

    private Map<String, Object> section(User u, Episode e) {
        String how = st.access(u, e);
        Series s = e.series;
        return o("firstFrameUrl", s.cover, "cover", s.cover, "has_pay", how != null && !how.equals("free") ? 1 : 0,
                "id", e.sectionId, "is_charge", e.charged() ? 1 : 0, "series_id", s.id, "series_no", e.no,
                "video_id", String.valueOf(e.sectionId), "like_num", st.likes(s), "like_num_str", num(st.likes(s)),
                "watch_num", num(s.watchNum), "is_like", u != null && u.likes.containsKey("1:" + s.id) ? 1 : 0,
                "is_vip_free", e.charged() && s.vipFree && u != null && u.vip(State.now()) ? 1 : 0, "unit_price", e.price, "description", e.title,
                "video_url", how == null ? "" : e.video, "is_collect", u != null && u.collects.containsKey(s.id) ? 1 : 0);
    }

    private int recently(User u, Series s) {
        return u != null && u.history.containsKey(s.id) ? u.history.get(s.id).seriesNo() : 1;
    }

    // ---------------------------------------------------------------- home, feed, search handlers

    private List<Series> inClassify(int classifyId) {
        return cat.series.stream().filter(s -> classifyId == 0 || s.classify.contains(classifyId)).collect(Collectors.toList());
    }

    /** The floors of one home tab: 1 banner, 2 recommended, 3 new releases, 4 ranking. */
    private List<Series> floorSeries(User u, int classifyId, int n) {
        List<Series> l = inClassify(classifyId);
        switch (n) {
            case 2 -> l.sort(Comparator.comparingInt((Series s) -> u != null && u.history.containsKey(s.id) ? 1 : 0)
                    .thenComparingInt(s -> -s.likeNum));
            case 3 -> l.sort(Comparator.comparing((Series s) -> s.releaseDate).reversed());
            default -> l.sort(Comparator.comparingInt(s -> -s.watchNum));
        }
        return l;
    }

    private int classifyOf(Req r) {
        int c = r.i("classify_id", 0);
        return c != 0 ? c : cat.array("classify").get(0).getAsJsonObject().get("id").getAsInt();
    }

    private Map<String, Object> floors(Req r) {
        User u = st.user(r);
        int classify = classifyOf(r);
        int tag = r.i("tag_id", 0);
        List<Object> floors = new ArrayList<>();
        if (r.i("page_no", 1) <= 1) {
            String[] titles = {"", "Recommended for you", "New releases", "Top ranking"};
            int[] templates = {0, 10, 5, 4};
            // the tab's banners come in banner_list (the app puts them first), so the floors are the series floors
            for (int n = 2; n <= 4; n++) {
                List<Series> l = floorSeries(u, classify, n);
                if (tag > 0) l.removeIf(s -> s.tags.stream().noneMatch(t -> tagId(t) == tag));
                List<Object> items = l.stream().limit(3).map(s -> floorItem(u, s)).collect(Collectors.toList());
                List<Object> bannerList = n == 1 ? banners(u, 3) : List.of();
                floors.add(o("id", classify * 100 + n, "floor_id", classify * 100 + n, "title", titles[n - 1], "template_type", templates[n - 1],
                        "has_more", l.size() > 3 ? 1 : 0, "series_list", n == 1 ? List.of() : items, "list", n == 1 ? List.of() : items,
                        "bannerList", bannerList, "tag_list", List.of(), "classify_type", "", "content_type", 0));
            }
        }
        return o("banner_list", banners(u, 3), "banner", banners(u, 3), "floor", floors, "paging", paging(r.i("page_no", 1), 3, 3));
    }

    private Map<String, Object> floorData(Req r) {
        User u = st.user(r);
        int floor = r.need("floor_id");
        List<Object> l = floorSeries(u, floor / 100, floor % 100).stream().map(s -> floorItem(u, s)).collect(Collectors.toList());
        return paged(r, l);
    }

    private Map<String, Object> ranking(Req r) {
        User u = st.user(r);
        int tab = r.i("rank_tab_id", 1);
        List<Series> l = new ArrayList<>(cat.series);
        l.sort(tab == 2 ? Comparator.comparing((Series s) -> s.releaseDate).reversed()
                : tab == 3 ? Comparator.comparingInt((Series s) -> -st.likes(s)) : Comparator.comparingInt((Series s) -> -s.watchNum));
        int no = r.i("page_no", 1);
        return o("ranking_tab", List.of(o("rank_tab_id", 1, "rank_tab_name", "Hot"), o("rank_tab_id", 2, "rank_tab_name", "New"),
                        o("rank_tab_id", 3, "rank_tab_name", "Most liked")),
                "ranking_list", page(l, no, 20).stream().map(s -> floorItem(u, s)).collect(Collectors.toList()),
                "paging", paging(no, 20, l.size()));
    }

    /**
     * For You: the episode each series would continue with and, with UGC open (config ugc_switch_open 1), a published
     * work after each series; five per page; cursor = next offset.
     */
    private Map<String, Object> feed(Req r) {
        User u = st.user(r);
        int from = r.i("cursor", 0);
        List<Object> l = new ArrayList<>(ranked(Comparator.comparingInt((Series s) -> u != null && u.history.containsKey(s.id) ? 1 : 0)
                .thenComparingInt(s -> -s.watchNum)));
        if (intOf(cat.object("config"), "ugc_switch_open") == 1) {
            List<State.Item> works = ugc.feedWorks(u);
            for (int k = 0; k < works.size(); k++) l.add(Math.min(2 * k + 1, l.size()), works.get(k));
        }
        List<Object> items = new ArrayList<>();
        for (Object x : page(l, from / 5 + 1, 5)) {
            if (x instanceof State.Item work) {
                items.add(ugc.feedItem(work, u, r.i("is_first", 0)));
                continue;
            }
            Series s = (Series) x;
            Episode e = s.episode(recently(u, s));
            boolean first = s.episodes.indexOf(e) == 0;
            items.add(o("id", e.sectionId, "type", 1, "title", e.title, "cover_url", s.cover,
                    "video_id", String.valueOf(e.sectionId), "video_url", st.access(u, e) == null ? "" : e.video,
                    "video_duration", (long) e.duration,
                    "user_actions", o("is_like", u != null && u.likes.containsKey("1:" + s.id) ? 1 : 0, "is_following_author", 0,
                            "is_collect", u != null && u.collects.containsKey(s.id) ? 1 : 0),
                    "collection", o("id", s.id, "type", 1, "title", s.name, "cover_url", s.cover, "description", s.description,
                            "episode_no", e.no, "total_episodes", s.episodes.size(), "is_free_episode", e.charged() ? 0 : 1),
                    "stats", o("watch_count", s.watchNum, "watch_count_str", num(s.watchNum), "like_count", st.likes(s),
                            "like_count_str", num(st.likes(s)), "collect_count", st.collectsOf(s),
                            "collect_count_str", num(st.collectsOf(s)), "comment_count", commentCount(1, s.id),
                            "comment_count_str", num(commentCount(1, s.id))),
                    "tags", s.tags.stream().map(t -> o("id", tagId(t), "name", t)).collect(Collectors.toList()),
                    "published_at", 0L, "monetization_type", 0, "is_first", first ? 1 : 0));
        }
        int next = from + items.size();
        return o("has_more", next < l.size() ? 1 : 0, "cursor", next < l.size() ? String.valueOf(next) : "", "items", items);
    }

    private Map<String, Object> search(Req r) {
        String k = r.s("keyword").toLowerCase();
        List<Object> l = cat.series.stream().filter(s -> !k.isEmpty() && (s.name.toLowerCase().contains(k)
                        || s.description.toLowerCase().contains(k) || s.tags.stream().anyMatch(t -> t.toLowerCase().contains(k))))
                .map(s -> {
                    Map<String, Object> h = seriesView(st.user(r), s);
                    h.put("searchKeyWord", r.s("keyword"));
                    return h;
                }).collect(Collectors.toList());
        Map<String, Object> m = paged(r, l);
        m.put("is_command", 0);
        return m;
    }

    // ---------------------------------------------------------------- series, play and unlock handlers

    private Episode episodeOf(Req r) {
        int section = r.i("section_id", 0);
        if (section != 0) return st.episode(section);
        Series s = st.series(r.need("series_id"));
        Episode e = s.episode(r.i("series_no", 1));
        if (e == null) throw new ApiError(30001, "episode not found");
        return e;
    }

    Map<String, Object> fullList(Req r) {
        User u = st.user(r);
        Series s = st.series(r.need("series_id"));
        int no = r.i("series_no", 0);
        Episode current = s.episode(no > 0 ? no : recently(u, s));
        if (current == null) current = s.episodes.get(0);
        int adToday = u == null ? 0 : st.count(u, "ad_unlock");
        Map<String, Object> detail = o("series_id", s.id, "series_name", s.name, "description", s.description,
                "video_type", 1, "series_cover", s.cover, "cover", s.cover,
                "is_collect", u != null && u.collects.containsKey(s.id) ? 1 : 0, "collect_num", st.collectsOf(s),
                "collect_num_str", num(st.collectsOf(s)), "is_liked", u != null && u.likes.containsKey("1:" + s.id) ? 1 : 0,
                "likes", st.likes(s), "likes_str", num(st.likes(s)), "like_num", st.likes(s), "total_comment_num", commentCount(1, s.id),
                "total_comment_num_str", num(commentCount(1, s.id)), "release_date", s.releaseDate,
                "recently_series_no", recently(u, s), "current_series_no", current.no, "last_series_no", s.episodes.size(),
                "max_can_play_series_no", s.episodes.size(), "series_level", "", "serial_status", s.serialStatus,
                "max_ad_unlock_num", State.MAX_AD_UNLOCKS_PER_DAY, "has_ad_unlock_num", adToday,
                "can_ad_unlock", s.adUnlock && adToday < State.MAX_AD_UNLOCKS_PER_DAY ? 1 : 0,
                "video_duration", String.valueOf(s.duration()), "collection_id", 0, "release_protection", 0,
                "unit_price", s.unitPrice(), "tags", s.tags);
        return o("detail", detail, "list", s.episodes.stream().map(e -> videoItem(u, e)).collect(Collectors.toList()),
                "range_list", ranges(s), "play_info", play(current, st.access(u, current)), "tag", tags(s));
    }

    private Map<String, Object> sectionList(Req r) {
        User u = st.user(r);
        Series s = st.series(r.need("series_id"));
        State.Watch w = u == null ? null : u.history.get(s.id);
        Map<String, Object> detail = o("cover", s.cover, "description", s.description,
                "is_collect", u != null && u.collects.containsKey(s.id) ? 1 : 0, "collect_num", st.collectsOf(s),
                "collect_num_str", num(st.collectsOf(s)), "last_series_no", s.episodes.size(), "serial_status", s.serialStatus,
                "series_id", s.id, "series_name", s.name, "unit_price", s.unitPrice(), "current_range_id", 1,
                "recently_series_no", recently(u, s), "current_series_no", r.i("series_no", recently(u, s)),
                "has_unlock_history", u != null && s.episodes.stream().anyMatch(e -> u.unlocks.containsKey(e.sectionId)) ? 1 : 0,
                "max_can_play_series_no", s.episodes.size());
        List<Episode> eps = s.episodes;
        if (!r.s("page_no").isEmpty()) eps = page(eps, r.i("page_no", 1), 30);
        return o("detail", detail, "list", eps.stream().map(e -> section(u, e)).collect(Collectors.toList()),
                "range_list", ranges(s), "watch_progress", w == null ? 0 : w.progress());
    }

    Map<String, Object> playInfo(Req r) {
        User u = st.user(r);
        Episode e = episodeOf(r);
        String how = st.access(u, e);
        if (how == null) throw new ApiError(30002, "episode " + e.no + " is locked");
        return play(e, how);
    }

    Map<String, Object> unlockVideo(Req r) {
        User u = st.need(r);
        Episode e = episodeOf(r);
        if (st.access(u, e) != null) throw new ApiError(30012, "episode already unlocked");
        st.spend(u, e.price, e.series.name + " EP." + e.no, e.series.id, e.sectionId);
        u.unlocks.put(e.sectionId, "coin");
        return o("coin", u.coin, "bonus", u.bonus);
    }

    private Map<String, Object> adUnlock(Req r) {
        User u = st.need(r);
        Episode e = episodeOf(r);
        if (!e.series.adUnlock || !e.charged()) throw new ApiError(30010, "this episode can't be unlocked by an ad");
        if (st.access(u, e) != null) throw new ApiError(30012, "episode already unlocked");
        if (st.count(u, "ad_unlock") >= State.MAX_AD_UNLOCKS_PER_DAY) throw new ApiError(30011, "ad unlocks used up for today");
        st.bump(u, "ad_unlock");
        u.unlocks.put(e.sectionId, "ad");
        return o();
    }

    // ---------------------------------------------------------------- history, collect, like handlers

    private Map<String, Object> recordHistory(Req r) {
        User u = st.need(r);
        Episode e = episodeOf(r);
        if (st.access(u, e) == null) throw new ApiError(30002, "episode " + e.no + " is locked");
        u.history.remove(e.series.id);
        u.history.put(e.series.id, new State.Watch(e.series.id, e.sectionId, e.no, r.i("duration", 0), r.i("is_end", 0) == 1, State.now()));
        if (u.counters.putIfAbsent("seen:" + e.sectionId + "@" + State.today(), 1) == null) st.bump(u, "episodes");
        return o();
    }

    /** A watched UGC work as the history list shows it (video_type 5). */
    private Map<String, Object> workHistory(User u, State.Item i) {
        return o("cover", i.cover, "is_collect", i.collectors.contains(u.uid) ? 1 : 0, "progress", "1/1", "series_id", i.id,
                "series_name", i.title, "watch_num", num(i.watch), "last_series_no", 1, "section_num", 1,
                "watch_process", "0", "video_type", UgcApi.UGC_TYPE, "series_no", 1, "tags", List.of());
    }

    private Map<String, Object> history(User u, State.Watch w) {
        Series s = cat.byId.get(w.seriesId());
        return o("cover", s.cover, "is_collect", u.collects.containsKey(s.id) ? 1 : 0,
                "progress", w.seriesNo() + "/" + s.episodes.size(), "series_id", s.id, "series_name", s.name,
                "watch_num", num(s.watchNum), "last_series_no", s.episodes.size(), "section_num", s.episodes.size(),
                "watch_process", w.seriesNo() + "/" + s.episodes.size(), "video_type", 1, "series_no", w.seriesNo(), "tags", s.tags);
    }

    static List<Integer> ids(String csv) {
        List<Integer> l = new ArrayList<>();
        for (String p : csv.split(",")) {
            try {
                l.add(Integer.parseInt(p.trim()));
            } catch (NumberFormatException ignored) {
                // skip empty or bad entries
            }
        }
        return l;
    }

    private List<Object> collect(Req r) {
        User u = st.need(r);
        boolean delete = r.i("is_delete", 0) == 1;
        List<Integer> ids = ids(r.s("series_id").isEmpty() ? r.s("obj_id") : r.s("series_id"));
        if (ids.isEmpty()) throw new ApiError(10001, "parameter series_id is required");
        List<Object> out = new ArrayList<>();
        for (int id : ids) {
            Series s = st.series(id);
            if (delete && u.collects.remove(id) != null) {
                st.seriesCollects.merge(id, -1, Integer::sum);
            } else if (!delete && !u.collects.containsKey(id)) {
                u.collects.put(id, State.now());
                st.seriesCollects.merge(id, 1, Integer::sum);
            }
            out.add(o("series_id", id, "obj_id", id, "collect_num_str", num(st.collectsOf(s))));
        }
        return out;
    }

    private List<int[]> likeBody(Req r) {
        List<int[]> l = new ArrayList<>();
        if (r.json != null && r.json.isJsonArray()) {
            r.json.getAsJsonArray().forEach(e -> l.add(new int[]{State.asInt(e.getAsJsonObject().get("obj_id"), 0),
                    State.asInt(e.getAsJsonObject().get("obj_type"), 1)}));
        } else if (!r.s("obj_id").isEmpty()) {
            l.add(new int[]{r.need("obj_id"), r.i("obj_type", 1)});
        }
        return l;
    }

    /** Likes of series or episodes (obj_type 1) on the main API. */
    private List<Object> like(User u, List<int[]> objs, boolean like) {
        List<Object> out = new ArrayList<>();
        for (int[] ob : objs) {
            Series s = seriesOfObj(ob[0]);
            if (s == null) throw new ApiError(30001, "work " + ob[0] + " not found");
            String key = ob[1] + ":" + ob[0];
            if (like && u.likes.putIfAbsent(key, State.now()) == null) {
                st.seriesLikes.merge(s.id, 1, Integer::sum);
            } else if (!like && u.likes.remove(key) != null) {
                st.seriesLikes.merge(s.id, -1, Integer::sum);
            }
            out.add(o("obj_id", ob[0], "series_id", s.id, "like_num_str", num(st.likes(s))));
        }
        return out;
    }

    // ---------------------------------------------------------------- recharge and orders

    private List<JsonObject> products(boolean vip) {
        List<JsonObject> l = new ArrayList<>();
        cat.array("products").forEach(e -> {
            if (isVip(e.getAsJsonObject()) == vip) l.add(e.getAsJsonObject());
        });
        return l;
    }

    private static boolean isVip(JsonObject p) {
        return p.has("vip_days");
    }

    private static String str(JsonObject p, String k) {
        return p.has(k) ? p.get(k).getAsString() : "";
    }

    private static int intOf(JsonObject p, String k) {
        return p.has(k) ? p.get(k).getAsInt() : 0;
    }

    private static Map<String, Object> ext(JsonObject p) {
        return o("coin", intOf(p, "coin"), "bonus", intOf(p, "free_coin"), "original_bonus", 0, "total_bonus", intOf(p, "free_coin"),
                "instantly_bonus", intOf(p, "free_coin"), "other_bonus", 0);
    }

    Map<String, Object> chargeItem(JsonObject p) {
        float price = p.get("price").getAsFloat();
        String priceStr = String.format("$%.2f", price);
        int coin = intOf(p, "coin");
        int free = intOf(p, "free_coin");
        Map<String, Object> m = o("recharge_id", str(p, "recharge_id"), "store_product_id", str(p, "store_product_id"),
                "show_store_product_id", str(p, "store_product_id"), "product_type", intOf(p, "product_type"),
                "product_price", price, "is_discount", 0, "discount_price", price, "show_product_price", price,
                "googleShowProductPrice", priceStr, "googleProductPrice", priceStr, "show_productPriceStr", priceStr,
                "productPriceStr", priceStr, "symbol", "$", "currencyCode", "USD", "coin", coin, "free_coin", free,
                "is_hot", p.has("hot") && p.get("hot").getAsBoolean() ? 1 : 0, "is_activity", 0,
                "extra_rate", coin > 0 && free > 0 ? "+" + (free * 100 / coin) + "%" : "", "base_plan_id", str(p, "base_plan_id"),
                "offer_id", "", "corner_mark_text", "", "free_ratio", coin > 0 && free > 0 ? (free * 100 / coin) + "%" : "",
                "is_selected", p.has("hot") ? 1 : 0, "is_vip", isVip(p) ? 1 : 0, "package_type", 0, "product_payment", 1,
                "product_payment_name", "Google Play", "platform", 1, "platform_name", "google", "is_guide", 0,
                "subtitle", str(p, "name"), "card_style", 0, "ext", ext(p), "page_corner_mark_text", "",
                "page_corner_mark_type", 0, "retention_countdown", 0);
        if (isVip(p)) {
            m.put("perDayCostStr", String.format("$%.2f", price / p.get("vip_days").getAsInt()));
            m.put("billingPeriod", "P" + p.get("vip_days").getAsInt() + "D");
        }
        return m;
    }

    /** The app's NewVipListItem: VIP products grouped by platform and payment (all Google Play here). */
    private List<Object> vipGroups() {
        List<Object> items = products(true).stream().map(this::chargeItem).collect(Collectors.toList());
        return items.isEmpty() ? List.of() : List.of(o("platform", 1, "product_payment", 1, "data", items));
    }

    private Map<String, Object> subsCard(JsonObject p) {
        float price = p.get("price").getAsFloat();
        int days = p.get("vip_days").getAsInt();
        String priceStr = String.format("$%.2f", price);
        return o("sub_id", str(p, "store_product_id"), "base_plan_id", str(p, "base_plan_id"), "bonus_percent", "",
                "coin", 0, "per_day_cost", (double) price / days, "product_price", (double) price, "product_price_string", priceStr,
                "store_product_id", str(p, "store_product_id"), "sub_vip_name", str(p, "name"), "sub_vip_type", 1,
                "total_bonus", 0, "total_prize", 0, "symbol", "$", "productType", 2,
                "perDayCostStr", String.format("$%.2f", price / days), "googleProductPrice", priceStr, "productPriceStr", priceStr,
                "offerId", "", "promoGoogleProductPrice", "", "promoProductPriceStr", "", "promoPerDayCostStr", "");
    }

    private Map<String, Object> rechargeLists(Req r) {
        List<Object> coins = products(false).stream().map(this::chargeItem).collect(Collectors.toList());
        List<Object> vips = products(true).stream().map(this::chargeItem).collect(Collectors.toList());
        List<Object> subs = products(true).stream().filter(p -> intOf(p, "product_type") == 2).map(this::chargeItem)
                .collect(Collectors.toList());
        return o("retain_way", 0, "vipList", vipGroups(),
                "newVipList", vips, "bannerLevelList", List.of(), "normalLevelList", coins, "subscribeVipList", subs);
    }

    private Map<String, Object> createOrder(Req r, boolean h5) {
        User u = st.need(r);
        String id = r.s("recharge_id");
        JsonObject p = null;
        for (JsonElement e : cat.array("products")) {
            if (e.getAsJsonObject().get("recharge_id").getAsString().equals(id)) p = e.getAsJsonObject();
        }
        if (p == null) throw new ApiError(40001, "product " + id + " not found");
        State.Order ord = st.newOrder(u, p, r.i("payment", h5 ? 2 : 1));
        return o("order_id", ord.orderId, "payment_url", h5 ? st.base + "/pay/h5/" + ord.orderId : "");
    }

    /** Google Play verification: the store must have sold this token, paid, for the order's product; each token counts once. */
    private Map<String, Object> googlePay(Req r) {
        User u = st.need(r);
        State.Order ord = st.order(r.l("order_id", -1), u);
        String token = r.s("purchase_token");
        if (token.isEmpty()) throw new ApiError(40002, "purchase_token is required");
        if (st.usedPurchaseTokens.containsKey(token) || ord.paid) throw new ApiError(10003, "purchase already verified");
        String product = r.s("product_id");
        if (!product.isEmpty() && !product.equals(ord.product.get("store_product_id").getAsString())) {
            throw new ApiError(40005, "product does not match the order");
        }
        if (!ord.product.get("store_product_id").getAsString().equals(PlayStoreStandIn.soldProduct(token))) {
            throw new ApiError(40006, "Google Play has no paid purchase for this token");
        }
        st.usedPurchaseTokens.put(token, ord.orderId);
        ord.purchaseToken = token;
        return st.fulfil(ord, r.s("trade_no"));
    }

    private Map<String, Object> ledger(Req r, int kind) {
        User u = st.need(r);
        List<Object> l = new ArrayList<>();
        long now = State.now();
        // the bonus spent is taken from the grant that expires first: each grant's used part
        Map<State.Ledger, Integer> used = new java.util.IdentityHashMap<>();
        int spent = u.ledger.stream().filter(x -> x.kind() == 2).mapToInt(State.Ledger::bonus).sum();
        for (State.Ledger x : u.ledger.stream().filter(x -> x.kind() == 3).sorted(Comparator.comparingLong(State.Ledger::expires)).toList()) {
            used.put(x, Math.min(spent, x.bonus()));
            spent -= used.get(x);
        }
        for (int i = u.ledger.size() - 1; i >= 0; i--) {
            State.Ledger x = u.ledger.get(i);
            if (x.kind() != kind) continue;
            if (kind == 1) {
                l.add(o("flow_type", 1, "coin", x.coin() > 0 ? "+" + x.coin() : x.title(), "created_at", x.time(),
                        "flow_type_name", x.title(), "jump_type", "", "series_id", 0, "topup_type", x.coin() > 0 ? 1 : 2, "gems", x.money()));
            } else if (kind == 2) {
                l.add(o("flow_type", 2, "coin", "-" + x.coin(), "bonus", "-" + x.bonus(), "created_at", x.time(),
                        "flow_type_name", x.title(), "flow_type_detail", x.title(), "series_id", x.seriesId(),
                        "section_id", x.sectionId(), "content_type", x.sectionId() / 1000 >= 900 ? 1 : 0, "money", ""));
            } else {
                l.add(o("flow_type", 3, "is_expired", x.expires() < now ? 1 : 0, "bonus", "+" + x.bonus(), "used_bonus", String.valueOf(used.get(x)),
                        "created_at", x.time(), "expired_at", x.expires(), "flow_type_name", x.title()));
            }
        }
        return paged(r, l);
    }

    private Map<String, Object> vipSign(Req r, String counter, int prize) {
        User u = st.need(r);
        if (!u.vip(State.now())) throw new ApiError(30030, "VIP members only");
        if (st.count(u, counter) > 0) throw new ApiError(10003, "already checked in today");
        st.bump(u, counter);
        long expires = st.credit(u, 3, 0, prize, "VIP check-in", 0, 0, "");
        return o("prize_bonus", prize, "bonus_expired_at", expires);
    }

    // ---------------------------------------------------------------- sign-in and tasks

    /** Consecutive signed days ending today (or yesterday when today is not signed yet). */
    private int streak(User u) {
        java.time.LocalDate d = java.time.LocalDate.parse(State.today());
        if (!u.signDays.contains(d.toString())) d = d.minusDays(1);
        int n = 0;
        while (u.signDays.contains(d.toString())) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    private int nextSignPrize(User u) {
        return cat.array("sign_prizes").get(streak(u) % cat.array("sign_prizes").size()).getAsInt();
    }

    Map<String, Object> signList(User u) {
        int cycle = cat.array("sign_prizes").size();
        boolean today = u.signDays.contains(State.today());
        int streak = streak(u);
        int done = today ? (streak - 1) % cycle + 1 : streak % cycle;
        java.time.LocalDate start = java.time.LocalDate.parse(State.today()).minusDays(today ? done - 1 : done);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < cycle; i++) {
            String date = start.plusDays(i).toString();
            list.add(o("date", date, "day", i + 1, "is_sign", u.signDays.contains(date) ? 1 : 0,
                    "prize", cat.array("sign_prizes").get(i).getAsString()));
        }
        return o("list", list, "today_is_sign", today ? 1 : 0, "days", streak, "task_id", 0,
                "checkin_popup_type", cat.object("config").has("checkin_popup_type")
                        ? cat.object("config").get("checkin_popup_type").getAsInt() : 0,
                "first_sign_reward", "", "first_sign_reward_rate", "");
    }

    private Map<String, Object> sign(Req r) {
        User u = st.need(r);
        if (u.signDays.contains(State.today())) throw new ApiError(10003, "already signed in today");
        int prize = nextSignPrize(u);
        u.signDays.add(State.today());
        long expires = st.credit(u, 3, 0, prize, "Daily check-in", 0, 0, "");
        return o("prize_coin", prize, "bonus_expired_at", expires);
    }

    private JsonObject taskDef(int id) {
        for (JsonElement e : cat.array("tasks")) {
            if (e.getAsJsonObject().get("task_id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new ApiError(30020, "task " + id + " not found");
    }

    private int taskCoin(int id) {
        try {
            return taskDef(id).get("coin").getAsInt();
        } catch (ApiError e) {
            return 0;
        }
    }

    private int[] task(User u, int id) {
        return taskState(u, taskDef(id));
    }

    /** {status 0 open / 1 done, reward waiting / 2 reward received, progress}; daily groups restart each day. */
    private int[] taskState(User u, JsonObject t) {
        String period = t.get("group").getAsString().equals("single_task") ? "once" : State.today();
        int[] s = u.tasks.computeIfAbsent(t.get("task_id").getAsInt() + "@" + period, k -> new int[2]);
        int times = t.get("times").getAsInt();
        if (s[0] == 0) {
            int type = t.get("activity_type").getAsInt();
            // progress the server can see for itself
            int seen = switch (type) {
                case 14 -> Math.min(3, st.count(u, "episodes")) == 3 ? times : 0;
                case 7 -> u.guest() ? 0 : times;
                case 29 -> u.counters.getOrDefault("watch_seconds@" + State.today(), 0) >= 600 ? times : 0;
                default -> 0;
            };
            if (seen >= times) {
                s[1] = times;
                s[0] = 1;
            }
        }
        return s;
    }

    private Map<String, Object> taskEntity(User u, JsonObject t) {
        int[] s = taskState(u, t);
        int times = t.get("times").getAsInt();
        return o("task_id", t.get("task_id").getAsInt(), "activity_type", t.get("activity_type").getAsInt(),
                "title", t.get("title").getAsString(), "description", t.get("description").getAsString(),
                "coin", t.get("coin").getAsInt(), "status", s[0], "icon", "",
                "ext", o("has_watch_num", s[1], "watch_num", times, "task_num", times, "finish_num", s[1], "is_sub_task", 0,
                        "parent_task_id", 0, "sub_task_id", "", "ad_id", 0, "can_watch_ad", s[0] == 0 ? 1 : 0,
                        "ad_coin", t.get("coin").getAsInt(), "watch_time", 0,
                        "link", t.get("activity_type").getAsInt() == 19 ? st.base + "/h5/offer-wall" : ""));
    }

    private int openTaskCoins(User u) {
        int sum = 0;
        for (JsonElement e : cat.array("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("group").getAsString().equals("sign_ad_task")) continue; // no action earns these (the check-in ad pays the daily ad task)
            int[] s = taskState(u, t);
            if (s[0] != 2) {
                sum += t.get("coin").getAsInt() * (t.get("activity_type").getAsInt() == 8 ? t.get("times").getAsInt() - s[1] : 1);
            }
        }
        return sum;
    }

    private Map<String, Object> taskList(Req r) {
        User u = st.need(r);
        Map<String, Object> m = o("daily_task", new ArrayList<>(), "single_task", new ArrayList<>(), "watch_task",
                new ArrayList<>(), "sign_ad_task", new ArrayList<>(), "is_sign_notice", u.signNotice, "starmobi_task_group", "");
        int[] ad = new int[4]; // daily ad tasks {num, done}, check-in ad tasks {num, done}
        for (JsonElement e : cat.array("tasks")) {
            JsonObject t = e.getAsJsonObject();
            String g = t.get("group").getAsString();
            @SuppressWarnings("unchecked")
            List<Object> group = (List<Object>) m.get(g);
            group.add(taskEntity(u, t));
            if (t.get("activity_type").getAsInt() == 8) {
                int i = g.equals("sign_ad_task") ? 2 : 0;
                ad[i] += t.get("times").getAsInt();
                ad[i + 1] += taskState(u, t)[1];
            }
        }
        m.put("ad_task_ext", o("ad_task_num", ad[0], "ad_finish_num", ad[1], "first_ad_reward_rate", ""));
        m.put("sign_ad_task_ext", o("ad_task_num", ad[2], "ad_finish_num", ad[3], "first_ad_reward_rate", ""));
        return m;
    }

    /** Ad tasks pay per watched ad until their count is reached; other tasks pay once when done. */
    private Map<String, Object> receiveTaskReward(Req r) {
        User u = st.need(r);
        JsonObject t = taskDef(r.need("task_id"));
        int[] s = taskState(u, t);
        int times = t.get("times").getAsInt();
        if (s[0] == 2) throw new ApiError(10003, "task reward already received");
        if (t.get("activity_type").getAsInt() == 8) {
            s[1]++;
            s[0] = s[1] >= times ? 2 : 0;
        } else {
            if (s[0] == 0) throw new ApiError(30021, "task not completed yet");
            s[0] = 2;
        }
        int coin = t.get("coin").getAsInt();
        long expires = st.credit(u, 3, 0, coin, t.get("title").getAsString(), r.i("series_id", 0), r.i("section_id", 0), "");
        return o("coin", coin, "bonus_expired_at", expires);
    }

    // ---------------------------------------------------------------- feedback and inbox

    private Map<String, Object> submitFeedback(Req r) {
        User u = st.need(r);
        if (r.s("content").isEmpty()) throw new ApiError(10001, "parameter content is required");
        int id = st.nextId();
        List<String> images = new ArrayList<>();
        for (StandInServer.Part p : r.files) {
            String name = p.fileName().replaceAll("[^A-Za-z0-9._-]", "_");
            images.add(st.storeUpload("/media/feedback/" + id + "-" + images.size() + "-" + name, p.contentType(), p.bytes()));
        }
        st.feedback.add(new State.Feedback(id, u.uid, r.i("feedback_type", 0), r.s("content"), r.s("contact_info"),
                r.s("feedback_from"), images, State.now()));
        st.message(u, "Feedback received", "Thanks, we received your feedback #" + id + ".", 0);
        return o();
    }

    private Map<String, Object> messageStatus(Req r) {
        int unread = (int) st.need(r).inbox.stream().filter(x -> x.get("is_read").equals(0)).count();
        return o("is_new", unread > 0 ? 1 : 0, "notReadNums", unread, "notReadInteractiveNums", 0, "notReadNotifyNums", unread,
                "notReadCreatorNums", 0);
    }

    private Map<String, Object> inbox(Req r) {
        User u = st.need(r);
        List<Object> l = new ArrayList<>(u.inbox);
        java.util.Collections.reverse(l);
        return paged(r, l);
    }

    // ---------------------------------------------------------------- short stories

    private JsonObject storyDef(int id) {
        for (JsonElement e : cat.array("stories")) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        throw new ApiError(30001, "story " + id + " not found");
    }

    private Map<String, Object> story(User u, JsonObject s) {
        int id = s.get("id").getAsInt();
        List<String> tags = new ArrayList<>();
        s.getAsJsonArray("tags").forEach(t -> tags.add(t.getAsString()));
        return o("story_id", id, "icon_type", 0, "icon_text", "", "icon_color", "", "story_name", s.get("name").getAsString(),
                "watch_num", num(s.get("watch_num").getAsInt()), "cover", st.base + s.get("cover").getAsString(), "id", id,
                "uid", 0, "watch_time", 0, "tags", tags, "author", s.get("author").getAsString(),
                "is_collect", u != null && u.storyCollects.containsKey(id) ? 1 : 0);
    }

    /** Chapter ids (story id * 1000 + chapter number) of the story's charged chapters. */
    private static List<Integer> chargedChapters(JsonObject s) {
        List<Integer> l = new ArrayList<>();
        for (JsonElement e : s.getAsJsonArray("chapters")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("price").getAsInt() > 0) l.add(s.get("id").getAsInt() * 1000 + c.get("no").getAsInt());
        }
        return l;
    }

    /** The whole story's price: the sum of its charged chapters' prices. */
    private static int storyPrice(JsonObject s) {
        int sum = 0;
        for (JsonElement e : s.getAsJsonArray("chapters")) sum += e.getAsJsonObject().get("price").getAsInt();
        return sum;
    }

    /** Whether every charged chapter is unlocked (so a free story counts as paid). */
    private boolean storyPaid(User u, JsonObject s) {
        List<Integer> charged = chargedChapters(s);
        return charged.isEmpty() || u != null && u.storyUnlocks.containsAll(charged);
    }

    private Map<String, Object> chapterList(Req r) {
        User u = st.user(r);
        JsonObject s = storyDef(r.need("story_id"));
        int id = s.get("id").getAsInt();
        boolean paid = storyPaid(u, s);
        List<Object> list = new ArrayList<>();
        for (JsonElement e : s.getAsJsonArray("chapters")) {
            JsonObject c = e.getAsJsonObject();
            int no = c.get("no").getAsInt();
            boolean charged = c.get("price").getAsInt() > 0;
            list.add(o("chapter_id", id * 1000 + no, "chapter_no", no, "title", c.get("title").getAsString(),
                    "url", paid || !charged ? st.base + "/media/story/" + id + "/" + no + ".txt" : "", "is_charge", charged ? 1 : 0));
        }
        List<Integer> charged = chargedChapters(s);
        Map<String, Object> m = story(u, s);
        m.putAll(o("story_name", s.get("name").getAsString(), "chapter_total", list.size(),
                "serial_status", s.get("serial_status").getAsInt(), "charge_type", 1,
                "fee_chapter", charged.isEmpty() ? 0 : charged.get(0) % 1000,
                "collect_num", String.valueOf(st.users.values().stream().filter(x -> x.storyCollects.containsKey(id)).count()),
                "like_num", "0", "story_introductions", s.get("description").getAsString(),
                "is_pay", paid ? 1 : 0, "price", storyPrice(s),
                "list", list, "last_chapter_no", u == null ? 0 : u.storyHistory.getOrDefault(id, 0)));
        return m;
    }

    // ---------------------------------------------------------------- comments (also used by the UGC API)

    int commentCount(int objType, int objId) {
        return (int) st.comments.stream().filter(c -> c.objType == objType && c.objId == objId).count();
    }

    private int[] commentObj(Req r) {
        int objId = r.i("obj_id", r.i("series_id", 0));
        int objType = r.i("obj_type", r.i("video_type", 1));
        if (objId == 0) throw new ApiError(10001, "parameter obj_id is required");
        return new int[]{objType, objId};
    }

    private Map<String, Object> comment(User viewer, State.Comment c, boolean withSub) {
        User from = st.users.get(c.uid);
        User to = st.users.get(c.toUid);
        List<State.Comment> subs = st.comments.stream().filter(x -> x.parentId == c.id).collect(Collectors.toList());
        return o("itemType", 0, "id", c.id, "obj_id", c.objId, "obj_type", c.objType, "parent_comment_id", c.parentId,
                "from_uid", c.uid, "to_uid", c.toUid, "series_id", c.seriesId, "comment_content", c.content,
                "like_num", c.likes.size(), "sub_comment_num", subs.size(),
                "from_avatar", from == null ? "" : from.avatar, "from_nick_name", from == null ? "User" : from.nick,
                "from_is_visitor", from != null && from.guest() ? 1 : 0,
                "to_avatar", to == null ? "" : to.avatar, "to_nick_name", to == null ? "" : to.nick,
                "to_is_visitor", to != null && to.guest() ? 1 : 0,
                "is_like", viewer != null && c.likes.contains(viewer.uid) ? 1 : 0, "comment_time", c.time,
                "sub_comment", withSub && !subs.isEmpty() ? comment(viewer, subs.get(subs.size() - 1), false) : null,
                "is_reply_parent", c.toUid == 0 ? 1 : 0, "series_no", c.seriesNo);
    }

    Map<String, Object> parentComments(Req r) {
        User u = st.user(r);
        int[] ob = commentObj(r);
        List<Object> l = st.comments.stream().filter(c -> c.objType == ob[0] && c.objId == ob[1] && c.parentId == 0)
                .sorted(Comparator.comparingInt((State.Comment c) -> -c.id)).map(c -> comment(u, c, true)).collect(Collectors.toList());
        Map<String, Object> m = paged(r, l);
        m.put("actor_comment", List.of());
        m.put("total_comment_num", commentCount(ob[0], ob[1]));
        m.put("cut_time", r.l("cut_time", State.now()));
        m.put("watched_video_nums", u == null ? 0 : u.history.size());
        m.put("open_comment", 1);
        return m;
    }

    Map<String, Object> subComments(Req r) {
        User u = st.user(r);
        int parent = r.need("parent_comment_id");
        int after = r.i("last_comment_id", 0);
        List<Object> l = st.comments.stream().filter(c -> c.parentId == parent && c.id > after).limit(10)
                .map(c -> comment(u, c, false)).collect(Collectors.toList());
        return o("list", l, "paging", paging(1, 10, l.size()), "total_comment_num", l.size());
    }

    Map<String, Object> writeComment(Req r) {
        User u = st.need(r);
        int[] ob = commentObj(r);
        if (r.s("comment_content").isEmpty()) throw new ApiError(10001, "comment is empty");
        State.Comment c = new State.Comment();
        c.id = st.nextId();
        c.objType = ob[0];
        c.objId = ob[1];
        c.seriesId = r.i("series_id", ob[1]);
        c.seriesNo = r.i("series_no", -1);
        c.parentId = r.i("parent_comment_id", 0);
        int replyTo = r.i("sub_comment_id", 0);
        st.comments.stream().filter(x -> x.id == (replyTo != 0 ? replyTo : c.parentId)).findFirst().ifPresent(x -> c.toUid = x.uid);
        c.uid = u.uid;
        c.content = r.s("comment_content");
        c.time = System.currentTimeMillis(); // the app shows comment_time as milliseconds
        st.comments.add(c);
        return o("detail", comment(u, c, false), "total_comment_num", commentCount(ob[0], ob[1]), "open_comment", 1);
    }

    Map<String, Object> likeComment(Req r) {
        User u = st.need(r);
        int id = r.need("comment_id");
        State.Comment c = st.comments.stream().filter(x -> x.id == id).findFirst()
                .orElseThrow(() -> new ApiError(30040, "comment not found"));
        if (r.i("is_like", 1) == 1) {
            c.likes.add(u.uid);
        } else {
            c.likes.remove(u.uid);
        }
        return o();
    }

    Map<String, Object> deleteComment(Req r) {
        User u = st.need(r);
        int id = r.need("comment_id");
        State.Comment c = st.comments.stream().filter(x -> x.id == id).findFirst()
                .orElseThrow(() -> new ApiError(30040, "comment not found"));
        if (c.uid != u.uid) throw new ApiError(30041, "you can only delete your own comments");
        st.comments.removeIf(x -> x.id == id || x.parentId == id);
        return o();
    }
}
