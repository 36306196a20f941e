package com.ixdetec.bqmmsdk.core;

/**
 * Listener of SDK events; it declares no methods (EmptyListener implements it as is).
 */
public interface SdkListener {
}
