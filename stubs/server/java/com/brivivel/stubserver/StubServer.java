/*
 * Stand-in for the product's backend, which can't be had here. A small JSON-RPC 2.0 server on the JDK's HttpServer
 * that keeps one event, its attendees, the signed-in user's profile, the hub settings, the app config and the chat
 * in memory, seeded from stubs/server/seed.json, and does the work that providers.retroapi.RpcApi's callers expect.
 *
 * POST /rpc     {"jsonrpc":"2.0","id":N,"method":"<RpcApi method>","params":{<its parameters by name>}}
 *               answers {"jsonrpc":"2.0","id":N,"result":...} or {"jsonrpc":"2.0","id":N,"error":{"code":C,"message":M}}.
 *               "Authorization: Bearer <token>" picks the caller from the seed's sessions; without it the caller is
 *               the seed's signed-in user ("me"); an unknown token answers ACCESS_DENIED.
 * POST /upload  stores the body (an image) and answers {"url":"<base>/files/<id>"}, which GET serves.
 * POST /3.0/projects/<project>/events/<collection>  records the body, one event as Keen's Java client sends it to
 *               the app's Keen base URL, and answers 201 {"created":true}; keenEvents lists what a collection got.
 * Dates are ISO-8601 strings; message ids are zero-padded counters, so String.compareTo sorts them in creation order.
 */
