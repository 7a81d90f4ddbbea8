// Part of the local server replacement (stubs/server, see the README): the comments on releases,
// collections and articles, with their replies and votes, and the reports sent on anything,
// seeded from the "comments" part of the seed file.
package localserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The three kinds of comment are served alike: a comment is kept with its kind ("release",
 * "collection" or "article"), the id of what it is left on (parent_id), its author, the comment it
 * answers (parent_comment_id) and each profile's vote (1 down, 2 up). Articles are another part's;
 * an article is known here only by its channel, seeded under article_channels. Every method is
 * synchronized: the server handles requests on several threads.
 */
final class Comments {

    static final String[] KINDS = {"release", "collection", "article"};
    // Report types that name a comment, and the kind of comment each names.
    private static final Map<Integer, String> REPORTED_KINDS = Map.of(2, "release", 3, "collection", 8, "article");
    static final int COMMENTS_PER_MINUTE = 5;
    static final int DOWN_VOTES_PER_DAY = 5;
    private static final int REPORT_REASONS = 5;

    private final Store store;
    private final Channels channels;
    private final Map<Long, ObjectNode> comments = new LinkedHashMap<>();
    private final Map<Long, Map<Long, Integer>> votes = new HashMap<>();
    private final Map<Long, Long> articleChannels = new HashMap<>();
    // When each profile last commented and down-voted, for the rate limits.
    private final Map<Long, List<Long>> commentTimes = new HashMap<>();
    private final Map<Long, List<Long>> downVoteTimes = new HashMap<>();
    private final List<ObjectNode> reports = new ArrayList<>();

    Comments(Store store, Channels channels, File seed) throws IOException {
        this.store = store;
        this.channels = channels;
        JsonNode root = store.mapper.readTree(seed).path("comments");
        root.path("article_channels").fields().forEachRemaining(e -> articleChannels.put(Long.parseLong(e.getKey()), e.getValue().asLong()));
        for (JsonNode c : root.path("items")) {
            ObjectNode comment = ((ObjectNode) c).deepCopy();
            Map<Long, Integer> byProfile = new HashMap<>();
            comment.remove("votes").fields().forEachRemaining(e -> byProfile.put(Long.parseLong(e.getKey()), e.getValue().asInt()));
            comments.put(comment.get("id").asLong(), comment);
            votes.put(comment.get("id").asLong(), byProfile);
        }
    }

    private ObjectNode stored(String kind, long id) {
        ObjectNode c = comments.get(id);
        return c != null && c.get("kind").asText().equals(kind) ? c : null;
    }

    /** The comment as the viewer sees it, with its author, counts and what it is left on. */
    private ObjectNode view(ObjectNode c, Long viewer) {
        long id = c.get("id").asLong();
        long parent = c.get("parent_id").asLong();
        long author = c.get("profile_id").asLong();
        String kind = c.get("kind").asText();
        ObjectNode v = store.mapper.createObjectNode();
        v.put("id", id);
        ObjectNode profile = store.profile(author, viewer);
        v.set("message", c.get("message"));
        v.put("timestamp", c.get("timestamp").asLong());
        Map<Long, Integer> cast = votes.get(id);
        v.put("vote", viewer == null ? 0 : cast.getOrDefault(viewer, 0));
        v.put("vote_count", cast.values().stream().mapToInt(vote -> vote == 2 ? 1 : -1).sum());
        v.put("reply_count", comments.values().stream().filter(r -> r.path("parent_comment_id").asLong(-1) == id && !deleted(r)).count());
        v.set("parent_comment_id", c.get("parent_comment_id"));
        v.put("is_spoiler", c.path("is_spoiler").asBoolean());
        v.put("is_deleted", deleted(c));
        v.put("is_edited", c.path("is_edited").asBoolean());
        v.put("embeddable_id", parent);
        ObjectNode embedded = store.mapper.createObjectNode().put("id", parent);
        if (kind.equals("article")) {
            // An article comment's author is a channel profile: its role and block in the article's channel.
            long channel = articleChannels.getOrDefault(parent, 0L);
            if (channels.exists(channel)) {
                embedded.set("channel", channels.channel(channel, viewer));
                profile.put("channel_id", channel);
                profile.put("permission", channels.permission(channel, author));
                profile.put("is_blocked", channels.channel(channel, author).get("is_blocked").asBoolean());
            }
        }
        v.set("profile", profile);
        v.set(kind, embedded);
        return v;
    }

    private static boolean deleted(ObjectNode c) {
        return c.path("is_deleted").asBoolean();
    }

