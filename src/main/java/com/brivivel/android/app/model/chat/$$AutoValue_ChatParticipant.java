/*
 * Immutable chat participant value with equality, hashing and a builder. The constructor rejects
 * null for id, name, firstName, lastName and joinedAt, and Builder.build checks those plus blocked
 * and left before creating AutoValue_ChatParticipant. Because of that order, a builder reports
 * every missing property in one IllegalStateException, while direct construction stops at the
 * first null with a NullPointerException. toBuilder seeds a Builder with the current values; since
 * every field is final, a change always produces a new instance.
 */
package com.brivivel.android.app.model.chat;

import java.util.Date;

/**
 * Value base of ChatParticipant. icon, position, company and lastSeen may be null; the others are
 * required.
 */
abstract class $$AutoValue_ChatParticipant extends ChatParticipant {

  private final String id;
  private final String name;
  private final String firstName;
  private final String lastName;
  private final String icon;
  private final String position;
  private final String company;
  private final Date joinedAt;
  private final String lastSeen;
  private final boolean blocked;
  private final boolean left;

  /**
   * The checks run in parameter order, so only the first null required argument is named. icon,
   * position, company and lastSeen are stored without a check.
   */
  $$AutoValue_ChatParticipant(
      String id,
      String name,
      String firstName,
      String lastName,
      String icon,
      String position,
      String company,
      Date joinedAt,
      String lastSeen,
      boolean blocked,
      boolean left) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (firstName == null) {
      throw new NullPointerException("Null firstName");
    }
    this.firstName = firstName;
    if (lastName == null) {
      throw new NullPointerException("Null lastName");
    }
    this.lastName = lastName;
    this.icon = icon;
    this.position = position;
    this.company = company;
    if (joinedAt == null) {
      throw new NullPointerException("Null joinedAt");
    }
    this.joinedAt = joinedAt;
    this.lastSeen = lastSeen;
    this.blocked = blocked;
    this.left = left;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String firstName() {
    return firstName;
  }

  @Override
  public String lastName() {
    return lastName;
  }

  @Override
  public String icon() {
    return icon;
  }

  @Override
  public String position() {
    return position;
  }

  @Override
  public String company() {
    return company;
  }

  @Override
  public Date joinedAt() {
    return joinedAt;
  }

  @Override
  public String lastSeen() {
    return lastSeen;
  }

  @Override
  public boolean blocked() {
    return blocked;
  }

  @Override
  public boolean left() {
    return left;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChatParticipant) {
      ChatParticipant that = (ChatParticipant) o;
      // Any ChatParticipant is compared through its accessors, not just this class. A nullable
      // property matches when both sides are null. joinedAt matches through Date.equals, which
      // means the same millisecond.
      return (this.id.equals(that.id()))
          && (this.name.equals(that.name()))
          && (this.firstName.equals(that.firstName()))
          && (this.lastName.equals(that.lastName()))
          && ((this.icon == null) ? (that.icon() == null) : this.icon.equals(that.icon()))
          && ((this.position == null) ? (that.position() == null) : this.position.equals(that.position()))
          && ((this.company == null) ? (that.company() == null) : this.company.equals(that.company()))
          && (this.joinedAt.equals(that.joinedAt()))
          && ((this.lastSeen == null) ? (that.lastSeen() == null) : this.lastSeen.equals(that.lastSeen()))
          && (this.blocked == that.blocked())
          && (this.left == that.left());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each property in equals order, h is multiplied by 1000003 and then XORed with that
    // property's hash. A null adds 0, and booleans add 1231 or 1237 as Boolean.hashCode does.
    // Overflow wraps silently. Equal values always hash alike because equals and hashCode read the
    // same properties.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= firstName.hashCode();
    h *= 1000003;
    h ^= lastName.hashCode();
    h *= 1000003;
    h ^= (icon == null) ? 0 : icon.hashCode();
    h *= 1000003;
    h ^= (position == null) ? 0 : position.hashCode();
    h *= 1000003;
    h ^= (company == null) ? 0 : company.hashCode();
    h *= 1000003;
    h ^= joinedAt.hashCode();
    h *= 1000003;
    h ^= (lastSeen == null) ? 0 : lastSeen.hashCode();
    h *= 1000003;
    h ^= blocked ? 1231 : 1237;
    h *= 1000003;
    h ^= left ? 1231 : 1237;
    return h;
  }

  @Override
  public ChatParticipant.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends ChatParticipant.Builder {
    private String id;
    private String name;
    private String firstName;
    private String lastName;
    private String icon;
    private String position;
    private String company;
    private Date joinedAt;
    private String lastSeen;
    /**
     * blocked and left are boxed so that build can tell "never set" (null) apart from false.
     */
    private Boolean blocked;
    private Boolean left;
    Builder() {
    }
    /**
     * Every property is copied, so build succeeds on an unchanged copy without calling any setter.
     */
    private Builder(ChatParticipant source) {
      this.id = source.id();
      this.name = source.name();
      this.firstName = source.firstName();
      this.lastName = source.lastName();
      this.icon = source.icon();
      this.position = source.position();
      this.company = source.company();
      this.joinedAt = source.joinedAt();
      this.lastSeen = source.lastSeen();
      this.blocked = source.blocked();
      this.left = source.left();
    }
    @Override
    public ChatParticipant.Builder id(String id) {
      // Setters store null without complaint; a null required property surfaces only in build.
      this.id = id;
      return this;
    }
    @Override
    public ChatParticipant.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public ChatParticipant.Builder firstName(String firstName) {
      this.firstName = firstName;
      return this;
    }
    @Override
    public ChatParticipant.Builder lastName(String lastName) {
      this.lastName = lastName;
      return this;
    }
    @Override
    public ChatParticipant.Builder icon(String icon) {
      this.icon = icon;
      return this;
    }
    @Override
    public ChatParticipant.Builder position(String position) {
      this.position = position;
      return this;
    }
    @Override
    public ChatParticipant.Builder company(String company) {
      this.company = company;
      return this;
    }
    @Override
    public ChatParticipant.Builder joinedAt(Date joinedAt) {
      this.joinedAt = joinedAt;
      return this;
    }
    @Override
    public ChatParticipant.Builder lastSeen(String lastSeen) {
      this.lastSeen = lastSeen;
      return this;
    }
    @Override
    public ChatParticipant.Builder blocked(boolean blocked) {
      this.blocked = blocked;
      return this;
    }
    @Override
    public ChatParticipant.Builder left(boolean left) {
      this.left = left;
      return this;
    }
    @Override
    public ChatParticipant build() {
      // Each missing name is appended with a leading space. For example, unset id and left give "
      // id left" and the message "Missing required properties: id left". The four nullable
      // properties are not checked.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.firstName == null) {
        missing += " firstName";
      }
      if (this.lastName == null) {
        missing += " lastName";
      }
      if (this.joinedAt == null) {
        missing += " joinedAt";
      }
      if (this.blocked == null) {
        missing += " blocked";
      }
      if (this.left == null) {
        missing += " left";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing blocked and left here cannot throw, because build has already rejected null for
      // both.
      return new AutoValue_ChatParticipant(
          this.id,
          this.name,
          this.firstName,
          this.lastName,
          this.icon,
          this.position,
          this.company,
          this.joinedAt,
          this.lastSeen,
          this.blocked,
          this.left);
    }
  }

}
