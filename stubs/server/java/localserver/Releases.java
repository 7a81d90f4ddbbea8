// Part of the local server replacement (stubs/server, see the README): the release catalogue,
// seeded from the "releases" part of the seed file, for the filter and discover lists, and the
// release pages (franchises, episodes, videos, platforms, schedule) with each viewer's votes,
// lists, favourites and history, seeded from the "release_pages" part.
package localserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * A release is its seeded fields; category_id, status_id, studio, source and country are what the
 * filter matches besides year, season and episode count. Every method is synchronized: the server
 * handles requests on several threads.
 */
final class Releases {

    private final List<ObjectNode> releases = new ArrayList<>();
    private final Store store;
    private final JsonNode pages;
    // Episode types: the seed's "types", as the notification settings list them.
    private final JsonNode types;
    // Genre names by release id: the seed's "release_genres", for the filter.
    private final JsonNode genres;
    private final List<ObjectNode> videos = new ArrayList<>();
    private final List<ObjectNode> appeals = new ArrayList<>();
    // Per viewer, by release id, in the order added: vote {vote, votedAt}, list {status, addedAt},
    // favourite and history timestamps; per viewer the favourite videos.
    private final Map<Long, Map<Long, long[]>> votes = new HashMap<>();
    private final Map<Long, Map<Long, long[]>> lists = new HashMap<>();
    private final Map<Long, Map<Long, Long>> favorites = new HashMap<>();
    private final Map<Long, Map<Long, Long>> history = new HashMap<>();
    private final Map<Long, Map<Long, Long>> favoriteVideos = new HashMap<>();

    Releases(Store store, File seed) throws IOException {
        this.store = store;
        JsonNode root = store.mapper.readTree(seed);
        for (JsonNode r : root.path("releases")) releases.add(((ObjectNode) r).deepCopy());
        pages = root.path("release_pages");
        types = root.path("types");
        genres = root.path("release_genres");
        for (JsonNode v : pages.path("videos")) videos.add(((ObjectNode) v).deepCopy());
        for (JsonNode v : pages.path("votes")) of(votes, v).put(v.path("release_id").asLong(), new long[]{v.path("vote").asLong(), v.path("voted_at").asLong()});
        for (JsonNode l : pages.path("lists")) of(lists, l).put(l.path("release_id").asLong(), new long[]{l.path("status").asLong(), l.path("added_at").asLong()});
        for (JsonNode f : pages.path("favorites")) of(favorites, f).put(f.path("release_id").asLong(), f.path("added_at").asLong());
        for (JsonNode h : pages.path("history")) of(history, h).put(h.path("release_id").asLong(), h.path("timestamp").asLong());
    }

    private static <V> Map<Long, V> of(Map<Long, Map<Long, V>> byViewer, JsonNode seeded) {
        return byViewer.computeIfAbsent(seeded.path("profile_id").asLong(), k -> new LinkedHashMap<>());
    }

