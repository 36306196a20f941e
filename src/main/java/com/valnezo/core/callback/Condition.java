/*
 * Single-method check that reports whether a condition currently holds.
 */
package com.valnezo.core.callback;

public interface Condition {
    boolean isSatisfied();
}
