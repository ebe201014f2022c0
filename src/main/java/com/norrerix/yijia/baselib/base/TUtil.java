/*
 * Reads the type arguments of the instance's direct generic superclass and instantiates the
 * requested one through its no-argument constructor, returning null instead of throwing.
 */
package com.norrerix.yijia.baselib.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the model or presenter named by a generic parameter of the subclass.
 */
public class TUtil {
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object instance, int i) {
        // Only the direct superclass is read: a class extending AppBaseActivity<MainModel,
        // MainPresenter> works, but a subclass of that class sees a non-parameterized superclass
        // and gets null.
        Type type = instance.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type[] args = ((ParameterizedType) type).getActualTypeArguments();
        if (i >= args.length || !(args[i] instanceof Class)) {
            return null;
        }
        try {
            // Needs an accessible no-argument constructor; any failure to instantiate returns
            // null.
            return ((Class<T>) args[i]).newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
