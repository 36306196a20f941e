/*
 * Holds the ad-space config and one provider per platform, and answers each slot request with a
 * fresh SlotFetcher. The config is first parsed from a JSON string and later replaced by SlotTask
 * through ConfigCallback, which persists it using toJson. Impressions are timed per space and
 * platform in a static map that SlotFetcher reads to enforce show intervals, and both clicks and
 * impressions are reported through PromotionApi. The device id is computed on a background thread
 * and cached; it needs setAppContext to have run first.
 */
package com.valnezo.ads;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.valnezo.promotion2.PromotionApi;
import com.valnezo.ad.AdItem;
import com.valnezo.ad.AdProvider;
import com.valnezo.ad.encoded.EncodedAdProvider;
import com.valnezo.ad.material.MaterialProvider;
import com.valnezo.ad.signed.SignedAdProvider;
import com.valnezo.core.ActionCallback;
import com.valnezo.core.ResourceConsumer;
import com.valnezo.a.codec.CodecUtils;
import com.valnezo.a.codec.CollectionUtils;
import com.valnezo.json.wrap.JsonArrayBuilder;
import com.valnezo.net.auth.AppIdentityProvider;
import com.valnezo.ads.space.AdSlot;
import com.valnezo.ads.space.AdSpace;
import com.valnezo.core.task.TaskScheduler;
import com.valnezo.core.task.WeakResource;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class SlotManager {
	/**
	 * Static and set by setAppContext; it is read only to obtain the telephony service.
	 */
	private static Context appContext;
	public final HashMap<AdSlot.Platform, AdProvider> handlers = new HashMap<>();

	Map<AdSpace.SpaceKey, AdSpace> config;

	/**
	 * Time in milliseconds of the last impression per space and platform. It is shared by all
	 * instances and written only for STORE_PAGE.
	 */
	static final HashMap<AdSpace.SpaceKey, HashMap<AdSlot.Platform, Long>> lastShowTimes = new HashMap<>();
	private DeviceId deviceId;

	/**
	 * Malformed JSON leaves config null, so requestSlot fails with 404 until a config load sets
	 * it.
	 */
	public SlotManager(String json) {
		try {
			JSONArray jsonArray = new JSONArray(json);
			config = CollectionUtils.toKeyedMap(PromotionApi.parseList(jsonArray));
		} catch (Exception e) {
			e.printStackTrace();
		}

		handlers.put(AdSlot.Platform.TUIA, new EncodedAdProvider(this));
		handlers.put(AdSlot.Platform.BXM, new MaterialProvider(this));
		handlers.put(AdSlot.Platform.DOUMENG, new SignedAdProvider(this));
	}

	public void reportClick(AppIdentityProvider appIdentityProvider, AdSpace.SpaceKey space, AdSlot slot,
			AdItem ad) {
		AdProvider handler = handlers.get(slot.platform);
		String url = handler != null ? handler.buildReportUrl(ad) : null;
		// Event type 1 marks a click and 0 an impression, as in reportImpression. The URL is null
		// when the platform has no provider.
		PromotionApi.reportEvent(appIdentityProvider, slot.platform, slot.adslotId, 1, url, space.getName());
	}

	public void notifyHandlers(String deviceId) {
		for (AdProvider p : handlers.values()) {
			p.setDeviceId(deviceId);
		}
	}

	private void initDeviceId(ResourceConsumer task) {
		// Once computed, the cached id is handed out again without querying the telephony service.
		if (deviceId != null) {
			task.useResource(deviceId);
		} else {
			TelephonyManager tm;
			String txt = null;
			try {
				tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
				try {
					txt = tm.getDeviceId();
				} catch (Exception ex) {
					ex.printStackTrace();
					// On API level 26 and above, getImei and then getMeid are tried when
					// getDeviceId throws.
					if (Build.VERSION.SDK_INT >= 26) {
						txt = tm.getImei();
						if (txt == null) {
							txt = tm.getMeid();
						}
					}
				}
				// The raw identifier is replaced by its 32-hex-digit MD5, and a missing identifier
				// becomes "". A DeviceId is built and delivered even after a caught exception.
				txt = txt != null ? CodecUtils.md5(txt) : "";
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			deviceId = new DeviceId(txt);
			task.useResource(deviceId);
		}
	}

	/**
	 * Holds its SlotManager through WeakResource and, once given an AppIdentityProvider, loads the
	 * promotion config into that manager. When onResourceGone is called, it runs the supplied
	 * Runnable.
	 */
	public static class SlotTask extends WeakResource<SlotManager> implements ResourceConsumer {
		final Context appContext;
		final ActionCallback listener;
		private final Runnable callback;

		public SlotTask(Context appContext, SlotManager delegate, ActionCallback listener, Runnable callback) {
			super(delegate);
			this.appContext = appContext;
			this.listener = listener;
			this.callback = callback;
		}

		@Override
		public void useResource(Object obj) {
			// The resource must be an AppIdentityProvider, or the cast fails.
			loadConfig((AppIdentityProvider) obj);
		}

		public void loadConfig(AppIdentityProvider appIdentityProvider) {
			withResource(slotManager -> fetchSlot(appIdentityProvider, slotManager));
		}

		private void fetchSlot(AppIdentityProvider appIdentityProvider, SlotManager slotManager) {
			PromotionApi.fetchPromotionConfig(appIdentityProvider, new ConfigCallback(this, slotManager));
		}

		@Override
		protected void onResourceGone() {
			callback.run();
		}
	}

	public void requestSlot(AdSpace.SpaceKey spaceKey, SlotCallback callback) {
		Map<AdSpace.SpaceKey, AdSpace> config = this.config;
		AdSpace adSpace;
		// Fails at once with 404 when there is no config, no space for the key, or no platforms in
		// the space. Otherwise each request gets its own fetcher, so the request counts of
		// separate requests stay apart.
		if (config != null && (adSpace = config.get(spaceKey)) != null && adSpace.platforms != null) { new SlotFetcher(callback).fetch(adSpace, this); } else {
			callback.onFailure(404, "No slot found.");
		}
	}

	public void reportImpression(AppIdentityProvider appIdentityProvider, AdSpace.SpaceKey spaceKey, AdSlot slot,
			AdItem ad) {
		// Only STORE_PAGE impressions are timed, so only that space's show interval can block a
		// request.
		if (spaceKey == AdSpace.SpaceKey.STORE_PAGE) {
			HashMap<AdSlot.Platform, Long> map = lastShowTimes.get(spaceKey);
			if (map == null) {
				map = new HashMap<>();
				lastShowTimes.put(spaceKey, map);
			}
			map.put(slot.platform, System.currentTimeMillis());
		}
		AdProvider handler = handlers.get(slot.platform);
		String url = handler != null ? handler.buildUrl(ad) : null;
		PromotionApi.reportEvent(appIdentityProvider, slot.platform, slot.adslotId, 0, url, spaceKey.getName());
	}

	public void initDeviceIdAsync(ResourceConsumer<DeviceId> task) {
		// Runs off the calling thread; task receives either the cached DeviceId or a newly built
		// one.
		TaskScheduler.runOnBackground(() -> initDeviceId(task));
	}

	public JSONArray toJson() {
		// Returns null before any config exists, which ConfigCallback then stores as null.
		if (config == null) {
			return null;
		}
		JsonArrayBuilder array = new JsonArrayBuilder();
		for (AdSpace s : config.values()) {
			array.addSerializable(s);
		}
		return array.array;
	}

	public static void setAppContext(Context context) {
		SlotManager.appContext = context;
	}
}
