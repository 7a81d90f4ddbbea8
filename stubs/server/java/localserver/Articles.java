// Part of the local server replacement (stubs/server, see the README): channel articles (posts,
// reposts), their votes and mutes, and article suggestions, seeded from the "articles" and
// "article_suggestions" parts of the seed file; the channel of each is one of Channels.
package localserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * An article is stored as channel_id, author_id, repost_article_id, payload and dates; the app gets
 * it with its channel and author, the reposted article, counts and the viewer's vote and mute. A
 * vote is 1 (down) or 2 (up). Every method is synchronized: the server handles requests on several
 * threads.
 */
final class Articles {

    /** Seconds each date filter of the feed reaches back (1 today ... 5 year); other values: all. */
    private static final long[] PERIODS = {0, 86_400, 86_400, 7 * 86_400L, 30 * 86_400L, 365 * 86_400L};

    private final Store store;
    private final Channels channels;
    private final Map<Long, ObjectNode> articles = new LinkedHashMap<>();
    private final Map<Long, ObjectNode> suggestions = new LinkedHashMap<>();
    /** Article id to profile id to vote, in the order the votes were cast. */
    private final Map<Long, Map<Long, Integer>> votes = new HashMap<>();
    /** Profile id to the articles it muted. */
    private final Map<Long, Set<Long>> mutes = new HashMap<>();

    Articles(Store store, Channels channels, File seed) throws IOException {
        this.store = store;
        this.channels = channels;
        JsonNode root = store.mapper.readTree(seed);
        for (JsonNode a : root.path("articles")) {
            ObjectNode article = ((ObjectNode) a).deepCopy();
            Map<Long, Integer> cast = new LinkedHashMap<>();
            article.path("votes").fields().forEachRemaining(e -> cast.put(Long.parseLong(e.getKey()), e.getValue().asInt()));
            article.remove("votes");
            votes.put(article.get("id").asLong(), cast);
            articles.put(article.get("id").asLong(), article);
        }
        for (JsonNode s : root.path("article_suggestions")) suggestions.put(s.get("id").asLong(), ((ObjectNode) s).deepCopy());
    }

    synchronized boolean exists(long id) {
        return articles.containsKey(id);
    }

    /** The article as this viewer sees it; a repost carries its original one level deep. */
    synchronized ObjectNode article(long id, Long viewer) {
        ObjectNode stored = articles.get(id);
        ObjectNode a = view(stored, viewer);
        long repostOf = stored.path("repost_article_id").asLong(0);
        a.put("contains_repost_article", repostOf != 0);
        if (repostOf != 0) a.set("repost_article", view(articles.get(repostOf), viewer));
        a.put("repost_count", articles.values().stream().filter(r -> r.path("repost_article_id").asLong(0) == id && !deleted(r)).count());
        Map<Long, Integer> cast = votes.get(id);
        a.put("vote_count", cast.values().stream().mapToInt(v -> v == 2 ? 1 : -1).sum());
        a.put("vote", viewer == null ? 0 : cast.getOrDefault(viewer, 0));
        a.put("is_pinned", stored.path("is_pinned").asBoolean());
        a.put("is_muted", viewer != null && mutes.getOrDefault(viewer, Set.of()).contains(id));
        return a;
    }

    private ObjectNode view(ObjectNode stored, Long viewer) {
        ObjectNode a = store.mapper.createObjectNode();
        a.put("id", stored.get("id").asLong());
        a.set("channel", channels.channel(stored.get("channel_id").asLong(), viewer));
        a.set("author", store.profile(stored.get("author_id").asLong(), viewer));
        a.set("payload", stored.get("payload"));
        a.put("creation_date", stored.get("creation_date").asLong());
        a.put("last_update_date", stored.get("last_update_date").asLong());
        a.put("comment_count", stored.path("comment_count").asLong());
        a.put("is_deleted", deleted(stored));
        return a;
    }

    private static boolean deleted(ObjectNode stored) {
        return stored.path("is_deleted").asBoolean();
    }

