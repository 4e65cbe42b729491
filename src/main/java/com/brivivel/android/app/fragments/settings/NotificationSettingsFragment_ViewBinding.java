/*
 * Binds the two SwitchCompat fields of a NotificationSettingsFragment to views in a source view,
 * and unbind sets them back to null. A binding can be unbound once; a second call throws
 * IllegalStateException.
 */
package com.brivivel.android.app.fragments.settings;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class NotificationSettingsFragment_ViewBinding implements Unbinder {
  private NotificationSettingsFragment target;

  public NotificationSettingsFragment_ViewBinding(NotificationSettingsFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here, at binding, rather than later when a
    // switch is used.
    target.pushNotificationsSwitch = Utils.findRequiredViewAsType(source, R.id.push_notifications_switch, "field 'pushNotificationsSwitch'", SwitchCompat.class);
    target.soundsSwitch = Utils.findRequiredViewAsType(source, R.id.sounds_switch, "field 'soundsSwitch'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    NotificationSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pushNotificationsSwitch = null;
    target.soundsSwitch = null;
  }
}
