/*
 * Fans each analytics event out to every registered Book, in the order the books were registered.
 * Callers use the static methods, each of which forwards to the private CAPTAIN_LOG instance. That
 * instance wraps the call's arguments in an Action and hands it to dispatch, which applies it to
 * each book in the current snapshot array. register is the only writer of the shared state: it
 * appends to LOGS under its lock and then publishes a fresh copy into the volatile logsArray,
 * which dispatch reads without locking. Before any register call, events go nowhere.
 */
package com.brivivel.android.app.analytics;

import android.app.Activity;

import com.brivivel.android.app.activities.base.BaseAppActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Static facade: the public static methods take no lock and hold no state of their own, and each
 * simply forwards to CAPTAIN_LOG. Calls run synchronously on the caller's thread, inside the
 * books' own code.
 */
public final class Logbook {

    /**
     * Every method has an empty body, so a subclass overrides only the events it records. Any
     * event it does not override is dropped for that book without error.
     */
    public abstract static class Book {

        public void logSignIn() {}

        public void logSignUp() {}

        public void logSignOut() {}

        public void logProfileEdit() {}

        public void logProfileComplete() {}

        public void logEventCheckIn(String eventSlug) {}

        public void logEventCheckOut() {}

        public void logEventCodeEntered() {}

        public void logEventSwitch() {}

        public void logEventsSearchNoResults(String term, String total) {}

        public void logQRCodeScan(String qrscanUrl) {}

        public void logHelpCenterAction(String action) {}

        public void logPushNotificationsState(boolean state) {}

        public void logPushNotificationsSound(boolean state) {}

        public void logOrganizationFollow(String eventSlug) {}

        public void logOrganizationUnfollow(String eventSlug) {}

        public void logResetPassword() {}

        public void logResetPasswordSent() {}

        public void logAppSession() {}

        public void logCreatePost() {}

        public void logAddComment() {}

        public void logAddLike() {}

        public void logPollVote() {}

        public void logTimelineScrollingFinish(BaseAppActivity activity) {}

        public void logLoveDialogAnswer(String answer) {}

        public void logRateDialogAnswer(String answer) {}

        public void logFeedbackSurveyDeclined() {}

        public void logSettingsMenuClick(String action) {}

        public void logEventOpen(String eventSlug) {}

        public void trackScreen(Activity context, String screenId, String version) {}

        public void logChatShowPrivateMessages(String metadata) {}

        public void logChatCreateDirectConversation() {}

        public void logGroupChatCreateConversation() {}

        public void logChatComposePrivateMessage() {}

        public void logChatSendMessage() {}

        public void logChatSendMessageSuccess() {}

        public void logChatSendMessageFailed() {}

        public void logChatRetrySendMessage() {}

        public void logChatDeleteNotDeliveredMessage() {}

        public void logChatMute(String metadata) {}

        public void logChatUnmute(String metadata) {}

        public void logChatDeleteConversation() {}

        public void logChatBlockUser() {}

        public void logChatUnblockUser() {}

        public void logChatEnablePrivateMessaging() {}

        public void logChatDisablePrivateMessaging() {}

        public void logChatEditPicture(String attributesMetadata) {}

        public void logChatEditTitle(String attributesMetadata) {}

        public void logChatRemovePicture(String attributesMetadata) {}

        public void logChatLeaveConversation() {}

        public void logChatViewParticipantDetails(String userId) {}

        public void logChatUserHasNotJoinedEvent(String userId) {}
    }

    /**
     * One event applied to one book; the dispatching methods build one per event, with the event's
     * arguments captured in the lambda, so the same Action is run against each book in turn.
     */
    public interface Action {
        void apply(Book book);
    }

    /**
     * Shared zero-length array that logsArray starts as, so a dispatch before any register loops
     * zero times instead of meeting null.
     */
    private static final Book[] EMPTY_LOGS = new Book[0];
    /**
     * Snapshot read by dispatch without locking. register never changes an array after publishing
     * it and instead assigns a new one, so a reader holding an old array sees a fixed set of
     * books.
     */
    private static volatile Book[] logsArray = EMPTY_LOGS;
    /**
     * Holds duplicates: registering the same book twice appends it twice, and it then receives
     * every event twice. There is no removal path, so books stay for the life of the class.
     */
    private static final List<Book> LOGS = new ArrayList<>(); // must be synchronized for write

    /**
     * With no books registered this call does nothing; with books A and B registered, A.logSignIn
     * runs and then B.logSignIn runs.
     */
    public static void logSignIn() {
        CAPTAIN_LOG.logSignIn();
    }

