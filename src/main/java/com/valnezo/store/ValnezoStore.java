package com.valnezo.store;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.valnezo.core.AppConfig;
import com.valnezo.sdk.widget.DTImageView;
import com.valnezo.store.visible.messaging.DTStoreSendMessageListener;
import com.valnezo.store.widget.DTStoreEditView;
import com.valnezo.store.widget.DTStoreKeyboard;

import java.lang.ref.WeakReference;

/**
 * The store SDK's entry points called by the app: configuration (app id and secret, user), the
 * keyboard, input box and sender of the chat screen, the app's unicode emoji images, and loading
 * a GIF message's image.
 */
public class ValnezoStore {

    /** Supplies the app's image for one unicode emoji, or null to draw it as text. */
    public interface UnicodeEmojiDrawableProvider {
        Drawable getDrawable(String emojiUnicode);
    }

    private static AppConfig config;
    private static UnicodeEmojiDrawableProvider emojiDrawableProvider;
    private static DTStoreSendMessageListener sendMessageListener;
    private static WeakReference<DTStoreKeyboard> keyboard = new WeakReference<>(null);
    private static WeakReference<DTStoreEditView> editText = new WeakReference<>(null);
    private static WeakReference<View> searchAnchor = new WeakReference<>(null);
    private static String[] userInfo = new String[7];

    /**
     * An empty app id or secret throws, as AppConfig does.
     */
    public static synchronized void initConfig(Context context, String appId, String appSecret) {
        AppConfig.init(context.getApplicationContext());
        config = new AppConfig(appId, appSecret);
    }

    public static boolean isInitialized() {
        return config != null;
    }

    public static synchronized void setUserInfo(String userId, String userName, String gender, String province,
                                                String city, String userTag, String extra) {
        userInfo = new String[]{userId, userName, gender, province, city, userTag, extra};
    }

    public static String getUserId() {
        return userInfo[0];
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
        if (view != null) {
            view.setTag(imageId);
            view.loadImage(url, width, height);
        }
    }

    public static void setKeyboard(DTStoreKeyboard keyboardView) {
        keyboard = new WeakReference<>(keyboardView);
    }

    public static DTStoreKeyboard getKeyboard() {
        return keyboard.get();
    }

    public static void setEditText(DTStoreEditView editView) {
        editText = new WeakReference<>(editView);
    }

    public static DTStoreEditView getEditText() {
        return editText.get();
    }

    /**
     * The GIF search popup opens above anchor and searches what is typed in editView.
     */
    public static void setupSearchPopupAboveView(View anchor, DTStoreEditView editView) {
        searchAnchor = new WeakReference<>(anchor);
        setEditText(editView);
    }

    public static void setSendMessageListener(DTStoreSendMessageListener listener) {
        sendMessageListener = listener;
    }

    public static DTStoreSendMessageListener getSendMessageListener() {
        return sendMessageListener;
    }
}
