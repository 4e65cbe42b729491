/*
 * Runs the credentials settings screen. Input is first checked by CredentialsValidator. If it
 * passes, an RPC connects an email login, changes the email or changes the password, and the
 * outcome becomes view callbacks. bindSubscriptions sends the app colors to the view and creates
 * the composite that holds the profile stream and every request, so all of them end on detach.
 * Email connect and email change reload the profile provider on success, but password change does
 * not. Every request failure goes through handleError, which maps the exception type and RPC
 * message to a CredentialError.
 */
package com.brivivel.android.app.mvp.settings;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.SecurityApiException;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.rpc.JsonRpcException;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Cursor;

import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import rx.subscriptions.CompositeSubscription;

public class CredentialsModificationPresenterImpl extends BasePresenter<CredentialsModificationPresenter.View> implements CredentialsModificationPresenter {

    private final Cursor<AppearanceSettings.Colors> appColorsCursor;
    private final UserProfileProvider userProfileProvider;
    private final RpcApi rpcApi;
    /**
     * Built here rather than injected, and shared by all three request methods.
     */
    private final CredentialsValidator validator;
    /**
     * A composite rather than a serial slot, so requests made one after another all run. Calling
     * loadProfile twice subscribes twice, and the view then gets each profile twice.
     */
    private CompositeSubscription innerSubscription;

    CredentialsModificationPresenterImpl(Cursor<AppearanceSettings.Colors> appColorsCursor,
            UserProfileProvider userProfileProvider, RpcApi rpcApi) {
        this.appColorsCursor = appColorsCursor;
        this.userProfileProvider = userProfileProvider;
        this.rpcApi = rpcApi;
        this.validator = new CredentialsValidator();
    }

    @Override
    protected void bindSubscriptions(CredentialsModificationPresenter.View view, CompositeSubscription subscriptions) {
        // Recreated on each attach. loadProfile and the request methods depend on it, so they must
        // only be called after bindSubscriptions.
        innerSubscription = new CompositeSubscription();
        subscriptions.add(innerSubscription);
        subscriptions.add(
                RxUtils.asObservable(appColorsCursor)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(view::setAppColors)
        );
    }

    @Override
    public void loadProfile() {
        // Null profiles are dropped. A failure is only logged, and the view is never told.
        innerSubscription.add(userProfileProvider.profileUpdates()
                        .filter(RxUtils.notNull)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(
                                p -> withView(view -> view.setProfile(p)),
                                onError -> Timber.e(onError, "unable to load profile")
                        )
        );
    }

    @Override
    public void connectEmail(String login, String password, String confirmation) {

        // On any result other than SUCCESS, the view gets the result unchanged and no request is
        // sent.
        CredentialsValidator.ValidationResult result = validator.validate(login, password, confirmation);

        if (result != CredentialsValidator.ValidationResult.SUCCESS) {
            withView(view -> view.onCredentialsValidationFailed(result));
        } else {

            // doOnSuccess runs before observeOn, so the reload starts on the thread that delivered
            // the RPC result, before the view hears onCredentialsModified.
            innerSubscription.add(
                    rpcApi.profileConnect(login, password)
                            .doOnSuccess(v -> userProfileProvider.reload())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(s -> withView(View::onCredentialsModified), e -> handleError(e))
            );
        }
    }

    private void handleError(Throwable e) {
        // SecurityApiException is checked first. Any throwable that is neither type becomes
        // UNKNOWN_ERROR.
        if (e instanceof SecurityApiException) {
            withView(view -> view.onCredentialsModificationFailed(
                    CredentialError.SECURITY_ERROR, e));
        } else if (e instanceof JsonRpcException) {
            JsonRpcException ex = ((JsonRpcException)e);
            // A null message matches neither literal below and falls through to UNKNOWN_ERROR.
            String message = ex.mRpcError.message;

            // Matching uses the exact text and case, so "permission denied" becomes UNKNOWN_ERROR.
            if ("Permission denied".equals(message)) {
                withView(view -> view.onCredentialsModificationFailed(
                        CredentialError.PERMISSION_ERROR, e));
            } else if ("Email is already used".equals(message)) {
                withView(view -> view.onCredentialsModificationFailed(
                        CredentialError.EMAIL_ALREADY_USED_ERROR, e));
            } else {
                withView(view -> view.onCredentialsModificationFailed(
                        CredentialError.UNKNOWN_ERROR, e));
            }
        } else {
            withView(view -> view.onCredentialsModificationFailed(
                    CredentialError.UNKNOWN_ERROR, e));
        }
    }

    @Override
    public void changeEmail(String login, String confirmation) {

        // This two-argument validate checks only the new login and its confirmation.
        CredentialsValidator.ValidationResult result = validator.validate(login, confirmation);

        if (result != CredentialsValidator.ValidationResult.SUCCESS) {
            withView(view -> view.onCredentialsValidationFailed(result));
        } else {

            innerSubscription.add(
                    rpcApi.profileChangeCredentials(login, confirmation)
                            .doOnSuccess(v -> userProfileProvider.reload())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(s -> withView(View::onCredentialsModified), e -> handleError(e))
            );
        }
    }

    @Override
    public void changePassword(String oldPassword, String newPassword, String retypedPassword) {

        // Only the new password and its retyped copy are checked here. The old password goes to
        // the RPC unchecked.
        CredentialsValidator.ValidationResult result = validator.validatePassword(newPassword, retypedPassword);

        if (result != CredentialsValidator.ValidationResult.SUCCESS) {
            withView(view -> view.onCredentialsValidationFailed(result));
        } else {

            // Unlike the email methods, success here does not reload the profile provider.
            innerSubscription.add(
                    rpcApi.profileChangePassword(oldPassword, newPassword)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(s -> withView(View::onCredentialsModified), e -> handleError(e))
            );
        }

    }

}
