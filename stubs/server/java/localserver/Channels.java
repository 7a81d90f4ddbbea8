// Part of the local server replacement (stubs/server, see the README): channels, their
// subscribers, staff, blocks and mutes, seeded from the "channels" part of the seed file.
package localserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A channel as the app reads it is its seeded fields plus what the viewer sees: is_subscribed, the
 * viewer's own permission (1 administrator, 2 creator) and the viewer's block. Every method is
 * synchronized: the server handles requests on several threads.
 */
final class Channels {

    /** A block of a profile in a channel; expireDate in Unix seconds, 0 when permanent. */
    record Block(String reason, long expireDate, boolean permanent, boolean reasonShown, long added) {
    }

    private final Store store;
    private final Map<Long, ObjectNode> channels = new LinkedHashMap<>();
    private final Map<Long, Set<Long>> subscribers = new HashMap<>();
    /** Channel id to profile id to permission (1 administrator, 2 creator) and since when. */
    private final Map<Long, Map<Long, long[]>> staff = new HashMap<>();
    private final Map<Long, Map<Long, Block>> blocks = new HashMap<>();
    private final Map<Long, Set<Long>> mutes = new HashMap<>();
    /** Uploaded avatars and covers, by "avatar/" or "cover/" and the channel id. */
    private final Map<String, byte[]> images = new HashMap<>();

    Channels(Store store, File seed) throws IOException {
        this.store = store;
        JsonNode root = store.mapper.readTree(seed);
        for (JsonNode c : root.path("channels")) {
            ObjectNode channel = ((ObjectNode) c).deepCopy();
            long id = channel.get("id").asLong();
            Set<Long> subs = new LinkedHashSet<>();
            for (JsonNode s : channel.path("subscribers")) subs.add(s.asLong());
            subscribers.put(id, subs);
            Map<Long, long[]> roles = new LinkedHashMap<>();
            channel.path("staff").fields().forEachRemaining(e ->
                    roles.put(Long.parseLong(e.getKey()), new long[]{e.getValue().asLong(), channel.path("creation_date").asLong()}));
            staff.put(id, roles);
            Set<Long> muted = new LinkedHashSet<>();
            for (JsonNode m : channel.path("muted_by")) muted.add(m.asLong());
            mutes.put(id, muted);
            blocks.put(id, new LinkedHashMap<>());
            channel.remove("subscribers");
            channel.remove("staff");
            channel.remove("muted_by");
            channels.put(id, channel);
        }
    }

    synchronized boolean exists(long id) {
        return channels.containsKey(id);
    }

    /** The blog channel of a profile; null when the profile has none. */
    synchronized Long blogOf(long profile) {
        for (Map.Entry<Long, ObjectNode> c : channels.entrySet()) {
            if (c.getValue().path("blog_profile_id").asLong(-1) == profile) return c.getKey();
        }
        return null;
    }

    synchronized int permission(long channel, Long viewer) {
        long[] role = viewer == null ? null : staff.get(channel).get(viewer);
        return role == null ? 0 : (int) role[0];
    }

    /** The channel as this viewer sees it. */
    synchronized ObjectNode channel(long id, Long viewer) {
        ObjectNode c = channels.get(id).deepCopy();
        c.put("subscriber_count", subscribers.get(id).size());
        c.put("is_subscribed", viewer != null && subscribers.get(id).contains(viewer));
        c.put("permission", permission(id, viewer));
        Block block = viewer == null ? null : blocks.get(id).get(viewer);
        c.put("is_blocked", block != null);
        c.put("is_perm_blocked", block != null && block.permanent());
        if (block != null) {
            c.put("block_reason", block.reasonShown() ? block.reason() : null);
            c.put("block_expire_date", block.expireDate());
        }
        return c;
    }

