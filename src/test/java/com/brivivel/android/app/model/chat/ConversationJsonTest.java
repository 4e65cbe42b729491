/*
 * Checks how Conversation and its nested chat types read and write JSON through their Jackson
 * modules, plus some model behaviour: participant ordering, the message edited flag and message
 * equality. read swaps single quotes for double ones so the JSON can sit in Java strings without
 * escaping. The CONVERSATION JSON omits some keys and adds an unknown one, so the tests see
 * defaults filled in and extra keys ignored.
 */
package com.brivivel.android.app.model.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

public class ConversationJsonTest {

    /**
     * All five modules are registered because a conversation nests descriptions, participants,
     * messages and message content.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper().registerModules(
            Conversation.jacksonModule(), ConversationDescription.jacksonModule(),
            ChatParticipant.jacksonModule(), Message.jacksonModule(), MessageContent.jacksonModule());

    private static Conversation read(String json) throws Exception {
        return MAPPER.readValue(json.replace('\'', '"'), Conversation.class);
    }

    /**
     * The type has spaces and mixed case yet reads as PRIVATE; event has an extra key; updatedAt,
     * permissions and several strings are absent.
     */
    private static final String CONVERSATION = "{'id':'c1','rev':'1','type':' Private ','unread':2,"
            + "'event':{'id':'e1','name':'Expo','extra':1},'content':{'title':'Team'},"
            + "'createdAt':'2020-01-02T03:04:05.000Z',"
            + "'participants':[{'participantId':'p1','name':'Ann Lee','firstName':'Ann','lastName':'Lee',"
            + "'joinedAt':'2020-01-01T00:00:00.000Z','lastSeen':'m1','blocked':true}],"
            + "'messages':[{'id':'m1','rev':'1','ownerId':'p1','content':{'text':'hi'},"
            + "'createdAt':'2020-01-02T03:04:05.000Z','seen':true}]}";

    @Test
    public void readsServerJsonWithDefaultsForAbsentKeys() throws Exception {
        Conversation conversation = read(CONVERSATION);

        assertEquals(ConversationType.PRIVATE, conversation.type());
        assertEquals("Team", conversation.description().title());
        // Absent strings read as empty, an absent date as the epoch, and absent lists as empty.
        assertEquals("", conversation.description().picture());
        assertEquals("Expo", conversation.event().name());
        assertEquals("", conversation.event().icon());
        assertEquals(new Date(0), conversation.updatedAt());
        assertTrue(conversation.permissions().isEmpty());
        // The createdAt string is read as UTC, giving exactly this millisecond value.
        assertEquals(1577934245000L, conversation.createdAt().getTime());

        ChatParticipant participant = conversation.participants().get(0);
        assertEquals("p1", participant.id());
        assertTrue(participant.blocked());
        assertFalse(participant.left());

        Message message = conversation.messages().get(0);
        // A message nested in a conversation gets an empty conversation id and the LOADED status.
        assertEquals("", message.conversationId());
        assertEquals(Message.Status.LOADED, message.status());
        assertEquals("hi", message.content().text());
    }

    @Test
    public void unknownOrMissingTypeFailsWithTheFieldInThePath() throws Exception {
        // A value outside the enum, an empty string and a number all fail, and the error path
        // names type as its first field.
        for (String type : new String[]{"'secret'", "''", "3"}) {
            try {
                read("{'type':" + type + "}");
                fail(type);
            } catch (JsonMappingException e) {
                assertEquals("type", e.getPath().get(0).getFieldName());
            }
        }
    }

    @Test
    public void writtenConversationReadsBackEqual() throws Exception {
        // lastCleared is set because the JSON has none, so the round trip also covers that field.
        Conversation conversation = read(CONVERSATION).toBuilder().lastCleared("m0").build();

        String json = MAPPER.writeValueAsString(conversation);

        assertEquals(conversation, MAPPER.readValue(json, Conversation.class));
    }

    @Test
    public void participantsSortByLastSeenThenNameWithUnseenLastByJoinDate() throws Exception {
        // seen and sameSeen share lastSeen m1, so name decides and the renamed copy sorts first;
        // both unseen copies have null lastSeen and go last, joinedAt 1 before 5.
        ChatParticipant seen = read(CONVERSATION).participants().get(0);
        ChatParticipant sameSeen = seen.toBuilder().id("p2").name("Aaron").build();
        ChatParticipant unseenLate = seen.toBuilder().id("p3").lastSeen(null).joinedAt(new Date(5)).build();
        ChatParticipant unseenEarly = unseenLate.toBuilder().id("p4").joinedAt(new Date(1)).build();
        Conversation conversation = Conversation.builder()
                .participants(Arrays.asList(unseenLate, seen, unseenEarly, sameSeen)).build();

        Conversation sorted = conversation.sortParticipantsByLastSeen();

        assertEquals(Arrays.asList(sameSeen, seen, unseenEarly, unseenLate), sorted.participants());
        // Sorting an already sorted conversation returns the same instance, not a copy.
        assertSame(sorted, sorted.sortParticipantsByLastSeen());
    }

    @Test
    public void messageIsEditedOnlyWhenUpdatedAfterCreation() throws Exception {
        Message message = read(CONVERSATION).messages().get(0);
        Date created = message.createdAt();

        // With no updatedAt, edited is false; an updatedAt equal to createdAt is still not edited,
        // one millisecond later is.
        assertFalse(message.edited());
        assertFalse(message.toBuilder().updatedAt(created).build().edited());
        assertTrue(message.toBuilder().updatedAt(new Date(created.getTime() + 1)).build().edited());
    }

    @Test
    public void messagesAreEqualByEveryProperty() throws Exception {
        Message message = read(CONVERSATION).messages().get(0);

        // The read message is already seen, so withSeen(true) stays equal, while changing seen,
        // the local tag or the status breaks equality.
        assertEquals(message, message.withSeen(true));
        assertNotEquals(message, message.withSeen(false));
        assertNotEquals(message, message.withTag("local-1"));
        assertNotEquals(message, message.withStatus(Message.Status.SENDING));
    }
}