    private static <V> Map<Long, V> mine(Map<Long, Map<Long, V>> byViewer, Long viewer) {
        return viewer == null ? Map.of() : byViewer.computeIfAbsent(viewer, k -> new LinkedHashMap<>());
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private ObjectNode seeded(long id) {
        return releases.stream().filter(r -> r.path("id").asLong() == id).findFirst().orElse(null);
    }

    synchronized boolean exists(long id) {
        return seeded(id) != null;
    }

    /**
     * The release as the viewer sees it: the seeded fields with everyone's votes in its grade, the
     * viewer's vote, list, favourite and history, and its franchise.
     */
    synchronized ObjectNode release(long id, Long viewer) {
        ObjectNode r = seeded(id).deepCopy();
        double sum = r.path("grade").asDouble(0) * r.path("vote_count").asInt(0);
        int count = r.path("vote_count").asInt(0);
        for (Map<Long, long[]> given : votes.values()) {
            if (given.containsKey(id)) { sum += given.get(id)[0]; count++; }
        }
        r.put("vote_count", count);
        r.put("grade", count == 0 ? 0 : sum / count);
        long[] vote = mine(votes, viewer).get(id);
        if (vote != null) r.put("my_vote", vote[0]).put("voted_at", vote[1]);
        long[] list = mine(lists, viewer).get(id);
        r.put("profile_list_status", list == null ? 0 : list[0]);
        r.put("is_favorite", mine(favorites, viewer).containsKey(id));
        Long viewed = mine(history, viewer).get(id);
        r.put("is_viewed", viewed != null);
        r.put("last_view_timestamp", viewed == null ? 0 : viewed);
        for (JsonNode f : pages.path("related")) {
            for (JsonNode member : f.path("releases")) if (member.asLong() == id) r.set("related", franchise(f));
        }
        // The release's first source stands for its latest episode update.
        for (JsonNode s : pages.path("sources")) {
            if (s.path("release_id").asLong() == id && !r.has("last_episode_update")) r.set("last_episode_update", update(s));
        }
        return r;
    }

    private ObjectNode franchise(JsonNode f) {
        ObjectNode related = ((ObjectNode) f).deepCopy();
        related.remove("releases");
        related.put("release_count", f.path("releases").size());
        return related;
    }

    private List<ObjectNode> releases(Iterable<Long> ids, Long viewer) {
        List<ObjectNode> found = new ArrayList<>();
        for (long id : ids) if (exists(id)) found.add(release(id, viewer));
        return found;
    }

    // Code 2: no such release; 3: a vote outside one to five stars.
    synchronized int vote(long viewer, long id, int vote) {
        if (!exists(id)) return 2;
        if (vote < 1 || vote > 5) return 3;
        mine(votes, viewer).put(id, new long[]{vote, now()});
        return 0;
    }

    // Code 2: no such release; 3: the viewer gave it no vote.
    synchronized int deleteVote(long viewer, long id) {
        if (!exists(id)) return 2;
        return mine(votes, viewer).remove(id) == null ? 3 : 0;
    }

    /** The releases the profile rated; sort 1 newest vote first, 2 oldest, 3 to 7 only five to one stars. */
    synchronized List<ObjectNode> voted(long profile, int sort, Long viewer) {
        List<Map.Entry<Long, long[]>> given = new ArrayList<>(mine(votes, profile).entrySet());
        given.removeIf(e -> sort >= 3 && sort <= 7 && e.getValue()[0] != 8 - sort);
        given.sort(Comparator.comparingLong(e -> e.getValue()[1]));
        if (sort != 2) Collections.reverse(given);
        return releases(given.stream().map(Map.Entry::getKey).toList(), viewer);
    }

    /** The releases in the viewer's lists or history that it gave no vote yet. */
    synchronized List<ObjectNode> unvoted(long viewer) {
        Set<Long> ids = new LinkedHashSet<>(mine(lists, viewer).keySet());
        ids.addAll(mine(history, viewer).keySet());
        ids.removeAll(mine(votes, viewer).keySet());
        return releases(ids, viewer);
    }

    // Code 2: no such release; 3: no such list (1 watching, 2 plans, 3 completed, 4 on hold, 5 dropped).
    synchronized int addToList(long viewer, int status, long id) {
        if (!exists(id)) return 2;
        if (status < 1 || status > 5) return 3;
        mine(lists, viewer).put(id, new long[]{status, now()});
        return 0;
    }

    // Code 2: no such release; 3: the release is not in that list.
    synchronized int deleteFromList(long viewer, int status, long id) {
        if (!exists(id)) return 2;
        long[] list = mine(lists, viewer).get(id);
        if (list == null || list[0] != status) return 3;
        mine(lists, viewer).remove(id);
        return 0;
    }

    /** A profile's list (status 0: all lists), newest added first; sort 2 oldest first. */
    synchronized List<ObjectNode> list(long profile, int status, int sort, Long viewer) {
        List<Map.Entry<Long, long[]>> in = new ArrayList<>(mine(lists, profile).entrySet());
        in.removeIf(e -> status != 0 && e.getValue()[0] != status);
        in.sort(Comparator.comparingLong(e -> e.getValue()[1]));
        Collections.reverse(in);
        return sorted(releases(in.stream().map(Map.Entry::getKey).toList(), viewer), sort);
    }

    /**
     * The bookmarks' sorts of a list given newest added first: 2 oldest added first, 3 newest
     * aired first, 4 oldest, 5 title Z to A, 6 A to Z; other values keep it.
     */
    List<ObjectNode> sorted(List<ObjectNode> in, int sort) {
        List<ObjectNode> out = new ArrayList<>(in);
        if (sort == 2) Collections.reverse(out);
        if (sort == 3 || sort == 4) out.sort(Comparator.comparingLong(r -> r.path("aired_on_date").asLong()));
        if (sort == 5 || sort == 6) out.sort(Comparator.comparing(r -> r.path("title_ru").asText("")));
        if (sort == 3 || sort == 5) Collections.reverse(out);
        return out;
    }

    // Code 2: no such release; 3: already a favourite (adding) or not one (deleting).
    synchronized int favorite(long viewer, long id, boolean add) {
        if (!exists(id)) return 2;
        Map<Long, Long> mine = mine(favorites, viewer);
        if (mine.containsKey(id) == add) return 3;
        if (add) mine.put(id, now()); else mine.remove(id);
        return 0;
    }

    // Code 2: the release is not in the viewer's history.
    synchronized int deleteHistory(long viewer, long id) {
        return mine(history, viewer).remove(id) == null ? 2 : 0;
    }

    /** Newest first, as the bookmarks tabs list them. */
    private List<ObjectNode> latest(Map<Long, Long> added, Long viewer) {
        List<Map.Entry<Long, Long>> in = new ArrayList<>(added.entrySet());
        in.sort(Map.Entry.<Long, Long>comparingByValue().reversed());
        return releases(in.stream().map(Map.Entry::getKey).toList(), viewer);
    }

    /**
     * Release search by title (empty query: all); where: "all", "favorites", "history" or a list
     * status. The franchise whose name matches comes along.
     */
    synchronized List<ObjectNode> search(String query, String where, Long viewer) {
        List<ObjectNode> in = switch (where) {
            case "all" -> releases(releases.stream().map(r -> r.path("id").asLong()).toList(), viewer);
            case "favorites" -> latest(mine(favorites, viewer), viewer);
            case "history" -> latest(mine(history, viewer), viewer);
            default -> viewer == null ? List.of() : list(viewer, Integer.parseInt(where), 1, viewer);
        };
        String q = query == null ? "" : query.toLowerCase(Locale.ROOT);
        return in.stream().filter(r -> matches(q, r, "title_ru") || matches(q, r, "title_original") || matches(q, r, "title_alt")).toList();
    }

    synchronized ObjectNode relatedMatching(String query) {
        if (query == null || query.isBlank()) return null;
        for (JsonNode f : pages.path("related")) {
            if (matches(query.toLowerCase(Locale.ROOT), f, "name") || matches(query.toLowerCase(Locale.ROOT), f, "name_ru")) return franchise(f);
        }
        return null;
    }

    private static boolean matches(String q, JsonNode r, String field) {
        return r.path(field).asText("").toLowerCase(Locale.ROOT).contains(q);
    }

    /** The franchise's releases, oldest aired first; null when there is no such franchise. */
    synchronized List<ObjectNode> related(long id, Long viewer) {
        for (JsonNode f : pages.path("related")) {
            if (f.path("id").asLong() != id) continue;
            List<Long> ids = new ArrayList<>();
            f.path("releases").forEach(m -> ids.add(m.asLong()));
            List<ObjectNode> found = releases(ids, viewer);
            found.sort(Comparator.comparingLong(r -> r.path("aired_on_date").asLong()));
            return found;
        }
        return null;
    }

    /** The week's releases by weekday, from the seeded schedule. */
    synchronized ObjectNode schedule() {
        ObjectNode week = store.mapper.createObjectNode();
        pages.path("schedule").fields().forEachRemaining(day -> {
            List<Long> ids = new ArrayList<>();
            day.getValue().forEach(id -> ids.add(id.asLong()));
            week.putArray(day.getKey()).addAll(releases(ids, null));
        });
        return week;
    }

    /** The episode types the release has sources in, each with its episode count. */
    synchronized List<ObjectNode> types(long id) {
        List<ObjectNode> found = new ArrayList<>();
        for (JsonNode t : types) {
            long count = 0;
            for (JsonNode s : sourcesOf(id, t.path("id").asLong())) count += s.path("episodes_count").asLong();
            if (count > 0) found.add(((ObjectNode) t).deepCopy().put("episodes_count", count));
        }
        return found;
    }

    /** The release's sources of that type, each with its type. */
    synchronized List<ObjectNode> sources(long id, long type) {
        List<ObjectNode> found = new ArrayList<>();
        for (JsonNode s : sourcesOf(id, type)) {
            ObjectNode source = ((ObjectNode) s).deepCopy();
            source.remove("release_id");
            source.remove("type_id");
            for (JsonNode t : types) if (t.path("id").asLong() == type) source.set("type", t.deepCopy());
            found.add(source);
        }
        return found;
    }

    private List<JsonNode> sourcesOf(long id, long type) {
        List<JsonNode> found = new ArrayList<>();
        for (JsonNode s : pages.path("sources")) {
            if (s.path("release_id").asLong() == id && s.path("type_id").asLong() == type) found.add(s);
        }
        return found;
    }

    /**
     * The source's episodes, numbered from one; empty for an unknown source. The source's "player"
     * gives each a url on this server: the media file, a player page with the episode list, or an
     * iframe page; a source with none gives no url.
     */
    synchronized List<ObjectNode> episodes(long id, long type, long source, String base) {
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode s : sources(id, type)) {
            if (s.path("id").asLong() != source) continue;
            String player = s.path("player").asText("");
            s.remove("player");
            for (int n = 1; n <= s.path("episodes_count").asInt(); n++) {
                ObjectNode episode = store.mapper.createObjectNode().put("position", n).put("name", n + " серия").put("iframe", player.equals("iframe"));
                if (player.equals("file")) episode.put("url", base + "episode/file/" + source + "/" + n);
                if (player.equals("studiomir")) episode.put("url", base + "studiomir/" + source + "?ep=" + n);
                if (player.equals("iframe")) episode.put("url", base + "episode/embed/" + source + "/" + n);
                found.add(episode.set("source", s));
            }
        }
        return found;
    }

