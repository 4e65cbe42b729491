/*
 * Holds the set of event permission names granted to the user, readable from JSON. Two nested
 * classes hold the known permission strings, split into app-wide events and actions within a
 * conversation. A JSON object without "event", like the empty() factory, gives an empty set.
 */
package com.brivivel.android.app.model.chat;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.Set;

@AutoValue
public abstract class MessagingPermissions {

    public static class Event {
        public static String CREATE_PUBLIC_GROUP = "createPublicGroups";
        public static String CREATE_DIRECT_CONVERSATION = "createDirect";
        public static String CREATE_PRIVATE_GROUP = "createPrivateGroups";
    }

    /**
     * Inside this class, this nested name hides the Conversation model class in the same package.
     */
    public static class Conversation {
        public static String EDIT = "editConversation";
        public static String SEND_MESSAGES = "sendMessage";
        public static String EDIT_MESSAGES = "updateMessage";
        public static String REMOVE_MESSAGES = "removeMessage";
        public static String ADD_PARTICIPANTS = "addToConversation";
        public static String REMOVE_PARTICIPANTS = "excludeFromConversation";
        public static String REMOVE = "removeConversation";
        public static String JOIN = "joinConversation";
    }

    public static com.fasterxml.jackson.databind.Module jacksonModule() {
        return new AutoValue_MessagingPermissions.JacksonModule()
                .setDefaultEvent(Collections.<String>emptySet());
    }

    public static MessagingPermissions empty() {
        // A permissions value with no events.
        return new AutoValue_MessagingPermissions(Collections.<String>emptySet());
    }

    public abstract Set<String> event();
}
