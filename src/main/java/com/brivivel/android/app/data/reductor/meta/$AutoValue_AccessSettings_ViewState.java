/*
 * Abstract immutable base for the access view state. It holds a single checkAccess flag with value
 * equality, hashing and a Builder, and build yields the concrete
 * AutoValue_AccessSettings_ViewState subclass.
 */
package com.brivivel.android.app.data.reductor.meta;

abstract class $AutoValue_AccessSettings_ViewState extends AccessSettings.ViewState {

  private final boolean checkAccess;

  $AutoValue_AccessSettings_ViewState(
      boolean checkAccess) {
    this.checkAccess = checkAccess;
  }

  @Override
  public boolean checkAccess() {
    return checkAccess;
  }

  @Override
  public String toString() {
    return "ViewState{"
        + "checkAccess=" + checkAccess
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any AccessSettings.ViewState with the same flag is equal, whatever its class.
    if (o instanceof AccessSettings.ViewState) {
      AccessSettings.ViewState that = (AccessSettings.ViewState) o;
      return (this.checkAccess == that.checkAccess());
    }
    return false;
  }

  /**
   * With one field the result is 1 * 1000003 XOR 1231 when checkAccess is true, or XOR 1237 when
   * it is false.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= checkAccess ? 1231 : 1237;
    return h;
  }

  @Override
  AccessSettings.ViewState.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends AccessSettings.ViewState.Builder {
    /**
     * Boxed so build can reject a builder that was never given the flag.
     */
    private Boolean checkAccess;
    Builder() {
    }
    private Builder(AccessSettings.ViewState source) {
      this.checkAccess = source.checkAccess();
    }
    @Override
    public AccessSettings.ViewState.Builder checkAccess(boolean checkAccess) {
      this.checkAccess = checkAccess;
      return this;
    }
    /**
     * A fresh Builder built without checkAccess throws "Missing required properties: checkAccess";
     * one from toBuilder always has it.
     */
    @Override
    public AccessSettings.ViewState build() {
      String missing = "";
      if (this.checkAccess == null) {
        missing += " checkAccess";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AccessSettings_ViewState(
          this.checkAccess);
    }
  }

}
