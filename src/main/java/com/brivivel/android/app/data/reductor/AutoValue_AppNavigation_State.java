/*
 * Immutable navigation state: the selected feature id and whether the event-code and contact-scan
 * entries show. It has value equality and a Builder. toBuilder seeds a Builder from an existing
 * state, and build checks the two flags before creating a new instance, so a change always yields
 * a fresh object.
 */
package com.brivivel.android.app.data.reductor;

final class AutoValue_AppNavigation_State extends AppNavigation.State {

  /**
   * May be null; the constructor, the Builder and equals all allow it.
   */
  private final String selectedFeatureId;

  private final boolean showEventCode;

  private final boolean showContactScan;

  AutoValue_AppNavigation_State(
      String selectedFeatureId,
      boolean showEventCode,
      boolean showContactScan) {
    this.selectedFeatureId = selectedFeatureId;
    this.showEventCode = showEventCode;
    this.showContactScan = showContactScan;
  }

  @Override
  public String selectedFeatureId() {
    return selectedFeatureId;
  }

  @Override
  public boolean showEventCode() {
    return showEventCode;
  }

  @Override
  public boolean showContactScan() {
    return showContactScan;
  }

  @Override
  public String toString() {
    return "State{"
        + "selectedFeatureId=" + selectedFeatureId
        + ", showEventCode=" + showEventCode
        + ", showContactScan=" + showContactScan
        + "}";
  }

  /**
   * Matches any AppNavigation.State implementation by reading the other side through its
   * accessors; selectedFeatureId is compared null-safely.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AppNavigation.State) {
      AppNavigation.State that = (AppNavigation.State) o;
      return ((this.selectedFeatureId == null) ? (that.selectedFeatureId() == null) : this.selectedFeatureId.equals(that.selectedFeatureId()))
          && (this.showEventCode == that.showEventCode())
          && (this.showContactScan == that.showContactScan());
    }
    return false;
  }

  /**
   * Folds the fields in order: multiply by 1000003, then XOR the field's hash. Booleans add 1231
   * or 1237, as Boolean.hashCode does, and a null id adds 0, so equal states hash alike.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (selectedFeatureId == null) ? 0 : selectedFeatureId.hashCode();
    h *= 1000003;
    h ^= showEventCode ? 1231 : 1237;
    h *= 1000003;
    h ^= showContactScan ? 1231 : 1237;
    return h;
  }

  @Override
  public AppNavigation.State.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends AppNavigation.State.Builder {
    private String selectedFeatureId;
    /**
     * Boxed so build can tell an unset flag (null) from false.
     */
    private Boolean showEventCode;
    private Boolean showContactScan;
    Builder() {
    }
    /**
     * Copies all three values, so a builder from toBuilder can build without calling any setter.
     */
    private Builder(AppNavigation.State source) {
      this.selectedFeatureId = source.selectedFeatureId();
      this.showEventCode = source.showEventCode();
      this.showContactScan = source.showContactScan();
    }
    @Override
    public AppNavigation.State.Builder selectedFeatureId(String selectedFeatureId) {
      this.selectedFeatureId = selectedFeatureId;
      return this;
    }
    @Override
    public AppNavigation.State.Builder showEventCode(boolean showEventCode) {
      this.showEventCode = showEventCode;
      return this;
    }
    @Override
    public AppNavigation.State.Builder showContactScan(boolean showContactScan) {
      this.showContactScan = showContactScan;
      return this;
    }
    /**
     * Collects every missing name before throwing. For example, with neither flag set the message
     * is "Missing required properties: showEventCode showContactScan"; selectedFeatureId is
     * optional.
     */
    @Override
    public AppNavigation.State build() {
      String missing = "";
      if (this.showEventCode == null) {
        missing += " showEventCode";
      }
      if (this.showContactScan == null) {
        missing += " showContactScan";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The checks above ensure both Booleans are non-null when they are unboxed here.
      return new AutoValue_AppNavigation_State(
          this.selectedFeatureId,
          this.showEventCode,
          this.showContactScan);
    }
  }

}
