/*
 * JUnit tests of a StubServer's chat, event-access, credential and attendee-search rules, with a
 * new server started before each test and stopped after it. Every check goes through call, which
 * turns alternating name and value arguments into a JSON-RPC 2.0 request with id 7, posts it with
 * an optional bearer token and returns the parsed reply. result adds the check that no error came
 * back and unwraps the result. A null token sends no Authorization header, and such calls act as
 * the attendee with profile p-alex, as protocolErrorsAndEventAccess shows.
 */
package com.brivivel.stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The stand-in server's rules that the app's jobs rest on, through JSON-RPC calls over HTTP. */
public class StubServerTest {
    private static final ObjectMapper JSON = new ObjectMapper();
    private static final String EVENT = "brivivel-demo";
    private StubServer server;

    @Before
    public void start() throws IOException {
        // Port 0 is passed instead of a fixed port; the tests reach the server only through
        // rpcUrl(), so nothing depends on the port it ends up on.
        server = StubServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void messagesPageNewestFirstAndReadMarksMoveUnread() throws IOException {
        // The conversation with bea already holds two messages, and bea then sends m0 to m3 with
        // her own token.
        String id = result(null, "getOrCreateConversation", "eventId", EVENT, "participantId", "p-bea").get("id").asText();
        for (int i = 0; i < 4; i++) {
            result("bea-token", "chatSend", "conversationId", id, "content", text("m" + i));
        }
        // 5 unread means the four new messages plus one older one; the read marks below bring this
        // count down to 1.
        assertEquals(5, result(null, "fetchConversations").get("items").get(0).get("unread").asInt());

        // With limit 3 the three newest come back, newest first; hasNext is true because older
        // messages remain, and hasPrev is false because nothing is newer.
        JsonNode newest = result(null, "fetchMessagesInitial", "conversationId", id, "limit", 3, "unreadCount", 0);
        assertEquals(Arrays.asList("m3", "m2", "m1"), texts(newest));
        assertTrue(newest.get("hasNext").asBoolean());
        assertFalse(newest.get("hasPrev").asBoolean());
        // The next cursor gives the other three, m0 and then the two older messages, and both
        // flags are expected to be true on this page.
        JsonNode older = result(null, "fetchMessagesPage", "cursor", newest.get("nextPageCursor").asText());
        assertEquals(Arrays.asList("m0", "Great, I saved you a seat.", "Yes, see you there."), texts(older));
        assertTrue(older.get("hasNext").asBoolean() && older.get("hasPrev").asBoolean());
        assertEquals(texts(newest), texts(result(null, "fetchMessagesPage", "cursor", older.get("prevPageCursor").asText())));
        // Ids from both pages, joined in display order, must already be in descending string
        // order, so a newer message's id has to compare greater as a string.
        List<String> ids = ids(newest);
        ids.addAll(ids(older));
        List<String> sorted = new ArrayList<>(ids);
        sorted.sort(Collections.reverseOrder());
        assertEquals(sorted, ids);

        // Marking m2 read drops unread from 5 to 1, leaving only m3, so a read mark covers the
        // marked message and every older one. Marking an older message afterwards (index 4) does
        // not raise the count again.
        result(null, "markMessageRead", "conversationId", id, "messageId", ids.get(1));
        result(null, "markMessageRead", "conversationId", id, "messageId", ids.get(4));
        assertEquals(1, result(null, "findConversation", "id", id).get("unread").asInt());
        JsonNode marked = result(null, "fetchMessagesInitial", "conversationId", id, "limit", 2);
        assertFalse(marked.get("items").get(0).get("seen").asBoolean());
        assertTrue(marked.get("items").get(1).get("seen").asBoolean());

        // Clearing up to m2 hides m2 and everything older from this caller only: it then sees m3
        // alone, while bea still gets a full page of 5, the limit, out of six messages.
        result(null, "clearMessages", "conversationId", id, "lastMessageId", ids.get(1));
        assertEquals(Collections.singletonList("m3"), texts(result(null, "fetchMessagesInitial", "conversationId", id, "limit", 5)));
        assertEquals(5, texts(result("bea-token", "fetchMessagesInitial", "conversationId", id, "limit", 5)).size());
    }

    @Test
    public void directConversationIsCreatedOnceAndBlocksShowAndStopIt() throws IOException {
        JsonNode created = result(null, "getOrCreateConversation", "eventId", EVENT, "participantId", "p-carlos");
        assertEquals("direct", created.get("type").asText());
        // Asking again, from either side of the pair, returns the same id, so there is one direct
        // conversation per pair. Asking for a conversation with oneself fails with JSON-RPC's
        // invalid-params code.
        assertEquals(created.get("id"), result(null, "getOrCreateConversation", "eventId", EVENT, "participantId", "p-carlos").get("id"));
        assertEquals(created.get("id"), result("carlos-token", "getOrCreateConversation", "eventId", EVENT, "participantId", "p-alex").get("id"));
        assertEquals(-32602, code(call(null, "getOrCreateConversation", "eventId", EVENT, "participantId", "p-alex")));

        // After the block, carlos's participant entry is flagged, the event's blacklist lists him,
        // and his send into the conversation is refused.
        result(null, "chatBlock", "profileIds", Collections.singletonList("p-carlos"));
        JsonNode carlos = result(null, "findConversation", "id", created.get("id").asText()).get("participants").get(1);
        assertEquals("p-carlos", carlos.get("participantId").asText());
        assertTrue(carlos.get("blocked").asBoolean());
        assertEquals(Collections.singletonList("p-carlos"), strings(result(null, "getChatBlacklist", "id", EVENT).get("blockedIds")));
        assertEquals(StubServer.PERMISSION_DENIED, code(call("carlos-token", "chatSend", "conversationId", created.get("id").asText(), "content", text("hi"))));
    }

    @Test
    public void editsCheckTheRevisionAndTheRight() throws IOException {
        Map<String, List<String>> party = Collections.singletonMap("include", Arrays.asList("p-bea", "p-dana"));
        JsonNode group = result(null, "createGroupConversation", "eventId", EVENT, "type", "private", "party", party, "description", null);
        String id = group.get("id").asText();
        // The creator plus the two profiles in the include list make three participants.
        assertEquals(3, group.get("participants").size());
        // An edit needs the current rev; a successful edit changes the rev, so the first rev then
        // fails with REVISION_MISMATCH. Bea, a member who did not create the group, is refused
        // even with the new rev.
        JsonNode edited = result(null, "editConversation", "id", id, "rev", group.get("rev").asText(), "description", title("Lunch"));
        assertEquals("Lunch", edited.get("content").get("title").asText());
        assertEquals(StubServer.REVISION_MISMATCH, code(call(null, "editConversation", "id", id, "rev", group.get("rev").asText(), "description", title("x"))));
        assertEquals("Permission denied", call("bea-token", "editConversation", "id", id, "rev", edited.get("rev").asText(), "description", title("x"))
                .get("error").get("message").asText());

        // Message edits follow the same rules: the sender's edit sets a strictly later updatedAt,
        // a stale rev fails, and a participant who did not send the message is refused.
        JsonNode sent = result("bea-token", "chatSend", "conversationId", id, "content", text("typo"));
        JsonNode changed = result("bea-token", "editMessage", "id", sent.get("id").asText(), "rev", sent.get("rev").asText(), "content", text("fixed"));
        assertEquals("fixed", changed.get("content").get("text").asText());
        assertTrue(Instant.parse(changed.get("updatedAt").asText()).isAfter(Instant.parse(changed.get("createdAt").asText())));
        assertEquals(StubServer.REVISION_MISMATCH, code(call("bea-token", "editMessage", "id", sent.get("id").asText(), "rev", sent.get("rev").asText(), "content", text("x"))));
        assertEquals(StubServer.PERMISSION_DENIED, code(call(null, "editMessage", "id", sent.get("id").asText(), "rev", changed.get("rev").asText(), "content", text("x"))));
    }

    @Test
    public void protocolErrorsAndEventAccess() throws IOException {
        // -32601 is JSON-RPC's method-not-found code, and -32602 (invalid params) comes from
        // leaving out findConversation's id.
        assertEquals(-32601, code(call(null, "noSuchMethod")));
        assertEquals(-32602, code(call(null, "findConversation")));
        // A token the server does not know fails with Access denied instead of acting as the
        // default caller.
        assertEquals("Access denied", call("stale-token", "myProfile").get("error").get("message").asText());
        // cfg-1 has to be the current configuration tag to get not-modified; a null tag returns
        // the full data, with four features.
        assertEquals("not-modified", result(null, "hubSnapshot", "tag", "cfg-1").get("status").asText());
        assertEquals(4, result(null, "hubSnapshot", "tag", null).get("data").get("features").size());

        // Checking out of the event closes the hub to the caller; a wrong redeem code is rejected,
        // and SUMMIT rejoins the caller as attendee a-alex.
        result(null, "checkoutEvent", "eventId", EVENT);
        assertEquals(StubServer.ACCESS_DENIED, code(call(null, "hubSnapshot", "tag", null)));
        assertEquals(StubServer.REJECTED, code(call(null, "joinEvent", "eventId", EVENT, "redeemCode", "WRONG")));
        assertEquals("a-alex", result(null, "joinEvent", "eventId", EVENT, "redeemCode", "SUMMIT").get("id").asText());
        assertEquals("p-alex", result(null, "attendeeMe").get("profile").get("id").asText());
    }

    @Test
    public void credentialChangesAnswerTheirErrors() throws IOException {
        // The capitalised login is expected to count as already used. A free login with a wrong
        // confirmation is refused, and so is a password change with a wrong old password.
        assertEquals("Email is already used", message(call(null, "profileChangeCredentials", "login", "BEA@brivivel.test", "confirmation", "summit-pass")));
        assertEquals("Permission denied", message(call(null, "profileChangeCredentials", "login", "new@brivivel.test", "confirmation", "wrong")));
        assertEquals("Permission denied", message(call(null, "profileChangePassword", "oldPassword", "wrong", "newPassword", "next-pass")));
        // Carlos connecting his own login gets it back under social.brivivel; another login is
        // refused, even with the same password.
        assertEquals("carlos@brivivel.test", result("carlos-token", "profileConnect", "login", "carlos@brivivel.test", "password", "pw")
                .get("social").get("brivivel").asText());
        assertEquals("Permission denied", message(call("carlos-token", "profileConnect", "login", "other@brivivel.test", "password", "pw")));
    }

    @Test
    public void attendeeSearchFiltersAndPages() throws IOException {
        // Filter on the Android tag with two results per page: totalCount counts all three
        // matches, not just the first page, and the cursor's page holds the third match and
        // reports nothing after it.
        Map<String, Object> config = Map.of("filter", Map.of("tags", List.of("Android")), "limit", 2);
        JsonNode first = result(null, "attendeesInitialConfig", "config", config);
        assertEquals(3, first.get("totalCount").asInt());
        assertEquals(Arrays.asList("a-alex", "a-dana"), ids(first));
        JsonNode second = result(null, "attendeesFetchPage", "cursor", first.get("cursor").asText());
        assertEquals(Collections.singletonList("a-hana"), ids(second));
        assertFalse(second.get("hasNext").asBoolean());

        JsonNode filters = result(null, "attendeeAvailableFilters");
        assertEquals(Arrays.asList("Android", "Backend", "Cloud", "Design", "Marketing"), strings(filters.get("tags")));
        assertTrue(filters.get("twitterAvailable").asBoolean());
        assertFalse(filters.get("chatterAvailable").asBoolean());
    }

    /**
     * params alternate between a name and a value, and an odd count throws at params[i + 1].
     * valueToTree turns each value, null included, into a JSON node, so a null is sent as an
     * explicit JSON null.
     */
    private JsonNode call(String token, String method, Object... params) throws IOException {
        ObjectNode request = JSON.createObjectNode().put("jsonrpc", "2.0").put("id", 7).put("method", method);
        ObjectNode named = request.putObject("params");
        for (int i = 0; i < params.length; i += 2) {
            named.set((String) params[i], JSON.valueToTree(params[i + 1]));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server.rpcUrl()).openConnection();
        // Writing a body makes HttpURLConnection switch the request from GET to POST.
        connection.setDoOutput(true);
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(JSON.writeValueAsBytes(request));
        }
        // getInputStream throws on HTTP error statuses, so the server has to send JSON-RPC errors
        // with a success status for call to return them.
        JsonNode response = JSON.readTree(connection.getInputStream());
        assertEquals(7, response.get("id").asInt());
        return response;
    }

    private JsonNode result(String token, String method, Object... params) throws IOException {
        JsonNode response = call(token, method, params);
        // The whole reply is used as the failure message, so an unexpected error shows its code
        // and text.
        assertFalse(response.toString(), response.has("error"));
        return response.get("result");
    }

    private static int code(JsonNode response) {
        return response.get("error").get("code").asInt();
    }

    private static String message(JsonNode response) {
        return response.get("error").get("message").asText();
    }

    private static Map<String, String> text(String text) {
        return Collections.singletonMap("text", text);
    }

    private static Map<String, String> title(String title) {
        return Collections.singletonMap("title", title);
    }

    private static List<String> strings(JsonNode array) {
        List<String> values = new ArrayList<>();
        array.forEach(value -> values.add(value.asText()));
        return values;
    }

    private static List<String> texts(JsonNode page) {
        List<String> texts = new ArrayList<>();
        page.get("items").forEach(message -> texts.add(message.get("content").get("text").asText()));
        return texts;
    }

    private static List<String> ids(JsonNode page) {
        List<String> ids = new ArrayList<>();
        page.get("items").forEach(item -> ids.add(item.get("id").asText()));
        return ids;
    }
}
