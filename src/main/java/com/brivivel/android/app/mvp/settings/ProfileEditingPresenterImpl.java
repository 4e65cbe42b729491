/*
 * Runs the profile editing screen: it shows the user's badge and avatar, loads badge tags, uploads
 * a newly picked avatar and saves the edited badge. The avatar subject is the state these methods
 * share. It holds a local URI string while an upload runs, the hosted URL once the upload succeeds
 * and null after a failure, and the view receives each value. The first badge received is kept as
 * the baseline for isUserDataChanged and for deciding whether the avatar changed. When the avatar
 * changed and is still uploading, save waits for the subject to reach a hosted URL or an empty
 * value before saving. bindSubscriptions must run before the other methods, since they use the
 * subscriptions it creates.
 */
package com.brivivel.android.app.mvp.settings;

import android.net.Uri;
import android.text.TextUtils;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.profile.tags.BadgeTagListItem;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.images.ImageUploader;
import com.yheriatovych.reductor.Cursor;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.SerialSubscription;

public class ProfileEditingPresenterImpl extends BasePresenter<ProfileEditingPresenter.View> implements ProfileEditingPresenter {
    private final UserProfileProvider userProfileProvider;
    private final UserAttendeeProvider userAttendeeProvider;
    private final BadgeTagsReactiveDataset badgeTagsReactiveDataset;
    /**
     * Created once in the constructor, so its last value survives detach. A newly attached view is
     * sent that value again at once.
     */
    private final BehaviorSubject<String> avatarObservable;
    private final RpcApi rpcApi;
    private final ImageUploader imageUploader;
    private final Cursor<AppSettings.State> appSettingsCursor;
    /**
     * A serial slot, so starting another upload unsubscribes the one already running.
     */
    private SerialSubscription avatarUploadSubscription;
    private CompositeSubscription innerSubscription;
    /**
     * Set from the first badge received and never reset, so it keeps its value across re-attaches.
     */
    private BadgeAttributes initialBadgeAttributes;

    ProfileEditingPresenterImpl(
            RpcApi rpcApi,
            Cursor<AppSettings.State> appSettingsCursor,
            UserProfileProvider userProfileProvider,
            BadgeTagsReactiveDataset badgeTagsReactiveDataset,
            UserAttendeeProvider userAttendeeProvider,
            ImageUploader imageUploader) {
        this.rpcApi = rpcApi;
        this.imageUploader = imageUploader;
        this.appSettingsCursor = appSettingsCursor;
        this.userProfileProvider = userProfileProvider;
        this.badgeTagsReactiveDataset = badgeTagsReactiveDataset;
        this.userAttendeeProvider = userAttendeeProvider;

        this.avatarObservable = BehaviorSubject.create();
    }

    @Override
    protected void bindSubscriptions(View view, CompositeSubscription subscriptions) {
        innerSubscription = new CompositeSubscription();
        avatarUploadSubscription = new SerialSubscription();
        subscriptions.add(innerSubscription);
        subscriptions.add(avatarUploadSubscription);

        // The hub settings are read once per attach, and later changes are not passed on until the
        // next attach.
        HubSettings hubSettings = appSettingsCursor.getState().settings();
        innerSubscription.add(avatarObservable.observeOn(AndroidSchedulers.mainThread())
            .subscribe(avatarUrl -> withView(v -> v.onUserAvatarReceived(avatarUrl)))
        );
        // On each profile emission, the badge is first recorded and may start an upload, and only
        // then is it shown. An error ends this stream for the rest of the attachment.
        innerSubscription.add(
                userProfileProvider.profileUpdates()
                        .map(p -> p.badge().attrs())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(userBadge -> {
                                    onBadgeReceived(userBadge);
                                    withView(view1 -> view1.onUserInfoReceived(userBadge, hubSettings));
                                },
                                e -> withView(view1 -> view1.onUserDataLoadingError(e))
                        )
        );
    }

    private void onBadgeReceived(BadgeAttributes initialBadge) {
        // Only the first badge is kept, so later emissions never move the baseline.
        if (null == initialBadgeAttributes) initialBadgeAttributes = initialBadge;
        if (avatarObservable.hasValue()) {
            // upload a locally picked avatar to get a hosted url
            final String initialAvatarUrl = avatarObservable.getValue();
            // An upload starts only for a non-empty value that differs from the badge icon and is
            // not already hosted. Because the upload slot is serial, an upload already running for
            // the same URI is cancelled and started again.
            if (!TextUtils.isEmpty(initialAvatarUrl) &&
                    !initialAvatarUrl.equals(initialBadge.icon()) &&
                    !ImageUploader.isUploadedImageUrl(initialAvatarUrl)) {
                uploadImage(Uri.parse(initialAvatarUrl));
            }
        } else if (!TextUtils.isEmpty(initialBadge.icon())) {
            // With no picked avatar, the badge's own icon is shown, unless it is empty.
            withView(view -> view.onUserAvatarReceived(initialBadge.icon()));
        }
    }

