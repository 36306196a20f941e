package com.valnezo.net.auth;

import com.valnezo.core.callback.Condition;

/**
 * This interface represents logical user identification which is used
 * to check if a request coming from the device is legitimate. An Identity
 * is usually provided by, or represents an open ID associated to a registered
 * user on the backend server.
 *
 * It's also a Condition so all network connections (under control of an AuthClient)
 * would be blocked until it gets satisfied.
 */
public interface Identity extends Condition {}
