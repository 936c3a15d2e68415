// Stand-in for the backend's content database: the series, episodes, products, tasks and other
// tables read from stubs/server/catalogue.json (class path resource "catalogue.json", or the file).
package stubs.server;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalogue {

    /** A series as the data file gives it (snake_case keys map onto these fields). */
    static final class Series {
        int id, serialStatus, watchNum, likeNum, collectNum;
        String name, description, cover, releaseDate, director, writer, starring;
        List<String> tags = new ArrayList<>();
        List<Integer> classify = new ArrayList<>();
        boolean vipFree, adUnlock;
        List<Episode> episodes = new ArrayList<>();

        Episode episode(int no) {
            return no >= 1 && no <= episodes.size() ? episodes.get(no - 1) : null;
        }

        /** The usual price of a locked episode, 0 when all are free. */
        int unitPrice() {
            return episodes.stream().mapToInt(e -> e.price).max().orElse(0);
        }

        int duration() {
            return episodes.stream().mapToInt(e -> e.duration).sum();
        }
    }

    static final class Episode {
        transient Series series;
        transient int sectionId;
        int no, duration, price;
        String title, video;

        boolean charged() {
            return price > 0;
        }
    }

    final List<Series> series = new ArrayList<>();
    final Map<Integer, Series> byId = new LinkedHashMap<>();
    final Map<Integer, Episode> bySection = new LinkedHashMap<>();
    final JsonObject raw;

    private Catalogue(JsonObject raw, String base) {
        this.raw = raw;
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        for (JsonElement e : raw.getAsJsonArray("series")) {
            Series s = gson.fromJson(e, Series.class);
            s.cover = url(base, s.cover);
            for (Episode ep : s.episodes) {
                ep.series = s;
                // section ids are unique across the catalogue: series id * 1000 + episode number
                ep.sectionId = s.id * 1000 + ep.no;
                ep.video = url(base, ep.video);
                bySection.put(ep.sectionId, ep);
            }
            series.add(s);
            byId.put(s.id, s);
        }
    }

    private static String url(String base, String path) {
        return path.startsWith("/") ? base + path : path;
    }

    JsonArray array(String key) {
        return raw.has(key) ? raw.getAsJsonArray(key) : new JsonArray();
    }

    JsonObject object(String key) {
        return raw.has(key) ? raw.getAsJsonObject(key) : new JsonObject();
    }

    /** Reads catalogue.json: system property stand-in.catalogue, then the class path, then the work tree. */
    static Catalogue load(String base) {
        try {
            String text = null;
            String prop = System.getProperty("stand-in.catalogue", "");
            if (!prop.isEmpty()) text = Files.readString(Paths.get(prop));
            if (text == null) {
                for (String name : new String[]{"catalogue.json", "stubs/server/catalogue.json"}) {
                    try (InputStream in = Catalogue.class.getClassLoader().getResourceAsStream(name)) {
                        if (in != null) {
                            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                            break;
                        }
                    }
                }
            }
            for (Path dir = Paths.get("").toAbsolutePath(); text == null && dir != null; dir = dir.getParent()) {
                Path f = dir.resolve("stubs/server/catalogue.json");
                if (Files.isRegularFile(f)) text = Files.readString(f);
            }
            if (text == null) throw new IllegalStateException("stubs/server/catalogue.json not found");
            return new Catalogue(JsonParser.parseString(text).getAsJsonObject(), base);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