    /** Live articles matching the test, newest first, as this viewer sees them. */
    private List<ObjectNode> list(Long viewer, Predicate<ObjectNode> test) {
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode a : articles.values()) if (!deleted(a) && test.test(a)) found.add(a);
        found.sort(Comparator.comparingLong((ObjectNode a) -> a.get("creation_date").asLong()).reversed());
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode a : found) out.add(article(a.get("id").asLong(), viewer));
        return out;
    }

    private static boolean within(ObjectNode a, int period) {
        if (period < 1 || period >= PERIODS.length) return true;
        long now = System.currentTimeMillis() / 1000;
        long since = period == 1 ? now - now % 86_400 : now - PERIODS[period];
        return a.get("creation_date").asLong() >= since;
    }

    private boolean mutedBy(Long viewer, ObjectNode a) {
        return viewer != null && mutes.getOrDefault(viewer, Set.of()).contains(a.get("id").asLong());
    }

    /** The feed: articles of the channels the viewer subscribes to (or of one channel), in the period, less muted ones. */
    synchronized List<ObjectNode> feed(long viewer, Long channel, int period) {
        return list(viewer, a -> (channel == null ? channels.channel(a.get("channel_id").asLong(), viewer).get("is_subscribed").asBoolean()
                : a.get("channel_id").asLong() == channel) && within(a, period) && !mutedBy(viewer, a));
    }

    /** A channel's articles in the period, pinned ones first. */
    synchronized List<ObjectNode> ofChannel(long channel, int period, Long viewer) {
        List<ObjectNode> list = list(viewer, a -> a.get("channel_id").asLong() == channel && within(a, period));
        list.sort(Comparator.comparing((ObjectNode a) -> !a.get("is_pinned").asBoolean()));
        return list;
    }

    /** Every channel's articles, newest first, less the viewer's muted ones. */
    synchronized List<ObjectNode> latest(Long viewer) {
        return list(viewer, a -> !mutedBy(viewer, a));
    }

    /** The article's reposts: sort 1 newest first, 2 oldest first, 3 most voted first. */
    synchronized List<ObjectNode> reposts(long id, int sort, Long viewer) {
        List<ObjectNode> list = list(viewer, a -> a.path("repost_article_id").asLong(0) == id);
        if (sort == 2) list.sort(Comparator.comparingLong((ObjectNode a) -> a.get("creation_date").asLong()));
        if (sort == 3) list.sort(Comparator.comparingInt((ObjectNode a) -> -a.get("vote_count").asInt()));
        return list;
    }

    /** Articles of a channel whose text holds the query, ignoring case. */
    synchronized List<ObjectNode> search(long channel, String query, Long viewer) {
        return list(viewer, a -> a.get("channel_id").asLong() == channel && text(a.get("payload")).contains(lower(query)));
    }

    /** Articles of any channel whose text holds the query. */
    synchronized List<ObjectNode> search(String query, Long viewer) {
        return list(viewer, a -> text(a.get("payload")).contains(lower(query)));
    }

    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase();
    }

    /** The text of a payload's blocks (paragraphs, headers, quotes, lists), lower case. */
    private static String text(JsonNode payload) {
        StringBuilder b = new StringBuilder();
        for (JsonNode block : payload.path("blocks")) {
            JsonNode data = block.path("data");
            b.append(data.path("text").asText()).append(' ');
            for (JsonNode item : data.path("items")) b.append(item.asText()).append(' ');
        }
        return b.toString().toLowerCase();
    }

    /** The newest live article's id; 0 when there is none. */
    synchronized long latestId(Long viewer) {
        List<ObjectNode> all = latest(viewer);
        return all.isEmpty() ? 0 : all.get(0).get("id").asLong();
    }

    /** A payload as the editor sends it (a JSON string): an object with at least one block; null when not. */
    private ObjectNode payload(String json) {
        try {
            JsonNode p = json == null ? null : store.mapper.readTree(json);
            return p instanceof ObjectNode o && o.path("blocks").isArray() && !o.path("blocks").isEmpty() ? o : null;
        } catch (IOException e) {
            return null;
        }
    }

    private ObjectNode emptyPayload() {
        ObjectNode p = store.mapper.createObjectNode();
        p.put("time", System.currentTimeMillis());
        p.put("version", "");
        p.putArray("blocks");
        p.put("block_count", 0);
        return p;
    }

    /**
     * Publishes an article (or a repost, whose own text may be empty) in a channel the viewer is staff
     * of; answers its id, or minus a code: 2 no such channel or reposted article, 3 invalid payload,
     * 4 the viewer may not publish there.
     */
    synchronized long create(long viewer, long channel, Long repostOf, String json) {
        if (!channels.exists(channel) || repostOf != null && (!exists(repostOf) || deleted(articles.get(repostOf)))) return -2;
        ObjectNode payload = payload(json);
        if (payload == null && (repostOf == null || json != null)) return -3;
        if (channels.permission(channel, viewer) < 1) return -4;
        ObjectNode a = add(articles, channel, viewer, payload == null ? emptyPayload() : payload);
        if (repostOf != null) a.put("repost_article_id", repostOf);
        a.put("is_pinned", false);
        votes.put(a.get("id").asLong(), new LinkedHashMap<>());
        return a.get("id").asLong();
    }

    /** Answers the id, or minus a code: 2 no such article, 3 invalid payload, 4 the viewer is not staff of its channel. */
    synchronized long edit(long viewer, long id, String json) {
        ObjectNode a = articles.get(id);
        if (a == null || deleted(a)) return -2;
        ObjectNode payload = payload(json);
        if (payload == null) return -3;
        if (channels.permission(a.get("channel_id").asLong(), viewer) < 1) return -4;
        a.set("payload", payload);
        a.put("last_update_date", System.currentTimeMillis() / 1000);
        return id;
    }

    /** A new article or suggestion under the next free id, dated now. */
    private ObjectNode add(Map<Long, ObjectNode> into, long channel, long author, ObjectNode payload) {
        long id = into.keySet().stream().mapToLong(Long::longValue).max().orElse(0) + 1;
        long now = System.currentTimeMillis() / 1000;
        ObjectNode a = store.mapper.createObjectNode();
        a.put("id", id);
        a.put("channel_id", channel);
        a.put("author_id", author);
        a.set("payload", payload);
        a.put("creation_date", now);
        a.put("last_update_date", now);
        into.put(id, a);
        return a;
    }

    /** Code 2: no such article; 3: the viewer is neither its author nor staff of its channel. */
    synchronized int delete(long viewer, long id) {
        ObjectNode a = articles.get(id);
        if (a == null || deleted(a)) return 2;
        if (a.get("author_id").asLong() != viewer && channels.permission(a.get("channel_id").asLong(), viewer) < 1) return 3;
        a.put("is_deleted", true);
        return 0;
    }

    /** Votes 1 (down) or 2 (up); the same vote again takes it back. Code 3: no such article or vote. */
    synchronized int vote(long viewer, long id, int vote) {
        if (!exists(id) || deleted(articles.get(id)) || vote < 1 || vote > 2) return 3;
        Map<Long, Integer> cast = votes.get(id);
        if (Integer.valueOf(vote).equals(cast.get(viewer))) cast.remove(viewer); else cast.put(viewer, vote);
        return 0;
    }

    /** The voters, latest first (sort 0) or earliest first, each with their vote. */
    synchronized List<ObjectNode> voters(long id, int sort, long viewer) {
        List<ObjectNode> out = new ArrayList<>();
        votes.getOrDefault(id, Map.of()).forEach((profile, vote) -> out.add(store.profile(profile, viewer).put("vote", vote)));
        if (sort == 0) java.util.Collections.reverse(out);
        return out;
    }

    /** Codes as ArticleEditPinnedResponse: 2 no channel, 3 the viewer is not staff, 4 no such article, 5 deleted. */
    synchronized int pin(long viewer, long id, boolean pinned) {
        ObjectNode a = articles.get(id);
        if (a == null) return 4;
        if (deleted(a)) return 5;
        if (!channels.exists(a.get("channel_id").asLong())) return 2;
        if (channels.permission(a.get("channel_id").asLong(), viewer) < 1) return 3;
        a.put("is_pinned", pinned);
        return 0;
    }

    /** Codes as ArticleMuteResponse: 2 no such article, 3 no channel, 4 the viewer is staff of its channel. */
    synchronized int mute(long viewer, long id, boolean mute) {
        ObjectNode a = articles.get(id);
        if (a == null) return 2;
        if (!channels.exists(a.get("channel_id").asLong())) return 3;
        if (channels.permission(a.get("channel_id").asLong(), viewer) >= 1) return 4;
        Set<Long> muted = mutes.computeIfAbsent(viewer, k -> new HashSet<>());
        if (mute) muted.add(id); else muted.remove(id);
        return 0;
    }

    // Suggestions: an article proposed to a channel by anyone; its staff publish or delete it.

    synchronized boolean suggestionExists(long id) {
        return suggestions.containsKey(id);
    }

    /** The suggestion in the shape of an article. */
    synchronized ObjectNode suggestion(long id, Long viewer) {
        ObjectNode a = view(suggestions.get(id), viewer);
        a.put("contains_repost_article", false);
        return a;
    }

    /** Suggestions the viewer may see (their own, and those to channels they are staff of), by one author when given. */
    synchronized List<ObjectNode> suggestions(long viewer, long author) {
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode s : suggestions.values()) {
            long by = s.get("author_id").asLong();
            if (author != 0 && by != author) continue;
            if (by == viewer || channels.permission(s.get("channel_id").asLong(), viewer) >= 1) out.add(0, suggestion(s.get("id").asLong(), viewer));
        }
        return out;
    }

    /** Suggestions waiting in a channel. */
    synchronized int suggestionCount(long channel) {
        return (int) suggestions.values().stream().filter(s -> s.get("channel_id").asLong() == channel).count();
    }

    /** Answers the new suggestion's id or minus a code: 2 no such channel, 3 invalid payload, 5 the channel takes none. */
    synchronized long suggest(long viewer, long channel, String json) {
        if (!channels.exists(channel)) return -2;
        ObjectNode payload = payload(json);
        if (payload == null) return -3;
        if (!channels.channel(channel, viewer).path("is_article_suggestion_enabled").asBoolean()) return -5;
        return add(suggestions, channel, viewer, payload).get("id").asLong();
    }

    /** Answers the id, or minus a code: 2 no such suggestion, 3 invalid payload, 4 not the viewer's own. */
    synchronized long editSuggestion(long viewer, long id, String json) {
        ObjectNode s = suggestions.get(id);
        if (s == null) return -2;
        ObjectNode payload = payload(json);
        if (payload == null) return -3;
        if (s.get("author_id").asLong() != viewer) return -4;
        s.set("payload", payload);
        s.put("last_update_date", System.currentTimeMillis() / 1000);
        return id;
    }

    /** Code 2: no such suggestion; 3: the viewer is neither its author nor staff of its channel. */
    synchronized int deleteSuggestion(long viewer, long id) {
        ObjectNode s = suggestions.get(id);
        if (s == null) return 2;
        if (s.get("author_id").asLong() != viewer && channels.permission(s.get("channel_id").asLong(), viewer) < 1) return 3;
        suggestions.remove(id);
        return 0;
    }

    /** Publishes a suggestion as an article by its author; answers the article id or minus a code: 2 none, 3 the viewer is not staff. */
    synchronized long publish(long viewer, long id) {
        ObjectNode s = suggestions.get(id);
        if (s == null) return -2;
        long channel = s.get("channel_id").asLong();
        if (channels.permission(channel, viewer) < 1) return -3;
        suggestions.remove(id);
        long article = create(viewer, channel, null, s.get("payload").toString());
        articles.get(article).put("author_id", s.get("author_id").asLong());
        return article;
    }
}
