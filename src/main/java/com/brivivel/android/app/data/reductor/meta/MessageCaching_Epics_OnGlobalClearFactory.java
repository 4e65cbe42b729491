/*
 * Supplies the epic that clears the message cache. Each get() takes a Persister from the provider,
 * passes it to Epics.onGlobalClear and returns the result, failing if that result is null. A fresh
 * epic is built on every call, and create is a static shorthand for the constructor.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.persistance.Persister;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageCaching_Epics_OnGlobalClearFactory implements Factory<GlobalAppEpic> {
    private final MessageCaching.Epics module;
    private final Provider<Persister> persisterProvider;

    public MessageCaching_Epics_OnGlobalClearFactory(MessageCaching.Epics module, Provider<Persister> persisterProvider) {
        this.module = module;
        this.persisterProvider = persisterProvider;
    }

    @Override
    public GlobalAppEpic get() {
        return Preconditions.checkNotNull(
                module.onGlobalClear(persisterProvider.get()), 
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GlobalAppEpic> create(MessageCaching.Epics module, Provider<Persister> persisterProvider) {
        return new MessageCaching_Epics_OnGlobalClearFactory(module, persisterProvider);
    }
}
