package com.valnezo.store;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.valnezo.sdk.SdkFacade;
import com.valnezo.sdk.constant.DTGender;
import com.valnezo.sdk.widget.DTImageView;
import com.valnezo.store.visible.messaging.DTStoreSendMessageListener;
import com.valnezo.store.widget.DTStoreEditView;
import com.valnezo.store.widget.DTStoreKeyboard;

import org.json.JSONObject;

/**
 * The store SDK's entry points called by the app: configuration (app id and secret, user), the
 * keyboard, input box and sender of the chat screen, the GIF search popup, the app's unicode
 * emoji images, and loading a GIF message's image. It passes the calls to the store
 * (StoreFacade) and the GIF SDK (SdkFacade).
 */
public class ValnezoStore {

    /** Supplies the app's image for one unicode emoji, or null to draw it as text. */
    public interface UnicodeEmojiDrawableProvider {
        Drawable getDrawable(String emojiUnicode);
    }

    private static UnicodeEmojiDrawableProvider emojiDrawableProvider;
    private static volatile DTStoreSendMessageListener sendMessageListener;

    /**
     * Starts the SDK. An empty app id or secret throws (AppConfig). GIFs the user sends from the
     * SDK's panels reach the app's send listener.
     */
    public static synchronized void initConfig(Context context, String appId, String appSecret) {
        StoreFacade.init(context, appId, appSecret);
        SdkFacade.setEventListener(image -> {
            DTStoreSendMessageListener listener = sendMessageListener;
            if (listener != null) {
                listener.onSendDTImage(image);
            }
        });
    }

    /**
     * The user: gender as the app keeps it ("1" male, "2" female, else unknown), id, name, region,
     * tag, and extra info as JSON text.
     */
    public static void setUserInfo(String gender, String userId, String userName, String province,
                                   String city, String userTag, String extra) {
        DTGender dtGender = "1".equals(gender) ? DTGender.MALE : "2".equals(gender) ? DTGender.FEMALE : null;
        JSONObject extraJson = null;
        if (extra != null) {
            try {
                extraJson = new JSONObject(extra);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        SdkFacade.setUser(userId, userName, dtGender, province, city, userTag, extraJson);
    }

    public static void setUnicodeEmojiDrawableProvider(UnicodeEmojiDrawableProvider provider) {
        emojiDrawableProvider = provider;
    }

    public static Drawable getUnicodeEmojiDrawable(String emojiUnicode) {
        UnicodeEmojiDrawableProvider provider = emojiDrawableProvider;
        return provider != null ? provider.getDrawable(emojiUnicode) : null;
    }

    /**
     * Shows a GIF message: the image at url, sized width x height.
     */
    public static void loadImageInto(DTImageView view, String url, String imageId, int width, int height) {
        SdkFacade.loadGifIntoView(imageId, url, view, width, height, null);
    }

    public static void setKeyboard(DTStoreKeyboard keyboardView) {
        StoreFacade.setKeyboard(keyboardView);
    }

    public static void setEditText(DTStoreEditView editView) {
        StoreFacade.setEditView(editView);
    }

    /**
     * The GIF search popup: GIFs matching what is typed in editView show above it.
     */
    public static void setupSearchPopupAboveView(View anchor, DTStoreEditView editView) {
        SdkFacade.attachToView(editView != null ? editView : anchor, null);
    }

    public static void setSendMessageListener(DTStoreSendMessageListener listener) {
        sendMessageListener = listener;
        StoreFacade.setSendListener(listener);
    }

    public static DTStoreSendMessageListener getSendMessageListener() {
        return sendMessageListener;
    }
}
