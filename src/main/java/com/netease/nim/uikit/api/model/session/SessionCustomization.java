package com.netease.nim.uikit.api.model.session;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.business.session.actions.BaseAction;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What a chat screen shows besides the messages: background, input actions, stickers.
 */
public class SessionCustomization implements Serializable {
    /** Background picture of the message list (a uri), or null. */
    public String backgroundUri;

    /** Background colour of the message list, used when there is no picture; 0 for none. */
    public int backgroundColor;

    /** Whether the input panel offers stickers. */
    public boolean withSticker;

    /** The buttons of the input panel, in their order. */
    public ArrayList<BaseAction> actions;

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
