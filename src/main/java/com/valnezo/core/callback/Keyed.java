/*
 * Exposes a key, by which JsonWrapper and CollectionUtils index objects into maps.
 */
package com.valnezo.core.callback;

public interface Keyed<K> {
    K getKey();
}
