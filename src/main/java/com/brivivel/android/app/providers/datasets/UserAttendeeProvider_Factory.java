/*
 * Supplies UserAttendeeProvider instances to Dagger's graph. get() takes a dispatcher and a cursor
 * from the stored providers and passes them to the constructor, and a static method builds one
 * from ready values.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.UserAttendee;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new UserAttendeeProvider from what the providers return at that moment.
 */
public final class UserAttendeeProvider_Factory implements Factory<UserAttendeeProvider> {
  private final Provider<Dispatcher> dispatcherProvider;
  private final Provider<Cursor<UserAttendee.State>> userAttendeeCursorProvider;

  public UserAttendeeProvider_Factory(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<UserAttendee.State>> userAttendeeCursorProvider) {
    // Checked only with assertions enabled; otherwise a null provider surfaces in get().
    assert dispatcherProvider != null;
    this.dispatcherProvider = dispatcherProvider;
    assert userAttendeeCursorProvider != null;
    this.userAttendeeCursorProvider = userAttendeeCursorProvider;
  }

  @Override
  public UserAttendeeProvider get() {
    // Dispatcher first, then cursor, matching UserAttendeeProvider's constructor.
    return new UserAttendeeProvider(
        dispatcherProvider.get(),
        userAttendeeCursorProvider.get());
  }

  public static Factory<UserAttendeeProvider> create(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<UserAttendee.State>> userAttendeeCursorProvider) {
    // Wraps both providers in a new factory typed as Factory.
    return new UserAttendeeProvider_Factory(dispatcherProvider, userAttendeeCursorProvider);
  }

  public static UserAttendeeProvider newUserAttendeeProvider(
      Dispatcher dispatcher, Cursor<UserAttendee.State> userAttendeeCursor) {
    // Direct construction for callers that already hold the dispatcher and cursor.
    return new UserAttendeeProvider(dispatcher, userAttendeeCursor);
  }
}
