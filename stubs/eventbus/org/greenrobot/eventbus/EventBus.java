// Stand-in for EventBus 3 (org.greenrobot.eventbus.EventBus).
// register() finds the subscriber's public one-argument @Subscribe methods; post() delivers the
// event to every registered method whose parameter type accepts it, on the thread its ThreadMode
// names (MAIN: the main looper, at once when already on it).
package org.greenrobot.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventBus {

    private static volatile EventBus defaultInstance;

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final Class<?> eventType;
        final ThreadMode threadMode;
        final int priority;
        volatile boolean active = true;

        Subscription(Object subscriber, Method method, Subscribe subscribe) {
            this.subscriber = subscriber;
            this.method = method;
            this.eventType = method.getParameterTypes()[0];
            this.threadMode = subscribe.threadMode();
            this.priority = subscribe.priority();
        }
    }

    private final Map<Object, List<Subscription>> subscriptionsBySubscriber = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public EventBus() {
    }

    public void register(Object subscriber) {
        List<Subscription> found = new ArrayList<>();
        for (Class<?> type = subscriber.getClass(); type != null && !isSystemClass(type.getName());
             type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null) {
                    continue;
                }
                int modifiers = method.getModifiers();
                if (!Modifier.isPublic(modifiers) || Modifier.isStatic(modifiers) || Modifier.isAbstract(modifiers)
                        || method.getParameterTypes().length != 1) {
                    throw new EventBusException("@Subscribe method " + type.getName() + "." + method.getName()
                            + " must be public, non-static, non-abstract and take one event");
                }
                if (!overridden(found, method)) {
                    found.add(new Subscription(subscriber, method, subscribe));
                }
            }
        }
        if (found.isEmpty()) {
            throw new EventBusException("Subscriber " + subscriber.getClass()
                    + " and its super classes have no public methods with the @Subscribe annotation");
        }
        synchronized (this) {
            if (subscriptionsBySubscriber.containsKey(subscriber)) {
                throw new EventBusException("Subscriber " + subscriber.getClass() + " already registered");
            }
            found.sort((a, b) -> Integer.compare(b.priority, a.priority));
            subscriptionsBySubscriber.put(subscriber, found);
        }
    }

    private static boolean overridden(List<Subscription> found, Method method) {
        for (Subscription s : found) {
            if (s.method.getName().equals(method.getName()) && s.eventType == method.getParameterTypes()[0]) {
                return true;
            }
        }
        return false;
    }

    private static boolean isSystemClass(String name) {
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.") || name.startsWith("kotlin.");
    }

    public synchronized boolean isRegistered(Object subscriber) {
        return subscriptionsBySubscriber.containsKey(subscriber);
    }

    public synchronized void unregister(Object subscriber) {
        List<Subscription> removed = subscriptionsBySubscriber.remove(subscriber);
        if (removed != null) {
            for (Subscription s : removed) {
                s.active = false;
            }
        }
    }

    public void post(Object event) {
        List<Subscription> targets = new ArrayList<>();
        synchronized (this) {
            for (List<Subscription> list : subscriptionsBySubscriber.values()) {
                for (Subscription s : list) {
                    if (s.eventType.isInstance(event)) {
                        targets.add(s);
                    }
                }
            }
        }
        targets.sort((a, b) -> Integer.compare(b.priority, a.priority));
        boolean isMainThread = Looper.getMainLooper() == Looper.myLooper();
        for (Subscription s : targets) {
            switch (s.threadMode) {
                case MAIN:
                    if (isMainThread) {
                        invoke(s, event);
                    } else {
                        mainHandler.post(() -> invoke(s, event));
                    }
                    break;
                case MAIN_ORDERED:
                    mainHandler.post(() -> invoke(s, event));
                    break;
                case BACKGROUND:
                    if (isMainThread) {
                        executor.execute(() -> invoke(s, event));
                    } else {
                        invoke(s, event);
                    }
                    break;
                case ASYNC:
                    executor.execute(() -> invoke(s, event));
                    break;
                default:
                    invoke(s, event);
                    break;
            }
        }
    }

    private void invoke(Subscription s, Object event) {
        if (!s.active) {
            return;
        }
        try {
            s.method.setAccessible(true);
            s.method.invoke(s.subscriber, event);
        } catch (InvocationTargetException e) {
            // As the library does by default: a subscriber's exception is logged, not rethrown.
            android.util.Log.e("EventBus", "Could not dispatch event: " + event.getClass()
                    + " to subscribing class " + s.subscriber.getClass(), e.getCause());
        } catch (IllegalAccessException e) {
            throw new EventBusException("Invoking subscriber failed", e);
        }
    }
}
