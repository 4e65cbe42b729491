/*
 * Immutable pair of an access flag and an optional hash string, compared by value, so two caches
 * holding the same flag and hash are equal whatever their concrete class.
 */
package com.brivivel.android.app.data.reductor.meta;

final class AutoValue_AccessSettings_AccessCache extends AccessSettings.AccessCache {

  private final boolean access;

  private final String accessHash;

  AutoValue_AccessSettings_AccessCache(
      boolean access,
      String accessHash) {
    this.access = access;
    this.accessHash = accessHash;
  }

  @Override
  boolean access() {
    return access;
  }

  @Override
  String accessHash() {
    return accessHash;
  }

  @Override
  public String toString() {
    return "AccessCache{"
        + "access=" + access
        + ", accessHash=" + accessHash
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AccessSettings.AccessCache) {
      AccessSettings.AccessCache that = (AccessSettings.AccessCache) o;
      // accessHash may be null: two nulls count as equal, while a null against a non-null hash
      // does not.
      return (this.access == that.access())
          && ((this.accessHash == null) ? (that.accessHash() == null) : this.accessHash.equals(that.accessHash()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds in each field by multiply-then-xor. For access true, the first two steps give 1000003
    // ^ 1231 = 1001100, where 1231 and 1237 are Boolean.hashCode's values.
    int h = 1;
    h *= 1000003;
    h ^= access ? 1231 : 1237;
    h *= 1000003;
    h ^= (accessHash == null) ? 0 : accessHash.hashCode();
    return h;
  }

}