package com.brivivel.stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.NullNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class StubServer {
    /** Error codes beside JSON-RPC's own (-32700, -32600, -32601, -32602, -32603). */
    public static final int REJECTED = -32000, ACCESS_DENIED = -32001, PERMISSION_DENIED = -32003,
            NOT_FOUND = -32004, REVISION_MISMATCH = -32009;
    public static final int DEFAULT_PORT = 8765;
    private static final String DEFAULT_SEED = "stubs/server/seed.json";
    private static final ObjectMapper JSON = new ObjectMapper();
    private static final String[] NETWORKS = {"twitter", "linkedin", "facebook", "chatter"};
    private static final String[] BADGE_FIELDS = {"name", "firstName", "lastName", "icon", "position", "company"};
    private static final int ADS_PAGE = 20;

    private final HttpServer http;
    private String signedIn;
    private final ObjectNode event, hubSettings, config;
    private final List<String> messagingPermissions = new ArrayList<>();
    private final List<JsonNode> ads = new ArrayList<>(), notifications = new ArrayList<>();
    /** Badge tag ids (their names too) in the order attendees first wore them, with that time. */
    private final Map<String, Long> badgeTags = new LinkedHashMap<>();
    /** Attendees by profile id; each one's profile.badge is the attendee's badge node. */
    private final Map<String, ObjectNode> attendees = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>(), passwords = new HashMap<>(),
            subscriptions = new HashMap<>(), fileTypes = new HashMap<>();
    private final Set<String> joined = new HashSet<>();
    private final Map<String, Set<String>> blocks = new HashMap<>();
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, Message> messages = new HashMap<>();
    private final Map<String, List<String>> searches = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, List<JsonNode>> keenEvents = new HashMap<>();
    /** The timeline's posts and photos by id, each with its type and likes ({owner: profile id, hidden}). */
    private final Map<String, JsonNode> timeline = new HashMap<>();
    private long sequence, lastMillis;

    private StubServer(int port, Path seedPath) throws IOException {
        JsonNode seed = JSON.readTree(seedPath.toFile());
        signedIn = seed.path("me").asText();
        event = (ObjectNode) seed.path("event");
        if (!event.has("startDate")) {
            // the seeded event starts on the day the server starts and lasts three days, so it is happening now
            long day = System.currentTimeMillis() / 86_400_000L * 86_400_000L;
            event.put("startDate", date(day)).put("endDate", date(day + 3 * 86_400_000L));
        }
        hubSettings = (ObjectNode) seed.path("hubSettings");
        config = (ObjectNode) seed.path("config");
        seed.path("messagingPermissions").forEach(permission -> messagingPermissions.add(permission.asText()));
        seed.path("ads").forEach(ads::add);
        seed.path("notifications").forEach(notifications::add);
        seed.path("timeline").forEach(item -> timeline.put(item.path("id").asText(), item));
        seed.path("sessions").fields().forEachRemaining(e -> sessions.put(e.getKey(), e.getValue().asText()));
        seed.path("passwords").fields().forEachRemaining(e -> passwords.put(e.getKey(), e.getValue().asText()));
        for (JsonNode attendee : seed.path("attendees")) {
            ObjectNode profile = (ObjectNode) attendee.path("profile");
            profile.set("badge", attendee.path("badge"));
            attendees.put(profile.path("id").asText(), (ObjectNode) attendee);
            joined.add(profile.path("id").asText());
            attendee.path("tags").forEach(tag -> badgeTags.putIfAbsent(tag.asText(), now()));
        }
        for (JsonNode seeded : seed.path("conversations")) {
            List<String> members = strings(seeded.path("participants"), "participants");
            Conversation conversation = newConversation(seeded.path("type").asText(), members.get(0), members);
            seeded.path("messages").forEach(m -> send(conversation, m.get(0).asText(), m.get(1).asText()));
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/rpc", this::handleRpc);
        http.createContext("/upload", this::handleUpload);
        http.createContext("/files/", this::handleFile);
        http.createContext("/3.0/projects/", this::handleKeenEvent);
    }

    /** Starts a server seeded from the file that the system property stubserver.seed names (default: stubs/server/seed.json). Port 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("stubserver.seed", DEFAULT_SEED)));
    }

    public static StubServer start(int port, Path seed) throws IOException {
        StubServer server = new StubServer(port, seed);
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    public String rpcUrl() {
        return baseUrl() + "/rpc";
    }

    /** The Keen events that the project's collection was sent, oldest first. */
    public synchronized List<JsonNode> keenEvents(String projectId, String collection) {
        return new ArrayList<>(keenEvents.getOrDefault(projectId + "/" + collection, List.of()));
    }

    public void stop() {
        http.stop(0);
    }

    /** Makes the seeded user with this profile id the caller without a token, as a device signed in as them. */
    public synchronized void signIn(String profileId) {
        signedIn = profileId;
    }

    /** Port from the first argument, else the system property stubserver.port, else DEFAULT_PORT. */
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stubserver.port", "" + DEFAULT_PORT));
        System.out.println("Stand-in server listening on " + start(port).rpcUrl());
        Thread.currentThread().join();
    }

    // ---- HTTP

    private void handleRpc(HttpExchange exchange) throws IOException {
        ObjectNode response = JSON.createObjectNode().put("jsonrpc", "2.0").putNull("id");
        try {
            JsonNode request;
            try {
                request = JSON.readTree(exchange.getRequestBody());
            } catch (IOException e) {
                throw new RpcError(-32700, "Parse error");
            }
            // JSON-RPC 2.0 also allows a batch, an array of request objects answered with an
            // array. Here an array has no textual "method", so a whole batch is answered with one
            // -32600 Invalid Request error.
            if (!"POST".equals(exchange.getRequestMethod()) || request == null || !request.path("method").isTextual()) {
                throw new RpcError(-32600, "Invalid Request");
            }
            // JSON-RPC 2.0 sends no response to a notification, which is a request without an
            // "id". This server still runs the method and answers it, with an id of null.
            response.set("id", request.has("id") ? request.get("id") : NullNode.instance);
            JsonNode params = request.has("params") ? request.get("params") : JSON.createObjectNode();
            if (!params.isObject()) {
                throw new RpcError(-32602, "Invalid params");
            }
            String caller = caller(exchange.getRequestHeaders().getFirst("Authorization"));
            JsonNode result;
            synchronized (this) {
                result = call(caller, request.get("method").asText(), params);
            }
            response.set("result", result == null ? NullNode.instance : result);
        } catch (RpcError e) {
            response.putObject("error").put("code", e.code).put("message", e.getMessage());
        } catch (RuntimeException e) {
            response.putObject("error").put("code", -32603).put("message", "Internal error: " + e);
        }
        respond(exchange, 200, "application/json", JSON.writeValueAsBytes(response));
    }

    private void handleUpload(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            respond(exchange, 405, "text/plain", new byte[0]);
            return;
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String id;
        synchronized (this) {
            id = nextId("f");
            files.put(id, body);
            fileTypes.put(id, type == null ? "application/octet-stream" : type);
        }
        respond(exchange, 200, "application/json",
                JSON.writeValueAsBytes(JSON.createObjectNode().put("url", baseUrl() + "/files/" + id)));
    }

    private void handleFile(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring("/files/".length());
        byte[] body;
        String type;
        synchronized (this) {
            body = files.get(id);
            type = fileTypes.get(id);
        }
        if (body == null) {
            respond(exchange, 404, "text/plain", new byte[0]);
        } else {
            respond(exchange, 200, type, body);
        }
    }

    private void handleKeenEvent(HttpExchange exchange) throws IOException {
        // "", "3.0", "projects", <project>, "events", <collection>
        String[] path = exchange.getRequestURI().getPath().split("/");
        // Keen's API reads the project's write key from the Authorization header before it records
        // an event. This handler reads no header, so it records any event. Keen also takes a batch
        // of events for several collections by a POST to /3.0/projects/<project>/events. That path
        // has five segments, so this check answers it 404 and records nothing.
        if (!"POST".equals(exchange.getRequestMethod()) || path.length != 6 || !path[4].equals("events")) {
            respond(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        JsonNode event = JSON.readTree(exchange.getRequestBody());
        synchronized (this) {
            keenEvents.computeIfAbsent(path[3] + "/" + path[5], key -> new ArrayList<>()).add(event);
        }
        respond(exchange, 201, "application/json", JSON.writeValueAsBytes(JSON.createObjectNode().put("created", true)));
    }

    private static void respond(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String caller(String authorization) {
        if (authorization == null) {
            return signedIn;
        }
        String profileId = sessions.get(authorization.replaceFirst("^Bearer ", ""));
        if (profileId == null) {
            throw new RpcError(ACCESS_DENIED, "Access denied");
        }
        return profileId;
    }

    // ---- methods

    private JsonNode call(String me, String method, JsonNode p) {
        switch (method) {
            case "hubSnapshot": {
                requireEventAccess(me);
                String tag = config.path("tag").asText();
                ObjectNode snapshot = JSON.createObjectNode().put("tag", tag);
                if (tag.equals(optionalText(p, "tag"))) {
                    return snapshot.put("status", "not-modified");
                }
                return snapshot.put("status", "updated").set("data", config.path("data"));
            }
            case "hubSettings":
                requireEventAccess(me);
                return hubSettings;
            case "attendeeMe":
                requireEventAccess(me);
                return attendees.get(me);
            case "myProfile":
                return profile(me);
            case "fetchProfile":
                return profile(text(p, "id"));
            case "profileSettings": {
                String key = text(p, "key");
                profile(me).with("settings").put(key, String.valueOf(bool(p, "value")));
                return touch(profile(me));
            }
            case "profileSave": {
                JsonNode attrs = object(p, "attrs");
                attrs.fields().forEachRemaining(field -> {
                    if (!field.getValue().isTextual() && !field.getValue().isNull()) {
                        throw invalid("attrs." + field.getKey());
                    }
                });
                ObjectNode badgeAttrs = profile(me).with("badge").with("attrs");
                badgeAttrs.setAll((ObjectNode) attrs);
                if (!attrs.hasNonNull("name")) {
                    badgeAttrs.put("name", (badgeAttrs.path("firstName").asText("") + " " + badgeAttrs.path("lastName").asText("")).trim());
                }
                return touch(profile(me));
            }
            case "profileConnect": {
                String login = text(p, "login"), password = text(p, "password");
                require(!passwords.containsKey(me));
                return setLogin(me, login, password);
            }
            case "profileChangeCredentials": {
                String login = text(p, "login");
                require(text(p, "confirmation").equals(passwords.get(me)));
                return setLogin(me, login, passwords.get(me));
            }
            case "profileChangePassword": {
                String newPassword = text(p, "newPassword");
                require(text(p, "oldPassword").equals(passwords.get(me)));
                passwords.put(me, newPassword);
                return touch(profile(me));
            }
            case "messagingPermissions": {
                requireEvent(text(p, "eventId"));
                ObjectNode permissions = JSON.createObjectNode();
                ArrayNode granted = permissions.putArray("event");
                messagingPermissions.forEach(granted::add);
                return permissions;
            }
            case "fetchConversations":
                return items(conversations.values().stream().filter(c -> c.active(me))
                        .sorted(Comparator.comparingLong((Conversation c) -> c.updatedAt).reversed())
                        .map(c -> conversationJson(me, c)));
            case "getOrCreateConversation": {
                requireEvent(text(p, "eventId"));
                String other = text(p, "participantId");
                if (other.equals(me) || !attendees.containsKey(other)) {
                    throw invalid("participantId");
                }
                require(permitted(me, "createDirect"));
                for (Conversation c : conversations.values()) {
                    if (c.type.equals("direct") && c.participants.containsKey(me) && c.participants.containsKey(other)) {
                        c.participants.get(me).left = false;
                        return conversationJson(me, c);
                    }
                }
                return conversationJson(me, newConversation("direct", me, Arrays.asList(me, other)));
            }
            case "createGroupConversation": {
                requireEvent(text(p, "eventId"));
                String type = text(p, "type");
                if (!type.equals("private") && !type.equals("public")) {
                    throw invalid("type");
                }
                require(permitted(me, type.equals("public") ? "createPublicGroups" : "createPrivateGroups"));
                JsonNode party = object(p, "party");
                Set<String> members = new LinkedHashSet<>(strings(party.path("include"), "party.include"));
                for (String group : strings(party.path("groups"), "party.groups")) {
                    member(me, group).participants.values().stream().filter(pt -> !pt.left).forEach(pt -> members.add(pt.profileId));
                }
                members.removeAll(strings(party.path("exclude"), "party.exclude"));
                members.remove(me);
                if (!attendees.keySet().containsAll(members)) {
                    throw invalid("party");
                }
                List<String> all = new ArrayList<>();
                all.add(me);
                all.addAll(members);
                Conversation conversation = newConversation(type, me, all);
                describe(conversation, p.get("description"));
                return conversationJson(me, conversation);
            }
            case "findConversation": {
                Conversation c = conversation(text(p, "id"));
                require(c.participants.containsKey(me) || c.type.equals("public"));
                return conversationJson(me, c);
            }
            case "editConversation": {
                Conversation c = member(me, text(p, "id"));
                require(permissions(me, c).contains("editConversation"));
                checkRevision(c.rev, text(p, "rev"));
                describe(c, object(p, "description"));
                c.rev++;
                c.updatedAt = now();
                return conversationJson(me, c);
            }
            case "removeConversation": {
                Conversation c = member(me, text(p, "id"));
                require(permissions(me, c).contains("removeConversation"));
                conversations.remove(c.id);
                c.messages.forEach(m -> messages.remove(m.id));
                return null;
            }
            case "leaveConversation":
                member(me, text(p, "id")).participants.get(me).left = true;
                return null;
            case "muteConversation":
            case "unmuteConversation":
                member(me, text(p, "id")).participants.get(me).muted = method.equals("muteConversation");
                return null;
            case "clearMessages":
            case "markMessageRead": {
                Conversation c = member(me, text(p, "conversationId"));
                Participant mine = c.participants.get(me);
                if (method.equals("clearMessages")) {
                    mine.lastCleared = max(mine.lastCleared, message(c, text(p, "lastMessageId")).id);
                } else {
                    mine.lastSeen = max(mine.lastSeen, message(c, text(p, "messageId")).id);
                }
                return null;
            }
            case "fetchMessagesInitial": {
                Conversation c = member(me, text(p, "conversationId"));
                int limit = Math.max(number(p, "limit", 20), number(p, "unreadCount", 0));
                if (limit <= 0) {
                    throw invalid("limit");
                }
                return page(me, c, "older", null, limit);
            }
            case "fetchMessagesPage": {
                String[] cursor = text(p, "cursor").split("/");
                if (cursor.length != 4 || !cursor[1].matches("older|newer") || !cursor[3].matches("[1-9][0-9]{0,5}")) {
                    throw invalid("cursor");
                }
                return page(me, member(me, cursor[0]), cursor[1], cursor[2], Integer.parseInt(cursor[3]));
            }
            case "chatSend": {
                Conversation c = member(me, text(p, "conversationId"));
                String text = text(object(p, "content"), "text");
                require(permissions(me, c).contains("sendMessage") && !(c.type.equals("direct") && blocked(c)));
                return messageJson(me, send(c, me, text));
            }
            case "editMessage": {
                Message m = ownMessage(me, text(p, "id"));
                checkRevision(m.rev, text(p, "rev"));
                m.text = text(object(p, "content"), "text");
                revise(m);
                return messageJson(me, m);
            }
            case "removeMessage": {
                Message m = ownMessage(me, text(p, "id"));
                m.deleted = true;
                revise(m);
                return null;
            }
            case "getMessageContent": {
                Message m = messages.get(text(p, "messageId"));
                if (m == null) {
                    throw notFound();
                }
                member(me, m.conversationId);
                return messageJson(me, m);
            }
            case "getChatBlacklist": {
                requireEvent(text(p, "id"));
                ObjectNode result = JSON.createObjectNode();
                ArrayNode blockedIds = result.putArray("blockedIds");
                blocks(me).forEach(blockedIds::add);
                return result;
            }
            case "chatBlock":
            case "chatUnblock": {
                List<String> profileIds = strings(p.path("profileIds"), "profileIds");
                if (profileIds.contains(me) || !attendees.keySet().containsAll(profileIds)) {
                    throw invalid("profileIds");
                }
                if (method.equals("chatBlock")) {
                    blocks(me).addAll(profileIds);
                } else {
                    blocks(me).removeAll(profileIds);
                }
                return null;
            }
            case "attendeesInitialConfig": {
                requireEventAccess(me);
                JsonNode search = object(p, "config");
                String sorting = search.path("sorting").asText();
                String key = sorting.equals("lastName") || sorting.equals("company") ? sorting : "firstName";
                List<String> found = attendees.keySet().stream().filter(joined::contains)
                        .filter(id -> matches(attendees.get(id), search.path("query").asText(""), search.path("filter")))
                        .sorted(Comparator.comparing((String id) -> attribute(id, key), String.CASE_INSENSITIVE_ORDER)
                                .thenComparing(id -> attribute(id, "name"), String.CASE_INSENSITIVE_ORDER))
                        .collect(Collectors.toList());
                String searchId = nextId("q");
                searches.put(searchId, found);
                int limit = number(search, "limit", 20);
                if (limit <= 0) {
                    throw invalid("config.limit");
                }
                return attendeePage(searchId, 0, limit);
            }
            case "attendeesFetchPage": {
                String[] cursor = text(p, "cursor").split("/");
                if (cursor.length != 3 || !searches.containsKey(cursor[0]) || !(cursor[1] + cursor[2]).matches("[0-9]{1,9}")
                        || Integer.parseInt(cursor[2]) == 0) {
                    throw invalid("cursor");
                }
                return attendeePage(cursor[0], Integer.parseInt(cursor[1]), Integer.parseInt(cursor[2]));
            }
            case "attendeeAvailableFilters": {
                requireEventAccess(me);
                ObjectNode filters = JSON.createObjectNode();
                Set<String> tags = new TreeSet<>();
                for (String network : NETWORKS) {
                    filters.put(network + "Available", joined.stream().anyMatch(id -> hasNetwork(attendees.get(id), network)));
                }
                joined.forEach(id -> attendees.get(id).path("tags").forEach(tag -> tags.add(tag.asText())));
                ArrayNode list = filters.putArray("tags");
                tags.forEach(list::add);
                return filters;
            }
            case "attendeeTypeAheadSearch": {
                requireEventAccess(me);
                String query = text(p, "query");
                return items(attendees.keySet().stream().filter(joined::contains)
                        .filter(id -> matches(attendees.get(id), query, NullNode.instance))
                        .limit(number(p, "limit", 20)).map(id -> {
                            ObjectNode stripped = JSON.createObjectNode().put("id", attendees.get(id).path("id").asText()).put("profileId", id);
                            for (String field : BADGE_FIELDS) {
                                stripped.put(field, attribute(id, field));
                            }
                            return stripped;
                        }));
            }
            case "adsAll": {
                requireEventAccess(me);
                String lastRev = optionalText(p, "lastRev");
                return items(ads.stream().filter(ad -> lastRev == null || ad.path("rev").asText().compareTo(lastRev) > 0)
                        .sorted(Comparator.comparing(ad -> ad.path("rev").asText())).limit(ADS_PAGE));
            }
            case "badgeTags":
                requireEventAccess(me);
                return items(badgeTags.entrySet().stream().map(tag -> JSON.createObjectNode()
                        .put("id", tag.getKey()).put("name", tag.getKey()).put("createdAt", date(tag.getValue()))));
            case "fetchNotifications":
                requireEventAccess(me);
                return items(notifications.stream().sorted(Comparator.comparing((JsonNode n) -> n.path("createdAt").asText()).reversed()));
            case "joinEvent": {
                requireEvent(text(p, "eventId"));
                String redeemCode = optionalText(p, "redeemCode");
                String required = event.path("redeemCode").asText("");
                if (!joined.contains(me) && !required.isEmpty() && !required.equals(redeemCode)) {
                    throw new RpcError(REJECTED, "Invalid redeem code");
                }
                joined.add(me);
                return JSON.createObjectNode().put("id", attendees.get(me).path("id").asText()).put("rev", profile(me).path("rev").asText());
            }
            case "fetchTimelinePostThread":
            case "fetchTimelinePhotoThread": {
                requireEventAccess(me);
                JsonNode item = timeline.get(text(p, "id"));
                String type = method.equals("fetchTimelinePhotoThread") ? "photo" : "post";
                if (item == null || !item.path("type").asText().equals(type)) {
                    throw notFound();
                }
                ObjectNode thread = JSON.createObjectNode().put("id", item.path("id").asText());
                ArrayNode likes = thread.putArray("likes");
                item.path("likes").forEach(like -> {
                    ObjectNode entry = likes.addObject();
                    entry.set("owner", attendees.get(like.path("owner").asText()));
                    entry.putObject("hidden").put("status", like.path("hidden").asBoolean());
                });
                return thread;
            }
            case "fetchYourEvents": {
                ObjectNode events = items(joined.contains(me) ? Stream.of(eventJson(me)) : Stream.empty());
                return events.put("hasHidden", false);
            }
            case "checkoutEvent":
                requireEvent(text(p, "eventId"));
                joined.remove(me);
                return null;
            case "deviceSubscribe": {
                String key = me + "/" + text(p, "type") + "/" + text(p, "token");
                return new TextNode(subscriptions.computeIfAbsent(key, k -> nextId("s")));
            }
            default:
                throw new RpcError(-32601, "Method not found");
        }
    }

    // ---- profiles, event, attendees

    private ObjectNode profile(String profileId) {
        ObjectNode attendee = attendees.get(profileId);
        if (attendee == null) {
            throw notFound();
        }
        return (ObjectNode) attendee.get("profile");
    }

    private static ObjectNode touch(ObjectNode profile) {
        return profile.put("rev", String.valueOf(profile.path("rev").asInt() + 1));
    }

    private JsonNode setLogin(String me, String login, String password) {
        for (String other : attendees.keySet()) {
            if (!other.equals(me) && login.equalsIgnoreCase(profile(other).path("social").path("brivivel").asText())) {
                throw new RpcError(REJECTED, "Email is already used");
            }
        }
        passwords.put(me, password);
        ObjectNode profile = profile(me);
        profile.with("social").put("brivivel", login);
        return touch(profile.put("verified", "pending"));
    }

    /** The event as the user who has joined it sees it: its card, access, and their attendee. */
    private ObjectNode eventJson(String me) {
        ObjectNode node = JSON.createObjectNode().put("id", event.path("id").asText()).put("access", true);
        node.set("attendee", attendees.get(me));
        ObjectNode card = node.putObject("card");
        for (String field : new String[] {"name", "startDate", "endDate"}) {
            card.set(field, event.path(field));
        }
        card.putObject("icon").put("url", event.path("icon").asText(""));
        return node;
    }
    private void requireEvent(String eventId) {
        if (!event.path("id").asText().equals(eventId)) {
            throw notFound();
        }
    }

    private void requireEventAccess(String me) {
        if (!joined.contains(me)) {
            throw new RpcError(ACCESS_DENIED, "Access denied");
        }
    }

    private boolean permitted(String me, String permission) {
        return messagingPermissions.contains(permission)
                && !"true".equals(profile(me).path("settings").path("disable_messaging").asText());
    }

    private String attribute(String profileId, String field) {
        return attendees.get(profileId).path("badge").path("attrs").path(field).asText("");
    }

    private static boolean hasNetwork(JsonNode attendee, String network) {
        return !attendee.path("profile").path("social").path(network).asText("").isEmpty();
    }

    private boolean matches(JsonNode attendee, String query, JsonNode filter) {
        JsonNode attrs = attendee.path("badge").path("attrs");
        String text = attrs.path("name").asText("") + " " + attrs.path("company").asText("") + " " + attrs.path("position").asText("");
        if (!text.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
            return false;
        }
        List<String> tags = strings(attendee.path("tags"), "tags");
        for (JsonNode tag : filter.path("tags")) {
            if (!tags.contains(tag.asText())) {
                return false;
            }
        }
        return Arrays.stream(NETWORKS).noneMatch(network -> filter.path(network).asBoolean() && !hasNetwork(attendee, network));
    }

    private ObjectNode attendeePage(String searchId, int offset, int limit) {
        List<String> found = searches.get(searchId);
        int end = Math.min(found.size(), offset + limit);
        ObjectNode page = JSON.createObjectNode();
        ArrayNode items = page.putArray("items");
        found.subList(Math.min(offset, end), end).forEach(id -> items.add(attendees.get(id)));
        return page.put("totalCount", found.size()).put("hasNext", end < found.size())
                .put("cursor", end < found.size() ? searchId + "/" + end + "/" + limit : null);
    }

    private Set<String> blocks(String profileId) {
        return blocks.computeIfAbsent(profileId, k -> new TreeSet<>());
    }

    // ---- conversations and messages

    private Conversation newConversation(String type, String ownerId, Collection<String> members) {
        Conversation conversation = new Conversation(nextId("c"), type, ownerId, now());
        members.forEach(member -> conversation.participants.put(member, new Participant(member, conversation.createdAt)));
        conversations.put(conversation.id, conversation);
        return conversation;
    }

    private Message send(Conversation c, String ownerId, String text) {
        Message m = new Message(nextId("m"), c.id, ownerId, now(), text);
        c.messages.add(m);
        messages.put(m.id, m);
        c.updatedAt = m.createdAt;
        c.participants.get(ownerId).lastSeen = m.id;
        if (c.type.equals("direct")) {
            c.participants.values().forEach(pt -> pt.left = false);
        }
        return m;
    }

    private Conversation conversation(String id) {
        Conversation c = conversations.get(id);
        if (c == null) {
            throw notFound();
        }
        return c;
    }

    /** The conversation, if the caller takes part in it and has not left. */
    private Conversation member(String me, String id) {
        Conversation c = conversation(id);
        require(c.active(me));
        return c;
    }

    private static Message message(Conversation c, String id) {
        return c.messages.stream().filter(m -> m.id.equals(id)).findFirst().orElseThrow(StubServer::notFound);
    }

    private Message ownMessage(String me, String id) {
        Message m = messages.get(id);
        if (m == null) {
            throw notFound();
        }
        member(me, m.conversationId);
        require(m.ownerId.equals(me) && !m.deleted);
        return m;
    }

    private void revise(Message m) {
        m.rev++;
        m.updatedAt = now();
    }

    private boolean blocked(Conversation c) {
        return c.participants.keySet().stream().anyMatch(a -> c.participants.keySet().stream().anyMatch(b -> blocks(a).contains(b)));
    }

    private List<String> permissions(String viewer, Conversation c) {
        List<String> granted = new ArrayList<>();
        if (!c.active(viewer)) {
            if (c.type.equals("public")) {
                granted.add("joinConversation");
            }
            return granted;
        }
        granted.addAll(Arrays.asList("sendMessage", "updateMessage", "removeMessage"));
        if (c.type.equals("direct")) {
            granted.add("removeConversation");
        } else if (c.ownerId.equals(viewer)) {
            granted.addAll(Arrays.asList("editConversation", "addToConversation", "excludeFromConversation", "removeConversation"));
        }
        return granted;
    }

    private static void describe(Conversation c, JsonNode description) {
        if (description == null || description.isNull()) {
            return;
        }
        if (!description.isObject()) {
            throw invalid("description");
        }
        c.title = description.path("title").asText("");
        c.picture = description.path("picture").asText("");
    }

    /** Messages after the viewer's lastCleared, oldest first. */
    private static List<Message> visible(String viewer, Conversation c) {
        Participant mine = c.participants.get(viewer);
        return c.messages.stream().filter(m -> mine == null || mine.lastCleared == null || m.id.compareTo(mine.lastCleared) > 0)
                .collect(Collectors.toList());
    }

    /**
     * A newest-first page: "older" takes the newest `limit` messages before the anchor (all, without one), "newer"
     * the oldest `limit` after it. The next cursor leads to older messages, the prev cursor to newer ones.
     */
    private ObjectNode page(String viewer, Conversation c, String direction, String anchor, int limit) {
        List<Message> visible = visible(viewer, c);
        int from, to;
        if (direction.equals("older")) {
            to = anchor == null ? visible.size() : count(visible, m -> m.id.compareTo(anchor) < 0);
            from = Math.max(0, to - limit);
        } else {
            from = count(visible, m -> m.id.compareTo(anchor) <= 0);
            to = Math.min(visible.size(), from + limit);
        }
        ObjectNode page = JSON.createObjectNode();
        ArrayNode items = page.putArray("items");
        for (int i = to - 1; i >= from; i--) {
            items.add(messageJson(viewer, visible.get(i)));
        }
        return page.put("hasNext", from > 0).put("nextPageCursor", from > 0 ? c.id + "/older/" + visible.get(from).id + "/" + limit : null)
                .put("hasPrev", to < visible.size()).put("prevPageCursor", to > 0 ? c.id + "/newer/" + visible.get(to - 1).id + "/" + limit : null);
    }

    private ObjectNode conversationJson(String viewer, Conversation c) {
        Participant mine = c.participants.get(viewer);
        List<Message> visible = visible(viewer, c);
        ObjectNode node = JSON.createObjectNode().put("id", c.id).put("rev", String.valueOf(c.rev)).put("type", c.type);
        ObjectNode eventNode = node.putObject("event");
        for (String field : new String[] {"id", "name", "icon"}) {
            eventNode.put(field, event.path(field).asText(""));
        }
        node.putObject("content").put("title", c.title).put("picture", c.picture);
        ArrayNode participants = node.putArray("participants");
        for (Participant pt : c.participants.values()) {
            ObjectNode participant = participants.addObject().put("participantId", pt.profileId);
            for (String field : BADGE_FIELDS) {
                participant.put(field, attribute(pt.profileId, field));
            }
            participant.put("joinedAt", date(pt.joinedAt)).put("lastSeen", pt.lastSeen).put("left", pt.left)
                    .put("blocked", blocks(viewer).contains(pt.profileId));
        }
        ArrayNode newest = node.putArray("messages");
        if (!visible.isEmpty()) {
            newest.add(messageJson(viewer, visible.get(visible.size() - 1)));
        }
        ArrayNode permissions = node.putArray("permissions");
        permissions(viewer, c).forEach(permissions::add);
        int unread = mine == null ? 0 : count(visible, m -> !m.ownerId.equals(viewer) && !m.deleted
                && (mine.lastSeen == null || m.id.compareTo(mine.lastSeen) > 0));
        return node.put("unread", unread).put("muted", mine != null && mine.muted)
                .put("createdAt", date(c.createdAt)).put("updatedAt", date(c.updatedAt))
                .put("lastCleared", mine == null ? null : mine.lastCleared);
    }

    private ObjectNode messageJson(String viewer, Message m) {
        Participant mine = conversations.get(m.conversationId).participants.get(viewer);
        boolean seen = m.ownerId.equals(viewer) || (mine != null && mine.lastSeen != null && mine.lastSeen.compareTo(m.id) >= 0);
        ObjectNode node = JSON.createObjectNode().put("id", m.id).put("rev", String.valueOf(m.rev))
                .put("conversationId", m.conversationId).put("ownerId", m.ownerId);
        node.putObject("content").put("text", m.deleted ? "" : m.text);
        return node.put("createdAt", date(m.createdAt)).put("updatedAt", date(m.updatedAt)).put("seen", seen).put("deleted", m.deleted);
    }

    // ---- helpers

    /** Zero-padded, so ids of one prefix sort in creation order. */
    private String nextId(String prefix) {
        return prefix + String.format("%010d", ++sequence);
    }

    /** Strictly increasing, so an edit's updatedAt is always after createdAt. */
    private long now() {
        lastMillis = Math.max(lastMillis + 1, System.currentTimeMillis());
        return lastMillis;
    }

    private static String date(long millis) {
        return Instant.ofEpochMilli(millis).toString();
    }

    private static String max(String current, String candidate) {
        return current == null || current.compareTo(candidate) < 0 ? candidate : current;
    }

    /** {"items": [...]}, the shape of the list answers. */
    private static ObjectNode items(Stream<? extends JsonNode> items) {
        ObjectNode result = JSON.createObjectNode();
        items.forEach(result.putArray("items")::add);
        return result;
    }

    private static <T> int count(List<T> items, Predicate<T> predicate) {
        return (int) items.stream().filter(predicate).count();
    }

    private static void checkRevision(int current, String rev) {
        if (!String.valueOf(current).equals(rev)) {
            throw new RpcError(REVISION_MISMATCH, "Revision mismatch");
        }
    }

    private static void require(boolean allowed) {
        if (!allowed) {
            throw new RpcError(PERMISSION_DENIED, "Permission denied");
        }
    }

    private static RpcError notFound() {
        return new RpcError(NOT_FOUND, "Not found");
    }

    private static RpcError invalid(String name) {
        return new RpcError(-32602, "Invalid params: " + name);
    }

    /** The named parameter, which must be there and pass the check. */
    private static JsonNode param(JsonNode params, String name, Predicate<JsonNode> valid) {
        JsonNode value = params.get(name);
        if (value == null || !valid.test(value)) {
            throw invalid(name);
        }
        return value;
    }

    private static String text(JsonNode params, String name) {
        return param(params, name, JsonNode::isTextual).asText();
    }

    private static String optionalText(JsonNode params, String name) {
        return params.path(name).isNull() || params.path(name).isMissingNode() ? null : text(params, name);
    }

    private static boolean bool(JsonNode params, String name) {
        return param(params, name, JsonNode::isBoolean).asBoolean();
    }

    private static int number(JsonNode params, String name, int fallback) {
        return params.path(name).isNull() || params.path(name).isMissingNode() ? fallback : param(params, name, JsonNode::isInt).asInt();
    }

    private static JsonNode object(JsonNode params, String name) {
        return param(params, name, JsonNode::isObject);
    }

    /** A list of strings; a missing or null node is an empty list. */
    private static List<String> strings(JsonNode node, String name) {
        List<String> values = new ArrayList<>();
        if (node.isMissingNode() || node.isNull()) {
            return values;
        }
        if (!node.isArray()) {
            throw invalid(name);
        }
        for (JsonNode value : node) {
            if (!value.isTextual()) {
                throw invalid(name);
            }
            values.add(value.asText());
        }
        return values;
    }

    private static final class RpcError extends RuntimeException {
        final int code;

        RpcError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final class Conversation {
        final String id, type, ownerId;
        final long createdAt;
        final Map<String, Participant> participants = new LinkedHashMap<>();
        /** Oldest first. */
        final List<Message> messages = new ArrayList<>();
        long updatedAt;
        int rev = 1;
        String title = "", picture = "";

        Conversation(String id, String type, String ownerId, long createdAt) {
            this.id = id;
            this.type = type;
            this.ownerId = ownerId;
            this.createdAt = createdAt;
            this.updatedAt = createdAt;
        }

        boolean active(String profileId) {
            Participant participant = participants.get(profileId);
            return participant != null && !participant.left;
        }
    }

    private static final class Participant {
        final String profileId;
        final long joinedAt;
        String lastSeen, lastCleared;
        boolean left, muted;

        Participant(String profileId, long joinedAt) {
            this.profileId = profileId;
            this.joinedAt = joinedAt;
        }
    }

    private static final class Message {
        final String id, conversationId, ownerId;
        final long createdAt;
        long updatedAt;
        String text;
        int rev = 1;
        boolean deleted;

        Message(String id, String conversationId, String ownerId, long createdAt, String text) {
            this.id = id;
            this.conversationId = conversationId;
            this.ownerId = ownerId;
            this.createdAt = createdAt;
            this.updatedAt = createdAt;
            this.text = text;
        }
    }
}
