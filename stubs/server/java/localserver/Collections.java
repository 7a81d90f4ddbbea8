// Part of the local server replacement (stubs/server, see the README): collections (user-made
// lists of releases), their favourites and cover images, seeded from the "collections" part of
// the seed file.
package localserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * A collection as the app reads it is its stored fields plus the creator's profile, the viewer's
 * is_favorite and the favourite count. Every method is synchronized: the server handles requests
 * on several threads.
 */
final class Collections {

    static final int MAX_RELEASES = 100;
    static final int MAX_PER_PROFILE = 50;

    private final Store store;
    private final Releases releases;
    private final Map<Long, ObjectNode> collections = new LinkedHashMap<>();
    private final Map<Long, List<Long>> items = new HashMap<>();
    /** Collection id to the profiles that favourited it and when (Unix seconds). */
    private final Map<Long, Map<Long, Long>> favorites = new HashMap<>();
    private final Set<Long> deleted = new java.util.HashSet<>();
    private final Map<Long, byte[]> images = new HashMap<>();

    Collections(Store store, Releases releases, File seed) throws IOException {
        this.store = store;
        this.releases = releases;
        for (JsonNode c : store.mapper.readTree(seed).path("collections")) {
            ObjectNode collection = ((ObjectNode) c).deepCopy();
            long id = collection.get("id").asLong();
            List<Long> ids = new ArrayList<>();
            for (JsonNode r : collection.path("releases")) ids.add(r.asLong());
            items.put(id, ids);
            Map<Long, Long> favs = new LinkedHashMap<>();
            for (JsonNode f : collection.path("favorited_by")) favs.put(f.asLong(), collection.path("creation_date").asLong());
            favorites.put(id, favs);
            collection.remove("releases");
            collection.remove("favorited_by");
            collections.put(id, collection);
        }
    }

    /** 0 visible, 2 no such collection, 3 private to another profile, 4 deleted. */
    synchronized int access(long id, Long viewer) {
        if (deleted.contains(id)) return 4;
        ObjectNode c = collections.get(id);
        if (c == null) return 2;
        return c.path("is_private").asBoolean() && !mine(id, viewer) ? 3 : 0;
    }

    private boolean mine(long id, Long viewer) {
        return viewer != null && collections.get(id).path("creator_id").asLong() == viewer;
    }

    /** The collection as this viewer sees it. */
    synchronized ObjectNode collection(long id, Long viewer) {
        ObjectNode c = collections.get(id).deepCopy();
        c.set("creator", store.profile(c.path("creator_id").asLong(), viewer));
        c.put("favorite_count", favorites.get(id).size());
        c.put("is_favorite", viewer != null && favorites.get(id).containsKey(viewer));
        return c;
    }

    /** The collection's releases in their order; counts holds how many stand in each list status (1 to 5). */
    synchronized List<ObjectNode> releases(long id, long[] counts) {
        List<ObjectNode> list = new ArrayList<>();
        for (long r : items.get(id)) {
            ObjectNode release = releases.release(r);
            if (release == null) continue;
            list.add(release);
            int status = release.path("profile_list_status").asInt(0);
            if (counts != null && status >= 1 && status <= 5) counts[status - 1]++;
        }
        return list;
    }

    /**
     * The collections this viewer may see that pass the filter, in the list's sort: 1 most
     * favourites, 2, 3 and 4 most favourites of the last year, season (90 days) and week,
     * 5 newest first, 6 random; any other keeps their order of creation.
     */
    synchronized List<ObjectNode> list(Long viewer, int sort, Predicate<Long> filter) {
        List<Long> ids = new ArrayList<>();
        for (long id : collections.keySet()) if (access(id, viewer) == 0 && filter.test(id)) ids.add(id);
        long now = System.currentTimeMillis() / 1000;
        long since = switch (sort) {
            case 2 -> now - 365L * 24 * 3600;
            case 3 -> now - 90L * 24 * 3600;
            case 4 -> now - 7L * 24 * 3600;
            default -> Long.MIN_VALUE;
        };
        if (sort >= 1 && sort <= 4) {
            ids.sort(Comparator.comparingLong((Long id) -> favorites.get(id).values().stream().filter(t -> t >= since).count()).reversed());
        } else if (sort == 5) {
            ids.sort(Comparator.comparingLong((Long id) -> collections.get(id).path("creation_date").asLong()).reversed());
        } else if (sort == 6) {
            java.util.Collections.shuffle(ids);
        }
        List<ObjectNode> list = new ArrayList<>();
        for (long id : ids) list.add(collection(id, viewer));
        return list;
    }

    synchronized boolean holds(long id, long release) {
        return items.get(id).contains(release);
    }

