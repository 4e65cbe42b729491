/*
 * Holds a ConversationParty as three required string lists (groups, include and exclude) with
 * value equality, hashing and a text form over all three, plus a Builder for creating and copying
 * instances. The constructor and each setter reject a null list but accept an empty one. Lists are
 * stored by reference, so changes made to a passed list later show through the accessors and
 * affect equals and hashCode.
 */
package com.brivivel.android.app.model.chat;

import java.util.List;

abstract class $AutoValue_ConversationParty extends ConversationParty {

  private final List<String> groups;
  private final List<String> include;
  private final List<String> exclude;

  /**
   * Only null is rejected. The lists' contents, duplicates and order are kept exactly as given.
   */
  $AutoValue_ConversationParty(
      List<String> groups,
      List<String> include,
      List<String> exclude) {
    if (groups == null) {
      throw new NullPointerException("Null groups");
    }
    this.groups = groups;
    if (include == null) {
      throw new NullPointerException("Null include");
    }
    this.include = include;
    if (exclude == null) {
      throw new NullPointerException("Null exclude");
    }
    this.exclude = exclude;
  }

  @Override
  public List<String> groups() {
    return groups;
  }

  @Override
  public List<String> include() {
    return include;
  }

  @Override
  public List<String> exclude() {
    return exclude;
  }

  @Override
  public String toString() {
    return "ConversationParty{"
        + "groups=" + groups + ", "
        + "include=" + include + ", "
        + "exclude=" + exclude
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Uses List.equals, so the same names in a different order make the parties unequal.
    if (o instanceof ConversationParty) {
      ConversationParty that = (ConversationParty) o;
      return (this.groups.equals(that.groups()))
          && (this.include.equals(that.include()))
          && (this.exclude.equals(that.exclude()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines the three List hash codes with the 1000003 multiply-and-xor scheme; an empty list
    // contributes 1.
    int h = 1;
    h *= 1000003;
    h ^= groups.hashCode();
    h *= 1000003;
    h ^= include.hashCode();
    h *= 1000003;
    h ^= exclude.hashCode();
    return h;
  }

  @Override
  public ConversationParty.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends ConversationParty.Builder {
    private List<String> groups;
    private List<String> include;
    private List<String> exclude;
    Builder() {
    }
    /**
     * Copies the list references from the source, so the builder and the source instance share the
     * same lists.
     */
    private Builder(ConversationParty source) {
      this.groups = source.groups();
      this.include = source.include();
      this.exclude = source.exclude();
    }
    @Override
    public ConversationParty.Builder groups(List<String> groups) {
      if (groups == null) {
        throw new NullPointerException("Null groups");
      }
      this.groups = groups;
      return this;
    }
    @Override
    public ConversationParty.Builder include(List<String> include) {
      if (include == null) {
        throw new NullPointerException("Null include");
      }
      this.include = include;
      return this;
    }
    @Override
    public ConversationParty.Builder exclude(List<String> exclude) {
      if (exclude == null) {
        throw new NullPointerException("Null exclude");
      }
      this.exclude = exclude;
      return this;
    }
    @Override
    public ConversationParty build() {
      // Reports every unset list together, for example " include exclude" when only groups was
      // set.
      String missing = "";
      if (this.groups == null) {
        missing += " groups";
      }
      if (this.include == null) {
        missing += " include";
      }
      if (this.exclude == null) {
        missing += " exclude";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ConversationParty(
          this.groups,
          this.include,
          this.exclude);
    }
  }

}
