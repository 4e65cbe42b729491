/*
 * Fills the dependency fields of a TimeLineFragment from twelve javax.inject providers. A caller
 * builds the injector once, through create or the constructor, with all twelve providers. It then
 * calls injectMembers on each fragment instance, which pulls one value from each provider with
 * get() and writes it into the matching field. The providers are held in final fields and reused
 * by every injectMembers call, so each injection asks them again, and whether that yields a new
 * object or a shared one is up to the providers. The static inject methods each set one field from
 * a provider the caller passes in, for code that injects fields one at a time.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.TimelinePollsReactiveDataset;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.providers.timeline.TimeLineAgregator;
import com.brivivel.android.app.utils.FlowUtils;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeLineFragment_MembersInjector implements MembersInjector<TimeLineFragment> {
  private final Provider<TimeLineAgregator> mAgregatorProvider;

  /**
   * Feeds two separate fragment fields, appConfigsProvider and configProvider, and injectMembers
   * calls get() on it once for each.
   */
  private final Provider<AppConfigsProvider> configProviderAndConfigsProvider;

  private final Provider<AppSettingsProvider> appSettingsProvider;

  private final Provider<UserAttendeeProvider> userAttendeeProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<KeenHelper> mKeenHelperProvider;

  private final Provider<FlowUtils> mFlowUtilsProvider;

  private final Provider<LocalTimelineManager> mLocalTimelineManagerProvider;

  /**
   * This provider and appColorsCursorProvider both supply reductor cursors and differ only in the
   * state type they expose: AppearanceSettings.State here, AppearanceSettings.Colors there.
   */
  private final Provider<Cursor<AppearanceSettings.State>> appearanceCursorProvider;

  private final Provider<TimelinePollsReactiveDataset> mPollsReactiveDatasetProvider;

  private final Provider<RpcApi> rpcApiProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  public TimeLineFragment_MembersInjector(
      Provider<TimeLineAgregator> mAgregatorProvider,
      Provider<AppConfigsProvider> configProviderAndConfigsProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<UserAttendeeProvider> userAttendeeProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<FlowUtils> mFlowUtilsProvider,
      Provider<LocalTimelineManager> mLocalTimelineManagerProvider,
      Provider<Cursor<AppearanceSettings.State>> appearanceCursorProvider,
      Provider<TimelinePollsReactiveDataset> mPollsReactiveDatasetProvider,
      Provider<RpcApi> rpcApiProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider) {
    // The asserts run only when Java assertions are enabled. Without them a null provider is
    // stored anyway, and the failure appears later as a NullPointerException when injectMembers
    // calls get() on it.
    assert mAgregatorProvider != null;
    this.mAgregatorProvider = mAgregatorProvider;
    assert configProviderAndConfigsProvider != null;
    this.configProviderAndConfigsProvider = configProviderAndConfigsProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
    assert userAttendeeProvider != null;
    this.userAttendeeProvider = userAttendeeProvider;
    assert userProfileProvider != null;
    this.userProfileProvider = userProfileProvider;
    assert mKeenHelperProvider != null;
    this.mKeenHelperProvider = mKeenHelperProvider;
    assert mFlowUtilsProvider != null;
    this.mFlowUtilsProvider = mFlowUtilsProvider;
    assert mLocalTimelineManagerProvider != null;
    this.mLocalTimelineManagerProvider = mLocalTimelineManagerProvider;
    assert appearanceCursorProvider != null;
    this.appearanceCursorProvider = appearanceCursorProvider;
    assert mPollsReactiveDatasetProvider != null;
    this.mPollsReactiveDatasetProvider = mPollsReactiveDatasetProvider;
    assert rpcApiProvider != null;
    this.rpcApiProvider = rpcApiProvider;
    assert appColorsCursorProvider != null;
    this.appColorsCursorProvider = appColorsCursorProvider;
  }

  /**
   * Forwards to the constructor with the arguments in the same order and returns the result typed
   * as the MembersInjector interface.
   */
  public static MembersInjector<TimeLineFragment> create(
      Provider<TimeLineAgregator> mAgregatorProvider,
      Provider<AppConfigsProvider> configProviderAndConfigsProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<UserAttendeeProvider> userAttendeeProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<FlowUtils> mFlowUtilsProvider,
      Provider<LocalTimelineManager> mLocalTimelineManagerProvider,
      Provider<Cursor<AppearanceSettings.State>> appearanceCursorProvider,
      Provider<TimelinePollsReactiveDataset> mPollsReactiveDatasetProvider,
      Provider<RpcApi> rpcApiProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider) {
    return new TimeLineFragment_MembersInjector(
        mAgregatorProvider,
        configProviderAndConfigsProvider,
        appSettingsProvider,
        userAttendeeProvider,
        userProfileProvider,
        mKeenHelperProvider,
        mFlowUtilsProvider,
        mLocalTimelineManagerProvider,
        appearanceCursorProvider,
        mPollsReactiveDatasetProvider,
        rpcApiProvider,
        appColorsCursorProvider);
  }

  /**
   * Writes thirteen fields in a fixed order with one get() per field, so twelve providers serve
   * thirteen fields. If a provider throws, the sequence stops: earlier fields stay set and later
   * ones keep their old values.
   */
  @Override
  public void injectMembers(TimeLineFragment instance) {
    // Rejects a null fragment with a descriptive message before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAgregator = mAgregatorProvider.get();
    instance.appConfigsProvider = configProviderAndConfigsProvider.get();
    instance.appSettingsProvider = appSettingsProvider.get();
    instance.userAttendeeProvider = userAttendeeProvider.get();
    instance.userProfileProvider = userProfileProvider.get();
    instance.keenHelper = mKeenHelperProvider.get();
    instance.flowUtils = mFlowUtilsProvider.get();
    instance.localTimelineManager = mLocalTimelineManagerProvider.get();
    instance.appearanceCursor = appearanceCursorProvider.get();
    instance.pollsReactiveDataset = mPollsReactiveDatasetProvider.get();
    instance.rpcApi = rpcApiProvider.get();
    // This is a second get() on the same provider used for appConfigsProvider. The two fields hold
    // the same object only if that provider hands back a shared instance.
    instance.configProvider = configProviderAndConfigsProvider.get();
    instance.appColorsCursor = appColorsCursorProvider.get();
  }

  /**
   * Each static setter calls get() once on the given provider and writes one field. None checks
   * instance, so a null fragment raises a plain NullPointerException from the field write.
   */
  public static void injectMAgregator(
      TimeLineFragment instance, Provider<TimeLineAgregator> mAgregatorProvider) {
    instance.mAgregator = mAgregatorProvider.get();
  }

  /**
   * Sets appConfigsProvider only. injectConfigProvider sets the separate configProvider field of
   * the same type, so manual injection needs both calls to match what injectMembers does.
   */
  public static void injectConfigsProvider(
      TimeLineFragment instance, Provider<AppConfigsProvider> configsProviderProvider) {
    instance.appConfigsProvider = configsProviderProvider.get();
  }

  public static void injectAppSettingsProvider(
      TimeLineFragment instance, Provider<AppSettingsProvider> appSettingsProvider) {
    instance.appSettingsProvider = appSettingsProvider.get();
  }

  public static void injectUserAttendeeProvider(
      TimeLineFragment instance, Provider<UserAttendeeProvider> userAttendeeProvider) {
    instance.userAttendeeProvider = userAttendeeProvider.get();
  }

  public static void injectUserProfileProvider(
      TimeLineFragment instance, Provider<UserProfileProvider> userProfileProvider) {
    instance.userProfileProvider = userProfileProvider.get();
  }

  public static void injectMKeenHelper(
      TimeLineFragment instance, Provider<KeenHelper> mKeenHelperProvider) {
    instance.keenHelper = mKeenHelperProvider.get();
  }

  public static void injectMFlowUtils(
      TimeLineFragment instance, Provider<FlowUtils> mFlowUtilsProvider) {
    instance.flowUtils = mFlowUtilsProvider.get();
  }

  public static void injectMLocalTimelineManager(
      TimeLineFragment instance, Provider<LocalTimelineManager> mLocalTimelineManagerProvider) {
    instance.localTimelineManager = mLocalTimelineManagerProvider.get();
  }

  public static void injectAppearanceCursor(
      TimeLineFragment instance, Provider<Cursor<AppearanceSettings.State>> appearanceCursorProvider) {
    instance.appearanceCursor = appearanceCursorProvider.get();
  }

  public static void injectMPollsReactiveDataset(
      TimeLineFragment instance,
      Provider<TimelinePollsReactiveDataset> mPollsReactiveDatasetProvider) {
    instance.pollsReactiveDataset = mPollsReactiveDatasetProvider.get();
  }

  public static void injectRpcApi(
      TimeLineFragment instance, Provider<RpcApi> rpcApiProvider) {
    instance.rpcApi = rpcApiProvider.get();
  }

  public static void injectConfigProvider(
      TimeLineFragment instance, Provider<AppConfigsProvider> configProviderProvider) {
    instance.configProvider = configProviderProvider.get();
  }

  public static void injectAppColorsCursor(
      TimeLineFragment instance, Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider) {
    instance.appColorsCursor = appColorsCursorProvider.get();
  }
}
