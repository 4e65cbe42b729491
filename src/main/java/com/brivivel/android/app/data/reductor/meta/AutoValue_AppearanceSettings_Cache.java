/*
 * Immutable snapshot pairing appearance colors with an Appearance, compared by value. Unlike the
 * appearance State, both parts are required here.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.model.config.Appearance;

final class AutoValue_AppearanceSettings_Cache extends AppearanceSettings.Cache {

  private final AppearanceSettings.Colors colors;

  private final Appearance appearance;

  AutoValue_AppearanceSettings_Cache(
      AppearanceSettings.Colors colors,
      Appearance appearance) {
    // Null checks run in parameter order, so a null colors is reported even when appearance is
    // null as well.
    if (colors == null) {
      throw new NullPointerException("Null colors");
    }
    this.colors = colors;
    if (appearance == null) {
      throw new NullPointerException("Null appearance");
    }
    this.appearance = appearance;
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
  public String toString() {
    return "Cache{"
        + "colors=" + colors
        + ", appearance=" + appearance
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AppearanceSettings.Cache) {
      AppearanceSettings.Cache that = (AppearanceSettings.Cache) o;
      // No null branches are needed here, because the constructor already rejects null for both
      // fields.
      return (this.colors.equals(that.colors()))
          && (this.appearance.equals(that.appearance()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes in colors and then appearance, multiplying by 1000003 before each xor, so equal caches
    // always hash alike.
    int h = 1;
    h *= 1000003;
    h ^= colors.hashCode();
    h *= 1000003;
    h ^= appearance.hashCode();
    return h;
  }

}
