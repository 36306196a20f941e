/*
 * Builds a read-only map from a collection, keyed by each element's getKey. When two elements
 * share a key, the later one in iteration order wins.
 */
package com.valnezo.a.codec;

import com.valnezo.core.callback.Keyed;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CollectionUtils {
    public static <Key, Data extends Keyed<Key>> Map<Key, Data> toKeyedMap(Collection<Data> objects) {
        Map<Key, Data> map = new HashMap<>(objects.size());
        for (Data obj : objects) {
            map.put(obj.getKey(), obj);
        }
        return Collections.unmodifiableMap(map);
    }
}
