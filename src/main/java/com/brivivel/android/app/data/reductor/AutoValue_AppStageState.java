/*
 * Immutable root state of one app stage, joining six slices: attendees, settings, configs,
 * leaderboard, navigation and the user's attendee. The constructor rejects any null slice with a
 * NullPointerException naming it, so accessors, equals and hashCode use every field without null
 * checks. Two stage states are equal only when all six slices are equal by their own equals.
 */
package com.brivivel.android.app.data.reductor;

final class AutoValue_AppStageState extends AppStageState {

  private final Attendees.State attendees;

  private final AppSettings.State settings;

  private final AppConfigs.State configs;

  private final Leaderboard.State leaderboard;

  private final AppNavigation.State navigation;

  private final UserAttendee.State userAttendee;

  /**
   * Checks and assigns in declaration order, so the first null argument in that order is the one
   * reported. For example, null configs together with null navigation reports "Null configs".
   */
  AutoValue_AppStageState(
      Attendees.State attendees,
      AppSettings.State settings,
      AppConfigs.State configs,
      Leaderboard.State leaderboard,
      AppNavigation.State navigation,
      UserAttendee.State userAttendee) {
    if (attendees == null) {
      throw new NullPointerException("Null attendees");
    }
    this.attendees = attendees;
    if (settings == null) {
      throw new NullPointerException("Null settings");
    }
    this.settings = settings;
    if (configs == null) {
      throw new NullPointerException("Null configs");
    }
    this.configs = configs;
    if (leaderboard == null) {
      throw new NullPointerException("Null leaderboard");
    }
    this.leaderboard = leaderboard;
    if (navigation == null) {
      throw new NullPointerException("Null navigation");
    }
    this.navigation = navigation;
    if (userAttendee == null) {
      throw new NullPointerException("Null userAttendee");
    }
    this.userAttendee = userAttendee;
  }

  @Override
  public Attendees.State attendees() {
    return attendees;
  }

  @Override
  public AppSettings.State settings() {
    return settings;
  }

  @Override
  public AppConfigs.State configs() {
    return configs;
  }

  @Override
  public Leaderboard.State leaderboard() {
    return leaderboard;
  }

  @Override
  public AppNavigation.State navigation() {
    return navigation;
  }

  @Override
  public UserAttendee.State userAttendee() {
    return userAttendee;
  }

  @Override
  public String toString() {
    return "AppStageState{"
        + "attendees=" + attendees
        + ", settings=" + settings
        + ", configs=" + configs
        + ", leaderboard=" + leaderboard
        + ", navigation=" + navigation
        + ", userAttendee=" + userAttendee
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AppStageState implementation, reading the other side through its accessors.
    if (o instanceof AppStageState) {
      AppStageState that = (AppStageState) o;
      // Stops at the first unequal slice, checking in field order.
      return (this.attendees.equals(that.attendees()))
          && (this.settings.equals(that.settings()))
          && (this.configs.equals(that.configs()))
          && (this.leaderboard.equals(that.leaderboard()))
          && (this.navigation.equals(that.navigation()))
          && (this.userAttendee.equals(that.userAttendee()));
    }
    return false;
  }

  /**
   * Multiplies by 1000003 before XOR-ing in each slice hash, so order matters: swapping the hashes
   * of two slices changes the result.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= attendees.hashCode();
    h *= 1000003;
    h ^= settings.hashCode();
    h *= 1000003;
    h ^= configs.hashCode();
    h *= 1000003;
    h ^= leaderboard.hashCode();
    h *= 1000003;
    h ^= navigation.hashCode();
    h *= 1000003;
    h ^= userAttendee.hashCode();
    return h;
  }

}