    synchronized boolean createdBy(long id, long profile) {
        return collections.get(id).path("creator_id").asLong() == profile;
    }

    synchronized boolean favoriteOf(long id, long profile) {
        return favorites.get(id).containsKey(profile);
    }

    synchronized boolean titled(long id, String query) {
        String q = query == null ? "" : query.trim().toLowerCase();
        return collections.get(id).path("title").asText().toLowerCase().contains(q);
    }

    /**
     * Creates a collection of the viewer (id 0) or edits one; answers its id, or minus a code:
     * 2 title not 10 to 60 characters, 3 description over 5000, 4 no known release, 5 the viewer
     * holds MAX_PER_PROFILE collections, 6 no such collection, 7 not the viewer's, 9 over
     * MAX_RELEASES releases, 402 the viewer is banned.
     */
    synchronized long save(long viewer, long id, String title, String description, boolean isPrivate, List<Long> releaseIds) {
        if (store.banned(viewer)) return -402;
        if (id != 0 && (access(id, viewer) == 2 || access(id, viewer) == 4)) return -6;
        if (id != 0 && !mine(id, viewer)) return -7;
        String t = title == null ? "" : title.trim();
        if (t.length() < 10 || t.length() > 60) return -2;
        if (description != null && description.length() > 5000) return -3;
        List<Long> known = new ArrayList<>();
        for (long r : releaseIds) if (releases.release(r) != null && !known.contains(r)) known.add(r);
        if (known.isEmpty()) return -4;
        if (known.size() > MAX_RELEASES) return -9;
        long now = System.currentTimeMillis() / 1000;
        ObjectNode c;
        if (id == 0) {
            if (collections.values().stream().filter(n -> n.path("creator_id").asLong() == viewer).count() >= MAX_PER_PROFILE) return -5;
            id = Math.max(collections.keySet().stream().mapToLong(Long::longValue).max().orElse(0),
                    deleted.stream().mapToLong(Long::longValue).max().orElse(0)) + 1;
            c = store.mapper.createObjectNode();
            c.put("id", id);
            c.putNull("image");
            c.put("comment_count", 0);
            c.put("creation_date", now);
            c.put("creator_id", viewer);
            collections.put(id, c);
            favorites.put(id, new LinkedHashMap<>());
        } else {
            c = collections.get(id);
        }
        c.put("title", t);
        c.put("description", description == null ? "" : description);
        c.put("is_private", isPrivate);
        c.put("last_update_date", now);
        items.put(id, known);
        return id;
    }

    /** Code 2: no such collection; 3: not the viewer's. A deleted collection answers code 4 from then on. */
    synchronized int delete(long viewer, long id) {
        if (!collections.containsKey(id)) return 2;
        if (!mine(id, viewer)) return 3;
        collections.remove(id);
        items.remove(id);
        favorites.remove(id);
        images.remove(id);
        deleted.add(id);
        return 0;
    }

    /**
     * Adds or removes the viewer's favourite. Code 2: no such collection (a private one of
     * another profile may still be removed, not added); 3: already in the wanted state.
     */
    synchronized int favorite(long viewer, long id, boolean add) {
        int access = access(id, viewer);
        if (access == 2 || access == 4 || (add && access == 3)) return 2;
        Map<Long, Long> favs = favorites.get(id);
        if (add == favs.containsKey(viewer)) return 3;
        if (add) favs.put(viewer, System.currentTimeMillis() / 1000); else favs.remove(viewer);
        return 0;
    }

    /**
     * Stores a new cover from a multipart body (its first part with a file name) and answers the
     * address it is served at, or null when the body holds no file. The caller checks ownership.
     */
    synchronized String setImage(long id, String contentType, byte[] body, String baseUrl) {
        byte[] image = filePart(contentType, body);
        if (image == null) return null;
        images.put(id, image);
        String url = baseUrl + "collection/image/" + id + "?v=" + System.nanoTime();
        collections.get(id).put("image", url);
        collections.get(id).put("last_update_date", System.currentTimeMillis() / 1000);
        return url;
    }

    synchronized byte[] image(long id) {
        return images.get(id);
    }

    /** The content of the first part of a multipart/form-data body that carries a file name. */
    static byte[] filePart(String contentType, byte[] body) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) return null;
        // ISO-8859-1 maps each byte to one char, so indexes in the text are indexes in the body.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").trim();
        for (int start = text.indexOf(boundary); start >= 0; ) {
            int next = text.indexOf(boundary, start + boundary.length());
            if (next < 0) break;
            int headersEnd = text.indexOf("\r\n\r\n", start);
            if (headersEnd > 0 && headersEnd < next && text.substring(start, headersEnd).contains("filename=")) {
                return java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            }
            start = next;
        }
        return null;
    }
}
