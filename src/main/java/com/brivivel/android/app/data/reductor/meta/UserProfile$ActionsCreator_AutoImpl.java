/*
 * Implements UserProfile.ActionsCreator by wrapping each method's arguments, in declaration order,
 * into an Action under the same name strings as the interface constants.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.model.profile.Profile;
import com.yheriatovych.reductor.Action;

public final class UserProfile$ActionsCreator_AutoImpl implements UserProfile.ActionsCreator {
  @Override
  public Action reload() {
    return Action.a("USER_PROFILE_RELOAD");
  }

  @Override
  public Action update(Profile profile) {
    return Action.a("USER_PROFILE_UPDATE", profile);
  }

  @Override
  public Action enableSetting(String key, boolean enabled) {
    // enabled is autoboxed, so readers get it back as a Boolean.
    return Action.a("USER_PROFILE_ENABLE_SETTING", key, enabled);
  }

  @Override
  public Action error(Throwable t) {
    return Action.a("USER_PROFILE_ERROR", t);
  }
}
