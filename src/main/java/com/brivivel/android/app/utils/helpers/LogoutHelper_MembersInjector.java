/*
 * Fills a LogoutHelper's injected fields from two providers, taking a fresh value from each
 * provider on every injection. The static factory builds the injector from the providers.
 * injectMembers then rejects a null target and sets dispatcher before persister.
 */
package com.brivivel.android.app.utils.helpers;

import com.brivivel.android.app.persistance.Persister;
import com.yheriatovych.reductor.Dispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutHelper_MembersInjector implements MembersInjector<LogoutHelper> {
  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<Persister> persisterProvider;

  public LogoutHelper_MembersInjector(
      Provider<Dispatcher> dispatcherProvider, Provider<Persister> persisterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is accepted
    // here and fails later, inside injectMembers.
    assert dispatcherProvider != null;
    this.dispatcherProvider = dispatcherProvider;
    assert persisterProvider != null;
    this.persisterProvider = persisterProvider;
  }

  public static MembersInjector<LogoutHelper> create(
      Provider<Dispatcher> dispatcherProvider, Provider<Persister> persisterProvider) {
    return new LogoutHelper_MembersInjector(dispatcherProvider, persisterProvider);
  }

  @Override
  public void injectMembers(LogoutHelper instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dispatcher = dispatcherProvider.get();
    instance.persister = persisterProvider.get();
  }
}
