/*
 * Holds a list of conversations, one conversation, an error and a view state as an immutable value
 * with equality, hashing, a string form and a builder. conversationsList and viewState are
 * required: the builder throws NullPointerException when either is set to null, and build() fails
 * while either is unset. conversation and error may stay null. equals and hashCode handle those
 * two nulls, so two states that both have no error can still be equal.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.model.chat.Conversation;
import com.github.andrewoma.dexx.collection.List;

@SuppressWarnings({"WeakerAccess", "unused", "PointlessNullCheck", "Convert2Lambda",
    "ConstantConditions", "Convert2Diamond"})
final class AutoValue_Conversations_State extends Conversations.State {

  // In an instance made by build(), conversationsList and viewState are never null, while
  // conversation and error may be.
  private final List<Conversation> conversationsList;
  private final Conversation conversation;
  private final Throwable error;
  private final Conversations.ViewState viewState;

  private AutoValue_Conversations_State(
      List<Conversation> conversationsList,
      Conversation conversation,
      Throwable error,
      Conversations.ViewState viewState) {
    this.conversationsList = conversationsList;
    this.conversation = conversation;
    this.error = error;
    this.viewState = viewState;
  }

  @Override
  public List<Conversation> conversationsList() {
    return conversationsList;
  }

  @Override
  public Conversation conversation() {
    return conversation;
  }

  @Override
  public Throwable error() {
    return error;
  }

  @Override
  public Conversations.ViewState viewState() {
    return viewState;
  }

  @Override
  public String toString() {
    return "State{"
        + "conversationsList=" + conversationsList + ", "
        + "conversation=" + conversation + ", "
        + "error=" + error + ", "
        + "viewState=" + viewState
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Conversations.State) {
      Conversations.State that = (Conversations.State) o;
      // The required fields are compared directly. The optional fields count as equal when both
      // are null and otherwise use equals.
      return (this.conversationsList.equals(that.conversationsList())) &&
           ((this.conversation == null) ? (that.conversation() == null) : this.conversation.equals(that.conversation())) &&
           ((this.error == null) ? (that.error() == null) : this.error.equals(that.error())) &&
           (this.viewState.equals(that.viewState()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in as h = (h * 1000003) ^ fieldHash in a fixed order. A null
    // conversation or error adds 0, so a state with neither still hashes consistently with its
    // equals.
    int h = 1;
    h *= 1000003;
    h ^= conversationsList.hashCode();
    h *= 1000003;
    h ^= (conversation == null) ? 0 : conversation.hashCode();
    h *= 1000003;
    h ^= (error == null) ? 0 : error.hashCode();
    h *= 1000003;
    h ^= viewState.hashCode();
    return h;
  }

  @Override
  public Conversations.State.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends Conversations.State.Builder {
    private List<Conversation> conversationsList;
    private Conversation conversation;
    private Throwable error;
    private Conversations.ViewState viewState;
    Builder() {
    }
    /**
     * All four values are copied, nulls included, so calling build() right away gives an equal
     * state.
     */
    private Builder(Conversations.State source) {
      this.conversationsList = source.conversationsList();
      this.conversation = source.conversation();
      this.error = source.error();
      this.viewState = source.viewState();
    }
    @Override
    public Conversations.State.Builder conversationsList(List<Conversation> conversationsList) {
      if (conversationsList == null) {
        throw new NullPointerException("Null conversationsList");
      }
      this.conversationsList = conversationsList;
      return this;
    }
    @Override
    public Conversations.State.Builder conversation(Conversation conversation) {
      this.conversation = conversation;
      return this;
    }
    @Override
    public Conversations.State.Builder error(Throwable error) {
      this.error = error;
      return this;
    }
    @Override
    public Conversations.State.Builder viewState(Conversations.ViewState viewState) {
      if (viewState == null) {
        throw new NullPointerException("Null viewState");
      }
      this.viewState = viewState;
      return this;
    }
    @Override
    public Conversations.State build() {
      // Both names are listed in one message when both are missing, for example "Missing required
      // properties: conversationsList viewState".
      String missing = "";
      if (this.conversationsList == null) {
        missing += " conversationsList";
      }
      if (this.viewState == null) {
        missing += " viewState";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Conversations_State(
          this.conversationsList,
          this.conversation,
          this.error,
          this.viewState);
    }
  }

}
