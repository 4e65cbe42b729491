/*
 * Makes a profile passable through an Android Parcel. writeToParcel flattens its ten values in a
 * fixed order, and CREATOR reads them back in that same order to build a new instance through the
 * parent constructor. A Parcel holds no field names, so both sides must change together: a read
 * out of step takes another field's bytes.
 */
package com.brivivel.android.app.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivel.android.app.utils.ProfileUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AutoValue_Profile extends $AutoValue_Profile {

  public static final Parcelable.Creator<AutoValue_Profile> CREATOR =
      new Parcelable.Creator<AutoValue_Profile>() {
        @Override public AutoValue_Profile createFromParcel(Parcel in) {
          // The maps and the list are read with the class loader of Profile, which resolves their
          // element classes, such as ProfileSession.
          ClassLoader loader = Profile.class.getClassLoader();
          String id = in.readString();
          String rev = in.readString();
          String inviteStatus = in.readString();
          // Turns the name written by the other side back into the constant. An unknown name makes
          // Enum.valueOf throw IllegalArgumentException, and a null string throws
          // NullPointerException.
          ProfileUtils.EmailVerified verified = Enum.valueOf(ProfileUtils.EmailVerified.class, in.readString());
          boolean isBanned = in.readInt() == 1;
          // The marker is read first, so a null date takes no further bytes and the next read
          // starts at the badge marker.
          Date createdAt = in.readInt() == 0 ? (Date) in.readSerializable() : null;
          Badge badge = in.readInt() == 0 ? (Badge) in.readSerializable() : null;
          // The maps and the list come back as new HashMap and ArrayList instances filled from the
          // parcel, whatever collection types the written profile held.
          Map<String, String> social = new HashMap<>();
          in.readMap(social, loader);
          Map<String, String> settings = new HashMap<>();
          in.readMap(settings, loader);
          List<ProfileSession> activeSessions = new ArrayList<>();
          in.readList(activeSessions, loader);
          return new AutoValue_Profile(id, rev, inviteStatus, verified, isBanned, createdAt, badge,
              social, settings, activeSessions);
        }

        @Override public AutoValue_Profile[] newArray(int size) {
          return new AutoValue_Profile[size];
        }
      };

  AutoValue_Profile(
      String id,
      String rev,
      String inviteStatus,
      ProfileUtils.EmailVerified verified,
      boolean isBanned,
      Date createdAt,
      Badge badge,
      Map<String, String> social,
      Map<String, String> settings,
      List<ProfileSession> activeSessions) {
    super(id, rev, inviteStatus, verified, isBanned, createdAt, badge, social, settings,
        activeSessions);
  }

  /**
   * createdAt and badge may be null, so each comes after an int marker (0 means a value follows,
   * 1 means null).
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id());
    dest.writeString(rev());
    dest.writeString(inviteStatus());
    // Writing name() requires verified() to be non-null.
    dest.writeString(verified().name());
    // The flag is written as 1 or 0 because the reader tests readInt() == 1.
    dest.writeInt(isBanned() ? 1 : 0);
    if (createdAt() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeSerializable(createdAt());
    }
    if (badge() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeSerializable(badge());
    }
    dest.writeMap(social());
    dest.writeMap(settings());
    dest.writeList(activeSessions());
  }

  @Override public int describeContents() {
    return 0;
  }
}
