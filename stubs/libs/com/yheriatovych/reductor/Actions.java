/* Stand-in for the reductor library (com.yheriatovych.reductor), written from the app's calls: no registry serves it. */
package com.yheriatovych.reductor;

import com.yheriatovych.reductor.annotations.ActionCreator;

import java.lang.reflect.Proxy;

public final class Actions {

    private Actions() {
    }

    /**
     * The creator's checked-in Outer$Inner_AutoImpl when there is one, else one that builds
     * Action(type of the method's @ActionCreator.Action, arguments).
     */
    public static <T> T from(Class<T> creator) {
        try {
            return creator.cast(Class.forName(creator.getName() + "_AutoImpl", true, creator.getClassLoader())
                    .getDeclaredConstructor().newInstance());
        } catch (ClassNotFoundException noAutoImpl) {
            return creator.cast(Proxy.newProxyInstance(creator.getClassLoader(), new Class<?>[]{creator},
                    (proxy, method, args) -> Action.a(method.getAnnotation(ActionCreator.Action.class).value(),
                            args == null ? new Object[0] : args)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
