// Stand-in for Fresco's Supplier (com.facebook.common.internal.Supplier): supplies a value on demand.
package com.facebook.common.internal;

public interface Supplier<T> {
    T get();
}