    public static void logSignUp() {
        CAPTAIN_LOG.logSignUp();
    }

    public static void logSignOut() {
        CAPTAIN_LOG.logSignOut();
    }

    public static void logProfileEdit() {
        CAPTAIN_LOG.logProfileEdit();
    }

    public static void logProfileComplete() {
        CAPTAIN_LOG.logProfileComplete();
    }

    /**
     * The slug is passed through unchanged, null included; no checks happen at this layer, so each
     * book must cope with whatever value it is given.
     */
    public static void logEventCheckIn(String eventSlug) {
        CAPTAIN_LOG.logEventCheckIn(eventSlug);
    }

    public static void logEventCheckOut() {
        CAPTAIN_LOG.logEventCheckOut();
    }

    public static void logEventCodeEntered() {
        CAPTAIN_LOG.logEventCodeEntered();
    }

    public static void logEventSwitch() {
        CAPTAIN_LOG.logEventSwitch();
    }

    /**
     * Both arguments are Strings, so their order matters and is kept all the way through: term
     * first, then total.
     */
    public static void logEventsSearchNoResults(String term, String total) {
        CAPTAIN_LOG.logEventsSearchNoResults(term, total);
    }

    public static void logQRCodeScan(String qrscanUrl) {
        CAPTAIN_LOG.logQRCodeScan(qrscanUrl);
    }

    public static void logHelpCenterAction(String action) {
        CAPTAIN_LOG.logHelpCenterAction(action);
    }

    /**
     * The flag is passed as-is, so each book sees the same true or false value.
     */
    public static void logPushNotificationsState(boolean state) {
        CAPTAIN_LOG.logPushNotificationsState(state);
    }

    public static void logPushNotificationsSound(boolean state) {
        CAPTAIN_LOG.logPushNotificationsSound(state);
    }

    public static void logOrganizationFollow(String eventSlug) {
        CAPTAIN_LOG.logOrganizationFollow(eventSlug);
    }

    public static void logOrganizationUnfollow(String eventSlug) {
        CAPTAIN_LOG.logOrganizationUnfollow(eventSlug);
    }

    public static void logResetPassword() {
        CAPTAIN_LOG.logResetPassword();
    }

    public static void logResetPasswordSent() {
        CAPTAIN_LOG.logResetPasswordSent();
    }

    public static void logAppSession() {
        CAPTAIN_LOG.logAppSession();
    }

    public static void logCreatePost() {
        CAPTAIN_LOG.logCreatePost();
    }

    public static void logAddComment() {
        CAPTAIN_LOG.logAddComment();
    }

    public static void logAddLike() {
        CAPTAIN_LOG.logAddLike();
    }

    public static void logPollVote() {
        CAPTAIN_LOG.logPollVote();
    }

    /**
     * The activity reference is only handed on to the books during this call; Logbook does not
     * keep it.
     */
    public static void logTimelineScrollingFinish(BaseAppActivity activity) {
        CAPTAIN_LOG.logTimelineScrollingFinish(activity);
    }

    public static void logLoveDialogAnswer(String answer) {
        CAPTAIN_LOG.logLoveDialogAnswer(answer);
    }

    public static void logRateDialogAnswer(String answer) {
        CAPTAIN_LOG.logRateDialogAnswer(answer);
    }

    public static void logFeedbackSurveyDeclined() {
        CAPTAIN_LOG.logFeedbackSurveyDeclined();
    }

    public static void logSettingsMenuClick(String action) {
        CAPTAIN_LOG.logSettingsMenuClick(action);
    }

    public static void logEventOpen(String eventSlug) {
        CAPTAIN_LOG.logEventOpen(eventSlug);
    }

    public static void logChatShowPrivateMessages(String metadata) {
        CAPTAIN_LOG.logChatShowPrivateMessages(metadata);
    }

    public static void logChatCreateDirectConversation() {
        CAPTAIN_LOG.logChatCreateDirectConversation();
    }

    public static void logGroupChatCreateConversation() {
        CAPTAIN_LOG.logGroupChatCreateConversation();
    }

    public static void logChatComposePrivateMessage() {
        CAPTAIN_LOG.logChatComposePrivateMessage();
    }

    public static void logChatSendMessage() {
        CAPTAIN_LOG.logChatSendMessage();
    }

    public static void logChatSendMessageSuccess() {
        CAPTAIN_LOG.logChatSendMessageSuccess();
    }

    public static void logChatSendMessageFailed() {
        CAPTAIN_LOG.logChatSendMessageFailed();
    }

