/*
 * Holds the conversations state and drives it in Redux style: action creators build typed actions,
 * ConversationsReducer turns each action into a new immutable State, and the epics in EpicsModule
 * react to actions by calling RpcApi and dispatching follow-up actions. Most operations go through
 * a request action that moves ViewState to an in-progress status, an epic that calls the server,
 * and a result action such as CREATED, UPDATED, REMOVED, LEFT or ERROR. Result epics merge the
 * change into the list and emit LIST_UPDATED, whose reducer rebuilds the list and returns to IDLE.
 * Edit, mute and clear change the list in the reducer first and, on failure, re-send the original
 * conversation to undo it. Every LIST_UPDATED is written to the Persister after a delay, and
 * rehydrate reads it back.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.model.chat.Conversation;
import com.brivivel.android.app.model.chat.ConversationConfig;
import com.brivivel.android.app.model.chat.ConversationDescription;
import com.brivivel.android.app.model.chat.ConversationParty;
import com.brivivel.android.app.model.chat.ConversationType;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.github.andrewoma.dexx.collection.List;
import com.github.andrewoma.dexx.collection.IndexedLists;
import com.google.auto.value.AutoValue;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;
import static com.yheriatovych.reductor.observable.Epics.ofType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Single;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public interface Conversations {
  /** All conversations for the user */
  @AutoValue
  abstract class State {
    public static Builder builder() {
      return new AutoValue_Conversations_State.Builder();
    }

    /**
     * A dexx list, replaced as a whole on each LIST_UPDATED with every conversation's participants
     * sorted by last seen.
     */
    public abstract List<Conversation> conversationsList();

    /**
     * The conversation the latest operation acts on; create and update requests clear it, and
     * LIST_UPDATED clears it once that operation has finished.
     */
    public abstract Conversation conversation();

    public abstract ViewState viewState();
    /**
     * Only the error reducer sets this, and no other reducer here resets it, so it keeps the last
     * failure after the view state returns to IDLE.
     */
    public abstract Throwable error();

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {
      public abstract Builder conversationsList(List<Conversation> conversationsList);

      public abstract Builder conversation(Conversation conversation);
      public abstract Builder viewState(ViewState viewState);
      public abstract Builder error(Throwable error);

      public abstract State build();
    }
  }

  /**
   * CREATED, LEFT, REMOVED, UPDATED and ERROR count as finished for the LIST_UPDATED reducer; the
   * other non-IDLE values mark a request in progress.
   */
  enum Status {
    IDLE, ERROR, RELOADING, CREATING, CREATED, LEAVING, LEFT, REMOVING, REMOVED, UPDATING, UPDATED, EDITING
  }

  @AutoValue
  abstract class ViewState {
    public static Builder builder() {
      return new AutoValue_Conversations_ViewState.Builder();
    }
    public static ViewState initial() {
      return builder()
          .previous(Status.IDLE)
          .current(Status.IDLE)
          .build();
    }

    /**
     * Shifts current into previous, e.g. (previous IDLE, current RELOADING) with IDLE gives
     * (previous RELOADING, current IDLE).
     */
    public static ViewState updateState(ViewState oldState, Status newStatus) {
      return oldState.toBuilder()
          .previous(oldState.current())
          .current(newStatus)
          .build();
    }

    public abstract Status previous();
    public abstract Status current();

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {
      public abstract Builder previous(Status previous);
      public abstract Builder current(Status current);

      public abstract ViewState build();
    }
  }

  /**
   * Each string is an action type; ConversationsReducerImpl matches the same strings as literals,
   * so changing a value here also needs the reducer's case changed. LIST_UPDATED and UPDATED
   * differ only in the S of CONVERSATIONS.
   */
  @com.yheriatovych.reductor.annotations.ActionCreator
  interface Actions {
    String LOAD = "CONVERSATIONS_LOAD";
    @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = LOAD) Action load();

    String LIST_UPDATED = "CONVERSATIONS_UPDATED";
    @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = LIST_UPDATED) Action listUpdated(List<Conversation> list);

    String CREATE = "CONVERSATION_CREATE";
    /**
     * The first argument is the target group passed to RpcApi, not a conversation id.
     */
    @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = CREATE) Action create(String id, ConversationConfig config);

    String UPDATE = "CONVERSATION_UPDATE";
    @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = UPDATE) Action update(String conversationId);

    String UPDATED = "CONVERSATION_UPDATED";
    @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = UPDATED) Action updated(Conversation conversation);

    String EDIT = "CONVERSATION_EDIT";
    @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = EDIT) Action edit(Conversation conversation, ConversationDescription description);

    String CREATED = "CONVERSATION_CREATED";
    @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = CREATED) Action created(Conversation conversation);

    String REMOVE = "CONVERSATION_REMOVE";
    @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = REMOVE) Action remove(Conversation conversation);

    String REMOVED = "CONVERSATION_REMOVED";
    @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = REMOVED) Action removed(Conversation conversation);

    String LEAVE = "CONVERSATION_LEAVE";
    @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = LEAVE) Action leave(Conversation conversation);

    String LEFT = "CONVERSATION_LEFT";
    @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = LEFT) Action left(Conversation conversation);

    String SWITCH_MUTE = "CONVERSATION_SWITCH_MUTE";
    @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = SWITCH_MUTE) Action switchMute(Conversation conversation);

    String CLEAR = "CONVERSATION_CLEAR";
    @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = CLEAR) Action clear(Conversation conversation);

    String ERROR = "CONVERSATIONS_ERROR";
    @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = ERROR) Action error(Status type, Throwable cause);
  }

  /**
   * Each method takes the current State and returns a new one built through toBuilder;
   * ConversationsReducerImpl picks the method by action type.
   */
  abstract class ConversationsReducer implements Reducer<State> {
    public static ConversationsReducer create() {
      return new ConversationsReducerImpl();
    }

    State initial() {
      return State.builder()
          .conversationsList(IndexedLists.of())
          .conversation(null)
          .error(null)
          .viewState(ViewState.initial())
          .build();
    }

    /**
     * Replaces only the list; when the persister returns null the state is returned as is. The
     * saved list holds only conversations that had messages when they were cached.
     */
    public State rehydrate(State state, Persister persister) {
      java.util.List<Conversation> list = persister.load(StorageKeys.CONVERSATIONS);
      if (list != null) {
        return state.toBuilder()
            .conversationsList(IndexedLists.copyOf(list))
            .build();
      } else {
        return state;
      }
    }

    State load(State state) {
      return state.toBuilder()
          .viewState(ViewState.updateState(state.viewState(), Status.RELOADING))
          .build();
    }

    /**
     * Handles LIST_UPDATED. The selected conversation is dropped only when the last operation had
     * finished, so one still in progress, such as LEAVING, keeps it; e.g. after CREATED the
     * conversation is cleared and the status goes from CREATED to IDLE.
     */
    State updated(State state, List<Conversation> list) {
      final State.Builder builder = state.toBuilder();

      if (conversationActionFinished(state.viewState().current())) {
        builder.conversation(null);
      }

      java.util.List<Conversation> conversations = new ArrayList<>();
      // dexx forEach takes a function that must return a value, so the lambda returns null.
      list.forEach(conv -> {
        conversations.add(conv.sortParticipantsByLastSeen());
        return null;
      });
      return builder
          .conversationsList(IndexedLists.copyOf(conversations))
          .viewState(ViewState.updateState(state.viewState(), Status.IDLE))
          .build();
    }

    private boolean conversationActionFinished(Status status) {
      return status == Status.CREATED
          || status == Status.LEFT
          || status == Status.REMOVED
          || status == Status.UPDATED
          || status == Status.ERROR;
    }

    /**
     * Only moves to CREATING and clears the selection; the request itself is sent by the create
     * epic from the same action.
     */
    State createConversation(State state, String targetGroup, ConversationConfig config) {
      return state.toBuilder()
          .conversation(null)
          .viewState(ViewState.updateState(state.viewState(), Status.CREATING))
          .build();
    }

    State conversationCreated(State state, Conversation conversation) {
      return state.toBuilder()
          .conversation(conversation)
          .viewState(ViewState.updateState(state.viewState(), Status.CREATED))
          .build();
    }

    State updateConversation(State state, String conversationId) {
      return state.toBuilder()
          .conversation(null)
          .viewState(ViewState.updateState(state.viewState(), Status.UPDATING))
          .build();
    }

    /**
     * Lookup uses equals, so only an identical conversation is found; if it is missing, only the
     * selection and status change.
     */
    State editConversation(State state, Conversation conversation, ConversationDescription description) {
      final int index = state.conversationsList().indexOf(conversation);

      // The selection keeps the conversation with its old description, because the variable is
      // reassigned below after this call.
      final State.Builder builder = state.toBuilder()
          .conversation(conversation)
          .viewState(ViewState.updateState(state.viewState(), Status.EDITING));

      if (index != -1) {
        // Optimistic update, e.g. list [A, B] with B edited to description D becomes [A, B with
        // D]; the edit epic writes the original back if the server call fails.
        conversation = conversation.toBuilder()
            .description(description)
            .build();
        builder.conversationsList(state.conversationsList().set(index, conversation));
      }

      return builder.build();
    }

    State conversationUpdated(State state, Conversation conversation) {
      return state.toBuilder()
          .conversation(conversation)
          .viewState(ViewState.updateState(state.viewState(), Status.UPDATED))
          .build();
    }

    /**
     * Flips muted in the listed copy at once, e.g. false becomes true, while the selection keeps
     * the unflipped conversation that the mute epic also receives.
     */
    State switchMute(State state, Conversation conversation) {
      final int index = state.conversationsList().indexOf(conversation);
      final State.Builder builder = state.toBuilder()
          .conversation(conversation)
          .viewState(ViewState.updateState(state.viewState(), Status.UPDATING));
      if (index != -1) {
        final Conversation change = conversation.toBuilder()
            .muted(!conversation.muted())
            .build();
        builder.conversationsList(state.conversationsList().set(index, change));
      }
      return builder.build();
    }

    /**
     * Empties the messages of the listed copy at once; the clear epic restores the original
     * conversation if the server call fails.
     */
    State clearConversation(State state, Conversation conversation) {
      final int index = state.conversationsList().indexOf(conversation);
      final State.Builder builder = state.toBuilder()
          .conversation(conversation)
          .viewState(ViewState.updateState(state.viewState(), Status.UPDATING));
      if (index != -1) {
        final Conversation change = conversation.toBuilder()
            .messages(Collections.emptyList())
            .build();
        builder.conversationsList(state.conversationsList().set(index, change));
      }
      return builder.build();
    }

    State leaveConversation(State state, Conversation conversation) {
      return state.toBuilder()
          .conversation(conversation)
          .viewState(ViewState.updateState(state.viewState(), Status.LEAVING))
          .build();
    }

    State conversationLeft(State state, Conversation conversation) {
      return state.toBuilder()
          .conversation(conversation)
          .viewState(ViewState.updateState(state.viewState(), Status.LEFT))
          .build();
    }

    State removeConversation(State state, Conversation conversation) {
      return state.toBuilder()
          .conversation(conversation)
          .viewState(ViewState.updateState(state.viewState(), Status.REMOVING))
          .build();
    }

    State conversationRemoved(State state, Conversation conversation) {
      return state.toBuilder()
          .conversation(conversation)
          .viewState(ViewState.updateState(state.viewState(), Status.REMOVED))
          .build();
    }

    /**
     * Unlike the other reducers, previous is set to the failed operation, not the old current;
     * e.g. error(RELOADING, e) gives previous RELOADING, current ERROR. The onError epic then
     * emits LIST_UPDATED, which returns the status to IDLE.
     */
    State error(State state, Status operation, Throwable error) {
      return state.toBuilder()
          .error(error)
          .viewState(ViewState.builder()
              .previous(operation)
              .current(Status.ERROR)
              .build())
          .build();
    }

  }

  /**
   * Shared action creators that the epics use to build the actions they emit.
   */
  Actions actions = com.yheriatovych.reductor.Actions.from(Actions.class);

  /**
   * Most epics here use switchMap, so a newer matching action unsubscribes the work still running
   * for the previous one.
   */
  class EpicsModule {

    /**
     * LOAD fetches the list, copies the response items into a dexx list and emits LIST_UPDATED; a
     * failure is logged and emitted as ERROR with RELOADING.
     */
    GlobalAppEpic reload(@ForApplication RpcApi rpcApi) {
      return (actions, state) -> actions.filter(ofType(Actions.LOAD))
          .switchMap(action -> rpcApi.fetchConversations()
              .flatMapObservable(response -> Observable.just(Conversations.actions.listUpdated(IndexedLists.copyOf(response.items))))
              .onErrorResumeNext(error -> {
                Timber.e(error, "Conversations list reloading error");
                return Observable.just(Conversations.actions.error(Status.RELOADING, error));
              }));
    }

    /**
     * Any failure of the request, including an unknown type from the helper, becomes ERROR with
     * CREATING.
     */
    GlobalAppEpic create(@ForApplication RpcApi rpcApi) {
      return (actions, state) -> actions.filter(ofType(Actions.CREATE))
          .switchMap(action -> create(rpcApi, action.a(0), action.a(1))
              .flatMapObservable(conversation -> Observable.just(Conversations.actions.created(conversation)))
              .onErrorResumeNext(error -> {
                Timber.e(error, "Chat: creation error");
                return Observable.just(Conversations.actions.error(Status.CREATING, error));
              }));
    }

    /**
     * DIRECT gets or creates a conversation with the first included participant; PRIVATE and
     * PUBLIC create a group conversation named by the type in lower case; other types yield an
     * erroring Single rather than throwing.
     */
    private Single<Conversation> create(RpcApi rpcApi, String targetGroup, ConversationConfig config) {
      ConversationParty conversationParty = config.participants();
      ConversationType conversationType = config.type();
      switch (conversationType) {
        case DIRECT:
          return rpcApi.getOrCreateConversation(targetGroup, conversationParty.include().get(0));
        case PRIVATE:
        case PUBLIC:
          return rpcApi.createGroupConversation(targetGroup, conversationType.toLowerCaseName(), conversationParty, null);
        default:
          return Single.error(new IllegalArgumentException("Unknown conversation type: " + config.type()));
      }
    }

    /**
     * Reads the list from the global store when CREATED arrives and merges the new conversation
     * into it by id.
     */
    GlobalAppEpic conversationCreated() {
      return (actions, state) -> actions.filter(ofType(Actions.CREATED))
          .switchMap(action -> {
            Conversation conversation = action.a(0);
            List<Conversation> list = updateConversation(state.getState().conversationsState().conversationsList(), conversation);
            return Observable.just(Conversations.actions.listUpdated(list));
          });
    }

    /**
     * Replaces by id or appends, e.g. [A, B] with a newer B gives [A, B'], and with a new C gives
     * [A, B, C]; the list returned by set or append is the one used.
     */
    private List<Conversation> updateConversation(List<Conversation> list, Conversation conversation) {
      for (int i = 0; i < list.size(); i++) {
        if (list.get(i).id().equals(conversation.id())) {
          return list.set(i, conversation);
        }
      }
      return list.append(conversation);
    }

    /**
     * Fetches the conversation by id and emits UPDATED; a failure is logged and emitted as ERROR
     * with UPDATING.
     */
    GlobalAppEpic updateConversation(@ForApplication RpcApi rpcApi) {
      return (actions, state) -> actions.filter(ofType(Actions.UPDATE))
          .switchMap(action -> rpcApi.findConversation(action.a(0))
              .flatMapObservable(conversation -> Observable.just(Conversations.actions.updated(conversation)))
              .onErrorResumeNext(error -> {
                Timber.e(error, "Chat: conversation update error");
                return Observable.just(Conversations.actions.error(Status.UPDATING, error));
              }));
    }

    /**
     * On failure ERROR with EDITING comes first, then UPDATED with the original conversation,
     * which conversationUpdated writes back over the description the reducer had already applied.
     */
    GlobalAppEpic editConversation(@ForApplication RpcApi rpcApi) {
      return (actions, state) -> actions.filter(ofType(Actions.EDIT))
          .switchMap(action -> {
            Conversation conversation = action.a(0);
            ConversationDescription description = action.a(1);
            return rpcApi.editConversation(conversation.id(), conversation.rev(), description)
                .flatMapObservable(updatedConversation -> Observable.just(Conversations.actions.updated(updatedConversation)))
                .onErrorResumeNext(error -> {
                  Timber.e(error, "Chat: conversation edit error");
                  return Observable.just(
                      Conversations.actions.error(Status.EDITING, error),
                      Conversations.actions.updated(conversation)
                  );
                });
          });
    }

    /**
     * Merges the conversation into the current list by id and emits LIST_UPDATED; UPDATED from the
     * edit, leave, mute and clear epics all end here.
     */
    GlobalAppEpic conversationUpdated() {
      return (actions, state) -> actions.filter(ofType(Actions.UPDATED))
          .switchMap(action -> {
            Conversation conversation = action.a(0);
            List<Conversation> list = updateConversation(state.getState().conversationsState().conversationsList(), conversation);
            return Observable.just(Conversations.actions.listUpdated(list));
          });
    }

    /**
     * Once the server call completes, REMOVED is emitted; an error becomes ERROR with REMOVING
     * without being logged.
     */
    GlobalAppEpic remove(@ForApplication RpcApi rpcApi) {
      return (actions, state) -> actions.filter(ofType(Actions.REMOVE))
          .switchMap(action -> {
            Conversation conversation = action.a(0);
            return rpcApi.removeConversation(conversation.id())
                .andThen(Observable.just(Conversations.actions.removed(conversation)))
                .onErrorReturn(error -> Conversations.actions.error(Status.REMOVING, error));
          });
    }

    /**
     * On success, UPDATED with an empty participant list is emitted before LEFT, so the list entry
     * changes before conversationRemoved drops it by id.
     */
    GlobalAppEpic leave(@ForApplication RpcApi rpcApi) {
      return (actions, state) -> actions.filter(ofType(Actions.LEAVE))
          .switchMap(action -> {
            Conversation conversation = action.a(0);
            return rpcApi.leaveConversation(conversation.id())
                .andThen(Observable.just(
                    Conversations.actions.updated(conversation.toBuilder().participants(Collections.emptyList()).build()),
                    Conversations.actions.left(conversation)
                ))
                .onErrorReturn(error -> Conversations.actions.error(Status.LEAVING, error));
          });
    }

    /**
     * Compares the raw type string so that both REMOVED and LEFT take the same path.
     */
    GlobalAppEpic conversationRemoved() {
      return (actions, state) -> actions.filter(action -> action.a.equals(Actions.REMOVED) || action.a.equals(Actions.LEFT))
          .switchMap(action -> {
            Conversation conversation = action.a(0);
            List<Conversation> conversations = state.getState().conversationsState().conversationsList();
            int index = indexOfId(conversations, conversation);

            // Rebuild the list without the element at index
            List<Conversation> list;
            // e.g. [A, B, C] with index 1 gives take(1) = [A] and the range after index 1 up to
            // the last element = [C], so [A, C]; when the id is not found the list is sent
            // unchanged.
            if (index != -1) {
              list = IndexedLists.<Conversation>builder()
                  .addAll((Iterable<Conversation>) conversations.take(index))
                  .addAll((Iterable<Conversation>) conversations.range(index, false, conversations.size() - 1, true))
                  .build();
            } else {
              list = conversations;
            }
            return Observable.just(Conversations.actions.listUpdated(list));
          });
    }

    /**
     * Matched by id, as updateConversation does: the list may hold a newer copy of the conversation,
     * such as the one without participants that leave sends before LEFT.
     */
    private int indexOfId(List<Conversation> list, Conversation conversation) {
      for (int i = 0; i < list.size(); i++) {
        if (list.get(i).id().equals(conversation.id())) {
          return i;
        }
      }
      return -1;
    }

    /**
     * The action carries the conversation before the reducer flipped it, so a muted one is unmuted
     * and the other way round; on failure the original is sent back, undoing the reducer's toggle.
     */
    GlobalAppEpic switchConversationMute(@ForApplication RpcApi rpcApi) {
      return (actions, state) -> actions.filter(ofType(Actions.SWITCH_MUTE))
          .switchMap(action -> {
            Conversation conversation = action.a(0);
            Conversation updated = conversation.toBuilder()
                .muted(!conversation.muted())
                .build();
            return (conversation.muted()
                    ? rpcApi.unmuteConversation(conversation.id())
                    : rpcApi.muteConversation(conversation.id()))
                .andThen(Observable.just(Conversations.actions.updated(updated)))
                .onErrorReturn(error -> Conversations.actions.updated(conversation)); // FIXME maybe it shouldn't be done in case of network error
          });
    }

    GlobalAppEpic clearConversation(@ForApplication RpcApi rpcApi) {
      return (actions, state) -> actions.filter(ofType(Actions.CLEAR))
          .switchMap(action -> {
            Conversation conversation = action.a(0);
            // The id of the first message in the list is sent to the server as the point up to
            // which messages are cleared.
            String lastCleared = conversation.messages().isEmpty() ? "" : conversation.messages().get(0).id();
            Conversation cleared = conversation
                .toBuilder()
                .messages(Collections.emptyList())
                .lastCleared(lastCleared)
                .build();
            // On success the Messages state for this conversation is cleared too; on failure ERROR
            // with UPDATING is followed by the original conversation, which restores the messages
            // the reducer emptied.
            return rpcApi.clearMessages(cleared.id(), cleared.lastCleared())
                .andThen(Observable.just(
                    Conversations.actions.updated(cleared),
                    Messages.actions.clearState(cleared.id())
                    ))
                .onErrorResumeNext(error -> {
                  Timber.e(error, "Chat: conversation clear error");
                  return Observable.just(
                      Conversations.actions.error(Status.UPDATING, error),
                      Conversations.actions.updated(conversation)
                  );
                });
          });
    }

    /**
     * Re-sends the current list so that the LIST_UPDATED reducer moves the status from ERROR back
     * to IDLE and drops the selection.
     */
    GlobalAppEpic onError() {
      return (actions, state) -> actions.filter(ofType(Actions.ERROR))
          .switchMap(action -> Observable.just(Conversations.actions.listUpdated(state.getState().conversationsState().conversationsList())));
    }

    /**
     * Each LIST_UPDATED is saved PERSIST_DELAY seconds later on the io scheduler; delay drops
     * none, so each list is written in turn, and switching to an empty stream means this epic
     * emits no actions.
     */
    GlobalAppEpic onConversationsListUpdated(@ForApplication Persister persister) {
      return (actions, state) -> actions.filter(ofType(Actions.LIST_UPDATED))
          .delay(PERSIST_DELAY, TimeUnit.SECONDS, Schedulers.io())
          .doOnNext(action -> cacheConversations(persister, action.a(0)))
          .switchMap(action -> Observable.empty());
    }

    /**
     * Conversations without messages are left out, so rehydrate restores only those that have
     * some.
     */
    private void cacheConversations(@ForApplication Persister persister, List<Conversation> list) {
      java.util.List<Conversation> plainList = new ArrayList<>();
      for (Conversation c : list) {
        // Cache only if any message exists
        if (!c.messages().isEmpty()) {
          plainList.add(c);
        }
      }
      persister.save(StorageKeys.CONVERSATIONS, plainList);
    }

    /**
     * Matches the global clear type as a literal and, one second later, emits an empty list, which
     * the persist epic then saves as well.
     */
    public GlobalAppEpic onGlobalClear() {
      return (action, state) -> action.filter(ofType("META_ACTION_CLEAR"))
          .delay(1L, TimeUnit.SECONDS, Schedulers.io())
          .switchMap(ignored -> Observable.just(Conversations.actions.listUpdated(IndexedLists.of())));
    }

    /**
     * In seconds, as passed to delay together with TimeUnit.SECONDS.
     */
    private static final long PERSIST_DELAY = 5L;
  }
}
