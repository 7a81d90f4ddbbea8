// Part of the local server replacement (stubs/server, see the README): the discover tab's blocks
// besides recommendations and watching: the "interesting" cards seeded from the "discover" part of
// the seed file, the releases discussed now, the comments and the collections of the week.
package localserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Discover {

    private static final long WEEK = 7L * 24 * 3600;

    private final List<ObjectNode> interesting = new ArrayList<>();
    private final Releases releases;
    private final Comments comments;
    private final Collections collections;

    Discover(Store store, Releases releases, Comments comments, Collections collections, File seed) throws IOException {
        this.releases = releases;
        this.comments = comments;
        this.collections = collections;
        for (JsonNode i : store.mapper.readTree(seed).path("discover").path("interesting")) interesting.add(((ObjectNode) i).deepCopy());
    }

    synchronized List<ObjectNode> interesting() {
        List<ObjectNode> copy = new ArrayList<>();
        interesting.forEach(i -> copy.add(i.deepCopy()));
        return copy;
    }

    /** Discussed now: the releases with comments in the last day, the most per day first. */
    List<ObjectNode> discussing() {
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode r : releases.recommended()) if (r.path("comment_per_day_count").asInt() > 0) found.add(r);
        found.sort(Comparator.comparingInt((ObjectNode r) -> r.path("comment_per_day_count").asInt()).reversed());
        return found;
    }

    /**
     * The best voted release comments (not replies) of the week before the latest one, each with
     * its release.
     */
    List<ObjectNode> commentsOfWeek(Long viewer) {
        List<ObjectNode> all = new ArrayList<>();
        for (ObjectNode r : releases.recommended()) all.addAll(comments.of("release", r.path("id").asLong(), 3, viewer));
        long latest = all.stream().mapToLong(c -> c.path("timestamp").asLong()).max().orElse(0);
        List<ObjectNode> week = new ArrayList<>();
        for (ObjectNode c : all) {
            if (c.path("timestamp").asLong() <= latest - WEEK) continue;
            c.set("release", releases.release(c.path("release").path("id").asLong()));
            week.add(c);
        }
        week.sort(Comparator.comparingInt((ObjectNode c) -> c.path("vote_count").asInt()).reversed());
        return week;
    }

    /** The collections most favourited this week (Collections' sort 4). */
    List<ObjectNode> collectionsOfWeek(Long viewer) {
        return collections.list(viewer, 4, id -> true);
    }
}