    /** A player page in the shape the StudioMir parser reads: the source's episode files, in order. */
    synchronized String playerPage(long source, String base) {
        StringBuilder files = new StringBuilder();
        for (JsonNode s : pages.path("sources")) {
            if (s.path("id").asLong() != source) continue;
            for (int n = 1; n <= s.path("episodes_count").asInt(); n++) {
                if (n > 1) files.append(",\n");
                files.append("{\"title\":\"").append(n).append(" серия\",\"file\":\"").append(base).append("episode/file/").append(source).append('/').append(n).append("\"}");
            }
        }
        return "<html><body><div id=\"player\"></div><script>new Playerjs({id: \"player\", file: [\n" + files + "\n]});</script></body></html>";
    }

    /** The latest episode of each release in that source, newest release first. */
    synchronized List<ObjectNode> updates(long source) {
        List<ObjectNode> found = new ArrayList<>();
        for (JsonNode s : pages.path("sources")) {
            if (s.path("id").asLong() != source) continue;
            found.add(update(s).set("release", release(s.path("release_id").asLong(), null)));
        }
        return found;
    }

    /** The source's latest episode, without its release. */
    private ObjectNode update(JsonNode s) {
        String type = "";
        for (JsonNode t : types) if (t.path("id").asLong() == s.path("type_id").asLong()) type = t.path("name").asText();
        return store.mapper.createObjectNode().put("id", s.path("id").asLong()).put("source_name", s.path("name").asText())
                .put("type_name", type).put("last_episode_update_name", s.path("episodes_count").asInt() + " серия")
                .put("timestamp", seeded(s.path("release_id").asLong()).path("aired_on_date").asLong());
    }

