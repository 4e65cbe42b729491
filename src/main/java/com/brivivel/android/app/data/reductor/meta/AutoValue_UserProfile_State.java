/*
 * Immutable profile state pairing an optional Profile with a required reloading flag. Changes go
 * through the nested Builder: toBuilder() copies both values, a setter replaces one of them, and
 * build() makes a new state, so one field can change while the other keeps its value.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.model.profile.Profile;

final class AutoValue_UserProfile_State extends UserProfile.State {

  private final Profile profile;

  private final boolean reloading;

  AutoValue_UserProfile_State(
      Profile profile,
      boolean reloading) {
    this.profile = profile;
    this.reloading = reloading;
  }

  @Override
  public Profile profile() {
    return profile;
  }

  @Override
  public boolean reloading() {
    return reloading;
  }

  @Override
  public String toString() {
    return "State{"
        + "profile=" + profile
        + ", reloading=" + reloading
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserProfile.State) {
      UserProfile.State that = (UserProfile.State) o;
      // profile may be null: two null profiles compare equal, while null against a set profile
      // does not.
      return ((this.profile == null) ? (that.profile() == null) : this.profile.equals(that.profile()))
          && (this.reloading == that.reloading());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (profile == null) ? 0 : profile.hashCode();
    h *= 1000003;
    h ^= reloading ? 1231 : 1237;
    return h;
  }

  @Override
  public UserProfile.State.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends UserProfile.State.Builder {
    private Profile profile;
    /**
     * Boxed so that an unset reloading stays null and build() can report it, while a set false is
     * a real value.
     */
    private Boolean reloading;
    Builder() {
    }
    private Builder(UserProfile.State source) {
      this.profile = source.profile();
      this.reloading = source.reloading();
    }
    @Override
    public UserProfile.State.Builder profile(Profile profile) {
      this.profile = profile;
      return this;
    }
    @Override
    public UserProfile.State.Builder reloading(boolean reloading) {
      this.reloading = reloading;
      return this;
    }
    @Override
    public UserProfile.State build() {
      String missing = "";
      // Only reloading is required. A fresh Builder given just a profile fails with "Missing
      // required properties: reloading", while one given just reloading builds a state with a null
      // profile.
      if (this.reloading == null) {
        missing += " reloading";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_UserProfile_State(
          this.profile,
          this.reloading);
    }
  }

}
