/*
 * Registers an object with the default EventBus only when its class or a superclass declares an
 * @Subscribe method, since EventBus refuses subscribers that have none. unregister does nothing
 * for objects that are not registered, so page bases may call both without checks.
 */
package com.valvatro.minisolibrary.utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * 页面基类用：类中有 @Subscribe 方法时自动注册 / 注销 EventBus
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        // The isRegistered check makes repeated onStart calls harmless; the reflective scan still
        // runs on each call.
        if (hasSubscribeMethod(subscriber.getClass()) && !EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    private static boolean hasSubscribeMethod(Class<?> clazz) {
        // The walk skips framework classes whose names start with "android." and ends after
        // Object.
        for (Class<?> c = clazz; c != null && !c.getName().startsWith("android."); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
