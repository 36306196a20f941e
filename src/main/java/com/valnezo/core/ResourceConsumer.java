package com.valnezo.core;

/**
 * ResourceConsumer receives a resource to use.
 */
public interface ResourceConsumer<T> {

    /**
     * Hands over a resource of type T for the consumer to use.
     */
    public void useResource(T resource);

}
