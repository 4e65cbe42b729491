/*
 * Immutable access state made of a required view state, a required access flag and an optional
 * access hash. Instances come from the nested Builder, which either starts empty or copies an
 * existing state through toBuilder(). A change is therefore made by copying, setting fields and
 * calling build(). equals and hashCode cover all three fields.
 */
package com.brivivel.android.app.data.reductor.meta;

final class AutoValue_AccessSettings_State extends AccessSettings.State {

  private final AccessSettings.ViewState viewState;

  private final boolean access;

  private final String accessHash;

  AutoValue_AccessSettings_State(
      AccessSettings.ViewState viewState,
      boolean access,
      String accessHash) {
    this.viewState = viewState;
    this.access = access;
    this.accessHash = accessHash;
  }

  @Override
  public AccessSettings.ViewState viewState() {
    return viewState;
  }

  @Override
  public boolean access() {
    return access;
  }

  @Override
  public String accessHash() {
    return accessHash;
  }

  @Override
  public String toString() {
    return "State{"
        + "viewState=" + viewState
        + ", access=" + access
        + ", accessHash=" + accessHash
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AccessSettings.State) {
      AccessSettings.State that = (AccessSettings.State) o;
      // viewState is compared without a null check, because the builder's setter and build() both
      // refuse null, so any state they build holds one.
      return (this.viewState.equals(that.viewState()))
          && (this.access == that.access())
          && ((this.accessHash == null) ? (that.accessHash() == null) : this.accessHash.equals(that.accessHash()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= viewState.hashCode();
    h *= 1000003;
    h ^= access ? 1231 : 1237;
    h *= 1000003;
    h ^= (accessHash == null) ? 0 : accessHash.hashCode();
    return h;
  }

  @Override
  AccessSettings.State.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends AccessSettings.State.Builder {
    private AccessSettings.ViewState viewState;
    /**
     * Boxed so that an access never set stays null and build() can report it, which a primitive
     * false could not do.
     */
    private Boolean access;
    private String accessHash;
    Builder() {
    }
    private Builder(AccessSettings.State source) {
      this.viewState = source.viewState();
      this.access = source.access();
      this.accessHash = source.accessHash();
    }
    @Override
    public AccessSettings.State.Builder viewState(AccessSettings.ViewState viewState) {
      if (viewState == null) {
        throw new NullPointerException("Null viewState");
      }
      this.viewState = viewState;
      return this;
    }
    @Override
    public AccessSettings.State.Builder access(boolean access) {
      this.access = access;
      return this;
    }
    @Override
    public AccessSettings.State.Builder accessHash(String accessHash) {
      this.accessHash = accessHash;
      return this;
    }
    @Override
    public AccessSettings.State build() {
      // Collects every missing required property before failing: with neither viewState nor access
      // set, the message reads "Missing required properties: viewState access". accessHash is not
      // checked and may stay null.
      String missing = "";
      if (this.viewState == null) {
        missing += " viewState";
      }
      if (this.access == null) {
        missing += " access";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AccessSettings_State(
          this.viewState,
          this.access,
          this.accessHash);
    }
  }

}
