/*
 * Immutable appearance state with required colors, an optional Appearance and a required hasData
 * flag. New states come from the nested Builder, either fresh or through toBuilder() seeded with
 * an existing state's values. build() checks that the required parts are present and then makes
 * the value. Equality and hashing cover all three parts.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.model.config.Appearance;

final class AutoValue_AppearanceSettings_State extends AppearanceSettings.State {

  private final AppearanceSettings.Colors colors;

  private final Appearance appearance;

  private final boolean hasData;

  AutoValue_AppearanceSettings_State(
      AppearanceSettings.Colors colors,
      Appearance appearance,
      boolean hasData) {
    this.colors = colors;
    this.appearance = appearance;
    this.hasData = hasData;
  }

  @Override
  public AppearanceSettings.Colors colors() {
    return colors;
  }

  @Override
  public Appearance appearance() {
    return appearance;
  }

  @Override
  public boolean hasData() {
    return hasData;
  }

  @Override
  public String toString() {
    return "State{"
        + "colors=" + colors
        + ", appearance=" + appearance
        + ", hasData=" + hasData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AppearanceSettings.State) {
      AppearanceSettings.State that = (AppearanceSettings.State) o;
      // colors is compared directly because the builder never lets it be null; appearance may be
      // null, and two nulls match.
      return (this.colors.equals(that.colors()))
          && ((this.appearance == null) ? (that.appearance() == null) : this.appearance.equals(that.appearance()))
          && (this.hasData == that.hasData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= colors.hashCode();
    h *= 1000003;
    // A null appearance contributes 0, which keeps hashCode consistent with equals.
    h ^= (appearance == null) ? 0 : appearance.hashCode();
    h *= 1000003;
    h ^= hasData ? 1231 : 1237;
    return h;
  }

  @Override
  public AppearanceSettings.State.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends AppearanceSettings.State.Builder {
    private AppearanceSettings.Colors colors;
    private Appearance appearance;
    /**
     * Boxed so that an unset hasData is null and build() can tell it apart from false.
     */
    private Boolean hasData;
    Builder() {
    }
    private Builder(AppearanceSettings.State source) {
      this.colors = source.colors();
      this.appearance = source.appearance();
      this.hasData = source.hasData();
    }
    @Override
    public AppearanceSettings.State.Builder colors(AppearanceSettings.Colors colors) {
      // Rejects null at once instead of waiting for build(), so the error reaches the caller that
      // passed the null.
      if (colors == null) {
        throw new NullPointerException("Null colors");
      }
      this.colors = colors;
      return this;
    }
    @Override
    public AppearanceSettings.State.Builder appearance(Appearance appearance) {
      this.appearance = appearance;
      return this;
    }
    @Override
    public AppearanceSettings.State.Builder hasData(boolean hasData) {
      this.hasData = hasData;
      return this;
    }
    @Override
    public AppearanceSettings.State build() {
      // Gathers every missing required part: a fresh Builder with only appearance set fails with
      // "Missing required properties: colors hasData". Appearance is never required.
      String missing = "";
      if (this.colors == null) {
        missing += " colors";
      }
      if (this.hasData == null) {
        missing += " hasData";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AppearanceSettings_State(
          this.colors,
          this.appearance,
          this.hasData);
    }
  }

}
