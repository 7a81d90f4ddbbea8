// Part of the local server replacement (stubs/server, see the README): each profile's
// notifications, seeded from the "notifications" part of the seed file, and the profile's badges
// ("badges", "profile_badges", earned through achievements) and roles ("roles"), and the rest of
// the profile: the signed-in profile's info and a moderator's ban.
package localserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A notification is its seeded fields with a "type" the app picks its class by; a friend
 * notification names its profile by "profile_id" and carries it as the owner sees it now. Other
 * embedded objects (releases, comments, articles) are the seed's own minimal copies. Every method
 * is synchronized: the server handles requests on several threads.
 */
final class Notifications {

    /** The types each list endpoint (notification/{kind}/{page}) shows; "all" shows every type. */
    private static final Map<String, Set<String>> LISTS = Map.of(
            "episodes", Set.of("episode"),
            "relatedReleases", Set.of("relatedRelease"),
            "articles", Set.of("article"),
            "friends", Set.of("friend"),
            "releaseComments", Set.of("releaseComment"),
            "collectionComments", Set.of("collectionComment", "myCollection"),
            "articleComments", Set.of("articleComment", "myArticle"));

    /** The type each delete endpoint (notification/{kind}/delete/{id}) removes. */
    private static final Map<String, String> DELETES = Map.of(
            "friend", "friend", "episode", "episode", "releaseComment", "releaseComment",
            "collectionComment", "collectionComment", "myCollectionComment", "myCollection",
            "articleComment", "articleComment", "myArticleComment", "myArticle", "relatedRelease", "relatedRelease");

    private final Store store;
    private final Map<Long, List<ObjectNode>> notifications = new HashMap<>();
    private final Map<Long, ObjectNode> badges = new LinkedHashMap<>();
    private final Map<Long, Set<Long>> profileBadges = new HashMap<>();

    Notifications(Store store, File seed) throws IOException {
        this.store = store;
        JsonNode root = store.mapper.readTree(seed);
        root.path("notifications").fields().forEachRemaining(e -> {
            List<ObjectNode> list = new ArrayList<>();
            e.getValue().forEach(n -> list.add((ObjectNode) n));
            notifications.put(Long.parseLong(e.getKey()), list);
        });
        for (JsonNode b : root.path("badges")) badges.put(b.get("id").asLong(), (ObjectNode) b);
        root.path("profile_badges").fields().forEachRemaining(e -> {
            Set<Long> held = new LinkedHashSet<>();
            e.getValue().forEach(id -> held.add(id.asLong()));
            profileBadges.put(Long.parseLong(e.getKey()), held);
        });
        // Each profile carries its roles as the profile answer shows them.
        Map<Long, ArrayNode> rolesOf = new HashMap<>();
        for (JsonNode r : root.path("roles")) {
            ObjectNode role = store.mapper.createObjectNode();
            role.set("id", r.get("id"));
            role.set("name", r.get("name"));
            role.set("color", r.get("color"));
            for (JsonNode p : r.path("profiles")) rolesOf.computeIfAbsent(p.asLong(), k -> store.mapper.createArrayNode()).add(role);
        }
        rolesOf.forEach((id, list) -> store.set(id, "roles", list));
    }

    private List<ObjectNode> of(long viewer) {
        return notifications.computeIfAbsent(viewer, k -> new ArrayList<>());
    }