    @Override
    public void loadTags() {
        Observable<List<BadgeTagListItem>> tagsObservable =
                badgeTagsReactiveDataset.update()
                        .map(list -> {
                            Collections.sort(list, Utils.compareBy(BadgeTagListItem::createdAt));
                            return list;
                        });

        innerSubscription.add(tagsObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tags -> withView(view -> view.onUserTagsReceived(tags)),
                        e -> withView(view -> view.onUserDataLoadingError(e))
                )
        );
    }

    @Override
    public void save(BadgeAttributes badgeAttrs) {
        // The name is trimmed, so "  " fails here with the IllegalStateException, and no upload or
        // save starts.
        if (TextUtils.isEmpty(badgeAttrs.firstName().trim())) {
            withView(view -> view.onUserDataSavingFailed(new IllegalStateException("Name is empty")));
            return;
        }
        // Starts an upload only when none is running or has succeeded, because the subject's value
        // is null.
        uploadAvatarIfNecessary(badgeAttrs.icon());
        // workaround: we need to wait for avatar upload,
        // if user changed it first and then save
        innerSubscription.add(
                createAvatarUrlObservable(badgeAttrs.icon())
                        .flatMap(avatarUrl -> {
                            // The avatar is swapped only when it differs. Example: the icon is a
                            // local content URI and its upload ends with hosted URL H, so a copy
                            // with icon H is saved instead of badgeAttrs.
                            final BadgeAttributes validAttrs = TextUtils.equals(avatarUrl, badgeAttrs.icon()) ? badgeAttrs:
                                    badgeAttrs.toBuilder().icon(avatarUrl).build();
                            return rpcApi.profileSave(validAttrs)
                                    .doOnSuccess(ignored -> {
                                        userAttendeeProvider.reload();
                                        userProfileProvider.reload();
                                    });
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ignored ->
                                        withView(View::onUserDataSaved),
                                e -> withView(view -> view.onUserDataSavingFailed(e))
                        ));
    }

    private void uploadAvatarIfNecessary(String avatarUrl) {
        // The null check also covers an earlier failure, which stores null. After a failed upload,
        // the next save starts a new one.
        if (!TextUtils.isEmpty(avatarUrl) && !ImageUploader.isUploadedImageUrl(avatarUrl) && null == avatarObservable.getValue()) {
            // first time user changes avatar
            uploadImage(Uri.parse(avatarUrl));
        }
    }

    private Single<String> createAvatarUrlObservable(String avatarUrl) {
        if (isAvatarChangedAndUploading(avatarUrl)) {

            // first checks the current value, replayed by the subject, and every later one. A
            // local URI is skipped, so the save waits until the upload stores a hosted URL or a
            // failure stores null. Detaching cancels the wait through innerSubscription.
            return avatarObservable
                    .first(avatarUrlFromObservable -> TextUtils.isEmpty(avatarUrlFromObservable)
                            || ImageUploader.isUploadedImageUrl(avatarUrlFromObservable))
                    .toSingle();
        } else {
            // The avatar is unchanged or already hosted, so it is saved as given.
            return Single.just(avatarUrl);
        }
    }

    private boolean isAvatarChangedAndUploading(String avatarUrl) {
        // True when the URL is a non-empty local one and there is no initial icon to compare, or
        // the URL differs from it. Example: with initial icon A, avatar A gives false and a local
        // avatar B gives true. An uploaded URL, such as a newer badge's icon, is not waited for.
        return !Utils.isEmpty(avatarUrl) && !ImageUploader.isUploadedImageUrl(avatarUrl) &&
                (null == initialBadgeAttributes ||
                        Utils.isEmpty(initialBadgeAttributes.icon()) ||
                        !TextUtils.equals(avatarUrl, initialBadgeAttributes.icon()));
    }

    @Override
    public void uploadAvatar(Uri uri, boolean reuploadingAfterFailure) {
        // A new pick is taken only while the subject holds null, or on a retry. After a successful
        // upload, a second pick without the retry flag is ignored.
        if (reuploadingAfterFailure || null == avatarObservable.getValue()) {
            final String uriString = uri.toString();
            // An empty URI string is stored as null and starts no upload.
            avatarObservable.onNext(TextUtils.isEmpty(uriString) ? null : uriString);

            if (!TextUtils.isEmpty(uriString)) {
                uploadImage(uri);
            }
        }
    }

    private void uploadImage(Uri avatarUri) {
        // RxJavaInterop turns the uploader's single into an RxJava 1 Single. The hosted URL it
        // returns replaces the local URI in the subject.
        avatarUploadSubscription.set(RxJavaInterop.toV1Single(imageUploader.upload(avatarUri))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(avatarObservable::onNext,
                e -> {
                    // Storing null lets a waiting save continue and lets the next pick or save
                    // start a new upload.
                    avatarObservable.onNext((String) null);
                    withView(view -> view.onAvatarUpdateError(e));
                }));
    }

    @Override
    public boolean isUserDataChanged(BadgeAttributes newBadgeAttrs) {
        // Before any badge has arrived, the baseline is null, so equals returns false and the data
        // counts as changed.
        return !newBadgeAttrs.equals(initialBadgeAttributes);
    }
}
