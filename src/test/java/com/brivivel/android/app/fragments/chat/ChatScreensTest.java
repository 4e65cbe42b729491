/*
 * Robolectric tests drive the chat screens end to end. openConversations clicks the launcher's
 * messages button and builds the started ModalEventActivity, and each test then clicks rows and
 * menu items that row and withText find by their text. Results are checked on two sides: in the
 * views, and in server state read back with blocking calls through an RpcApi from api(...), as in
 * directWith and newestText. Steps that depend on loaded data wait with awaitUntil before touching
 * views. Activities started for a result are built from the recorded intent, and their results are
 * fed back with receiveResult.
 */
package com.brivivel.android.app.fragments.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.AppServerTest;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.chat.Conversation;
import com.brivivel.android.app.model.chat.ConversationType;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.params.AttendeeParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

/**
 * The chat screens as a user runs them, from the side menu, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest extends AppServerTest {

    @Test
    public void messagesButtonListsConversationsAndSentMessageReachesTheServer() throws Exception {
        Activity chat = openConversations();

        RecyclerView conversations = chat.findViewById(R.id.recycler_view);
        // The conversation row is found by the text of its last message, and the wait covers the
        // list still loading.
        awaitUntil(() -> row(conversations, "Great, I saved you a seat.") != null);

        // The click goes to conversation_content inside the row, not to the row itself.
        row(conversations, "Great, I saved you a seat.").findViewById(R.id.conversation_content).performClick();
        // Opening a chat swaps fragments within the same activity. Waiting for at least three
        // message rows makes sure the history has loaded before typing.
        awaitUntil(() -> chat.findViewById(R.id.message_edit_text) != null
                && ((RecyclerView) chat.findViewById(R.id.recycler_view)).getChildCount() >= 3);
        TextView input = chat.findViewById(R.id.message_edit_text);
        input.setText("See you at the keynote");
        chat.findViewById(R.id.send_button).performClick();

        // The sent text is checked on the server, not on screen: the test looks up the direct
        // conversation with p-bea and polls its newest message until it matches.
        RpcApi api = api(null);
        String conversationId = directWith(api, "p-bea").id();
        awaitUntil(() -> "See you at the keynote".equals(newestText(api, conversationId)));
    }

    @Test
    public void aMessageTheServerRefusedIsSentByTryAgain() throws Exception {
        // Bea blocks p-alex before the list opens, so the server refuses the next message and the
        // app marks it as not delivered.
        api("bea-token").chatBlock(List.of("p-alex")).await();
        Activity chat = openConversations();
        RecyclerView conversations = chat.findViewById(R.id.recycler_view);
        awaitUntil(() -> row(conversations, "Bea Novak") != null);
        row(conversations, "Bea Novak").findViewById(R.id.conversation_content).performClick();
        awaitUntil(() -> chat.findViewById(R.id.message_edit_text) != null);
        ((TextView) chat.findViewById(R.id.message_edit_text)).setText("Are you still there?");
        chat.findViewById(R.id.send_button).performClick();
        RecyclerView messages = chat.findViewById(R.id.recycler_view);
        awaitUntil(() -> row(messages, chat.getString(R.string.not_delivered)) != null);
        // The block is lifted only after the failure shows, so the retry below can succeed.
        api("bea-token").chatUnblock(List.of("p-alex")).await();

        View message = row(messages, "Are you still there?").findViewById(R.id.message_layout);
        // An ACTION_DOWN at (1, 1) is dispatched before the click, as a real tap would deliver it.
        message.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        message.performClick();
        // the menu shows over the message, highlighted
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The popup's content is a ListView, and its entries are searched by text because the
        // position of Try again is not fixed.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int tryAgain = 0;
        // If no entry matches, the index runs past the end and getItemAtPosition throws.
        while (!chat.getString(R.string.try_again).equals(menu.getItemAtPosition(tryAgain).toString())) {
            tryAgain++;
        }
        menu.performItemClick(null, tryAgain, 0);

        RpcApi api = api(null);
        String conversationId = directWith(api, "p-bea").id();
        awaitUntil(() -> "Are you still there?".equals(newestText(api, conversationId)));
    }

    @Test
    public void pickingAnAttendeeStartsADirectConversationThatTheServerHas() throws Exception {
        Activity chat = openConversations();
        // chooseFromCreationSheet returns the attendee chooser, already built from its started
        // intent.
        Activity select = chooseFromCreationSheet(chat, "Private conversation");
        RecyclerView attendees = select.findViewById(R.id.recycler_view);
        awaitUntil(() -> row(attendees, "Carlos Ruiz") != null);
        row(attendees, "Carlos Ruiz").performClick();
        // The chooser's result code and intent are delivered back to the conversations activity,
        // which then starts the direct chat.
        shadowOf(chat).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());

        RpcApi api = api(null);
        // The wait lasts until the chat fragment is showing and the server also holds a direct
        // conversation with p-carlos.
        awaitUntil(() -> ((BaseAppActivity) chat).getContentFragment() instanceof ChatFragment && directWith(api, "p-carlos") != null);
        // Back from the chat returns to the conversations fragment in the same activity.
        chat.onBackPressed();
        awaitUntil(() -> ((BaseAppActivity) chat).getContentFragment() instanceof ConversationsFragment);
    }

    @Test
    public void blockingTheOtherPersonOfADirectChatShowsThemBlockedUntilUnblocked() throws Exception {
        Activity chat = openConversations();
        RecyclerView conversations = chat.findViewById(R.id.recycler_view);
        awaitUntil(() -> row(conversations, "Bea Novak") != null);
        row(conversations, "Bea Novak").findViewById(R.id.conversation_content).performClick();
        awaitUntil(() -> chat.findViewById(R.id.message_edit_text) != null);

        // Blocking asks for confirmation in a MaterialDialog, and its positive button confirms.
        shadowOf(chat).clickMenuItem(R.id.block_unblock);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        TextView unblock = chat.findViewById(R.id.unblock);
        awaitUntil(() -> unblock.isShown());
        assertEquals(chat.getString(R.string.unblock_this_user), unblock.getText().toString());
        // After blocking, the server's blacklist read for brivivel-demo holds exactly p-bea. After
        // unblocking below, it is empty.
        assertEquals(List.of("p-bea"), api(null).getChatBlacklist("brivivel-demo").toBlocking().value().blockedIds());

        unblock.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        awaitUntil(() -> !unblock.isShown());
        assertEquals(List.of(), api(null).getChatBlacklist("brivivel-demo").toBlocking().value().blockedIds());
    }

    @Test
    public void aGroupOfSeveralGetsTheTitleGivenInItsDetailsAndIsLeftThere() throws Exception {
        Activity chat = openConversations();
        Activity select = chooseFromCreationSheet(chat, "Group conversation");
        RecyclerView attendees = select.findViewById(R.id.recycler_view);
        // Both rows must be laid out before the clicks, because row returns null for a row that is
        // not shown.
        awaitUntil(() -> row(attendees, "Bea Novak") != null && row(attendees, "Dana Osei") != null);
        row(attendees, "Bea Novak").performClick();
        row(attendees, "Dana Osei").performClick();
        // In group mode, clicking rows only selects them, and create_conversation finishes the
        // chooser with the selection.
        select.findViewById(R.id.create_conversation).performClick();
        shadowOf(chat).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        awaitUntil(() -> ((BaseAppActivity) chat).getContentFragment() instanceof ChatFragment);

        // The toolbar title opens the chat's details. Its edit button shows a dialog whose Change
        // name entry leads to the title input dialog.
        chat.findViewById(R.id.toolbar_title).performClick();
        awaitUntil(() -> chat.findViewById(R.id.chat_details_recycler_view) != null);
        chat.findViewById(R.id.edit).performClick();
        // The entry is found by its text inside the dialog's decor view. The title dialog that
        // follows is then the latest dialog.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Change name").performClick();
        MaterialDialog titleDialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        titleDialog.getInputEditText().setText("Design crew");
        titleDialog.getActionButton(DialogAction.POSITIVE).performClick();

        RpcApi api = api(null);
        // The server's conversation list is polled until one conversation carries the new title. A
        // description may be null, hence the null check.
        awaitUntil(() -> api.fetchConversations().toBlocking().value().items.stream()
                .anyMatch(conversation -> conversation.description() != null
                        && "Design crew".equals(conversation.description().title())));

        // Leave is a row of the details list. Confirming it returns to the conversation list and
        // removes the group from the server's list.
        row(chat.findViewById(R.id.chat_details_recycler_view), chat.getString(R.string.leave)).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        awaitUntil(() -> ((BaseAppActivity) chat).getContentFragment() instanceof ConversationsFragment
                && api.fetchConversations().toBlocking().value().items.stream().noneMatch(conversation ->
                        conversation.description() != null && "Design crew".equals(conversation.description().title())));
    }

    @Test
    public void mutingAChatWritesTheAnalyticsEventToTheAppsLog() throws Exception {
        Activity chat = openConversations();
        RecyclerView conversations = chat.findViewById(R.id.recycler_view);
        awaitUntil(() -> row(conversations, "Bea Novak") != null);
        row(conversations, "Bea Novak").findViewById(R.id.conversation_content).performClick();
        awaitUntil(() -> chat.findViewById(R.id.message_edit_text) != null
                && ((RecyclerView) chat.findViewById(R.id.recycler_view)).getChildCount() >= 3);

        // Muting writes the analytics event to the Android log, which Robolectric's ShadowLog
        // captures. The expected message is the event name followed by its source type.
        shadowOf(chat).clickMenuItem(R.id.mute_unmute);

        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("chat_mute [sourceType, direct_conversation]")));
    }

    @Test
    public void aPageInAnEventHidesTheEmailThatTheEventsSettingsHide() throws Exception {
        RpcApi api = api(null);
        // The signed-in user's attendee record is read from the server first, so the page can be
        // built for it and its name compared.
        Attendee alex = api.attendeeMe().toBlocking().value();
        Context app = RuntimeEnvironment.getApplication();
        // the page alone in the event's stage, as a notification opens a screen
        Intent intent = ModalEventActivity.intent(app, app.getString(R.string.builder_app_id),
                api.fetchYourEvents().toBlocking().value().items.get(0).id(),
                ContentSwitcherCompat.asFragment(AttendeeParams.create(alex), ChatParticipantFragment.class));
        // The page is built straight from the intent, with the user's first event and the
        // participant fragment for that attendee, without the launcher.
        Activity page = Robolectric.buildActivity(ModalEventActivity.class, intent).setup().get();

        // the user's badge has an email, which the event's hub settings hide
        TextView name = page.findViewById(R.id.name_text_view);
        // The name check proves the page has bound the attendee before the email layout's
        // visibility is judged.
        awaitUntil(() -> alex.badge().attrs().name().contentEquals(name.getText())
                && !page.findViewById(R.id.attendee_email_layout).isShown());
    }

    @Test
    public void turningMessagingBackOnFromTheConversationsReachesTheServerAndListsThem() throws Exception {
        // Messaging is switched off on the server before the list opens, so the conversations
        // screen shows its enable button in the empty state.
        api(null).profileSettings("disable_messaging", true).await();
        Activity chat = openConversations();

        TextView enable = chat.findViewById(R.id.empty_button);
        awaitUntil(() -> enable.isShown() && chat.getString(R.string.enable_private_messaging).contentEquals(enable.getText()));
        enable.performClick();

        // The setting is read back as a string, and any value other than "true" counts as turned
        // back on.
        awaitUntil(() -> !"true".equals(api(null).myProfile().toBlocking().value().settings().get("disable_messaging")));
        // without reopening the list
        RecyclerView conversations = chat.findViewById(R.id.recycler_view);
        awaitUntil(() -> row(conversations, "Bea Novak") != null);
    }

    /** Opens the chooser of people from the creation sheet's entry, once the event's permissions allow it. */
    private static Activity chooseFromCreationSheet(Activity conversations, String entry) throws InterruptedException {
        // the button explains itself in a dialog until the event's messaging permissions have come
        awaitUntil(() -> {
            // Each poll clicks the menu item again. If the latest dialog lacks the entry, it is
            // dismissed so that the next poll does not find that dialog again.
            shadowOf(conversations).clickMenuItem(R.id.new_conversation);
            Dialog dialog = ShadowDialog.getLatestDialog();
            View item = dialog == null ? null : withText(dialog.getWindow().getDecorView(), entry);
            if (item == null && dialog != null) {
                dialog.dismiss();
            }
            // performClick returns true only when a click listener handled the click, so the wait
            // ends only after the entry was actually chosen.
            return item != null && item.performClick();
        });
        // The chosen entry starts the chooser for a result, and the chooser is built as a
        // ModalEventActivity from that intent.
        Intent selectIntent = shadowOf(conversations).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(ModalEventActivity.class, selectIntent).setup().get();
    }

    /** The event's conversations, from the messages button of the launcher's menu. */
    private static Activity openConversations() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View messagesButton = main.findViewById(R.id.messages_button);
        // The button is waited for until it is shown, and only then clicked.
        awaitUntil(() -> messagesButton.isShown());
        messagesButton.performClick();
        return next(main);
    }

    /** The signed-in user's direct conversation with the person that the server has, if any. */
    private static Conversation directWith(RpcApi api, String profileId) {
        // The server call blocks. When no direct conversation has that participant, the result is
        // null, so callers poll in awaitUntil until it exists.
        return api.fetchConversations().toBlocking().value().items.stream()
                .filter(conversation -> conversation.type() == ConversationType.DIRECT && conversation.participants()
                        .stream().anyMatch(participant -> participant.id().equals(profileId)))
                .findFirst().orElse(null);
    }

    /** The list's row that shows the text, if it shows one now. */
    private static View row(ViewGroup list, String text) {
        // Only children laid out now are checked. The whole row is returned so that callers can
        // click it or find views within it.
        for (int child = 0; child < list.getChildCount(); child++) {
            if (withText(list.getChildAt(child), text) != null) {
                return list.getChildAt(child);
            }
        }
        return null;
    }

    /**
     * A depth-first search: it returns the view itself if it is a TextView with exactly this text,
     * otherwise the first match among its descendants in child order, otherwise null.
     */
    private static View withText(View view, String text) {
        // contentEquals compares with the TextView's CharSequence, which may be styled text,
        // without calling toString.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int child = 0; view instanceof ViewGroup && child < ((ViewGroup) view).getChildCount(); child++) {
            View found = withText(((ViewGroup) view).getChildAt(child), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String newestText(RpcApi api, String conversationId) {
        // The call asks for one message at offset 0, which is read as the newest. The conversation
        // must already hold at least one message.
        List<Message> messages = api.fetchMessagesInitial(conversationId, 1, 0).toBlocking().value().items;
        return messages.get(0).content().text();
    }

    /** The activity that the screen started, created as the system would. */
    private static Activity next(Activity from) {
        // Each call takes the next intent from the shadow's queue of started activities and
        // consumes it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(ModalEventActivity.class, intent).setup().get();
    }

}