    synchronized List<ObjectNode> platforms(long id) {
        List<ObjectNode> found = new ArrayList<>();
        for (JsonNode p : pages.path("platforms")) {
            if (p.path("release_id").asLong() == id) found.add(((ObjectNode) p).deepCopy().without("release_id"));
        }
        return found;
    }

    synchronized List<ObjectNode> videoCategories() {
        List<ObjectNode> found = new ArrayList<>();
        pages.path("video_categories").forEach(c -> found.add((ObjectNode) c.deepCopy()));
        return found;
    }

    private ObjectNode category(long id) {
        for (ObjectNode c : videoCategories()) if (c.path("id").asLong() == id) return c;
        return null;
    }

    private ObjectNode video(ObjectNode v, Long viewer) {
        ObjectNode video = v.deepCopy();
        long release = video.remove("release_id").asLong();
        video.set("release", release(release, viewer));
        video.set("category", category(video.remove("category_id").asLong()));
        JsonNode profile = video.remove("profile_id");
        if (profile != null) video.set("profile", store.profile(profile.asLong(), viewer));
        video.put("is_favorite", mine(favoriteVideos, viewer).containsKey(video.path("id").asLong()));
        return video;
    }

    /** The release's videos, newest first; category 0: every category. */
    synchronized List<ObjectNode> videos(long release, long category, Long viewer) {
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode v : videos) {
            if (v.path("release_id").asLong() == release && (category == 0 || v.path("category_id").asLong() == category)) found.add(video(v, viewer));
        }
        found.sort(Comparator.comparingLong((ObjectNode v) -> v.path("timestamp").asLong()).reversed());
        return found;
    }

    /** The release's videos page: a block of the first videos per category, the latest ones and the platforms. */
    synchronized ObjectNode videoPage(long release) {
        ObjectNode page = store.mapper.createObjectNode();
        page.set("release", release(release, null));
        ArrayNode blocks = page.putArray("blocks");
        for (ObjectNode c : videoCategories()) {
            List<ObjectNode> in = videos(release, c.path("id").asLong(), null);
            if (!in.isEmpty()) blocks.addObject().<ObjectNode>set("category", c).putArray("videos").addAll(in.stream().limit(5).toList());
        }
        page.putArray("last_videos").addAll(videos(release, 0, null).stream().limit(5).toList());
        page.putArray("streaming_platforms").addAll(platforms(release));
        page.put("can_appeal", true);
        return page;
    }

    /** The videos the profile keeps as favourites, latest first. */
    synchronized List<ObjectNode> favoriteVideos(long profile) {
        List<ObjectNode> found = new ArrayList<>();
        List<Map.Entry<Long, Long>> kept = new ArrayList<>(mine(favoriteVideos, profile).entrySet());
        kept.sort(Map.Entry.<Long, Long>comparingByValue().reversed());
        for (Map.Entry<Long, Long> e : kept) {
            for (ObjectNode v : videos) if (v.path("id").asLong() == e.getKey()) found.add(video(v, profile));
        }
        return found;
    }

    // Code 2: no such video; 3: already a favourite (adding) or not one (deleting).
    synchronized int favoriteVideo(long viewer, long id, boolean add) {
        if (videos.stream().noneMatch(v -> v.path("id").asLong() == id)) return 2;
        Map<Long, Long> mine = mine(favoriteVideos, viewer);
        if (mine.containsKey(id) == add) return 3;
        if (add) mine.put(id, now()); else mine.remove(id);
        return 0;
    }

    /**
     * Files a video appeal (codes of ReleaseVideoAppealResponse): 2 no such release, 3 title not 1 to
     * 100 characters, 4 no such category, 5 not a web link, 6 the viewer already sent this link.
     */
    synchronized int appeal(long viewer, Map<String, String> f) {
        long release = Long.parseLong(f.getOrDefault("release_id", "0"));
        String title = f.getOrDefault("title", "").trim();
        String url = f.getOrDefault("url", "").trim();
        if (!exists(release)) return 2;
        if (title.isEmpty() || title.length() > 100) return 3;
        long category = Long.parseLong(f.getOrDefault("category_id", "0"));
        if (category(category) == null) return 4;
        if (!url.matches("https?://\\S+")) return 5;
        if (appeals.stream().anyMatch(a -> a.path("profile_id").asLong() == viewer && a.path("url").asText().equals(url))) return 6;
        appeals.add(store.mapper.createObjectNode().put("id", appeals.size() + 1).put("title", title).put("url", url)
                .put("release_id", release).put("category_id", category).put("profile_id", viewer).put("timestamp", now()));
        return 0;
    }

    /** The viewer's own appeals, latest first. */
    synchronized List<ObjectNode> appeals(long viewer) {
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode a : appeals) if (a.path("profile_id").asLong() == viewer) found.add(0, video(a, viewer));
        return found;
    }

    /**
     * The releases matching every field the filter request sets (JSON fields of FilterRequest);
     * sort 0 newest first, 1 best grade first, any other most votes first.
     */
    synchronized List<ObjectNode> filter(Map<String, String> query) {
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode r : releases) {
            if (!same(r, "category_id", query) || !same(r, "status_id", query) || !same(r, "season", query)) continue;
            if (!sameText(r, "studio", query) || !sameText(r, "source", query) || !sameText(r, "country", query)) continue;
            if (!genresMatch(r, query)) continue;
            int year = r.path("year").asInt(0);
            if (query.containsKey("start_year") && year < Integer.parseInt(query.get("start_year"))) continue;
            if (query.containsKey("end_year") && year > Integer.parseInt(query.get("end_year"))) continue;
            int episodes = r.path("episodes_total").asInt(0);
            if (query.containsKey("episodes_from") && episodes < Integer.parseInt(query.get("episodes_from"))) continue;
            if (query.containsKey("episodes_to") && episodes > Integer.parseInt(query.get("episodes_to"))) continue;
            found.add(r);
        }
        found.sort(order(query.getOrDefault("sort", "0")));
        return found;
    }

    /** A copy of the release, for answers that embed it; null when there is none. */
    synchronized ObjectNode release(long id) {
        for (ObjectNode r : releases) if (r.path("id").asLong() == id) return r.deepCopy();
        return null;
    }

    /** Being watched now: the releases in someone's watching list (status 1), most watchers first. */
    synchronized List<ObjectNode> watching(Long viewer) {
        Map<Long, Integer> watchers = new HashMap<>();
        for (Map<Long, long[]> list : lists.values()) {
            list.forEach((id, entry) -> {
                if (entry[0] == 1) watchers.merge(id, 1, Integer::sum);
            });
        }
        List<Long> ids = new ArrayList<>(watchers.keySet());
        ids.sort(Comparator.comparingInt((Long id) -> watchers.get(id)).reversed());
        return releases(ids, viewer);
    }

    /** Recommended: the best graded releases first. */
    synchronized List<ObjectNode> recommended() {
        List<ObjectNode> all = new ArrayList<>(releases);
        all.sort(order("1"));
        return all;
    }

    private static Comparator<ObjectNode> order(String sort) {
        String field = switch (sort) {
            case "0" -> "aired_on_date";
            case "1" -> "grade";
            default -> "vote_count";
        };
        return Comparator.comparingDouble((ObjectNode r) -> r.path(field).asDouble(0)).reversed();
    }

    /** Genres given: the release has all of them, or in exclude mode none of them. */
    private boolean genresMatch(ObjectNode r, Map<String, String> query) {
        String wanted = query.get("genres");
        if (wanted == null || wanted.isEmpty()) return true;
        Set<String> has = new LinkedHashSet<>();
        genres.path(r.path("id").asText()).forEach(g -> has.add(g.asText().toLowerCase(Locale.ROOT)));
        boolean exclude = Boolean.parseBoolean(query.get("genres_exclude_mode_enabled"));
        for (String g : wanted.split(",")) {
            if (has.contains(g.trim().toLowerCase(Locale.ROOT)) == exclude) return false;
        }
        return true;
    }

    private static boolean same(ObjectNode r, String field, Map<String, String> query) {
        String wanted = query.get(field);
        return wanted == null || wanted.equals(r.path(field).asText());
    }

    private static boolean sameText(ObjectNode r, String field, Map<String, String> query) {
        String wanted = query.get(field);
        return wanted == null || wanted.isEmpty() || wanted.equalsIgnoreCase(r.path(field).asText());
    }
}