    /**
     * The channel list: with a permission, the channels where the viewer is staff; with isBlog,
     * blogs or channels only; with isSubscribed, the viewer's subscriptions or the others.
     */
    synchronized List<ObjectNode> list(Long viewer, Integer permission, Boolean isBlog, Boolean isSubscribed) {
        List<ObjectNode> list = new ArrayList<>();
        for (long id : channels.keySet()) {
            if (permission != null && permission(id, viewer) < 1) continue;
            if (isBlog != null && channels.get(id).path("is_blog").asBoolean() != isBlog) continue;
            if (isSubscribed != null && (viewer != null && subscribers.get(id).contains(viewer)) != isSubscribed) continue;
            list.add(channel(id, viewer));
        }
        return list;
    }

    /** Code 2: no such channel; 4: already in the wanted state. */
    synchronized int subscribe(long viewer, long id, boolean subscribe) {
        if (!exists(id)) return 2;
        boolean changed = subscribe ? subscribers.get(id).add(viewer) : subscribers.get(id).remove(viewer);
        return changed ? 0 : 4;
    }

    synchronized List<ObjectNode> muted(long viewer) {
        List<ObjectNode> list = new ArrayList<>();
        for (long id : channels.keySet()) if (mutes.get(id).contains(viewer)) list.add(channel(id, viewer));
        return list;
    }

    /** Code 2: no such channel or not muted. */
    synchronized int unmute(long viewer, long id) {
        return exists(id) && mutes.get(id).remove(viewer) ? 0 : 2;
    }

    /**
     * Creates a channel with the viewer as its creator (id 0) or edits one; answers the channel's
     * id, or minus a code: 2 title not 1 to 64 characters, 3 description over 1000, 7 the viewer
     * is not staff of the channel edited, 8 no such channel.
     */
    synchronized long save(long viewer, long id, String title, String description, boolean commenting, boolean suggestions) {
        String t = title == null ? "" : title.trim();
        if (t.isEmpty() || t.length() > 64) return -2;
        if (description != null && description.length() > 1000) return -3;
        long now = System.currentTimeMillis() / 1000;
        ObjectNode c;
        if (id == 0) {
            id = channels.keySet().stream().mapToLong(Long::longValue).max().orElse(0) + 1;
            c = store.mapper.createObjectNode();
            c.put("id", id);
            c.put("is_blog", false);
            c.putNull("blog_profile_id");
            c.putNull("cover");
            c.putNull("avatar");
            c.put("article_count", 0);
            c.put("is_verified", false);
            c.put("creation_date", now);
            channels.put(id, c);
            subscribers.put(id, new LinkedHashSet<>(List.of(viewer)));
            Map<Long, long[]> roles = new LinkedHashMap<>();
            roles.put(viewer, new long[]{2, now});
            staff.put(id, roles);
            blocks.put(id, new LinkedHashMap<>());
            mutes.put(id, new LinkedHashSet<>());
        } else {
            if (!exists(id)) return -8;
            if (permission(id, viewer) < 1) return -7;
            c = channels.get(id);
        }
        c.put("title", t);
        c.put("description", description == null ? "" : description);
        c.put("is_commenting_enabled", commenting);
        c.put("is_article_suggestion_enabled", suggestions);
        c.put("last_update_date", now);
        return id;
    }

    /** The viewer's blog: a channel of its own, named after its login; null when it has one already. */
    synchronized Long createBlog(long viewer) {
        if (blogOf(viewer) != null) return null;
        long id = save(viewer, 0, store.profile(viewer, null).path("login").asText(), "", true, false);
        channels.get(id).put("is_blog", true);
        channels.get(id).put("blog_profile_id", viewer);
        return id;
    }

    /** Keeps an uploaded avatar or cover of a channel the viewer runs; its url, or null when it may not or the body holds no file. */
    synchronized String setImage(long viewer, long id, String kind, String contentType, byte[] body, String baseUrl) {
        byte[] image = Collections.filePart(contentType, body);
        if (!exists(id) || permission(id, viewer) < 1 || image == null) return null;
        images.put(kind + "/" + id, image);
        String url = baseUrl + "channel/" + kind + "/" + id + "?v=" + System.nanoTime();
        channels.get(id).put(kind, url);
        return url;
    }

