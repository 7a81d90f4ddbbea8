// Local replacement for the app's backend, which can't be had (see the README, "Local server").
// It serves the endpoints that the app's Retrofit interfaces (network/api) declare, from the
// in-memory Store seeded by stubs/server/seed.json, on 127.0.0.1 only.
package localserver;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LocalServer {

    static final int PAGE_SIZE = 25;

    private interface Handler {
        Object handle(Call call) throws IOException;
    }

    private record Route(String method, Pattern path, Handler handler) {
    }

    /** One request: its path parameters, query and form fields, and the viewer its token names. */
    private final class Call {
        final List<String> params;
        final Map<String, String> query;
        // A multipart upload's body is left unread here for the route to read.
        final HttpExchange exchange;

        Call(List<String> params, Map<String, String> query, HttpExchange exchange) {
            this.params = params;
            this.query = query;
            this.exchange = exchange;
        }

        long id(int i) {
            return Long.parseLong(params.get(i));
        }

        /** The signed-in profile; a missing or unknown token ends the call with HTTP 401. */
        long viewer() {
            Long viewer = store.viewer(query.get("token"));
            if (viewer == null) throw new Unauthorized();
            return viewer;
        }
    }

    private static final class Unauthorized extends RuntimeException {
    }

    private final Store store;
    private final Channels channels;
    private final Releases releases;
    private final Preferences preferences;
    private final Comments comments;
    private final Collections collections;
    private final Notifications notifications;
    private final Articles articles;
    private Discover discover;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();

    private LocalServer(Store store, Channels channels, Releases releases, Preferences preferences, Comments comments,
                        Collections collections, Notifications notifications, Articles articles, int port) throws IOException {
        this.store = store;
        this.comments = comments;
        this.notifications = notifications;
        this.channels = channels;
        this.releases = releases;
        this.preferences = preferences;
        this.collections = collections;
        this.articles = articles;
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::dispatch);

        route("POST", "auth/signIn", c -> signIn(c.query.getOrDefault("login", ""), c.query.getOrDefault("password", "")));
        route("POST", "auth/signIn/vk", c -> signInWithVk(c.query.getOrDefault("accessToken", "")));
        route("POST", "auth/signIn/google", c -> signInWithGoogle(c.query.getOrDefault("idToken", "")));
        route("POST", "auth/signUp/vk", c -> signUp(c.query.getOrDefault("login", ""), c.query.getOrDefault("email", ""), c.query.getOrDefault("accessToken", "")));
        route("POST", "auth/verify", c -> verify(c.query));
        route("POST", "auth/restore", c -> restore(c.query.getOrDefault("data", ""), c.query.getOrDefault("password", "")));
        route("POST", "auth/signOut", c -> code(store.closeSession(c.query.getOrDefault("token", "")) ? 0 : 2));
        route("POST", "auth/restore/verify", c -> restoreVerify(c.query.getOrDefault("hash", ""), c.query.getOrDefault("code", "")));
        route("GET", "config/toggles", c -> toggles());
        route("GET", "config/urls", c -> urls());
        route("GET", "pages/urls.json", c -> store.mapper.createObjectNode().set("default", urlList()));
        route("GET", "profile/preference/my", c -> myPreferences(c.viewer()));
        route("GET", "profile/(\\d+)", c -> profile(c.id(0), store.viewer(c.query.get("token"))));
        route("POST", "profile/friend/request/send/(\\d+)", c -> friendAnswer(store.sendFriendRequest(c.viewer(), c.id(0)), c));
        route("POST", "profile/friend/request/remove/(\\d+)", c -> friendAnswer(store.removeFriendRequest(c.viewer(), c.id(0)), c));
        route("POST", "profile/friend/request/hide/(\\d+)", c -> code(store.hideFriendRequest(c.viewer(), c.id(0))));
        route("GET", "profile/friend/requests/in/(\\d+)", c -> page(store.requests(c.viewer(), true), (int) c.id(0)));
        route("GET", "profile/friend/requests/out/(\\d+)", c -> page(store.requests(c.viewer(), false), (int) c.id(0)));
        route("POST", "profile/blocklist/add/(\\d+)", c -> code(store.block(c.viewer(), c.id(0), true)));
        route("POST", "profile/blocklist/remove/(\\d+)", c -> code(store.block(c.viewer(), c.id(0), false)));
        // Channels (network/api/ChannelApi).
        route("GET", "channel/(\\d+)", c -> channel(c.id(0), store.viewer(c.query.get("token"))));
        route("GET", "channel/profile/(\\d+)", c -> blog(c.id(0), store.viewer(c.query.get("token"))));
        route("POST", "channel/all/(\\d+)", c -> page(channels.list(store.viewer(c.query.get("token")), integer(c.query.get("sort")),
                bool(c.query.get("feed")), bool(c.query.get("filter"))), (int) c.id(0)));
        route("POST", "channel/subscribe/(\\d+)", c -> code(channels.subscribe(c.viewer(), c.id(0), true)));
        route("POST", "channel/unsubscribe/(\\d+)", c -> code(channels.subscribe(c.viewer(), c.id(0), false)));
        route("GET", "channel/mutes/(\\d+)", c -> page(channels.muted(c.viewer()), (int) c.id(0)));
        route("POST", "channel/unmute/(\\d+)", c -> code(channels.unmute(c.viewer(), c.id(0))));
        route("GET", "channel/(\\d+)/blocks/(\\d+)", c -> page(staffOnly(c) ? channels.blocked(c.id(0)) : List.of(), (int) c.id(1)));
        route("GET", "channel/(\\d+)/block/(\\d+)", c -> channelBlock(c));
        route("POST", "channel/(\\d+)/block/manage", c -> channelBlockManage(c));
        route("POST", "channel/(\\d+)/permissions", c -> page(staffOnly(c) ? channels.staff(c.id(0)) : List.of(), intOr(c.query.get("page"), 0)));
        route("POST", "channel/create", c -> saveChannel(c, 0));
        route("POST", "channel/edit/(\\d+)", c -> saveChannel(c, c.id(0)));
        route("POST", "channel/(\\d+)/permission/manage", c -> code(channels.managePermission(c.viewer(), c.id(0),
                Long.parseLong(c.query.getOrDefault("profile_id", "0")), integer(c.query.get("permission")))));
        // profile screens: friends, block list, login history and login change
        route("GET", "profile/friend/all/(\\d+)/(\\d+)", c -> friends(c));
        route("GET", "profile/blocklist/all/(\\d+)", c -> page(store.blockList(c.viewer()), (int) c.id(0)));
        route("GET", "profile/login/history/all/(\\d+)/(\\d+)", c -> page(store.loginChanges(c.id(0)), (int) c.id(1)));
        route("GET", "profile/preference/login/info", c -> loginInfo(c.viewer()));
        route("POST", "profile/preference/login/change", c -> code(store.changeLogin(c.viewer(), c.query.getOrDefault("login", ""))));
        route("POST", "profile/preference/email/change/confirm", c -> emailHint(store.emailHint(c.viewer(), c.query.getOrDefault("currentPassword", ""))));
        route("POST", "profile/preference/email/change", c -> code(store.changeEmail(c.viewer(), c.query.getOrDefault("currentEmail", ""),
                c.query.getOrDefault("newEmail", ""), c.query.getOrDefault("currentPassword", ""))));
        // release lists: filter, home and top tabs, discover recommendations
        route("POST", "filter/(\\d+)", c -> page(releases.filter(c.query), (int) c.id(0)));
        route("GET", "discover/recommendations/(\\d+)", c -> page(releases.recommended(), (int) c.id(0)));
        route("GET", "discover/watching/(\\d+)", c -> page(releases.watching(store.viewer(c.query.get("token"))), (int) c.id(0)));
        route("GET", "discover/interesting", c -> page(discover.interesting(), 0));
        route("GET", "discover/discussing", c -> page(discover.discussing(), 0));
        route("GET", "discover/comments", c -> page(discover.commentsOfWeek(store.viewer(c.query.get("token"))), 0));
        route("GET", "discover/collections", c -> page(discover.collectionsOfWeek(store.viewer(c.query.get("token"))), 0));
        route("GET", "auth/firebase", c -> code(0).put("topic_name", "profile-" + c.viewer()));
        route("POST", "channel/blog/create", c -> blogCreate(c.viewer()));
        for (String kind : List.of("avatar", "cover")) {
            route("POST", "channel/" + kind + "/upload/(\\d+)", c -> channelImage(c, kind));
            route("GET", "channel/" + kind + "/(\\d+)", c -> channels.image(kind, c.id(0)) == null ? code(2) : channels.image(kind, c.id(0)));
        }
        // release pages: the release, votes, lists, favourites, history, episodes, related, schedule, videos
        route("GET", "release/(\\d+)", c -> releaseAnswer(0, c.id(0), c));
        route("POST", "release/vote/add/(\\d+)/(\\d+)", c -> releaseAnswer(releases.vote(c.viewer(), c.id(0), (int) c.id(1)), c.id(0), c));
        route("POST", "release/vote/delete/(\\d+)", c -> releaseAnswer(releases.deleteVote(c.viewer(), c.id(0)), c.id(0), c));
        route("GET", "profile/vote/release/voted/(\\d+)/(\\d+)", c -> page(releases.voted(c.id(0), intOr(c.query.get("sort"), 1), c.viewer()), (int) c.id(1)));
        route("GET", "profile/vote/release/unvoted/(\\d+)", c -> page(releases.unvoted(c.viewer()), (int) c.id(0)));
        route("POST", "profile/list/add/(\\d+)/(\\d+)", c -> code(releases.addToList(c.viewer(), (int) c.id(0), c.id(1))));
        route("POST", "profile/list/delete/(\\d+)/(\\d+)", c -> code(releases.deleteFromList(c.viewer(), (int) c.id(0), c.id(1))));
        route("GET", "profile/list/all/(\\d+)/(\\d+)/(\\d+)", c -> page(releases.list(c.id(0), (int) c.id(1), intOr(c.query.get("sort"), 1), c.viewer()), (int) c.id(2)));
        route("POST", "favorite/add/(\\d+)", c -> code(releases.favorite(c.viewer(), c.id(0), true)));
        route("POST", "favorite/delete/(\\d+)", c -> code(releases.favorite(c.viewer(), c.id(0), false)));
        route("POST", "history/delete/(\\d+)", c -> code(releases.deleteHistory(c.viewer(), c.id(0))));
        // the bookmarks tab: the viewer's favourites, history and favourite collections
        route("GET", "favorite/all/(\\d+)", c -> page(releases.sorted(releases.search("", "favorites", c.viewer()), intOr(c.query.get("sort"), 1)), (int) c.id(0)));
        route("GET", "history/(\\d+)", c -> page(releases.search("", "history", c.viewer()), (int) c.id(0)));
        route("GET", "collection/favorite/all/(\\d+)", c -> page(collections.list(c.viewer(), 0, id -> collections.favoriteOf(id, c.viewer())), (int) c.id(0)));
        route("POST", "search/releaseSearch/(\\d+)", c -> releaseSearch(c, "all", 0));
        route("POST", "search/favoritesSearch/(\\d+)", c -> releaseSearch(c, "favorites", 0));
        route("POST", "search/historySearch/(\\d+)", c -> releaseSearch(c, "history", 0));
        route("POST", "search/profile/list/(\\d+)/(\\d+)", c -> releaseSearch(c, String.valueOf(c.id(0)), 1));
        route("GET", "episode/updates/(\\d+)/(\\d+)", c -> page(releases.updates(c.id(0)), (int) c.id(1)));
        route("GET", "episode/(\\d+)", c -> list("types", releases.types(c.id(0))));
        route("GET", "episode/(\\d+)/(\\d+)", c -> list("sources", releases.sources(c.id(0), c.id(1))));
        route("GET", "episode/(\\d+)/(\\d+)/(\\d+)", c -> list("episodes", releases.episodes(c.id(0), c.id(1), c.id(2), baseUrl())));
        // what the episodes' urls play: the media file, a source's player page, an iframe page around the file
        route("GET", "episode/file/(\\d+)/(\\d+)", c -> raw(c, "audio/wav", Files.readAllBytes(Path.of("stubs/server/episode.wav"))));
        route("GET", "studiomir/(\\d+)", c -> raw(c, "text/html; charset=utf-8", releases.playerPage(c.id(0), baseUrl()).getBytes(StandardCharsets.UTF_8)));
        route("GET", "episode/embed/(\\d+)/(\\d+)", c -> raw(c, "text/html; charset=utf-8", ("<html><body><iframe src=\"" + baseUrl()
                + "episode/file/" + c.id(0) + "/" + c.id(1) + "\" allowfullscreen></iframe></body></html>").getBytes(StandardCharsets.UTF_8)));
        route("GET", "release/streaming/platform/(\\d+)", c -> list("platforms", releases.platforms(c.id(0))));
        route("GET", "related/(\\d+)/(\\d+)", c -> {
            List<ObjectNode> related = releases.related(c.id(0), store.viewer(c.query.get("token")));
            return related == null ? code(2) : page(related, (int) c.id(1));
        });
        route("GET", "schedule", c -> code(0).setAll(releases.schedule()));
        route("GET", "video/release/(\\d+)", c -> releases.exists(c.id(0)) ? code(0).setAll(releases.videoPage(c.id(0))) : code(2));
        route("GET", "video/release/(\\d+)/(\\d+)", c -> page(releases.videos(c.id(0), 0, null), (int) c.id(1)));
        route("GET", "video/release/(\\d+)/category/(\\d+)/(\\d+)", c -> page(releases.videos(c.id(0), c.id(1), null), (int) c.id(2)));
        route("GET", "video/profile/(\\d+)/(\\d+)", c -> page(releases.favoriteVideos(c.id(0)), (int) c.id(1)));
        route("GET", "video/appeal/categories", c -> page(releases.videoCategories(), 0));
        route("POST", "video/appeal/add", c -> code(releases.appeal(c.viewer(), c.query)));
        route("GET", "video/appeal/profile/(\\d+)", c -> page(releases.appeals(c.viewer()), (int) c.id(0)));
        route("POST", "release/video/favorite/add/(\\d+)", c -> code(releases.favoriteVideo(c.viewer(), c.id(0), true)));
        route("POST", "release/video/favorite/delete/(\\d+)", c -> code(releases.favoriteVideo(c.viewer(), c.id(0), false)));
        // settings screens: profile theme, pinned section, status and social pages; notification settings
        route("POST", "profile/preference/theme/select", c -> code(preferences.selectTheme(c.viewer(), Long.parseLong(c.query.getOrDefault("themeId", "0")))));
        route("POST", "profile/preference/section/pin", c -> code(preferences.pinSection(c.viewer(), intOr(c.query.get("section"), -1))));
        route("POST", "profile/preference/status/edit", c -> code(store.setStatus(c.viewer(), c.query.getOrDefault("status", ""))));
        route("POST", "profile/preference/social/edit", c -> code(store.setSocial(c.viewer(), c.query)));
        route("GET", "profile/social/(\\d+)", c -> social(c.id(0)));
        route("GET", "notification/preference/my", c -> preferences.notificationPreferences(c.viewer()));
        route("POST", "notification/preference/enabled", c -> code(preferences.setEnabled(c.viewer(), Boolean.parseBoolean(c.query.get("enabled")))));
        route("POST", "notification/preference/episodes", c -> code(preferences.setEpisodeNotifications(c.viewer(), Boolean.parseBoolean(c.query.get("enabled")))));
        route("POST", "notification/preference/statuses", c -> code(preferences.setStatuses(c.viewer(), intOr(c.query.get("status"), 0), ids(c.query.get("body")))));
        route("POST", "notification/preference/types", c -> code(preferences.setTypes(c.viewer(), ids(c.query.get("body")))));
        // Per-release mode picks among the releases in the viewer's lists.
        route("GET", "notification/preference/releases/(\\d+)", c -> page(releases.list(c.viewer(), 0, 1, c.viewer()), (int) c.id(0)));
        route("GET", "notification/preference/release/(\\d+)", c -> preferences.releaseTypes(c.viewer(), c.id(0)));
        route("POST", "notification/preference/release/(\\d+)/edit", c -> code(preferences.setReleaseTypes(c.viewer(), c.id(0), ids(c.query.get("body")))));
        route("GET", "type/all", c -> preferences.types());
        // comments on releases, collections and articles (Release/Collection/ArticleCommentApi), served alike; reports
        for (String kind : Comments.KINDS) {
            route("GET", kind + "/comment/(\\d+)", c -> commentAnswer(comments.comment(kind, c.id(0), store.viewer(c.query.get("token")))));
            route("GET", kind + "/comment/all/(\\d+)", c -> page(comments.of(kind, c.id(0), intOr(c.query.get("sort"), 1), store.viewer(c.query.get("token"))), intOr(c.query.get("page"), 0)));
            route("GET", kind + "/comment/replies/(\\d+)", c -> page(comments.replies(kind, c.id(0), intOr(c.query.get("sort"), 2), store.viewer(c.query.get("token"))), intOr(c.query.get("page"), 0)));
            route("GET", kind + "/comment/profile/(\\d+)/(\\d+)", c -> page(comments.byProfile(kind, c.id(0), intOr(c.query.get("sort"), 1), store.viewer(c.query.get("token"))), (int) c.id(1)));
            route("GET", kind + "/comment/votes/(\\d+)", c -> page(comments.voters(kind, c.id(0), intOr(c.query.get("sort"), 1), c.viewer()), intOr(c.query.get("page"), 0)));
            route("POST", kind + "/comment/add/(\\d+)", c -> addComment(kind, c));
            route("POST", kind + "/comment/edit/(\\d+)", c -> code(comments.edit(kind, c.id(0), c.viewer(), c.query.getOrDefault("message", ""), Boolean.parseBoolean(c.query.get("is_spoiler")))));
            route("POST", kind + "/comment/delete/(\\d+)", c -> code(comments.delete(kind, c.id(0), c.viewer())));
            route("POST", kind + "/comment/process/(\\d+)", c -> code(comments.process(kind, c.id(0), c.viewer(), c.query)));
            route("POST", kind + "/comment/vote/(\\d+)/(\\d+)", c -> code(comments.vote(kind, c.id(0), c.viewer(), (int) c.id(1))));
        }
        route("GET", "article/comment/popular/(\\d+)", c -> page(comments.of("article", c.id(0), 3, store.viewer(c.query.get("token"))), 0));
        route("POST", "report/(\\d+)", c -> code(comments.report(c.viewer(), (int) c.id(0), Long.parseLong(c.query.getOrDefault("entity_id", "0")),
                Long.parseLong(c.query.getOrDefault("reason", "0")), c.query.getOrDefault("message", ""))));
        // Collections (CollectionApi, CollectionMyApi, CollectionFavoriteApi) and the collection and profile searches
        route("GET", "collection/(\\d+)", c -> collection(c.id(0), store.viewer(c.query.get("token"))));
        route("GET", "collection/(\\d+)/releases/(\\d+)", c -> collectionReleases(c.id(0), store.viewer(c.query.get("token")), (int) c.id(1)));
        route("GET", "collection/all/(\\d+)", c -> page(collections.list(store.viewer(c.query.get("token")), intOr(c.query.get("sort"), 0), id -> true), (int) c.id(0)));
        route("GET", "collection/all/release/(\\d+)/(\\d+)", c -> page(collections.list(store.viewer(c.query.get("token")), intOr(c.query.get("sort"), 0),
                id -> collections.holds(id, c.id(0))), (int) c.id(1)));
        route("GET", "collection/all/profile/(\\d+)/(\\d+)", c -> page(collections.list(store.viewer(c.query.get("token")), intOr(c.query.get("sort"), 0),
                id -> collections.createdBy(id, c.id(0)) && (Boolean.parseBoolean(c.query.get("show_hidden")) || collections.access(id, null) == 0)), (int) c.id(1)));
        route("GET", "collection/image/(\\d+)", c -> collections.image(c.id(0)) == null ? code(2) : collections.image(c.id(0)));
        route("POST", "collectionMy/create", c -> saveCollection(c, 0));
        route("POST", "collectionMy/edit/(\\d+)", c -> saveCollection(c, c.id(0)));
        route("POST", "collectionMy/editImage/(\\d+)", c -> collectionImage(c));
        route("GET", "collectionMy/(\\d+)/releases", c -> collections.access(c.id(0), c.viewer()) != 0 || !collections.createdBy(c.id(0), c.viewer()) ? code(2)
                : page(collections.releases(c.id(0), null), 0));
        route("POST", "collectionMy/delete/(\\d+)", c -> code(collections.delete(c.viewer(), c.id(0))));
        route("POST", "collection/favorite/add/(\\d+)", c -> code(collections.favorite(c.viewer(), c.id(0), true)));
        route("POST", "collection/favorite/delete/(\\d+)", c -> code(collections.favorite(c.viewer(), c.id(0), false)));
        route("POST", "search/collectionSearch/(\\d+)", c -> page(collections.list(store.viewer(c.query.get("token")), 0,
                id -> collections.titled(id, c.query.get("query"))), (int) c.id(0)));
        route("POST", "search/favoriteCollectionsSearch/(\\d+)", c -> page(collections.list(c.viewer(), 0,
                id -> collections.favoriteOf(id, c.viewer()) && collections.titled(id, c.query.get("query"))), (int) c.id(0)));
        route("POST", "search/profile/(\\d+)/collections/(\\d+)", c -> page(collections.list(store.viewer(c.query.get("token")), 0,
                id -> collections.createdBy(id, c.id(0)) && collections.titled(id, c.query.get("query"))), (int) c.id(1)));
        route("POST", "search/profileSearch/(\\d+)", c -> page(store.profilesNamed(c.query.get("query"), store.viewer(c.query.get("token"))), (int) c.id(0)));
        // notifications; the profile's badges, roles and achievements, Google and VK binding, info and ban
        route("GET", "notification/(\\w+)/(\\d+)", c -> {
            List<ObjectNode> list = notifications.list(c.viewer(), c.params.get(0));
            return list == null ? code(404) : page(list, (int) c.id(1));
        });
        route("POST", "notification/(\\w+)/delete/(\\d+)", c -> code(notifications.delete(c.viewer(), c.params.get(0), c.id(1))));
        route("POST", "notification/delete/all", c -> {
            notifications.deleteAll(c.viewer());
            return code(0);
        });
        route("GET", "notification/count", c -> code(0).put("notifications", notifications.unread(c.viewer())));
        route("POST", "notification/read", c -> {
            notifications.read(c.viewer());
            return code(0);
        });
        route("GET", "profile/badge/all/(\\d+)", c -> page(notifications.badges(c.viewer()), (int) c.id(0)));
        route("POST", "profile/badge/set/(\\d+)", c -> code(notifications.wear(c.viewer(), c.id(0))));
        route("POST", "profile/badge/reset", c -> code(notifications.wear(c.viewer(), 0)));
        route("GET", "profile/role/all/(\\d+)", c -> page(notifications.roleHolders(Long.parseLong(c.query.getOrDefault("roleId", "0"))), (int) c.id(0)));
        route("GET", "achievement/get/(\\d+)", c -> code(notifications.achieve(c.viewer(), c.id(0))));
        route("POST", "profile/preference/google/bind", c -> code(store.bindGoogle(c.viewer(), c.query.getOrDefault("idToken", ""))));
        route("POST", "profile/preference/google/unbind", c -> code(store.unbindGoogle(c.viewer())));
        route("POST", "profile/preference/vk/bind", c -> code(store.bindVk(c.viewer(), c.query.getOrDefault("accessToken", ""))).set("profile", store.profile(c.viewer(), null)));
        route("POST", "profile/preference/vk/unbind", c -> code(store.unbindVk(c.viewer())).set("profile", store.profile(c.viewer(), null)));
        route("GET", "profile/info", c -> notifications.info(c.viewer()));
        route("POST", "profile/process/(\\d+)", c -> code(notifications.process(c.viewer(), c.id(0), c.query)));
        // Articles, suggestions and the feed (ArticleApi, ArticleSuggestionApi, FeedApi), the feed's
        // subscription lists (ChannelApi) and the article and channel searches (SearchApi)
        route("GET", "article/(\\d+)", c -> article(c.id(0), store.viewer(c.query.get("token"))));
        route("POST", "article/create/(\\d+)", c -> savedArticle(articles.create(c.viewer(), c.id(0),
                c.query.containsKey("repost_article_id") ? Long.valueOf(c.query.get("repost_article_id")) : null, c.query.get("payload")), c));
        route("POST", "article/edit/(\\d+)", c -> savedArticle(articles.edit(c.viewer(), c.id(0), c.query.get("payload")), c));
        route("POST", "article/pin/(\\d+)", c -> code(articles.pin(c.viewer(), c.id(0), Boolean.parseBoolean(c.query.get("isPinned")))));
        route("POST", "article/mute/(\\d+)", c -> code(articles.mute(c.viewer(), c.id(0), true)));
        route("POST", "article/unmute/(\\d+)", c -> code(articles.mute(c.viewer(), c.id(0), false)));
        route("GET", "article/latest", c -> code(0).put("article_id", articles.latestId(store.viewer(c.query.get("token")))));
        route("GET", "article/latest/all/(\\d+)", c -> page(articles.latest(store.viewer(c.query.get("token"))), (int) c.id(0)));
        route("GET", "article/all/(\\d+)", c -> page(articles.ofChannel(Long.parseLong(c.query.getOrDefault("channelId", "0")),
                intOr(c.query.get("sort"), 0), store.viewer(c.query.get("token"))), (int) c.id(0)));
        route("GET", "article/repost/channels/(\\d+)", c -> page(channels.list(c.viewer(), 1, null, null), (int) c.id(0)));
        route("GET", "article/reposts/(\\d+)/(\\d+)", c -> page(articles.reposts(c.id(0), intOr(c.query.get("sort"), 1), store.viewer(c.query.get("token"))), (int) c.id(1)));
        route("POST", "article/vote/(\\d+)/(\\d+)", c -> code(articles.vote(c.viewer(), c.id(0), (int) c.id(1))));
        route("GET", "article/votes/(\\d+)/(\\d+)", c -> page(articles.voters(c.id(0), intOr(c.query.get("sort"), 0), c.viewer()), (int) c.id(1)));
        route("POST", "article/delete/(\\d+)", c -> code(articles.delete(c.viewer(), c.id(0))));
        route("POST", "article/event", c -> code(c.viewer() > 0 && c.query.containsKey("type") ? 0 : 2));
        route("GET", "article/suggestion/(\\d+)", c -> articles.suggestionExists(c.id(0))
                ? code(0).set("article", articles.suggestion(c.id(0), store.viewer(c.query.get("token")))) : code(2));
        route("POST", "article/suggestion/create/(\\d+)", c -> savedSuggestion(articles.suggest(c.viewer(), c.id(0), c.query.get("payload")), c));
        route("POST", "article/suggestion/edit/(\\d+)", c -> savedSuggestion(articles.editSuggestion(c.viewer(), c.id(0), c.query.get("payload")), c));
        route("POST", "article/suggestion/all/(\\d+)", c -> page(articles.suggestions(c.viewer(), Long.parseLong(c.query.getOrDefault("profile_id", "0"))), (int) c.id(0)));
        route("POST", "article/suggestion/delete/(\\d+)", c -> code(articles.deleteSuggestion(c.viewer(), c.id(0))));
        route("POST", "article/suggestion/publish/(\\d+)", c -> published(articles.publish(c.viewer(), c.id(0))));
        route("POST", "feed/(\\d+)", c -> page(articles.feed(c.viewer(), c.query.containsKey("channel_id") ? Long.valueOf(c.query.get("channel_id")) : null,
                intOr(c.query.get("filter"), 6)), (int) c.id(0)));
        route("GET", "channel/(\\d+)/editor/available", c -> code(!channels.exists(c.id(0)) ? 4 : Boolean.parseBoolean(c.query.get("isSuggestion"))
                ? (channels.channel(c.id(0), c.viewer()).path("is_article_suggestion_enabled").asBoolean() ? 0 : 5)
                : (channels.permission(c.id(0), c.viewer()) >= 1 ? 0 : 5)));
        route("GET", "channel/subscriptions/count", c -> code(0).put("subscription_count", channels.list(c.viewer(), null, null, true).size()));
        route("GET", "channel/subscriptions/(\\d+)", c -> page(channels.list(c.viewer(), null, null, true), (int) c.id(0)));
        route("GET", "channel/recommendations/(\\d+)", c -> page(channels.list(c.viewer(), null, null, false), (int) c.id(0)));
        route("POST", "search/feedSearch/(\\d+)", c -> feedSearch(c));
        route("POST", "search/articles/(\\d+)", c -> page(articles.search(Long.parseLong(c.query.getOrDefault("source_id", "0")), c.query.get("query"),
                store.viewer(c.query.get("token"))), (int) c.id(0)));
        route("POST", "search/channels/(\\d+)", c -> page(channelSearch(c.viewer(), null, bool(c.query.get("subscribed")), c.query)
                .filter(ch -> !c.query.containsKey("verified") || ch.path("is_verified").asBoolean() == bool(c.query.get("verified"))).toList(), (int) c.id(0)));
        route("POST", "search/channel/(\\d+)/subscribers/(\\d+)", c -> page(channels.exists(c.id(0)) ? channels.subscribers(c.id(0)).stream()
                .filter(p -> matches(p.path("login").asText(), c.query)).toList() : List.of(), (int) c.id(1)));
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free one. */
    public static LocalServer start(File seed, int port) throws IOException {
        Store store = new Store(seed);
        Channels channels = new Channels(store, seed);
        Releases releases = new Releases(store, seed);
        LocalServer server = new LocalServer(store, channels, releases, new Preferences(store, seed),
                new Comments(store, channels, seed), new Collections(store, releases, seed), new Notifications(store, seed),
                new Articles(store, channels, seed), port);
        server.discover = new Discover(store, releases, server.comments, server.collections, seed);
        server.http.start();
        return server;
    }

    /** The base URL the app's API_URL setting takes, ending in a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The last sign-in code mailed to this address (the server's stand-in for mail). */
    public String mail(String email) {
        return store.mail(email);
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File seed = new File(args.length > 1 ? args[1] : "stubs/server/seed.json");
        LocalServer server = start(seed, port);
        System.out.println("Local server at " + server.baseUrl());
    }

    private void route(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile("/" + path), handler));
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try (exchange) {
            Map<String, String> query = fields(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())
                    && String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded")) {
                query.putAll(fields(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            // A JSON body (a Retrofit @Body) adds its top-level fields the same way.
            if ("POST".equals(exchange.getRequestMethod())
                    && String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("application/json")) {
                com.fasterxml.jackson.databind.JsonNode json = store.mapper.readTree(exchange.getRequestBody());
                json.fields().forEachRemaining(e -> {
                    if (e.getValue().isArray()) query.put(e.getKey(), ids(e.getValue()));
                    else if (!e.getValue().isNull()) query.put(e.getKey(), e.getValue().asText());
                });
                // A list body (a set of ids) arrives comma-separated under "body".
                if (json.isArray()) query.put("body", ids(json));
            }
            for (Route route : routes) {
                Matcher m = route.path().matcher(exchange.getRequestURI().getPath());
                if (!route.method().equals(exchange.getRequestMethod()) || !m.matches()) continue;
                List<String> params = new ArrayList<>();
                for (int i = 1; i <= m.groupCount(); i++) params.add(m.group(i));
                Object body;
                try {
                    body = route.handler().handle(new Call(params, query, exchange));
                } catch (Unauthorized e) {
                    send(exchange, 401, code(401));
                    return;
                } catch (RuntimeException e) {
                    // A fault in a handler answers as a server error would, with its trace on the console.
                    e.printStackTrace();
                    send(exchange, 500, code(500));
                    return;
                }
                send(exchange, 200, body);
                return;
            }
            send(exchange, 404, code(404));
        }
    }

    private void send(HttpExchange exchange, int status, Object body) throws IOException {
        // Raw bytes are an image (a collection cover); anything else is answered as JSON.
        byte[] bytes = body instanceof byte[] raw ? raw : store.mapper.writeValueAsBytes(body);
        if (!exchange.getResponseHeaders().containsKey("Content-Type")) exchange.getResponseHeaders().set("Content-Type", body instanceof byte[] ? "image/*" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> fields(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Bytes answered under their own content type. */
    private byte[] raw(Call c, String type, byte[] bytes) {
        c.exchange.getResponseHeaders().set("Content-Type", type);
        return bytes;
    }

    private ObjectNode code(int code) {
        return store.mapper.createObjectNode().put("code", code);
    }

    private ObjectNode session(long id) {
        ObjectNode answer = code(0);
        answer.set("profile", store.profile(id, null));
        answer.put("profile_token", store.openSession(id));
        return answer;
    }

    // Code 2: no such login or email; 3: wrong password; 402: the account is banned.
    private ObjectNode signIn(String login, String password) {
        Long id = store.account(login);
        if (id == null) return code(2);
        if (!store.passwordMatches(id, password)) return code(3);
        if (store.banned(id)) return code(402);
        return session(id);
    }

    // Code 2: the Google token names no account; 3: no profile has its email yet, sign-up is needed.
    private ObjectNode signInWithGoogle(String idToken) {
        String email = store.googleEmail(idToken);
        if (email == null) return code(2);
        Long id = store.profileOfGoogle(email);
        return id == null ? code(3) : session(id);
    }

    // Code 2: invalid login; 3: login taken; 4: invalid email; 5: email taken. Else a code is mailed.
    private ObjectNode signUp(String login, String email, String vkToken) {
        if (!login.matches("[A-Za-z0-9_]{3,20}")) return code(2);
        if (store.account(login) != null) return code(3);
        if (!email.matches("[^@\\s]+@[^@\\s]+")) return code(4);
        if (store.emailTaken(email)) return code(5);
        return code(0).put("hash", store.hold(0, login, email, "", vkToken));
    }

    // Code 2: wrong code. The confirmed sign-up becomes a profile with its session.
    private ObjectNode verify(Map<String, String> f) {
        Store.Pending p = store.confirm(f.getOrDefault("hash", ""), f.getOrDefault("code", ""));
        if (p == null) return code(2);
        String password = f.getOrDefault("password", "");
        return session(store.create(new Store.Pending(0, p.login(), p.email(), password, p.vkToken(), p.code())));
    }

    // Code 2: no account with that login or email. Else a code is mailed to the account's email.
    private ObjectNode restore(String data, String password) {
        Long id = store.account(data);
        if (id == null) return code(2);
        String login = store.profile(id, null).get("login").asText();
        String email = store.email(id);
        ObjectNode answer = code(0);
        answer.put("login", login);
        answer.put("email", email);
        answer.put("hash", store.hold(id, login, email, password, null));
        return answer;
    }

    // Code 2: wrong code. The confirmed new password takes effect and a session opens.
    private ObjectNode restoreVerify(String hash, String code) {
        Store.Pending p = store.confirm(hash, code);
        if (p == null) return code(2);
        store.setPassword(p.id(), p.password());
        return session(p.id());
    }

    // Code 2: no usable VK token; 3: the token is bound to no profile yet, so sign-up is needed.
    private ObjectNode signInWithVk(String vkToken) {
        if (vkToken.isEmpty() || "null".equals(vkToken)) return code(2);
        String token = store.signInWithVk(vkToken);
        if (token == null) return code(3);
        ObjectNode answer = code(0);
        answer.set("profile", store.profile(store.profileOfVk(vkToken), null));
        answer.put("profile_token", token);
        return answer;
    }

    /** The seeded toggles, with this server as the API and site address the app should keep. */
    private ObjectNode toggles() {
        ObjectNode answer = code(0);
        answer.setAll(store.toggles.deepCopy());
        answer.put("base_url", baseUrl());
        answer.put("api_url", baseUrl());
        return answer;
    }

    // The app reads this answer as ConfigUrlsResponse, which carries no code.
    private ObjectNode urls() {
        ObjectNode answer = store.mapper.createObjectNode();
        answer.set("api_urls", urlList());
        answer.putNull("editor_url");
        answer.putNull("static_domain");
        answer.put("should_use_mirror_urls", store.mirrorsEnabled);
        return answer;
    }

    private ArrayNode urlList() {
        return store.mapper.createArrayNode().add(baseUrl());
    }

    private ObjectNode profile(long id, Long viewer) {
        if (!store.exists(id)) return code(2);
        ObjectNode answer = code(0);
        ObjectNode profile = store.profile(id, viewer);
        // The profile page's collections tab: the count and the newest few the viewer may see.
        List<ObjectNode> own = collections.list(viewer, 5, c -> collections.createdBy(c, id));
        profile.put("collection_count", own.size());
        profile.putArray("collections_preview").addAll(own.subList(0, Math.min(own.size(), 6)));
        answer.set("profile", profile);
        answer.put("is_my_profile", viewer != null && viewer == id);
        return answer;
    }

    // Code 2: the password is wrong.
    private ObjectNode emailHint(String hint) {
        return hint == null ? code(2) : code(0).put("email_hint", hint);
    }

    private ObjectNode myPreferences(long viewer) {
        ObjectNode p = store.profile(viewer, null);
        ObjectNode answer = code(0);
        answer.put("id", viewer);
        answer.set("login", p.get("login"));
        answer.set("avatar", p.get("avatar"));
        answer.set("status", p.get("status"));
        preferences.profilePreferences(viewer, answer);
        return answer;
    }

    /** A friend-request answer carries the tie as it now stands. */
    private ObjectNode friendAnswer(int code, Call call) {
        ObjectNode answer = code(code);
        if (store.exists(call.id(0))) answer.set("friend_status", store.profile(call.id(0), call.viewer()).get("friend_status"));
        return answer;
    }

    private ObjectNode channel(long id, Long viewer) {
        if (!channels.exists(id)) return code(2);
        ObjectNode answer = code(0);
        answer.set("channel", channels.channel(id, viewer));
        answer.put("suggestion_count", articles.suggestionCount(id));
        return answer;
    }

    // A profile without a blog gets an answer without a channel.
    private ObjectNode blog(long profile, Long viewer) {
        Long id = channels.blogOf(profile);
        return id == null ? code(0) : channel(id, viewer);
    }

    private ObjectNode saveChannel(Call c, long id) {
        long viewer = c.viewer();
        long saved = channels.save(viewer, id, c.query.get("title"), c.query.get("description"),
                Boolean.parseBoolean(c.query.get("is_commenting_enabled")), Boolean.parseBoolean(c.query.get("is_article_suggestion_enabled")));
        return saved < 0 ? code((int) -saved) : channel(saved, viewer);
    }

    // Code 2: the viewer's rating is under the toggles' minimum; 3: the viewer has a blog already; 402: banned.
    private ObjectNode blogCreate(long viewer) {
        if (store.banned(viewer)) return code(402);
        if (store.profile(viewer, null).path("rating_score").asInt(0) < store.toggles.path("min_blog_create_rating_score").asInt(0)) return code(2);
        Long blog = channels.createBlog(viewer);
        return blog == null ? code(3) : (ObjectNode) code(0).set("channel", channels.channel(blog, viewer));
    }

    // Code 2: not a channel the viewer runs, or the upload holds no file.
    private ObjectNode channelImage(Call c, String kind) throws IOException {
        String url = channels.setImage(c.viewer(), c.id(0), kind, c.exchange.getRequestHeaders().getFirst("Content-Type"),
                c.exchange.getRequestBody().readAllBytes(), baseUrl());
        return url == null ? code(2) : code(0).put("url", url);
    }

    /** Whether the viewer is staff of the channel in the call's first parameter. */
    private boolean staffOnly(Call c) {
        return channels.exists(c.id(0)) && channels.permission(c.id(0), c.viewer()) >= 1;
    }

    private ObjectNode channelBlock(Call c) {
        if (!staffOnly(c)) return code(3);
        ObjectNode answer = code(0);
        answer.set("channel_block", channels.block(c.id(0), c.id(1)));
        return answer;
    }

    private ObjectNode channelBlockManage(Call c) {
        long profile = Long.parseLong(c.query.getOrDefault("profileId", "0"));
        int code = channels.manageBlock(c.viewer(), c.id(0), profile, Boolean.parseBoolean(c.query.get("blocked")),
                c.query.get("reason"), Long.parseLong(c.query.getOrDefault("expireDate", "0")), Boolean.parseBoolean(c.query.get("isPermBlocked")),
                Boolean.parseBoolean(c.query.get("isReasonShowingEnabled")));
        ObjectNode answer = code(code);
        if (code == 0) answer.set("channel_block", channels.block(c.id(0), profile));
        return answer;
    }

    // Code 2: no such comment.
    private ObjectNode commentAnswer(ObjectNode comment) {
        return comment == null ? code(2) : (ObjectNode) code(0).set("comment", comment);
    }

    private ObjectNode addComment(String kind, Call c) {
        long viewer = c.viewer();
        long[] added = comments.add(kind, c.id(0), viewer, c.query);
        return added[0] != 0 ? code((int) added[0]) : (ObjectNode) code(0).set("comment", comments.comment(kind, added[1], viewer));
    }

    private static Integer integer(String value) {
        return value == null || value.isEmpty() ? null : Integer.valueOf(value);
    }

    private static int intOr(String value, int otherwise) {
        return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
    }

    private static Boolean bool(String value) {
        return value == null || value.isEmpty() ? null : Boolean.valueOf(value);
    }

    /** A profile that hides its social features shows its friends to itself only (code 2). */
    private ObjectNode friends(Call c) {
        long viewer = c.viewer();
        if (viewer != c.id(0) && store.socialHidden(c.id(0))) return code(2);
        return page(store.friendsOf(c.id(0), viewer), (int) c.id(1));
    }

    private ObjectNode loginInfo(long viewer) {
        ObjectNode answer = code(0);
        answer.put("login", store.profile(viewer, null).path("login").asText());
        answer.put("next_change_available_at", store.nextLoginChange(viewer));
        return answer;
    }

    // Code 2: no such profile.
    private ObjectNode social(long id) {
        if (!store.exists(id)) return code(2);
        ObjectNode p = store.profile(id, null);
        ObjectNode answer = code(0);
        for (String page : Store.SOCIAL_PAGES) answer.set(page, p.get(page));
        return answer;
    }

    /** A JSON list as comma-separated items, the form the "body" field and ids() take. */
    private static String ids(com.fasterxml.jackson.databind.JsonNode list) {
        List<String> items = new ArrayList<>();
        list.forEach(item -> items.add(item.asText()));
        return String.join(",", items);
    }

    // Code 2: no such collection; 3: private to another profile; 4: deleted. The counts are of
    // the collection's releases in each of the viewer's list statuses.
    private ObjectNode collection(long id, Long viewer) {
        int access = collections.access(id, viewer);
        if (access != 0) return code(access);
        long[] counts = new long[5];
        collections.releases(id, counts);
        ObjectNode answer = code(0);
        answer.set("collection", collections.collection(id, viewer));
        String[] names = {"watching_count", "plan_count", "completed_count", "hold_on_count", "dropped_count"};
        for (int i = 0; i < names.length; i++) answer.put(names[i], counts[i]);
        return answer;
    }

    private ObjectNode collectionReleases(long id, Long viewer, int page) {
        int access = collections.access(id, viewer);
        return access != 0 ? code(access) : page(collections.releases(id, null), page);
    }

    /** Create (id 0) or edit; answers the saved collection, or the code Collections.save gives. */
    private ObjectNode saveCollection(Call c, long id) {
        long viewer = c.viewer();
        long saved = collections.save(viewer, id, c.query.get("title"), c.query.get("description"),
                Boolean.parseBoolean(c.query.get("is_private")), ids(c.query.get("releases")));
        if (saved < 0) return code((int) -saved);
        ObjectNode answer = code(0);
        answer.set("collection", collections.collection(saved, viewer));
        return answer;
    }

    // Code 2: no such collection of the viewer's; 3: the upload holds no file.
    private ObjectNode collectionImage(Call c) throws IOException {
        long viewer = c.viewer();
        if (collections.access(c.id(0), viewer) != 0 || !collections.createdBy(c.id(0), viewer)) return code(2);
        String url = collections.setImage(c.id(0), c.exchange.getRequestHeaders().getFirst("Content-Type"),
                c.exchange.getRequestBody().readAllBytes(), baseUrl());
        return url == null ? code(3) : code(0).put("url", url);
    }

    /** A comma-separated list of ids; empty when absent. */
    private static List<Long> ids(String value) {
        List<Long> ids = new ArrayList<>();
        if (value == null || value.isEmpty()) return ids;
        for (String id : value.split(",")) ids.add(Long.parseLong(id.trim()));
        return ids;
    }

    /** A release answer (ReleaseResponse and the vote answers): the code, and the release as it now stands. */
    private ObjectNode releaseAnswer(int code, long id, Call c) {
        if (!releases.exists(id)) return code(2);
        ObjectNode answer = code(code);
        answer.set("release", releases.release(id, store.viewer(c.query.get("token"))));
        return answer;
    }

    /** A ReleaseSearchResponse page: the query's releases in `where`, and at the first page the franchise it names. */
    private ObjectNode releaseSearch(Call c, String where, int pageParam) {
        Long viewer = store.viewer(c.query.get("token"));
        ObjectNode answer = code(0);
        List<ObjectNode> found = releases.search(c.query.get("query"), where, viewer);
        int page = (int) c.id(pageParam);
        answer.putArray("releases").addAll(found.stream().skip((long) page * PAGE_SIZE).limit(PAGE_SIZE).toList());
        ObjectNode related = page == 0 ? releases.relatedMatching(c.query.get("query")) : null;
        if (related != null) answer.set("related", related);
        return answer;
    }

    private ObjectNode list(String field, List<ObjectNode> items) {
        ObjectNode answer = code(0);
        answer.putArray(field).addAll(items);
        return answer;
    }

    private ObjectNode article(long id, Long viewer) {
        return articles.exists(id) ? (ObjectNode) code(0).set("article", articles.article(id, viewer)) : code(2);
    }

    /** A create or edit answer: the saved article, or the code its negative id carries. */
    private ObjectNode savedArticle(long id, Call c) {
        return id < 0 ? code((int) -id) : article(id, c.viewer());
    }

    private ObjectNode savedSuggestion(long id, Call c) {
        return id < 0 ? code((int) -id) : (ObjectNode) code(0).set("article", articles.suggestion(id, c.viewer()));
    }

    private ObjectNode published(long article) {
        return article < 0 ? code((int) -article) : code(0).put("article_id", article);
    }

    /** Whether a name holds the call's "query" field, ignoring case; an empty query matches all. */
    private static boolean matches(String name, Map<String, String> query) {
        return name.toLowerCase().contains(query.getOrDefault("query", "").toLowerCase());
    }

    private java.util.stream.Stream<ObjectNode> channelSearch(Long viewer, Boolean isBlog, Boolean subscribed, Map<String, String> query) {
        return channels.list(viewer, null, isBlog, subscribed).stream().filter(ch -> matches(ch.path("title").asText(), query));
    }

    /** Articles, channels and blogs matching the query, each a page; tags are not kept, so that page is empty. */
    private ObjectNode feedSearch(Call c) {
        Long viewer = store.viewer(c.query.get("token"));
        int page = (int) c.id(0);
        ObjectNode answer = code(0);
        answer.set("articles", page(articles.search(c.query.get("query"), viewer), page));
        answer.set("channels", page(channelSearch(viewer, false, null, c.query).toList(), page));
        answer.set("blogs", page(channelSearch(viewer, true, null, c.query).toList(), page));
        answer.set("tags", page(List.of(), page));
        return answer;
    }

    private ObjectNode page(List<ObjectNode> items, int page) {
        ObjectNode answer = code(0);
        ArrayNode content = answer.putArray("content");
        items.stream().skip((long) page * PAGE_SIZE).limit(PAGE_SIZE).forEach(content::add);
        answer.put("total_count", items.size());
        answer.put("total_page_count", (items.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        answer.put("current_page", page);
        return answer;
    }
}
