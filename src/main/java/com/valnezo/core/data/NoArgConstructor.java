package com.valnezo.core.data;

/**
 * Supplies a default value.
 */
public interface NoArgConstructor<T> {
    T construct();
}