    synchronized byte[] image(String kind, long id) {
        return images.get(kind + "/" + id);
    }

    /** A profile as a channel's lists show it: its login and avatar with its role and block here. */
    private ObjectNode member(long channel, long profile) {
        ObjectNode p = store.profile(profile, null);
        ObjectNode m = store.mapper.createObjectNode();
        m.put("id", profile);
        m.set("login", p.get("login"));
        m.set("avatar", p.get("avatar"));
        m.put("channel_id", channel);
        long[] role = staff.get(channel).get(profile);
        m.put("permission", role == null ? 0 : role[0]);
        m.put("permission_creation_date", role == null ? 0 : role[1]);
        m.put("is_verified", p.path("is_verified").asBoolean());
        Block block = blocks.get(channel).get(profile);
        m.put("is_blocked", block != null);
        m.put("is_perm_blocked", block != null && block.permanent());
        if (block != null) {
            m.put("block_reason", block.reason());
            m.put("block_expire_date", block.expireDate());
        }
        return m;
    }

    synchronized List<ObjectNode> blocked(long channel) {
        List<ObjectNode> list = new ArrayList<>();
        for (long profile : blocks.get(channel).keySet()) list.add(member(channel, profile));
        return list;
    }

    synchronized List<ObjectNode> subscribers(long channel) {
        List<ObjectNode> list = new ArrayList<>();
        for (long profile : subscribers.get(channel)) list.add(member(channel, profile));
        return list;
    }

    synchronized List<ObjectNode> staff(long channel) {
        List<ObjectNode> list = new ArrayList<>();
        for (long profile : staff.get(channel).keySet()) list.add(member(channel, profile));
        return list;
    }

    /** The block of a profile as the block dialog reads it; null when not blocked. */
    synchronized ObjectNode block(long channel, long profile) {
        Block b = blocks.get(channel).get(profile);
        if (b == null) return null;
        ObjectNode node = store.mapper.createObjectNode();
        node.put("reason", b.reason());
        node.put("is_perm_blocked", b.permanent());
        node.put("added_date", b.added());
        node.put("expire_date", b.expireDate());
        node.put("is_reason_showing_enabled", b.reasonShown());
        return node;
    }

    /**
     * Code 2: no such channel or profile; 3: the viewer is not staff of the channel; 4: staff
     * can't be blocked. A block replaces any earlier one.
     */
    synchronized int manageBlock(long viewer, long channel, long profile, boolean blocked, String reason,
                                 long expireDate, boolean permanent, boolean reasonShown) {
        if (!exists(channel) || !store.exists(profile)) return 2;
        if (permission(channel, viewer) < 1) return 3;
        if (!blocked) {
            blocks.get(channel).remove(profile);
            return 0;
        }
        if (permission(channel, profile) > 0) return 4;
        blocks.get(channel).put(profile, new Block(reason, permanent ? 0 : expireDate, permanent, reasonShown,
                System.currentTimeMillis() / 1000));
        return 0;
    }

    /**
     * Code 2: no such channel; 3: no such profile; 402: the viewer may not manage staff (only the
     * creator may). A null permission takes the profile's role away; the creator keeps theirs.
     */
    synchronized int managePermission(long viewer, long channel, long profile, Integer permission) {
        if (!exists(channel)) return 2;
        if (!store.exists(profile)) return 3;
        if (permission(channel, viewer) < 2 || profile == viewer) return 402;
        if (permission == null || permission < 1) staff.get(channel).remove(profile);
        else staff.get(channel).put(profile, new long[]{Math.min(permission, 1), System.currentTimeMillis() / 1000});
        return 0;
    }
}
