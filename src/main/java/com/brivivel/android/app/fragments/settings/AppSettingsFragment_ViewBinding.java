/*
 * Connects AppSettingsFragment to its layout through ButterKnife. The constructor looks up each
 * required view in source, stores it in the fragment's fields and attaches debounced click
 * listeners that call the matching fragment methods. It then resolves the salmon colour into
 * logoutColor. Views that have listeners are also kept in this class's fields so unbind can detach
 * them. unbind reverses all of this once, nulling the fragment's view fields and this object's
 * references.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class AppSettingsFragment_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind, which uses null to detect a second call.
	 */
	private AppSettingsFragment target;

	/**
	 * These clickable views are held only so unbind can remove their listeners.
	 */
	private View view7f0901c9;
	private View view7f090275;
	private View view7f090274;
	private View view7f09026f;
	private View view7f09032d;
	private View view7f090273;
	private View view7f090107;
	private View view7f09022c;

	public AppSettingsFragment_ViewBinding(final AppSettingsFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the id is absent from the layout, so every row named here
		// must exist. The description string only feeds that error message.
		view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onLogoutClick'");
		target.logout = Utils.castView(view, R.id.logout, "field 'logout'", TextView.class);
		view7f0901c9 = view;
		// DebouncingOnClickListener ignores a click that arrives while an earlier one from any
		// such listener is still pending, so a double tap runs onLogoutClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onLogoutClick();
			}
		});
		// The switch gets no click binding here, because the fragment attaches its own
		// check-change listener.
		target.privateMessagesSwitch = Utils.findRequiredViewAsType(source, R.id.private_messages_switch, "field 'privateMessagesSwitch'", SwitchCompat.class);
		view = Utils.findRequiredView(source, R.id.profile_password_edit_settings, "field 'changePassword' and method 'changePassword'");
		target.changePassword = Utils.castView(view, R.id.profile_password_edit_settings, "field 'changePassword'", TextView.class);
		view7f090275 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.changePassword();
			}
		});
		view = Utils.findRequiredView(source, R.id.profile_email_edit_settings, "field 'changeEmail' and method 'changeEmail'");
		target.changeEmail = Utils.castView(view, R.id.profile_email_edit_settings, "field 'changeEmail'", TextView.class);
		view7f090274 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// castParam hands the clicked view to changeEmail as a TextView and throws if the
				// view is of another type.
				target.changeEmail(Utils.castParam(p0, "doClick", 0, "changeEmail", 0, TextView.class));
			}
		});
		view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'openPrivacyPolicy'");
		view7f09026f = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.openPrivacyPolicy();
			}
		});
		view = Utils.findRequiredView(source, R.id.terms_of_services, "method 'openTermsOfServices'");
		view7f09032d = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.openTermsOfServices();
			}
		});
		view = Utils.findRequiredView(source, R.id.profile_edit_settings, "method 'onEditProfile'");
		view7f090273 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onEditProfile();
			}
		});
		view = Utils.findRequiredView(source, R.id.device_manage, "method 'manageDevices'");
		view7f090107 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.manageDevices();
			}
		});
		view = Utils.findRequiredView(source, R.id.notifications_settings, "method 'onEditNotifications'");
		view7f09022c = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onEditNotifications();
			}
		});

		Context context = source.getContext();
		// The colour is resolved once, at bind time.
		target.logoutColor = ContextCompat.getColor(context, R.color.salmon);
	}

	@Override
	public void unbind() {
		final AppSettingsFragment target = this.target;
		// A second unbind throws instead of passing silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.logout = null;
		target.privateMessagesSwitch = null;
		target.changePassword = null;
		target.changeEmail = null;

		// Each listener is removed before its reference is dropped, so the views no longer point
		// back at the fragment.
		view7f0901c9.setOnClickListener(null);

		view7f0901c9 = null;
		view7f090275.setOnClickListener(null);

		view7f090275 = null;
		view7f090274.setOnClickListener(null);

		view7f090274 = null;
		view7f09026f.setOnClickListener(null);

		view7f09026f = null;
		view7f09032d.setOnClickListener(null);

		view7f09032d = null;
		view7f090273.setOnClickListener(null);

		view7f090273 = null;
		view7f090107.setOnClickListener(null);

		view7f090107 = null;
		view7f09022c.setOnClickListener(null);

		view7f09022c = null;
	}
}
