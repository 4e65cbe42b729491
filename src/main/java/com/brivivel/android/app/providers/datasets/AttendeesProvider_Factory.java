/*
 * Supplies AttendeesProvider instances to Dagger's graph by keeping a provider for the attendees
 * cursor and one for the dispatcher, and calling both each time get() builds a new instance.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.Attendees;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new AttendeesProvider from what the providers return at that moment.
 */
public final class AttendeesProvider_Factory implements Factory<AttendeesProvider> {
  private final Provider<Cursor<Attendees.State>> attendeesCursorProvider;
  private final Provider<Dispatcher> dispatcherProvider;

  public AttendeesProvider_Factory(
      Provider<Cursor<Attendees.State>> attendeesCursorProvider,
      Provider<Dispatcher> dispatcherProvider) {
    // Only checked when assertions are enabled; otherwise a null provider surfaces as a
    // NullPointerException in get().
    assert attendeesCursorProvider != null;
    this.attendeesCursorProvider = attendeesCursorProvider;
    assert dispatcherProvider != null;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AttendeesProvider get() {
    // The cursor goes first and the dispatcher second, unlike AppSettingsProvider's order;
    // swapping them here would not compile.
    return new AttendeesProvider(
        attendeesCursorProvider.get(),
        dispatcherProvider.get());
  }

  /**
   * Same as calling the constructor, typed as Factory.
   */
  public static Factory<AttendeesProvider> create(
      Provider<Cursor<Attendees.State>> attendeesCursorProvider,
      Provider<Dispatcher> dispatcherProvider) {
    return new AttendeesProvider_Factory(attendeesCursorProvider, dispatcherProvider);
  }
}
