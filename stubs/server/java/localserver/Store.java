// Part of the local server replacement (stubs/server, see the README): the in-memory store.
package localserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Profiles, accounts, sessions and friendships, loaded from the seed file and changed only by
 * requests. Every method is synchronized: the server handles requests on several threads.
 */
final class Store {

    /** A friend request from one profile to another, kept in the order it was sent. */
    record Pair(long from, long to) {
    }

    /** A sign-up or password change waiting for the code sent to its email. */
    record Pending(long id, String login, String email, String password, String vkToken, String code) {
    }

    final ObjectMapper mapper = new ObjectMapper();
    private final Map<Long, ObjectNode> profiles = new LinkedHashMap<>();
    private final Map<String, Long> vkAccounts = new HashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final Set<Pair> requests = new LinkedHashSet<>();
    private final Set<Pair> friends = new LinkedHashSet<>();
    private final Map<Long, Set<Long>> blockLists = new HashMap<>();
    private final Map<Long, String> emails = new HashMap<>();
    private final Map<Long, String> passwords = new HashMap<>();
    private final Map<String, String> googleAccounts = new HashMap<>();
    // Google bindings made or undone in the preferences (email to profile, 0 once unbound); an
    // email without one signs in the profile that has it.
    private final Map<String, Long> googleBound = new HashMap<>();
    private final Map<String, Pending> pending = new HashMap<>();
    private final Map<String, String> mailbox = new HashMap<>();
    // Earlier logins of each profile, oldest first, each {id, login, timestamp}
    private final Map<Long, List<ObjectNode>> loginChanges = new HashMap<>();
    private long loginChangeIds = 0;
    static final long LOGIN_CHANGE_INTERVAL = 30L * 24 * 3600;
    private final Random random = new Random();
    final ObjectNode toggles;
    final boolean mirrorsEnabled;

    Store(File seed) throws IOException {
        JsonNode root = mapper.readTree(seed);
        for (JsonNode p : root.get("profiles")) profiles.put(p.get("id").asLong(), (ObjectNode) p);
        root.get("vk_accounts").fields().forEachRemaining(e -> vkAccounts.put(e.getKey(), e.getValue().asLong()));
        for (JsonNode r : root.get("friend_requests")) requests.add(new Pair(r.get(0).asLong(), r.get(1).asLong()));
        for (JsonNode f : root.get("friends")) befriend(f.get(0).asLong(), f.get(1).asLong());
        root.get("accounts").fields().forEachRemaining(e -> {
            emails.put(Long.parseLong(e.getKey()), e.getValue().get("email").asText());
            passwords.put(Long.parseLong(e.getKey()), e.getValue().get("password").asText());
        });
        root.get("google_accounts").fields().forEachRemaining(e -> googleAccounts.put(e.getKey(), e.getValue().asText()));
        toggles = (ObjectNode) root.get("toggles");
        mirrorsEnabled = root.get("mirrors_enabled").asBoolean();
    }

    /** Signs in the profile bound to a VK token and opens a session; null when none is bound. */
    synchronized String signInWithVk(String vkToken) {
        Long id = vkAccounts.get(vkToken);
        if (id == null) return null;
        String token = UUID.randomUUID().toString();
        sessions.put(token, id);
        return token;
    }

    /** The profile whose login or email this is, ignoring case; null when none. */
    synchronized Long account(String loginOrEmail) {
        for (Map.Entry<Long, ObjectNode> p : profiles.entrySet()) {
            if (p.getValue().get("login").asText().equalsIgnoreCase(loginOrEmail)
                    || loginOrEmail.equalsIgnoreCase(emails.get(p.getKey()))) return p.getKey();
        }
        return null;
    }

    synchronized boolean passwordMatches(long id, String password) {
        return password.equals(passwords.get(id));
    }

    synchronized boolean banned(long id) {
        return profiles.get(id).path("is_banned").asBoolean();
    }

