/*
 * Turns a BQMMEventParam into the map that becomes an event's JSON parameters, and starts the
 * identity lookup that has to finish before an event is saved. Only fields that were set are
 * copied: values of -1 or below (depending on the field), empty strings and null objects are left
 * out. submitIdentifiedEvent hands the event to an EventIdentityCallback through the provider that
 * SdkManager passes to its lambda.
 */
package com.ixdetec.bqmmsdk.event;

import android.text.TextUtils;

import com.valnezo.net.auth.AppIdentityProvider;
import com.valnezo.sdk.SdkManager;
import com.ixdetec.sop.api.models.open.forms.BQMMEvent;
import com.ixdetec.sop.api.models.open.forms.BQMMEventParam;

import java.util.HashMap;

public class EventHelper {
    public static HashMap<String, ?> buildParamMap(BQMMEventParam eventParam) {
        // Any exception, including one from a null eventParam, is caught below and the map built
        // so far is returned, so a null argument yields an empty map.
        HashMap<String, Object> paramMap = new HashMap<>();
        try {
            // index, promotion and count are omitted only at exactly -1, so -2 would be sent.
            // play_time and fullScreen below drop any negative value.
            if (eventParam.getIndex() != -1) {
                paramMap.put("index", eventParam.getIndex());
            }
            if (!TextUtils.isEmpty(eventParam.getDuration())) {
                paramMap.put("duration", eventParam.getDuration());
            }
            if (!TextUtils.isEmpty(eventParam.getEmojiCode())) {
                paramMap.put("emojiCode", eventParam.getEmojiCode());
            }
            if (!TextUtils.isEmpty(eventParam.getEmojiId())) {
                paramMap.put("emojiId", eventParam.getEmojiId());
            }
            if (!TextUtils.isEmpty(eventParam.getIsNew())) {
                paramMap.put("isNew", eventParam.getIsNew());
            }
            if (!TextUtils.isEmpty(eventParam.getPackageId())) {
                paramMap.put("packageId", eventParam.getPackageId());
            }
            if (eventParam.getPromotion() != -1) {
                paramMap.put("promotion", eventParam.getPromotion());
            }
            if (!TextUtils.isEmpty(eventParam.getCategoryId())) {
                paramMap.put("categoryId", eventParam.getCategoryId());
            }

            if (!TextUtils.isEmpty(eventParam.getUnicodeString())) {
                paramMap.put("unicodeString", eventParam.getUnicodeString());
            }
            if (!TextUtils.isEmpty(eventParam.getKeyword())) {
                paramMap.put("keyword", eventParam.getKeyword());
            }
            if (!TextUtils.isEmpty(eventParam.getGifId())) {
                paramMap.put("gifId", eventParam.getGifId());
            }
            if (eventParam.getCount() != -1) {
                paramMap.put("count", eventParam.getCount());
            }

            // The keys below mix underscores and camel case (session_id, fullScreen). Change them
            // only together with whatever reads the stored JSON.
            if (!TextUtils.isEmpty(eventParam.getSessionId())) {
                paramMap.put("session_id", eventParam.getSessionId());
            }
            if (eventParam.getPlayTime() > -1) {
                paramMap.put("play_time", eventParam.getPlayTime());
            }
            if (eventParam.getFullscreen() > -1) {
                paramMap.put("fullScreen", eventParam.getFullscreen());
            }
            if (eventParam.getVideoDetailUrl() != null) {
                paramMap.put("video_detail_url", eventParam.getVideoDetailUrl());
            }
            if (eventParam.getUrl() != null) {
                paramMap.put("url", eventParam.getUrl());
            }
            if (eventParam.getType() != null) {
                paramMap.put("type", eventParam.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paramMap;
    }

    public static void submitIdentifiedEvent(BQMMEvent event) {
        // Nothing is stored here. The event reaches EventStore only if the identity request later
        // reports a value.
        SdkManager.runWithResource(provider -> sendWithIdentity(event, provider));
    }

    private static void sendWithIdentity(BQMMEvent event, AppIdentityProvider identityProvider) {
        // 获取用户身份识别。
        identityProvider.requestAuth(new EventIdentityCallback(event));
    }
}
