/*
 * Holds one final value, readable only by subclasses through getValue.
 */
package com.valnezo.a.codec;

public class ValueHolder<Value> {
    private final Value value;

    protected Value getValue() {
        return value;
    }

    public ValueHolder(Value value) {
        this.value = value;
    }
}
