package com.brivivel.android.app.fragments.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.AppStartTest;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.providers.retroapi.RequestManager;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.providers.retroapi.Rpcfit;
import com.brivivel.android.app.rpc.RpcApiClient;
import com.brivivel.android.app.rpc.RpcHeaders;
import com.brivivel.android.app.utils.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

/**
 * The chat screens as a user runs them, from the side menu, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest extends AppStartTest {

    @Test
    public void messagesButtonListsConversationsAndSentMessageReachesTheServer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View messagesButton = main.findViewById(R.id.messages_button);
        awaitUntil(() -> messagesButton.isShown());
        messagesButton.performClick();
        Activity chat = next(main);

        RecyclerView conversations = chat.findViewById(R.id.recycler_view);
        awaitUntil(() -> conversations.getChildCount() == 1);
        assertEquals("Great, I saved you a seat.", text(conversations.getChildAt(0), R.id.conversation_last_message));

        conversations.getChildAt(0).findViewById(R.id.conversation_content).performClick();
        awaitUntil(() -> chat.findViewById(R.id.message_edit_text) != null
                && ((RecyclerView) chat.findViewById(R.id.recycler_view)).getChildCount() >= 3);
        TextView input = chat.findViewById(R.id.message_edit_text);
        input.setText("See you at the keynote");
        chat.findViewById(R.id.send_button).performClick();

        RpcApi api = new Rpcfit(null, new RequestManager(new RpcHeaders(chat.getString(R.string.builder_app_id), null),
                new RpcApiClient(new OkHttpClient(), JsonUtils.createObjectMapper()), server.rpcUrl())).create(RpcApi.class);
        String conversationId = api.fetchConversations().toBlocking().value().items.get(0).id();
        awaitUntil(() -> "See you at the keynote".equals(newestText(api, conversationId)));
    }

    private static String newestText(RpcApi api, String conversationId) {
        List<Message> messages = api.fetchMessagesInitial(conversationId, 1, 0).toBlocking().value().items;
        return messages.get(0).content().text();
    }

    /** The activity that the screen started, created as the system would. */
    private static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(ModalEventActivity.class, intent).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Lets the store's background work and the main thread run until the condition holds. */
    static void awaitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }
}