    /** Bans or unbans a profile, as comment moderation does; a banned profile can't comment, vote or sign in. */
    synchronized void ban(long id, boolean banned, String reason, long expires) {
        profiles.get(id).put("is_banned", banned).put("ban_expires", expires).put("ban_reason", reason);
    }

    synchronized String openSession(long id) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, id);
        return token;
    }

    synchronized boolean closeSession(String token) {
        return sessions.remove(token) != null;
    }

    synchronized Long profileOfGoogle(String email) {
        if (googleBound.containsKey(email)) return googleBound.get(email) == 0 ? null : googleBound.get(email);
        return account(email);
    }

    synchronized String googleEmail(String idToken) {
        return googleAccounts.get(idToken);
    }

    /** Holds a sign-up or password change and mails its code; answers the hash that names it. */
    synchronized String hold(long id, String login, String email, String password, String vkToken) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        String hash = UUID.randomUUID().toString();
        pending.put(hash, new Pending(id, login, email, password, vkToken, code));
        mailbox.put(email, code);
        System.out.println("Mail to " + email + ": code " + code);
        return hash;
    }

    /** The last code mailed to this address, as its owner would read it. */
    synchronized String mail(String email) {
        return mailbox.get(email);
    }

    /** The pending change that this hash and code confirm, taken out of waiting; null on a mismatch. */
    synchronized Pending confirm(String hash, String code) {
        Pending p = pending.get(hash);
        if (p == null || !p.code().equals(code)) return null;
        return pending.remove(hash);
    }

    /** A new profile from a confirmed sign-up; a VK token in it is bound to the profile. */
    synchronized long create(Pending p) {
        long id = profiles.keySet().stream().mapToLong(Long::longValue).max().orElse(0) + 1;
        ObjectNode node = mapper.createObjectNode();
        node.put("id", id);
        node.put("login", p.login());
        node.putNull("avatar");
        node.put("status", "");
        node.put("privilege_level", 0);
        node.put("is_verified", false);
        node.put("is_friend_requests_disallowed", false);
        node.put("register_date", System.currentTimeMillis() / 1000);
        profiles.put(id, node);
        emails.put(id, p.email());
        passwords.put(id, p.password());
        if (p.vkToken() != null && !p.vkToken().isEmpty()) vkAccounts.put(p.vkToken(), id);
        return id;
    }

    synchronized void setPassword(long id, String password) {
        passwords.put(id, password);
    }

    synchronized String email(long id) {
        return emails.get(id);
    }

    synchronized boolean emailTaken(String email) {
        return emails.values().stream().anyMatch(email::equalsIgnoreCase);
    }

    /** The e-mail, masked after its first letter, for a password that matches; null otherwise. */
    synchronized String emailHint(long id, String password) {
        if (!passwordMatches(id, password)) return null;
        String email = emails.get(id);
        int at = email.indexOf('@');
        return email.charAt(0) + "*".repeat(Math.max(at - 1, 0)) + email.substring(at);
    }

    /** 0 changed; 2 not an e-mail, 3 the current e-mail or the password is wrong, 4 taken. */
    synchronized int changeEmail(long id, String current, String email, String password) {
        if (!passwordMatches(id, password) || !current.equalsIgnoreCase(emails.get(id))) return 3;
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return 2;
        if (emailTaken(email)) return 4;
        emails.put(id, email);
        return 0;
    }

    synchronized Long viewer(String token) {
        return token == null ? null : sessions.get(token);
    }

    synchronized Long profileOfVk(String vkToken) {
        return vkAccounts.get(vkToken);
    }

    synchronized boolean exists(long id) {
        return profiles.containsKey(id);
    }

    /** The profile as the viewer sees it: the stored fields plus the viewer's ties to it. */
    synchronized ObjectNode profile(long id, Long viewer) {
        ObjectNode p = profiles.get(id).deepCopy();
        p.put("friend_count", friends.stream().filter(f -> f.from() == id).count());
        if (viewer != null && viewer != id) {
            Integer status = friendStatus(viewer, id);
            if (status == null) p.putNull("friend_status"); else p.put("friend_status", status);
            p.put("is_blocked", blocked(viewer, id));
            p.put("is_me_blocked", blocked(id, viewer));
        }
        return p;
    }

    /** The profiles whose login holds the query, ignoring case, as the viewer sees them. */
    synchronized List<ObjectNode> profilesNamed(String query, Long viewer) {
        String q = query == null ? "" : query.trim().toLowerCase();
        List<ObjectNode> out = new ArrayList<>();
        for (long id : profiles.keySet()) if (profiles.get(id).path("login").asText().toLowerCase().contains(q)) out.add(profile(id, viewer));
        return out;
    }

    // Ordinals of the app's Profile.FriendStatus: FRIEND, OUTGOING_REQUEST, INCOMING_REQUEST.
    private Integer friendStatus(long viewer, long id) {
        if (friends.contains(new Pair(viewer, id))) return 0;
        if (requests.contains(new Pair(viewer, id))) return 1;
        if (requests.contains(new Pair(id, viewer))) return 2;
        return null;
    }

    /**
     * Sends a friend request, or accepts the target's own pending one. Answers the response code:
     * 0 done, 2 no such profile (or oneself), 3 already sent or already friends, 8 the target takes
     * no requests.
     */
    synchronized int sendFriendRequest(long from, long to) {
        if (from == to || !exists(to)) return 2;
        if (friends.contains(new Pair(from, to)) || requests.contains(new Pair(from, to))) return 3;
        if (requests.remove(new Pair(to, from))) {
            befriend(from, to);
            return 0;
        }
        if (profiles.get(to).path("is_friend_requests_disallowed").asBoolean()) return 8;
        requests.add(new Pair(from, to));
        return 0;
    }

    /** Withdraws a sent request, declines a received one, or ends a friendship. 2 when none. */
    synchronized int removeFriendRequest(long viewer, long other) {
        boolean changed = requests.remove(new Pair(viewer, other)) | requests.remove(new Pair(other, viewer));
        if (friends.remove(new Pair(viewer, other))) {
            friends.remove(new Pair(other, viewer));
            changed = true;
        }
        return changed ? 0 : 2;
    }

    /** Declines a received request without telling the sender. 2 when there is none. */
    synchronized int hideFriendRequest(long viewer, long from) {
        return requests.remove(new Pair(from, viewer)) ? 0 : 2;
    }

    /** Profiles that sent the viewer a request (incoming) or that the viewer sent one to. */
    synchronized List<ObjectNode> requests(long viewer, boolean incoming) {
        List<ObjectNode> out = new ArrayList<>();
        for (Pair r : requests) {
            if (incoming && r.to() == viewer) out.add(profile(r.from(), viewer));
            if (!incoming && r.from() == viewer) out.add(profile(r.to(), viewer));
        }
        return out;
    }

    synchronized int block(long viewer, long id, boolean add) {
        if (viewer == id || !exists(id)) return 2;
        Set<Long> list = blockLists.computeIfAbsent(viewer, k -> new LinkedHashSet<>());
        return (add ? list.add(id) : list.remove(id)) ? 0 : 3;
    }

    private boolean blocked(long owner, long id) {
        return blockLists.getOrDefault(owner, Set.of()).contains(id);
    }

    synchronized boolean socialHidden(long id) {
        return exists(id) && profiles.get(id).path("is_social_hidden").asBoolean();
    }

    /** The profile's friends as the viewer sees them. */
    synchronized List<ObjectNode> friendsOf(long id, long viewer) {
        List<ObjectNode> out = new ArrayList<>();
        for (Pair f : friends) if (f.from() == id) out.add(profile(f.to(), viewer));
        return out;
    }

    /** The profiles the viewer blocked, latest first. */
    synchronized List<ObjectNode> blockList(long viewer) {
        List<ObjectNode> out = new ArrayList<>();
        for (long id : blockLists.getOrDefault(viewer, Set.of())) out.add(0, profile(id, viewer));
        return out;
    }

    /** The profile's earlier logins, newest first. */
    synchronized List<ObjectNode> loginChanges(long id) {
        List<ObjectNode> out = new ArrayList<>(loginChanges.getOrDefault(id, List.of()));
        java.util.Collections.reverse(out);
        return out;
    }

    /** When the profile may next change its login, in seconds; 0 when it may now. */
    synchronized long nextLoginChange(long id) {
        List<ObjectNode> changes = loginChanges.getOrDefault(id, List.of());
        if (changes.isEmpty()) return 0;
        long next = changes.get(changes.size() - 1).get("timestamp").asLong() + LOGIN_CHANGE_INTERVAL;
        return next > System.currentTimeMillis() / 1000 ? next : 0;
    }

    /** 0 changed, 2 not a valid login, 3 taken, 4 changed too recently. */
    synchronized int changeLogin(long id, String login) {
        if (!login.matches("[A-Za-z0-9_]{3,20}")) return 2;
        if (account(login) != null) return 3;
        if (nextLoginChange(id) != 0) return 4;
        ObjectNode profile = profiles.get(id);
        ObjectNode change = mapper.createObjectNode();
        change.put("id", ++loginChangeIds);
        change.put("login", profile.path("login").asText());
        change.put("timestamp", System.currentTimeMillis() / 1000);
        loginChanges.computeIfAbsent(id, k -> new ArrayList<>()).add(change);
        profile.put("login", login);
        return 0;
    }

    /** The profile's social page fields, as the profile and the social answer carry them. */
    static final String[] SOCIAL_PAGES = {"vk_page", "tg_page", "inst_page", "tt_page", "discord_page"};

    /** 0 saved, 2 longer than the app allows (80 characters). */
    synchronized int setStatus(long id, String status) {
        if (status.length() > 80) return 2;
        profiles.get(id).put("status", status);
        return 0;
    }

    /** Saves the pages sent as vkPage, tgPage, instPage, ttPage and discordPage; an empty one is cleared. */
    synchronized int setSocial(long id, Map<String, String> query) {
        String[] names = {"vkPage", "tgPage", "instPage", "ttPage", "discordPage"};
        ObjectNode profile = profiles.get(id);
        for (int i = 0; i < names.length; i++) {
            String page = query.getOrDefault(names[i], "");
            if (page.isEmpty()) profile.putNull(SOCIAL_PAGES[i]); else profile.put(SOCIAL_PAGES[i], page);
        }
        return 0;
    }

    /** Sets one stored field of the profile (its badge, roles or ban). */
    synchronized void set(long id, String field, JsonNode value) {
        profiles.get(id).set(field, value);
    }

    /** Binds a VK account to the profile: 0 bound, 2 no token, 3 the account is bound already. */
    synchronized int bindVk(long id, String vkToken) {
        if (vkToken.isEmpty()) return 2;
        if (vkAccounts.containsKey(vkToken)) return 3;
        vkAccounts.values().removeIf(v -> v == id);
        vkAccounts.put(vkToken, id);
        return 0;
    }

    /** 0 unbound, 2 no VK account was bound. */
    synchronized int unbindVk(long id) {
        return vkAccounts.values().removeIf(v -> v == id) ? 0 : 2;
    }

    /** Binds the Google account of this ID token: 0 bound, 2 unknown token, 3 bound to a profile already. */
    synchronized int bindGoogle(long id, String idToken) {
        String email = googleAccounts.get(idToken);
        if (email == null) return 2;
        if (profileOfGoogle(email) != null) return 3;
        googleBound.put(email, id);
        return 0;
    }

    /** 0 unbound, 2 no Google account signs in this profile. */
    synchronized int unbindGoogle(long id) {
        int code = 2;
        for (String email : googleAccounts.values()) {
            if (Long.valueOf(id).equals(profileOfGoogle(email))) {
                googleBound.put(email, 0L);
                code = 0;
            }
        }
        return code;
    }

    private void befriend(long a, long b) {
        friends.add(new Pair(a, b));
        friends.add(new Pair(b, a));
    }
}
