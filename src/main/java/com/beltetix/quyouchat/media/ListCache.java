/*
 * Stores lists as JSON strings in the AppConfig preferences and reads them back with Gson. A
 * hand-made ParameterizedType describing List of elementClass tells Gson which class to build for
 * each element.
 */
package com.beltetix.quyouchat.media;

import com.google.gson.Gson;
import com.beltetix.quyouchat.app2.AppConfig;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 数据缓存工具类
 */
public class ListCache {
    /**
     * 从缓存中取出列表，elementClass为隶属的类型
     */
    public static <T> List<T> getCachedList(String key, Class elementClass) {
        List<T> list;
        ParameterizedType type;
        String result = (String) AppConfig.getInstance().getPrefs().get(key, "");
        type = new ListParameterizedType(elementClass);
        list = new Gson().fromJson(result, type);
        // A null result from Gson, as with an empty stored string, becomes an empty mutable list.
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }
    /**
     * 将列表写入缓存
     */
    public static void putCachedList(String key, List<?> list) {
        // A null list leaves any existing cached value untouched.
        if (list == null)
            return;
        String json = new Gson().toJson(list);
        AppConfig.getInstance().getPrefs().put(key, json);
    }
    /**
     * Describes List<elementClass> with no owner type, which is the form Gson needs to build typed
     * elements.
     */
    private static  class ListParameterizedType implements ParameterizedType {
        Class elementClass;
        public ListParameterizedType(Class elementClass) {
            this.elementClass = elementClass;
        }
        @Override
        public Type[] getActualTypeArguments() {
            return new Type[] { elementClass };
        }

        @Override
        public Type getOwnerType() {
            return null;
        }

        @Override
        public Type getRawType() {
            return List.class;
        }
    }
}
