/*
 * Supplies the epic that saves messages after updates. Each get() takes a Persister from the
 * provider, builds a fresh epic through Epics.onMessagesUpdated and fails if the result is null.
 * create is a static shorthand for the constructor.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.persistance.Persister;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageCaching_Epics_OnMessagesUpdatedFactory implements Factory<GlobalAppEpic> {
    private final MessageCaching.Epics module;
    private final Provider<Persister> persisterProvider;

    public MessageCaching_Epics_OnMessagesUpdatedFactory(MessageCaching.Epics module, Provider<Persister> persisterProvider) {
        this.module = module;
        this.persisterProvider = persisterProvider;
    }

    @Override
    public GlobalAppEpic get() {
        return Preconditions.checkNotNull(
                module.onMessagesUpdated(persisterProvider.get()), 
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GlobalAppEpic> create(MessageCaching.Epics module, Provider<Persister> persisterProvider) {
        return new MessageCaching_Epics_OnMessagesUpdatedFactory(module, persisterProvider);
    }

    /**
     * Calls onMessagesUpdated directly with the given Persister, without the provider or the null
     * check.
     */
    public static GlobalAppEpic proxyOnMessagesUpdated(MessageCaching.Epics instance, Persister persister) {
        return instance.onMessagesUpdated(persister);
    }
}
