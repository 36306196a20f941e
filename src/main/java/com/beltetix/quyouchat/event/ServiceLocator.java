package com.beltetix.quyouchat.event;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out one shared instance per service type. An interface is served by its app
 * implementation (GiftSource by GiftManager, PayService by PayManagerImpl, PayListener by
 * PayListenerHub); a concrete class by an instance of itself. The first getService creates the
 * instance; register() puts another one in place.
 */
public class ServiceLocator {

    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    /** Interface name → implementation class name. */
    private static final Map<String, String> IMPLEMENTATIONS = new HashMap<>();

    static {
        IMPLEMENTATIONS.put("com.beltetix.quyouchat.gift.GiftSource", "com.beltetix.quyouchat.gift.GiftManager");
        IMPLEMENTATIONS.put("com.beltetix.quyouchat.event.pay.PayService", "com.beltetix.quyouchat.payment.PayManagerImpl");
        IMPLEMENTATIONS.put("com.beltetix.quyouchat.event.pay.PayListener", "com.beltetix.quyouchat.payment.PayListenerHub");
    }

    private ServiceLocator() {
    }

    public static <T> void register(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> type) {
        Object service = SERVICES.get(type);
        if (service == null) {
            service = create(type);
            SERVICES.put(type, service);
        }
        return (T) service;
    }

    private static Object create(Class<?> type) {
        try {
            String impl = IMPLEMENTATIONS.get(type.getName());
            Class<?> cls = impl != null ? Class.forName(impl) : type;
            return cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no service for " + type.getName(), e);
        }
    }
}
