/*
 * Shows one chat participant's profile page: photo, name, position and company, contact rows, and
 * a toolbar menu. ButterKnife binds the views from the layout, and injectMembers supplies the two
 * presenters and the settings cursor. Each onStart attaches both presenters and asks
 * ChatParticipantPresenter to load the participant named in the arguments. That presenter reports
 * back through onShowProgress, onParticipantProfileLoaded or onParticipantProfileLoadingError,
 * while ColorsPresenter calls setColors. The loaded profile is kept, so a later change of hub
 * settings in the cursor rebinds the page with the new hide flags.
 */
package com.brivivel.android.app.fragments.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.chat.ChatParticipant;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.mvp.ColorsPresenter;
import com.brivivel.android.app.mvp.chat.ChatParticipantPresenter;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.ChatParticipantParams;
import com.brivivel.android.app.ui.navigation.params.CreateConversationParams;
import com.brivivel.android.app.ui.navigation.params.Empty;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.AvatarLoader;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Cursor;

import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class ChatParticipantFragment extends BaseAppFragment implements
        ColorsPresenter.View , ChatParticipantPresenter.View,
        ParametrizedFragment<ChatParticipantParams>, AppStageInjectable {

    ColorsPresenter colorsPresenter;
    /**
     * Attached in onStart and detached in onStop, so its callbacks reach this page only while it
     * is started.
     */
    ChatParticipantPresenter presenter;
    /**
     * Holds the app settings state; bindSocialInfo and the add-to-contacts action read its current
     * value at the moment they run.
     */
    Cursor<AppSettings.State> appSettingsCursor;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.photo_image_view) ImageView photoImageView;
    @BindView(R.id.name_text_view) TextView nameTextView;
    @BindView(R.id.attendee_position_company) TextView positionTextView;

    @BindView(R.id.non_expandable_layout) LinearLayout nonExpandableLayout;
    @BindView(R.id.private_message) View messageTextView;
    @BindView(R.id.attendee_email) TextView emailTextView;
    @BindView(R.id.attendee_email_layout) View emailLayout;
    @BindView(R.id.attendee_phone) TextView phoneTextView;
    @BindView(R.id.attendee_phone_layout) View phoneLayout;
    @BindView(R.id.attendee_website) TextView websiteTextView;
    @BindView(R.id.attendee_website_layout) View websiteLayout;
    @BindView(R.id.attendee_location) TextView locationTextView;
    @BindView(R.id.attendee_location_layout) View locationLayout;
    @BindView(R.id.attendee_bio) TextView bioTextView;
    @BindView(R.id.attendee_bio_layout) View bioLayout;
    @BindView(R.id.attendee_social_layout) View socialLayout;
    @BindView(R.id.attendee_interests_layout) View interestsLayout;

    /**
     * The pixel size the avatar is resized to, resolved from the dimension resource when the views
     * are bound.
     */
    @BindDimen(R.dimen.icon_extra_large_size) int avatarSize;
    @BindView(R.id.progress) View vProgressLayout;

    /**
     * Null until the first successful load; the settings subscription skips rebinding while it is
     * null.
     */
    private Profile participantProfile;

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_chat_participant;
    }

    @Override
    public boolean hideSystemToolbar() {
        // The page draws its own toolbar, styled in setColors, instead of the host's.
        return true;
    }

    /**
     * An attendee's page opened from the launcher comes on top of it, so that its close button
     * leaves the app running.
     */
    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching before loadParticipantInfo means the presenter already has this view when it
        // reports progress or the result; the load runs on every start, so returning to the page
        // fetches the profile again.
        presenter.attachView(this);
        colorsPresenter.attachView(this);
        presenter.loadParticipantInfo(parametersFromArguments(this).chatParticipant());
    }

    @Override
    public void onStop() {
        // The presenters are detached before super.onStop, so the stopping page gets no further
        // callbacks.
        presenter.detachView();
        colorsPresenter.detachView();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The message button stays hidden until onParticipantProfileLoaded decides on it; nothing
        // on this page shows the interests or social sections again.
        messageTextView.setVisibility(View.GONE);
        interestsLayout.setVisibility(View.GONE);
        socialLayout.setVisibility(View.GONE);
        // The details follow the hub settings, which an event's stage may load after the profile.
        addSubscription(RxUtils.asObservable(appSettingsCursor)
                .map(AppSettings.State::settings)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(settings -> {
                    // distinctUntilChanged lets through only settings that differ from the last
                    // ones, and a rebind needs a loaded profile to have any data.
                    if (participantProfile != null) {
                        bindSocialInfo(participantProfile);
                    }
                }));
    }

    private void setupMenu(final Badge attendee) {
        // inflateMenu appends items, so callers clear the menu before calling this.
        toolbar.inflateMenu(R.menu.menu_badge);
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.add_to_contacts) {
                // The photo passed is whatever drawable the image view shows at the moment the
                // item is tapped.
                Intent intent = IntentUtils.addToContactsIntent(
                        appSettingsCursor.getState().settings(),
                        attendee.attrs(),
                        photoImageView.getDrawable());
                // The string resource is passed for the case where no app can take the contact
                // intent.
                IntentUtils.safeStartActivity(
                        getBaseActivity(),
                        intent,
                        R.string.cant_find_app_to_save_contact);
                // true marks the tap as handled; any other item id returns false and is left to
                // the default handling.
                return true;
            }
            return false;
        });
    }

    @OnClick(R.id.private_message)
    public void onPrivateMessagesClick() {
        Logbook.logChatComposePrivateMessage();
        // The new conversation starts with exactly one participant, the one this page shows.
        List<ChatParticipant> participants = Collections.singletonList(parametersFromArguments(this).chatParticipant());
        contentSwitcher().switchContent(ContentTypes.CREATE_CONVERSATION, CreateConversationParams.create(participants));
    }

    @Override
    public void setColors(AppearanceSettings.Colors colors) {
        toolbar.setNavigationOnClickListener(view -> closeFragment());
        toolbar.setNavigationIcon(
                Utils.tintedDrawable(
                        getContext(),
                        R.drawable.ic_close,
                        colors.foreground()));
        // The overflow icon is tinted from the toolbar's current icon rather than loaded from a
        // resource.
        toolbar.setOverflowIcon(
                Utils.tintedDrawable(
                        toolbar.getOverflowIcon(),
                        colors.foreground()));
        toolbar.setTitleTextColor(colors.text());
        toolbar.setBackgroundColor(colors.background());
        toolbar.setTitle(R.string.profile);
    }

    @Override
    public void onParticipantProfileLoaded(Profile profile, boolean isContact) {
        // Stored before binding so that the settings subscription can rebind this profile later.
        participantProfile = profile;
        bindSocialInfo(profile);
        // One menu a page, made anew at each load: Add to contacts for another person, Settings
        // on the user's own page.
        toolbar.getMenu().clear();
        // isContact false means the user's own page; its listener ignores the item id, so every
        // item in that menu opens app settings.
        if (isContact) {
            setupMenu(profile.badge());
        }
        else {
            toolbar.inflateMenu(R.menu.menu_own_badge);
            toolbar.setOnMenuItemClickListener(item -> {
                contentSwitcher().switchContent(ContentTypes.APP_SETTINGS, Empty.create());
                return true;
            });
        }

        // Example: ableToChat true and isContact true shows the button; if either is false,
        // including on the user's own page, it is hidden.
        boolean showMessageButton = parametersFromArguments(this).ableToChat() && isContact;
        messageTextView.setVisibility(showMessageButton ? View.VISIBLE : View.GONE);
    }

    private void bindSocialInfo(Profile profile) {
        // Read synchronously from the cursor, so each bind uses the settings current at that
        // moment.
        HubSettings settings = appSettingsCursor.getState().settings();
        BadgeAttributes attendee = profile.badge().attrs();
        AvatarLoader.with(getActivity())
                .forItem(profile.badge())
                .resize(avatarSize)
                .into(photoImageView);

        Utils.setValueOrHide(attendee.name(), nameTextView);

        // The line is shown when at least one of company and position is non-empty and not hidden
        // by the settings.
        if (!TextUtils.isEmpty(attendee.company()) && !settings.hideProfileCompany
                || !TextUtils.isEmpty(attendee.position()) && !settings.hideProfilePosition) {
            positionTextView.setVisibility(View.VISIBLE);

            // Example: with position P and company C both shown the text is P, a newline, then C;
            // with position empty or hidden it is only C; with company empty or hidden the outer
            // test passed through position, so it is only P.
            if (!TextUtils.isEmpty(attendee.company()) && !settings.hideProfileCompany) {
                if (TextUtils.isEmpty(attendee.position()) || settings.hideProfilePosition) {
                    positionTextView.setText(attendee.company());
                }
                else {
                    positionTextView.setText(String.format("%s\n%s", attendee.position(), attendee.company()));
                }
            }
            else {
                positionTextView.setText(attendee.position());
            }
        }
        else {
            positionTextView.setVisibility(View.GONE);
        }

        // SHOW_DIVIDER_MIDDLE draws dividers only between children that are not GONE, so hidden
        // rows leave no extra dividers.
        nonExpandableLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // setValueOrHide sets each text view's content and visibility from the value and its hide
        // flag; the row containers below only copy that result.
        Utils.setValueOrHide(attendee.email(), emailTextView, settings.hideProfileEmail);
        Utils.setValueOrHide(attendee.phone(), phoneTextView, settings.hideProfilePhone);
        Utils.setValueOrHide(attendee.website(), websiteTextView, settings.hideProfileWebsite);
        Utils.setValueOrHide(attendee.address(), locationTextView, settings.hideProfileLocation);
        Utils.setValueOrHide(attendee.bio(), bioTextView, settings.hideProfileBio);
        // Each row container copies its text view's visibility, so these lines must come after the
        // setValueOrHide calls to hide whole rows and not just the text.
        emailLayout.setVisibility(emailTextView.getVisibility());
        phoneLayout.setVisibility(phoneTextView.getVisibility());
        websiteLayout.setVisibility(websiteTextView.getVisibility());
        locationLayout.setVisibility(locationTextView.getVisibility());
        bioLayout.setVisibility(bioTextView.getVisibility());

        // The listeners capture this bind's attendee, so a rebind after a settings change replaces
        // them; the bio row gets no listener.
        emailLayout.setOnClickListener(view -> IntentUtils.sendEmail(view.getContext(), attendee.email()));
        phoneLayout.setOnClickListener(view -> IntentUtils.showDialer(view.getContext(), attendee.phone()));
        websiteLayout.setOnClickListener(view -> IntentUtils.openBrowser(view.getContext(), attendee.website()));
        // The map lookup is started from the activity, while the other rows use the row view's own
        // context.
        locationLayout.setOnClickListener(view -> IntentUtils.findLocationOnMap(getActivity(), attendee.address()));
    }

    @Override
    public void onShowProgress(boolean shouldShow) {
        vProgressLayout.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onParticipantProfileLoadingError(Throwable error) {
        // Only a fixed warning is logged, without the error itself, and the user is shown an
        // alert.
        Timber.w("Unable to fetch chat participant profile");
        Utils.showAlert(getContext(), getString(R.string.can_not_fetch_profile));
    }

}
