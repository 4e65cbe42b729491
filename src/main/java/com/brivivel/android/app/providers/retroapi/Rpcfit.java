/*
 * Turns an API interface into a dynamic proxy in which every method not declared by Object becomes
 * a JSON-RPC call through one RequestManager, under one fixed event id. Arguments become JSON
 * trees keyed by parameter name. The call is wrapped in a Completable, Single or Observable
 * subscribed on the io scheduler, so nothing is sent until something subscribes.
 */
package com.brivivel.android.app.providers.retroapi;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.schedulers.Schedulers;

/**
 * Builds an RpcApi whose methods are JSON-RPC calls: the method's name is the call's method,
 * its parameters (compiled with -parameters) are the named params, and the result is read into
 * the type that the returned Single or Observable carries. Calls run on the io scheduler.
 */
public class Rpcfit {

    private final String eventId;
    private final RequestManager requestManager;

    public Rpcfit(String eventId, RequestManager requestManager) {
        this.eventId = eventId;
        this.requestManager = requestManager;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> api) {
        // Object methods such as equals, hashCode and toString run on this Rpcfit instead of going
        // to the server.
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api},
                (proxy, method, args) -> method.getDeclaringClass() == Object.class
                        ? method.invoke(this, args)
                        : call(method, args));
    }

    private Object call(Method method, Object[] args) {
        ObjectMapper mapper = requestManager.mapper();
        ObjectNode params = mapper.createObjectNode();
        // args is null for a method without parameters, which gives empty params; names come from
        // reflection, so without -parameters they read arg0, arg1 and so on.
        for (int i = 0; args != null && i < args.length; i++) {
            params.set(method.getParameters()[i].getName(), mapper.valueToTree(args[i]));
        }
        Type returned = method.getGenericReturnType();
        // A Completable call sends the request and drops its result.
        if (returned == Completable.class) {
            return Completable.fromCallable(() -> requestManager.execute(eventId, method.getName(), params))
                    .subscribeOn(Schedulers.io());
        }
        // Any other return type must be parameterized, such as Single<StreamResponse<Attendee>>;
        // its first type argument becomes the Jackson type that the result is read into.
        ParameterizedType rxType = (ParameterizedType) returned;
        JavaType resultType = mapper.getTypeFactory().constructType(rxType.getActualTypeArguments()[0]);
        Single<Object> single = Single.fromCallable(() -> {
            JsonNode result = requestManager.execute(eventId, method.getName(), params);
            // A missing or JSON null result gives null instead of being read into the type.
            return result == null || result.isNull() ? null : mapper.readerFor(resultType).readValue(result);
        }).subscribeOn(Schedulers.io());
        // An Observable return emits the one result once.
        return rxType.getRawType() == Observable.class ? single.toObservable() : single;
    }
}
