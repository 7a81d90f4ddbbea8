// Part of the local server replacement (stubs/server, see the README): the release catalogue,
// seeded from the "releases" part of the seed file, for the filter and discover lists.
package localserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * A release is its seeded fields; category_id, status_id, studio, source and country are what the
 * filter matches besides year, season and episode count. Every method is synchronized: the server
 * handles requests on several threads.
 */
final class Releases {

    private final List<ObjectNode> releases = new ArrayList<>();

    Releases(Store store, File seed) throws IOException {
        for (JsonNode r : store.mapper.readTree(seed).path("releases")) releases.add(((ObjectNode) r).deepCopy());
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

    private static boolean same(ObjectNode r, String field, Map<String, String> query) {
        String wanted = query.get(field);
        return wanted == null || wanted.equals(r.path(field).asText());
    }

    private static boolean sameText(ObjectNode r, String field, Map<String, String> query) {
        String wanted = query.get(field);
        return wanted == null || wanted.isEmpty() || wanted.equalsIgnoreCase(r.path(field).asText());
    }
}