    public static void logChatRetrySendMessage() {
        CAPTAIN_LOG.logChatRetrySendMessage();
    }

    public static void logChatDeleteNotDeliveredMessage() {
        CAPTAIN_LOG.logChatDeleteNotDeliveredMessage();
    }

    public static void logChatMute(String metadata) {
        CAPTAIN_LOG.logChatMute(metadata);
    }

    public static void logChatUnmute(String metadata) {
        CAPTAIN_LOG.logChatUnmute(metadata);
    }

    public static void logChatDeleteConversation() {
        CAPTAIN_LOG.logChatDeleteConversation();
    }

    public static void logChatBlockUser() {
        CAPTAIN_LOG.logChatBlockUser();
    }

    public static void logChatUnblockUser() {
        CAPTAIN_LOG.logChatUnblockUser();
    }

    public static void logChatEnablePrivateMessaging() {
        CAPTAIN_LOG.logChatEnablePrivateMessaging();
    }

    public static void logChatDisablePrivateMessaging() {
        CAPTAIN_LOG.logChatDisablePrivateMessaging();
    }

    public static void logChatLeaveConversation() {
        CAPTAIN_LOG.logChatLeaveConversation();
    }

    public static void logChatEditPicture(String attributesMetadata) {
        CAPTAIN_LOG.logChatEditPicture(attributesMetadata);
    }

    public static void logChatEditTitle(String attributesMetadata) {
        CAPTAIN_LOG.logChatEditTitle(attributesMetadata);
    }

    public static void logChatRemovePicture(String attributesMetadata) {
        CAPTAIN_LOG.logChatRemovePicture(attributesMetadata);
    }

    public static void logChatViewParticipantDetails(String userId) {
        CAPTAIN_LOG.logChatViewParticipantDetails(userId);
    }

    public static void logChatUserHasNotJoinedEvent(String userId) {
        CAPTAIN_LOG.logChatUserHasNotJoinedEvent(userId);
    }

    /**
     * Same fan-out as the log methods, with all three arguments reaching each book in the same
     * order.
     */
    public static void trackScreen(Activity context, String screenId, String version) {
        CAPTAIN_LOG.trackScreen(context, screenId, version);
    }

    /**
     * The only way a book is added. Example: registering A and then B leaves LOGS as [A, B] and
     * publishes a new two-element array [A, B], so each later event reaches A first and then B.
     */
    public static void register(Book book) {
        // Rejecting null here means the failure happens at registration. Otherwise a null element
        // would reach dispatch and throw on every later event.
        if (book == null) {
            throw new NullPointerException("book == null");
        }

        // The lock keeps two concurrent registers from losing an add, and makes each published
        // array match the list at that moment.
        synchronized (LOGS) {
            LOGS.add(book);
            // The array is fully built by toArray before the volatile write, so dispatch never
            // sees a partly filled array. Each register copies the whole list, so adding a book
            // costs time in proportion to the number already registered, while dispatch pays no
            // locking cost.
            logsArray = LOGS.toArray(new Book[LOGS.size()]);
        }
    }

