/*
 * Wraps one device id string and can only be constructed inside this package.
 */
package com.valnezo.ads;

public class DeviceId {
	public final String deviceId;

   DeviceId(String deviceId) {
	    this.deviceId = deviceId;
    }
}