    /** The viewer's notifications of one list, latest first; null for a list that doesn't exist. */
    synchronized List<ObjectNode> list(long viewer, String kind) {
        Set<String> types = LISTS.get(kind);
        if (types == null && !"all".equals(kind)) return null;
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode n : of(viewer)) {
            if (types != null && !types.contains(n.get("type").asText())) continue;
            ObjectNode copy = n.deepCopy();
            if (n.has("profile_id")) {
                long profile = copy.remove("profile_id").asLong();
                if (store.exists(profile)) copy.set("profile", store.profile(profile, viewer));
            }
            out.add(copy);
        }
        out.sort(Comparator.comparingLong((ObjectNode n) -> n.get("timestamp").asLong()).reversed());
        return out;
    }

    /** 0 deleted, 2 the viewer has no notification of that kind with that id. */
    synchronized int delete(long viewer, String kind, long id) {
        String type = DELETES.get(kind);
        return of(viewer).removeIf(n -> n.get("id").asLong() == id && n.get("type").asText().equals(type)) ? 0 : 2;
    }

    synchronized void deleteAll(long viewer) {
        of(viewer).clear();
    }

    /** How many of the viewer's notifications are unread. */
    synchronized long unread(long viewer) {
        return of(viewer).stream().filter(n -> n.path("is_new").asBoolean()).count();
    }

    synchronized void read(long viewer) {
        for (ObjectNode n : of(viewer)) n.put("is_new", false);
    }

    /** The viewer's badges, latest first. */
    synchronized List<ObjectNode> badges(long viewer) {
        List<ObjectNode> out = new ArrayList<>();
        for (long id : profileBadges.getOrDefault(viewer, Set.of())) out.add(0, badges.get(id).deepCopy());
        return out;
    }

    /** Puts on one of the viewer's badges (0), or takes off the worn one with id 0; 2 when not held. */
    synchronized int wear(long viewer, long id) {
        if (id == 0) {
            store.set(viewer, "badge", null);
            return 0;
        }
        if (!profileBadges.getOrDefault(viewer, Set.of()).contains(id)) return 2;
        store.set(viewer, "badge", badges.get(id).deepCopy());
        return 0;
    }

    /** Grants the achievement's badge (an achievement and its badge share the id): 0 granted, 2 held already, 3 none. */
    synchronized int achieve(long viewer, long id) {
        if (!badges.containsKey(id)) return 3;
        return profileBadges.computeIfAbsent(viewer, k -> new LinkedHashSet<>()).add(id) ? 0 : 2;
    }

    /** The profiles holding the role, each with its worn badge and every role it holds. */
    synchronized List<ObjectNode> roleHolders(long roleId) {
        List<ObjectNode> out = new ArrayList<>();
        for (long id = 1; store.exists(id); id++) {
            ObjectNode p = store.profile(id, null);
            boolean holds = false;
            for (JsonNode r : p.path("roles")) holds |= r.get("id").asLong() == roleId;
            if (!holds) continue;
            ObjectNode row = store.mapper.createObjectNode();
            for (String field : new String[]{"id", "login", "avatar", "is_online", "is_verified", "roles"}) row.set(field, p.get(field));
            JsonNode badge = p.path("badge");
            if (badge.isObject()) {
                row.set("badge_id", badge.get("id"));
                row.set("badge_name", badge.get("name"));
                row.set("badge_type", badge.get("type"));
                row.set("badge_url", badge.get("badge_url"));
            }
            out.add(row);
        }
        return out;
    }

    /** The signed-in profile's standing; code 402 when it is banned for good. */
    synchronized ObjectNode info(long viewer) {
        ObjectNode p = store.profile(viewer, null);
        ObjectNode answer = store.mapper.createObjectNode().put("code", p.path("is_perm_banned").asBoolean() ? 402 : 0);
        answer.put("privilege_level", p.path("privilege_level").asLong());
        answer.put("rating_score", p.path("rating_score").asInt());
        answer.put("sponsorship_expires", p.path("sponsorship_expires").asLong());
        answer.put("is_perm_banned", p.path("is_perm_banned").asBoolean());
        answer.put("is_sponsor", p.path("is_sponsor").asBoolean());
        return answer;
    }

    /** A moderator bans a profile (JSON reason, expires_at, is_permanent): 0 done, 2 unknown profile or not a moderator. */
    synchronized int process(long viewer, long id, Map<String, String> request) {
        if (!store.exists(id) || viewer == id || store.profile(viewer, null).path("privilege_level").asInt() == 0) return 2;
        store.set(id, "is_banned", store.mapper.getNodeFactory().booleanNode(true));
        store.set(id, "ban_reason", store.mapper.getNodeFactory().textNode(request.get("reason")));
        store.set(id, "ban_expires", store.mapper.getNodeFactory().numberNode(Long.parseLong(request.getOrDefault("expires_at", "0"))));
        store.set(id, "is_perm_banned", store.mapper.getNodeFactory().booleanNode(Boolean.parseBoolean(request.get("is_permanent"))));
        return 0;
    }
}