    // Forwards every call to all registered books.
    private static final Book CAPTAIN_LOG = new Book() {

        // When a method is added to Book it also needs an override here. Otherwise its static
        // forwarder reaches Book's empty body and no registered book sees the event.
        @Override
        public void logSignIn() {
            dispatch(Book::logSignIn);
        }

        @Override
        public void logSignUp() {
            dispatch(Book::logSignUp);
        }

        @Override
        public void logSignOut() {
            dispatch(Book::logSignOut);
        }

        @Override
        public void logProfileEdit() {
            dispatch(Book::logProfileEdit);
        }

        @Override
        public void logProfileComplete() {
            dispatch(Book::logProfileComplete);
        }

        // Static helper called from the lambda below. It calls the registered book's own
        // logEventCheckIn, not this instance's, so the call goes to that book without passing
        // through dispatch again.
        private static void eventCheckIn(String eventSlug, Book book) {
            book.logEventCheckIn(eventSlug);
        }

        @Override
        public void logEventCheckIn(String eventSlug) {
            // eventSlug is captured once, so every book receives the same reference, even if the
            // caller changes its own variable afterwards.
            dispatch(book -> eventCheckIn(eventSlug, book));
        }

        @Override
        public void logEventCheckOut() {
            dispatch(Book::logEventCheckOut);
        }

        @Override
        public void logEventCodeEntered() {
            dispatch(Book::logEventCodeEntered);
        }

        @Override
        public void logEventSwitch() {
            dispatch(Book::logEventSwitch);
        }

        // Keeps the term, total order of the public method; because both are Strings, a swap here
        // would compile and silently mix up the values.
        private static void eventsSearchNoResults(String term, String total, Book book) {
            book.logEventsSearchNoResults(term, total);
        }

        @Override
        public void logEventsSearchNoResults(String term, String total) {
            dispatch(book -> eventsSearchNoResults(term, total, book));
        }

        private static void qrCodeScan(String qrscanUrl, Book book) {
            book.logQRCodeScan(qrscanUrl);
        }

        @Override
        public void logQRCodeScan(String qrscanUrl) {
            dispatch(book -> qrCodeScan(qrscanUrl, book));
        }

        private static void helpCenterAction(String action, Book book) {
            book.logHelpCenterAction(action);
        }

        @Override
        public void logHelpCenterAction(String action) {
            dispatch(book -> helpCenterAction(action, book));
        }

        // Its signature differs from the instance override because of the extra Book parameter, so
        // the names do not clash.
        private static void pushNotificationsState(boolean state, Book book) {
            book.logPushNotificationsState(state);
        }

        @Override
        public void logPushNotificationsState(boolean state) {
            // The boolean is captured by value when the lambda is created, so all books see the
            // value passed at the time of the call.
            dispatch(book -> pushNotificationsState(state, book));
        }

        private static void pushNotificationsSound(boolean state, Book book) {
            book.logPushNotificationsSound(state);
        }

        @Override
        public void logPushNotificationsSound(boolean state) {
            dispatch(book -> pushNotificationsSound(state, book));
        }

        private static void organizationFollow(String eventSlug, Book book) {
            book.logOrganizationFollow(eventSlug);
        }

        @Override
        public void logOrganizationFollow(String eventSlug) {
            dispatch(book -> organizationFollow(eventSlug, book));
        }

        private static void organizationUnfollow(String eventSlug, Book book) {
            book.logOrganizationUnfollow(eventSlug);
        }

        @Override
        public void logOrganizationUnfollow(String eventSlug) {
            dispatch(book -> organizationUnfollow(eventSlug, book));
        }

        @Override
        public void logResetPassword() {
            dispatch(Book::logResetPassword);
        }

        @Override
        public void logResetPasswordSent() {
            dispatch(Book::logResetPasswordSent);
        }

        @Override
        public void logAppSession() {
            dispatch(Book::logAppSession);
        }

        @Override
        public void logCreatePost() {
            dispatch(Book::logCreatePost);
        }

        @Override
        public void logAddComment() {
            dispatch(Book::logAddComment);
        }

        @Override
        public void logAddLike() {
            dispatch(Book::logAddLike);
        }

        @Override
        public void logPollVote() {
            dispatch(Book::logPollVote);
        }

        // Passes the same activity to each book; nothing here checks whether it is still alive.
        private static void timelineScrollingFinish(BaseAppActivity activity, Book book) {
            book.logTimelineScrollingFinish(activity);
        }

        @Override
        public void logTimelineScrollingFinish(BaseAppActivity activity) {
            dispatch(book -> timelineScrollingFinish(activity, book));
        }

        private static void loveDialogAnswer(String answer, Book book) {
            book.logLoveDialogAnswer(answer);
        }

        @Override
        public void logLoveDialogAnswer(String answer) {
            dispatch(book -> loveDialogAnswer(answer, book));
        }

        private static void rateDialogAnswer(String answer, Book book) {
            book.logRateDialogAnswer(answer);
        }

        @Override
        public void logRateDialogAnswer(String answer) {
            dispatch(book -> rateDialogAnswer(answer, book));
        }

        private static void settingsMenuClick(String action, Book book) {
            book.logSettingsMenuClick(action);
        }

        @Override
        public void logSettingsMenuClick(String action) {
            dispatch(book -> settingsMenuClick(action, book));
        }

        private static void eventOpen(String eventSlug, Book book) {
            book.logEventOpen(eventSlug);
        }

        @Override
        public void logEventOpen(String eventSlug) {
            dispatch(book -> eventOpen(eventSlug, book));
        }

        // Overloads the name trackScreen with an extra trailing Book parameter. Being static, it
        // cannot be mistaken for the instance override, and it forwards to the target book's own
        // method.
        private static void trackScreen(Activity context, String screenId, String version, Book book) {
            book.trackScreen(context, screenId, version);
        }

        @Override
        public void trackScreen(Activity context, String screenId, String version) {
            // All three arguments and the target book are captured or passed together, so each
            // book gets the same context, screenId and version.
            dispatch(book -> trackScreen(context, screenId, version, book));
        }

        @Override
        public void logFeedbackSurveyDeclined() {
            dispatch(Book::logFeedbackSurveyDeclined);
        }

        // Same capture-and-forward pattern as the other one-argument events: metadata is fixed
        // when the lambda is built.
        private static void chatShowPrivateMessages(String metadata, Book book) {
            book.logChatShowPrivateMessages(metadata);
        }

        @Override
        public void logChatShowPrivateMessages(String metadata) {
            dispatch(book -> chatShowPrivateMessages(metadata, book));
        }

        @Override
        public void logChatCreateDirectConversation() {
            dispatch(Book::logChatCreateDirectConversation);
        }

        @Override
        public void logChatComposePrivateMessage() {
            dispatch(Book::logChatComposePrivateMessage);
        }

        @Override
        public void logChatSendMessage() {
            dispatch(Book::logChatSendMessage);
        }

        @Override
        public void logChatSendMessageSuccess() {
            dispatch(Book::logChatSendMessageSuccess);
        }

        @Override
        public void logChatSendMessageFailed() {
            dispatch(Book::logChatSendMessageFailed);
        }

        @Override
        public void logChatRetrySendMessage() {
            dispatch(Book::logChatRetrySendMessage);
        }

        private static void chatMute(String metadata, Book book) {
            book.logChatMute(metadata);
        }

        // Mute and unmute go through separate helpers, so each book gets a distinct callback for
        // each direction, with the same metadata value the caller passed.
        @Override
        public void logChatMute(String metadata) {
            dispatch(book -> chatMute(metadata, book));
        }

        private static void chatUnmute(String metadata, Book book) {
            book.logChatUnmute(metadata);
        }

        @Override
        public void logChatUnmute(String metadata) {
            dispatch(book -> chatUnmute(metadata, book));
        }

        @Override
        public void logChatBlockUser() {
            dispatch(Book::logChatBlockUser);
        }

        @Override
        public void logChatUnblockUser() {
            dispatch(Book::logChatUnblockUser);
        }

        @Override
        public void logChatDeleteNotDeliveredMessage() {
            dispatch(Book::logChatDeleteNotDeliveredMessage);
        }

        @Override
        public void logChatDeleteConversation() {
            dispatch(Book::logChatDeleteConversation);
        }

        @Override
        public void logChatEnablePrivateMessaging() {
            dispatch(Book::logChatEnablePrivateMessaging);
        }

        @Override
        public void logChatDisablePrivateMessaging() {
            dispatch(Book::logChatDisablePrivateMessaging);
        }

        @Override
        public void logChatLeaveConversation() {
            dispatch(Book::logChatLeaveConversation);
        }

        // The attribute metadata is passed through untouched; this layer does not parse or check
        // it.
        private static void chatEditPicture(String attributesMetadata, Book book) {
            book.logChatEditPicture(attributesMetadata);
        }

        @Override
        public void logChatEditPicture(String attributesMetadata) {
            dispatch(book -> chatEditPicture(attributesMetadata, book));
        }

        private static void chatEditTitle(String attributesMetadata, Book book) {
            book.logChatEditTitle(attributesMetadata);
        }

        @Override
        public void logChatEditTitle(String attributesMetadata) {
            dispatch(book -> chatEditTitle(attributesMetadata, book));
        }

        private static void chatRemovePicture(String attributesMetadata, Book book) {
            book.logChatRemovePicture(attributesMetadata);
        }

        @Override
        public void logChatRemovePicture(String attributesMetadata) {
            dispatch(book -> chatRemovePicture(attributesMetadata, book));
        }

        // Calls the book method inside the lambda instead of through a static helper; the effect
        // is the same as the helper-based events.
        @Override
        public void logChatViewParticipantDetails(String userId) {
            dispatch(book -> book.logChatViewParticipantDetails(userId));
        }

        @Override
        public void logChatUserHasNotJoinedEvent(String userId) {
            dispatch(book -> book.logChatUserHasNotJoinedEvent(userId));
        }

        @Override
        public void logGroupChatCreateConversation() {
            dispatch(Book::logGroupChatCreateConversation);
        }


        // Reads logsArray once into a local and walks only that array, so one event sees a single
        // consistent set of books. A book registered during the loop receives only later events.
        private void dispatch(Action action) {
            final Book[] books = logsArray;
            // Books run in registration order on the calling thread. If a book throws, the
            // exception leaves dispatch and the static method, and the books after it do not
            // receive that event.
            for (int i = 0; i < books.length; i++) {
                action.apply(books[i]);
            }
        }
    };
}
