/*
 * Single-method callback that delivers a true or false result.
 */
package com.valnezo.search;

public interface BooleanCallback {
    void result(boolean value);
}
