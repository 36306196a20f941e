package com.valnezo.core.data;

/**
 * Builds one value from one argument.
 */
public interface Constructor<T, A> {
    T construct(A argument) throws Exception;
}
