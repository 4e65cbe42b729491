/*
 * Supplies the send epic. Each get() takes an RpcApi from the provider, builds a fresh epic
 * through Epics.send and fails if the result is null. create is a static shorthand for the
 * constructor.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageManagement_Epics_SendFactory implements Factory<GlobalAppEpic> {
    private final MessageManagement.Epics module;
    private final Provider<RpcApi> rpcApiProvider;

    public MessageManagement_Epics_SendFactory(MessageManagement.Epics module, Provider<RpcApi> rpcApiProvider) {
        this.module = module;
        this.rpcApiProvider = rpcApiProvider;
    }

    @Override
    public GlobalAppEpic get() {
        return Preconditions.checkNotNull(
                module.send(rpcApiProvider.get()), 
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GlobalAppEpic> create(MessageManagement.Epics module, Provider<RpcApi> rpcApiProvider) {
        return new MessageManagement_Epics_SendFactory(module, rpcApiProvider);
    }
}
