// Part of the local server replacement (stubs/server, see the README): the settings screens'
// server side (profile theme and pinned section, notification settings), with the themes and
// episode types seeded from the "themes" and "types" parts of the seed file.
package localserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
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
 * Each profile's settings, created with their defaults on first use. Every method is
 * synchronized: the server handles requests on several threads.
 */
final class Preferences {

    /** Profile list statuses (watching, plans, completed, on hold, dropped) and pinnable sections. */
    static final int LIST_STATUSES = 5;
    static final int SECTIONS = 5;

    /** One profile's settings; a release missing from releaseTypes notifies for every type. */
    private static final class Settings {
        long theme;
        int section;
        boolean notificationsEnabled;
        boolean episodeNotifications = true;
        int status = 1;
        final Set<Integer> statuses = new LinkedHashSet<>();
        final Set<Long> types = new LinkedHashSet<>();
        final Map<Long, Set<Long>> releaseTypes = new LinkedHashMap<>();
    }

    private final Store store;
    private final List<ObjectNode> themes = new ArrayList<>();
    private final List<ObjectNode> types = new ArrayList<>();
    private final Map<Long, Settings> settings = new HashMap<>();

    Preferences(Store store, File seed) throws IOException {
        this.store = store;
        JsonNode root = store.mapper.readTree(seed);
        for (JsonNode t : root.path("themes")) themes.add((ObjectNode) t);
        for (JsonNode t : root.path("types")) types.add((ObjectNode) t);
    }

    private Settings of(long viewer) {
        return settings.computeIfAbsent(viewer, v -> {
            Settings s = new Settings();
            if (!themes.isEmpty()) s.theme = themes.get(0).get("id").asLong();
            return s;
        });
    }

    /** Adds the theme and pinned section fields to the profile preferences answer. */
    synchronized void profilePreferences(long viewer, ObjectNode answer) {
        Settings s = of(viewer);
        answer.put("selected_theme_id", s.theme);
        ArrayNode list = answer.putArray("available_themes");
        for (ObjectNode t : themes) {
            if (t.path("available").asBoolean(true)) list.addObject().put("id", t.get("id").asLong()).put("name", t.get("name").asText());
        }
        answer.put("pinned_section", s.section);
    }

    // Code 2: no such theme; 3: the theme exists but may not be picked.
    synchronized int selectTheme(long viewer, long theme) {
        for (ObjectNode t : themes) {
            if (t.get("id").asLong() != theme) continue;
            if (!t.path("available").asBoolean(true)) return 3;
            of(viewer).theme = theme;
            return 0;
        }
        return 2;
    }

    // Code 2: no such section.
    synchronized int pinSection(long viewer, int section) {
        if (section < 0 || section >= SECTIONS) return 2;
        of(viewer).section = section;
        return 0;
    }

    synchronized ObjectNode notificationPreferences(long viewer) {
        Settings s = of(viewer);
        ObjectNode answer = store.mapper.createObjectNode().put("code", 0);
        // Boolean fields go under both the plain and the is_ name: the app's mapper reads one of them.
        for (String name : new String[]{"episode_notifications_enabled", "is_episode_notifications_enabled"}) answer.put(name, s.episodeNotifications);
        for (String name : new String[]{"comment_notifications_enabled", "is_comment_notifications_enabled",
                "my_collection_comment_notifications_enabled", "is_my_collection_comment_notifications_enabled",
                "article_notifications_enabled", "is_article_notifications_enabled",
                "my_article_comment_notifications_enabled", "is_my_article_comment_notifications_enabled"}) answer.put(name, true);
        for (String name : new String[]{"profile_notifications_enabled", "is_profile_notifications_enabled"}) answer.put(name, s.notificationsEnabled);
        answer.put("profile_notification_status", s.status);
        ArrayNode statuses = answer.putArray("profile_status_notification_preferences");
        s.statuses.forEach(statuses::add);
        ArrayNode chosen = answer.putArray("profile_type_notification_preferences");
        s.types.forEach(chosen::add);
        return answer;
    }

    synchronized int setEnabled(long viewer, boolean enabled) {
        of(viewer).notificationsEnabled = enabled;
        return 0;
    }

    synchronized int setEpisodeNotifications(long viewer, boolean enabled) {
        of(viewer).episodeNotifications = enabled;
        return 0;
    }

    // Code 2: an unknown mode or list status.
    synchronized int setStatuses(long viewer, int status, List<Long> statuses) {
        if (status < 1 || status > 3) return 2;
        for (long i : statuses) if (i < 0 || i >= LIST_STATUSES) return 2;
        Settings s = of(viewer);
        s.status = status;
        s.statuses.clear();
        for (long i : statuses) s.statuses.add((int) i);
        return 0;
    }

    // Code 2: a type that does not exist.
    synchronized int setTypes(long viewer, List<Long> chosen) {
        if (!typesExist(chosen)) return 2;
        Settings s = of(viewer);
        s.types.clear();
        s.types.addAll(chosen);
        return 0;
    }

    synchronized int setReleaseTypes(long viewer, long release, List<Long> chosen) {
        if (!typesExist(chosen)) return 2;
        of(viewer).releaseTypes.put(release, new LinkedHashSet<>(chosen));
        return 0;
    }

    synchronized ObjectNode releaseTypes(long viewer, long release) {
        Set<Long> chosen = of(viewer).releaseTypes.get(release);
        ObjectNode answer = store.mapper.createObjectNode().put("code", 0);
        ArrayNode rows = answer.putArray("profile_release_type_notification_preferences");
        for (ObjectNode t : types) {
            if (chosen == null || chosen.contains(t.get("id").asLong())) rows.addObject().put("id", t.get("id").asLong()).set("type", t.deepCopy());
        }
        return answer;
    }

    synchronized ObjectNode types() {
        ObjectNode answer = store.mapper.createObjectNode().put("code", 0);
        ArrayNode list = answer.putArray("types");
        types.forEach(t -> list.add(t.deepCopy()));
        return answer;
    }

    private boolean typesExist(List<Long> chosen) {
        for (long id : chosen) {
            if (types.stream().noneMatch(t -> t.get("id").asLong() == id)) return false;
        }
        return true;
    }
}
