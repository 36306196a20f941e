package com.beltetix.quyouchat.event.settings;

import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.common.utils.PrefsStore;

/**
 * The signed-in user's own settings (the "file_settings" store); clear() forgets them on logout.
 */
public class SettingsApi {

    private static final String FILE = "file_settings";

    public PrefsStore getPrefs() {
        return PrefsStore.getInstance(AppContext.getContext(), FILE);
    }

    public void clear() {
        getPrefs().clear();
    }
}
