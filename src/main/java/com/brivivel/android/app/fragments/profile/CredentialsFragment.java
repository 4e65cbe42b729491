/*
 * Builds a form from three layout fields, of which a subclass shows as many as the hints it
 * returns, then reads the shown ones on submit and passes them to the subclass, which forwards
 * them to the injected presenter. The presenter is attached in onStart and detached in onStop, and
 * between those it calls back with validation failures, refusals or success. Failures appear in
 * one error line, and success closes the fragment. A subclass's hint order must match the order in
 * which its submit passes values on.
 */
package com.brivivel.android.app.fragments.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.mvp.settings.CredentialError;
import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenter;
import com.brivivel.android.app.mvp.settings.CredentialsValidator;
import com.brivivel.android.app.utils.AppStageInjectable;

import javax.inject.Inject;

/**
 * A form of up to three fields that changes the user's credentials through the presenter, shows
 * why a change was refused, and closes once the change is made.
 */
public abstract class CredentialsFragment extends BaseAppFragment
        implements CredentialsModificationPresenter.View, AppStageInjectable {

    /**
     * Package-visible so the member injectors in this package can set it; subclasses call it from
     * submit.
     */
    @Inject
    CredentialsModificationPresenter presenter;

    /**
     * The three layout fields in order; only the first hints-count of them are shown and read.
     */
    private EditText[] fields;
    private TextView errorView;
    private View submitButton;

    /**
     * The hints of the fields shown, from the first.
     */
    protected abstract int[] fieldHints();

    /**
     * String resource for the screen title, read through getTitle.
     */
    protected abstract int titleResource();

    /**
     * Sends the typed values, one per field shown.
     */
    protected abstract void submit(String[] values);

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_credentials;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Exactly three fields exist, so a subclass must return at most three hints, since submit
        // reads fields by hint index.
        fields = new EditText[]{view.findViewById(R.id.credentials_field_1), view.findViewById(R.id.credentials_field_2),
                view.findViewById(R.id.credentials_field_3)};
        int[] hints = fieldHints();
        for (int i = 0; i < fields.length; i++) {
            // Fields past the hint count are GONE; for example, two hints show fields 1 and 2 and
            // hide field 3.
            fields[i].setVisibility(i < hints.length ? View.VISIBLE : View.GONE);
            if (i < hints.length) {
                fields[i].setHint(hints[i]);
                // Only a field hinted as email gets an email keyboard; every other shown field is
                // masked as a password.
                fields[i].setInputType(InputType.TYPE_CLASS_TEXT | (hints[i] == R.string.email
                        ? InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS : InputType.TYPE_TEXT_VARIATION_PASSWORD));
            }
        }
        errorView = view.findViewById(R.id.credentials_error);
        submitButton = view.findViewById(R.id.credentials_submit);
        submitButton.setOnClickListener(v -> {
            // The previous error hides as a new attempt starts; a failure callback shows the new
            // one.
            errorView.setVisibility(View.GONE);
            // One entry per hint, not per field, so hidden fields are never read; hints is the
            // array captured when the view was created.
            String[] values = new String[hints.length];
            for (int i = 0; i < hints.length; i++) {
                values[i] = fields[i].getText().toString();
            }
            submit(values);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching comes first so that the load's callbacks have a view to reach.
        presenter.attachView(this);
        presenter.loadProfile();
    }

    @Override
    public void onStop() {
        // Detaching before super.onStop keeps callbacks from reaching a form that is no longer
        // visible.
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void setAppColors(AppearanceSettings.Colors colors) {
        // A zero color is treated as unset and leaves the button's own background.
        if (colors.foreground() != 0) {
            submitButton.setBackgroundColor(colors.foreground());
        }
    }

    @Override
    public void setProfile(Profile profile) {
    }

    @Override
    public void onCredentialsValidationFailed(CredentialsValidator.ValidationResult result) {
        // Any result other than the three listed, such as mismatched passwords, shows the mismatch
        // message.
        switch (result) {
            case INVALID_EMAIL:
                showError(getString(R.string.invalid_email));
                break;
            case EMPTY_PASSWORD:
                showError(getString(R.string.empty_password));
                break;
            case SHORT_PASSWORD:
                showError(getString(R.string.short_password));
                break;
            default:
                showError(getString(R.string.passwords_do_not_match));
        }
    }

    @Override
    public void onCredentialsModified() {
        closeFragment();
    }

    /**
     * The server's refusal as the server words it; an unknown error in the app's words.
     */
    @Override
    public void onCredentialsModificationFailed(CredentialError error, Throwable cause) {
        // cause may be null only with UNKNOWN_ERROR, since the || short-circuits before reading
        // it; a null message also falls back to the app's text, so the error line never receives
        // null.
        if (error == CredentialError.UNKNOWN_ERROR || cause.getMessage() == null) {
            showError(getString(R.string.couldnt_proceed_now_error_message));
        } else {
            showError(cause.getMessage());
        }
    }

    /**
     * The single error line takes the message, replacing any earlier one.
     */
    private void showError(String message) {
        errorView.setText(message);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(titleResource());
    }

    /**
     * A form opened from the launcher comes on top of it, so that closing it leaves the app running.
     */
    @Override
    public boolean startInModalMode() {
        return true;
    }
}
