/*
 * Decides whether the store tab shows a new-content badge. On a background thread, the fetched
 * timestamp is stored on the controller and compared with the one saved in the "newEmojiPrompt"
 * preferences, and the badge is shown when they differ. The result is then applied on the UI
 * thread, if the keyboard still exists.
 */
package com.valnezo.store.widget;

import android.content.Context;
import android.text.TextUtils;

import com.valnezo.core.SuccessCallback;
import com.valnezo.core.data.prefs.PreferenceStore;
import com.valnezo.core.task.TaskScheduler;
import com.valnezo.store.emoji.model.NewEmojiCount;
import com.ixdetec.baseframe.log.Logger;

class NewBadgeCallback implements SuccessCallback {

    final StorePanelController widget;
    final Context context;

    NewBadgeCallback(StorePanelController controller, Context ctx) {
        widget = controller;
        context = ctx;
    }

    public void onPromptFetched(NewEmojiCount prompt) {
        // A null prompt does nothing.
        if (prompt != null) {
            final Context ctx = context;
            TaskScheduler.runOnBackground(() -> savePrompt(prompt, ctx));
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        Logger.error("errorcode =" + code + " " + msg + " when getErrorCode");
    }

    @Override
    public void onSuccess(Object result) {
        onPromptFetched((NewEmojiCount) result);
    }

    private void savePrompt(NewEmojiCount prompt, Context ctx) {
        widget.promptValue = prompt.newEmojiCountTimestamp;

        PreferenceStore store = new PreferenceStore("newEmojiPrompt", ctx);
        String stored = store.getString(
                StorePanelController.StoreSettingKey.NEW_EMOJI_COUNT_TIMESTAMP, null);
        // They also differ when nothing was saved yet and the prompt has a timestamp; two nulls
        // count as equal, so no badge is shown.
        widget.newBadgeShown = !TextUtils.equals(widget.promptValue, stored);

        TaskScheduler.runOnUi(this::applyNewBadge);
    }

    private void applyNewBadge() {
        DTStoreKeyboard keyboard = widget.keyboardRef.get();
        if (keyboard != null) {
            keyboard.setNewBadgeVisible(widget.newBadgeShown);
        }
    }
}
