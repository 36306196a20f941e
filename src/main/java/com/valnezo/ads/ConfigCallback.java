/*
 * Installs a loaded ad-space config on the manager, stores its JSON text in preferences, then
 * notifies the task's listener. On failure the stored text is cleared before the listener receives
 * the error code and message.
 */
package com.valnezo.ads;

import com.valnezo.core.SuccessCallback;
import com.valnezo.core.data.prefs.PreferenceStore;
import com.valnezo.ads.space.AdSpace;

import java.util.Map;

import org.json.JSONArray;

class ConfigCallback implements SuccessCallback {
	final SlotManager.SlotTask owner;
	final SlotManager manager;

	ConfigCallback(SlotManager.SlotTask owner, SlotManager manager) {
		this.owner = owner;
		this.manager = manager;
	}

	public void onConfigLoaded(Map<AdSpace.SpaceKey, AdSpace> config) {
		manager.config = config;
		// toJson returns null when the manager has no config, and null is then what gets stored.
		JSONArray array = manager.toJson();
		new PreferenceStore(owner.appContext).putString(PreferenceStore.Key.AD_CONFIG_TEXT,
				array != null ? array.toString() : null);
		owner.listener.invoke();
	}

	@Override
	public void onFailure(int code, String msg) {
		new PreferenceStore(owner.appContext).putString(PreferenceStore.Key.AD_CONFIG_TEXT, null);
		owner.listener.onFailure(code, msg);
	}

	@Override
	public void onSuccess(Object obj) {
		// The success payload must be the space-keyed map, or the cast fails.
		onConfigLoaded((Map<AdSpace.SpaceKey, AdSpace>) obj);
	}
}
