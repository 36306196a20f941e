package com.valnezo.core;

/**
 * A failure, or one value: the same contract as ValueCallback2.
 */
public interface ValueCallback<T> extends ValueCallback2<T> {
}