    synchronized ObjectNode comment(String kind, long id, Long viewer) {
        ObjectNode c = stored(kind, id);
        return c == null ? null : view(c, viewer);
    }

    /** A parent's comments; sort 1 newest first, 2 oldest first, 3 best voted first. */
    synchronized List<ObjectNode> of(String kind, long parent, int sort, Long viewer) {
        return list(c -> c.get("kind").asText().equals(kind) && c.get("parent_id").asLong() == parent
                && c.path("parent_comment_id").isNull(), sort, viewer);
    }

    synchronized List<ObjectNode> replies(String kind, long id, int sort, Long viewer) {
        return list(c -> c.get("kind").asText().equals(kind) && c.path("parent_comment_id").asLong(-1) == id, sort, viewer);
    }

    synchronized List<ObjectNode> byProfile(String kind, long profile, int sort, Long viewer) {
        return list(c -> c.get("kind").asText().equals(kind) && c.get("profile_id").asLong() == profile, sort, viewer);
    }

    private List<ObjectNode> list(Predicate<ObjectNode> which, int sort, Long viewer) {
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode c : comments.values()) if (which.test(c) && !deleted(c)) found.add(view(c, viewer));
        Comparator<ObjectNode> order = switch (sort) {
            case 2 -> Comparator.comparingLong(c -> c.get("timestamp").asLong());
            case 3 -> Comparator.comparingInt((ObjectNode c) -> c.get("vote_count").asInt()).reversed();
            default -> Comparator.comparingLong((ObjectNode c) -> c.get("timestamp").asLong()).reversed();
        };
        found.sort(order.thenComparingLong(c -> c.get("id").asLong()));
        return found;
    }

    /** The profiles that voted on the comment; sort 2 earliest votes first, else latest first. */
    synchronized List<ObjectNode> voters(String kind, long id, int sort, long viewer) {
        List<ObjectNode> found = new ArrayList<>();
        if (stored(kind, id) == null) return found;
        for (long profile : votes.get(id).keySet()) found.add(store.profile(profile, viewer));
        if (sort != 2) java.util.Collections.reverse(found);
        return found;
    }

    /**
     * A new comment or reply, answered as [code, id]: 2 no such reply target, 3 shorter than 5
     * characters, 4 longer than 720, 7 more than COMMENTS_PER_MINUTE in a minute, 8 the author
     * answered has blocked the viewer (or, on an article, the channel blocks the viewer or takes
     * no comments), 402 the viewer is banned.
     */
    synchronized long[] add(String kind, long parent, long viewer, Map<String, String> f) {
        String message = f.getOrDefault("message", "");
        Long parentComment = f.containsKey("parent_comment_id") ? Long.valueOf(f.get("parent_comment_id")) : null;
        ObjectNode answered = parentComment == null ? null : stored(kind, parentComment);
        if (store.banned(viewer)) return new long[]{402};
        if (parentComment != null && answered == null) return new long[]{2};
        if (message.length() < 5) return new long[]{3};
        if (message.length() > 720) return new long[]{4};
        long now = System.currentTimeMillis();
        List<Long> times = commentTimes.computeIfAbsent(viewer, k -> new ArrayList<>());
        times.removeIf(t -> t < now - 60_000);
        if (times.size() >= COMMENTS_PER_MINUTE) return new long[]{7};
        if (blocks(kind, parent, answered, f.get("reply_to_profile_id"), viewer)) return new long[]{8};
        times.add(now);
        long id = comments.keySet().stream().mapToLong(Long::longValue).max().orElse(0) + 1;
        ObjectNode c = store.mapper.createObjectNode();
        c.put("id", id);
        c.put("kind", kind);
        c.put("parent_id", answered == null ? parent : answered.get("parent_id").asLong());
        c.put("profile_id", viewer);
        c.put("message", message);
        c.put("timestamp", now / 1000);
        if (parentComment == null) c.putNull("parent_comment_id"); else c.put("parent_comment_id", parentComment);
        c.put("is_spoiler", Boolean.parseBoolean(f.get("is_spoiler")));
        comments.put(id, c);
        votes.put(id, new HashMap<>());
        return new long[]{0, id};
    }

    private boolean blocks(String kind, long parent, ObjectNode answered, String replyTo, long viewer) {
        if (kind.equals("article")) {
            Long channel = articleChannels.get(answered == null ? parent : answered.get("parent_id").asLong());
            if (channel != null && channels.exists(channel)) {
                ObjectNode c = channels.channel(channel, viewer);
                if (c.get("is_blocked").asBoolean() || !c.path("is_commenting_enabled").asBoolean()) return true;
            }
        }
        List<Long> authors = new ArrayList<>();
        if (answered != null) authors.add(answered.get("profile_id").asLong());
        if (replyTo != null && !replyTo.isEmpty()) authors.add(Long.parseLong(replyTo));
        for (long author : authors) {
            if (author != viewer && store.exists(author) && store.profile(author, viewer).path("is_me_blocked").asBoolean()) return true;
        }
        return false;
    }

    /** 0 deleted; 2 no such comment; 3 neither the author nor staff of the article's channel. */
    synchronized int delete(String kind, long id, long viewer) {
        ObjectNode c = stored(kind, id);
        if (c == null || deleted(c)) return 2;
        if (c.get("profile_id").asLong() != viewer && !channelStaff(c, viewer)) return 3;
        c.put("is_deleted", true);
        return 0;
    }

    private boolean channelStaff(ObjectNode c, long viewer) {
        Long channel = c.get("kind").asText().equals("article") ? articleChannels.get(c.get("parent_id").asLong()) : null;
        return channel != null && channels.exists(channel) && channels.permission(channel, viewer) >= 1;
    }

    /** 0 saved; 2 no such comment; 3 shorter than 5; 4 longer than 720; 5 not the author's. */
    synchronized int edit(String kind, long id, long viewer, String message, boolean spoiler) {
        ObjectNode c = stored(kind, id);
        if (c == null || deleted(c)) return 2;
        if (message.length() < 5) return 3;
        if (message.length() > 720) return 4;
        if (c.get("profile_id").asLong() != viewer) return 5;
        c.put("message", message);
        c.put("is_spoiler", spoiler);
        c.put("is_edited", true);
        return 0;
    }

    /**
     * Moderation by a viewer of privilege 3 or more: sets the message, spoiler and deleted flags,
     * and bans or unbans the author (reason, expiry). 2 no such comment; 3 not a moderator.
     */
    synchronized int process(String kind, long id, long viewer, Map<String, String> f) {
        ObjectNode c = stored(kind, id);
        if (c == null) return 2;
        if (store.profile(viewer, null).path("privilege_level").asInt() < 3) return 3;
        c.put("message", f.getOrDefault("message", c.get("message").asText()));
        c.put("is_spoiler", Boolean.parseBoolean(f.get("is_spoiler")));
        c.put("is_deleted", Boolean.parseBoolean(f.get("is_deleted")));
        c.put("is_edited", true);
        store.ban(c.get("profile_id").asLong(), Boolean.parseBoolean(f.get("is_banned")), f.get("ban_reason"),
                Long.parseLong(f.getOrDefault("ban_expires", "0")));
        return 0;
    }

    /**
     * Votes 1 (down) or 2 (up); the same vote again takes it back. 2 more than DOWN_VOTES_PER_DAY
     * down-votes in a day; 3 no such comment or vote; 402 the viewer is banned.
     */
    synchronized int vote(String kind, long id, long viewer, int vote) {
        ObjectNode c = stored(kind, id);
        if (c == null || (vote != 1 && vote != 2)) return 3;
        if (store.banned(viewer)) return 402;
        Map<Long, Integer> cast = votes.get(id);
        if (Integer.valueOf(vote).equals(cast.get(viewer))) {
            cast.remove(viewer);
            return 0;
        }
        if (vote == 1) {
            long now = System.currentTimeMillis();
            List<Long> times = downVoteTimes.computeIfAbsent(viewer, k -> new ArrayList<>());
            times.removeIf(t -> t < now - 24 * 3600_000L);
            if (times.size() >= DOWN_VOTES_PER_DAY) return 2;
            times.add(now);
        }
        cast.put(viewer, vote);
        return 0;
    }

    /**
     * A report (type as ReportApi names them; 2, 3 and 8 are comments): 2 no such comment; 3 the
     * message over 500 characters, or under 5 for reason 5 (other); 4 no such reason (1-5).
     */
    synchronized int report(long viewer, int type, long entity, long reason, String message) {
        String kind = REPORTED_KINDS.get(type);
        if (entity <= 0 || (kind != null && stored(kind, entity) == null)) return 2;
        if (message.length() > 500 || (reason == REPORT_REASONS && message.length() < 5)) return 3;
        if (reason < 1 || reason > REPORT_REASONS) return 4;
        ObjectNode r = store.mapper.createObjectNode();
        r.put("profile_id", viewer).put("type", type).put("entity_id", entity).put("reason", reason).put("message", message);
        reports.add(r);
        return 0;
    }
}
