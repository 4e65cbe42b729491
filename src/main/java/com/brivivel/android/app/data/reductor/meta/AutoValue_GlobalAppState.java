/*
 * Immutable root state of the app-wide store, holding one slice per area: the per-stage states
 * keyed by app and event, access, briefcases, appearance, user profile, chat permissions,
 * conversations, messages, chat blocks, the set of user events and the flavor's own state. The
 * constructor demands all eleven slices, so every instance is complete. Slices are replaced rather
 * than changed, and equals and hashCode compare every slice by value.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.data.reductor.AppStageState;
import com.github.andrewoma.dexx.collection.Map;
import com.github.andrewoma.dexx.collection.Set;

final class AutoValue_GlobalAppState extends GlobalAppState {

  private final FlavorAppState flavorAppState;

  private final Set<String> userEvents;

  private final AccessSettings.State accessSettings;

  /**
   * Per-stage states. AppStageMapReducer keys them by Utils.extractAppEventKey of app id and event
   * id, and stores the stage reducer's result whenever it is a different instance from the
   * previous one.
   */
  private final Map<String, AppStageState> appStates;

  private final UserProfile.State userProfile;

  private final AppearanceSettings.State appearanceSettings;

  private final ChatBlocks.State chatBlocksState;

  private final ChatPermissions.State chatPermissionsState;

  private final Messages.State messagesState;

  private final Briefcases.State briefcases;

  private final Conversations.State conversationsState;

  /**
   * The parameters come in a different order from the fields and accessors, so a new slice has to
   * be added in its own position here, as well as to the fields, toString, equals and hashCode.
   */
  AutoValue_GlobalAppState(
      Map<String, AppStageState> appStates,
      AccessSettings.State accessSettings,
      Briefcases.State briefcases,
      AppearanceSettings.State appearanceSettings,
      UserProfile.State userProfile,
      ChatPermissions.State chatPermissionsState,
      Conversations.State conversationsState,
      Messages.State messagesState,
      ChatBlocks.State chatBlocksState,
      Set<String> userEvents,
      FlavorAppState flavorAppState) {
    // Checks run in parameter order and stop at the first null, so the message names only that
    // slice even when later ones are null too.
    if (appStates == null) {
      throw new NullPointerException("Null appStates");
    }
    this.appStates = appStates;
    if (accessSettings == null) {
      throw new NullPointerException("Null accessSettings");
    }
    this.accessSettings = accessSettings;
    if (briefcases == null) {
      throw new NullPointerException("Null briefcases");
    }
    this.briefcases = briefcases;
    if (appearanceSettings == null) {
      throw new NullPointerException("Null appearanceSettings");
    }
    this.appearanceSettings = appearanceSettings;
    if (userProfile == null) {
      throw new NullPointerException("Null userProfile");
    }
    this.userProfile = userProfile;
    if (chatPermissionsState == null) {
      throw new NullPointerException("Null chatPermissionsState");
    }
    this.chatPermissionsState = chatPermissionsState;
    if (conversationsState == null) {
      throw new NullPointerException("Null conversationsState");
    }
    this.conversationsState = conversationsState;
    if (messagesState == null) {
      throw new NullPointerException("Null messagesState");
    }
    this.messagesState = messagesState;
    if (chatBlocksState == null) {
      throw new NullPointerException("Null chatBlocksState");
    }
    this.chatBlocksState = chatBlocksState;
    if (userEvents == null) {
      throw new NullPointerException("Null userEvents");
    }
    this.userEvents = userEvents;
    if (flavorAppState == null) {
      throw new NullPointerException("Null flavorAppState");
    }
    this.flavorAppState = flavorAppState;
  }

  @Override
  public FlavorAppState flavorAppState() {
    return flavorAppState;
  }

  @Override
  public Set<String> userEvents() {
    return userEvents;
  }

  @Override
  public AccessSettings.State accessSettings() {
    return accessSettings;
  }

  /**
   * Package-private, unlike the other accessors, so code outside this package cannot read the
   * stage states directly.
   */
  @Override
  Map<String, AppStageState> appStates() {
    return appStates;
  }

  @Override
  public UserProfile.State userProfile() {
    return userProfile;
  }

  @Override
  public AppearanceSettings.State appearanceSettings() {
    return appearanceSettings;
  }

  @Override
  public ChatBlocks.State chatBlocksState() {
    return chatBlocksState;
  }

  @Override
  public ChatPermissions.State chatPermissionsState() {
    return chatPermissionsState;
  }

  @Override
  public Messages.State messagesState() {
    return messagesState;
  }

  @Override
  public Briefcases.State briefcases() {
    return briefcases;
  }

  @Override
  public Conversations.State conversationsState() {
    return conversationsState;
  }

  @Override
  public String toString() {
    return "GlobalAppState{"
        + "flavorAppState=" + flavorAppState
        + ", userEvents=" + userEvents
        + ", accessSettings=" + accessSettings
        + ", appStates=" + appStates
        + ", userProfile=" + userProfile
        + ", appearanceSettings=" + appearanceSettings
        + ", chatBlocksState=" + chatBlocksState
        + ", chatPermissionsState=" + chatPermissionsState
        + ", messagesState=" + messagesState
        + ", briefcases=" + briefcases
        + ", conversationsState=" + conversationsState
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GlobalAppState) {
      GlobalAppState that = (GlobalAppState) o;
      // Every field is non-null after construction, so each slice is compared with its own equals
      // and no null branch is needed; a single differing slice makes the whole state unequal.
      return (this.flavorAppState.equals(that.flavorAppState()))
          && (this.userEvents.equals(that.userEvents()))
          && (this.accessSettings.equals(that.accessSettings()))
          && (this.appStates.equals(that.appStates()))
          && (this.userProfile.equals(that.userProfile()))
          && (this.appearanceSettings.equals(that.appearanceSettings()))
          && (this.chatBlocksState.equals(that.chatBlocksState()))
          && (this.chatPermissionsState.equals(that.chatPermissionsState()))
          && (this.messagesState.equals(that.messagesState()))
          && (this.briefcases.equals(that.briefcases()))
          && (this.conversationsState.equals(that.conversationsState()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The multiply by 1000003 before each xor makes the result depend on field order:
    // flavorAppState is folded in first and conversationsState last, the same order equals uses.
    int h = 1;
    h *= 1000003;
    h ^= flavorAppState.hashCode();
    h *= 1000003;
    h ^= userEvents.hashCode();
    h *= 1000003;
    h ^= accessSettings.hashCode();
    h *= 1000003;
    h ^= appStates.hashCode();
    h *= 1000003;
    h ^= userProfile.hashCode();
    h *= 1000003;
    h ^= appearanceSettings.hashCode();
    h *= 1000003;
    h ^= chatBlocksState.hashCode();
    h *= 1000003;
    h ^= chatPermissionsState.hashCode();
    h *= 1000003;
    h ^= messagesState.hashCode();
    h *= 1000003;
    h ^= briefcases.hashCode();
    h *= 1000003;
    h ^= conversationsState.hashCode();
    return h;
  }

}
