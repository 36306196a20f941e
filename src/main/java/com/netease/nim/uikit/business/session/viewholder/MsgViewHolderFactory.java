/*
 * Maps each IM message to the view-holder class that draws its row. Registrations fill a static
 * map keyed by attachment class. Lookup returns the text holder for text messages; otherwise it
 * walks the attachment's class chain upward to the first registered class, and falls back to the
 * unknown holder. getAllViewHolders lists the registered holders plus the two fixed ones. All
 * three methods lock on the class, so a register call can run alongside lookups.
 */
package com.netease.nim.uikit.business.session.viewholder;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Which row shows which message: registered per attachment class (the nearest registered
 * superclass counts), text messages as text, the rest as unknown.
 */
public class MsgViewHolderFactory {
    /**
     * Keyed by exact attachment class; registering the same class again replaces its earlier
     * holder.
     */
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new HashMap<>();

    static {
        register(AudioAttachment.class, MsgViewHolderAudio.class);
        register(ImageAttachment.class, MsgViewHolderPicture.class);
    }

    private MsgViewHolderFactory() {
    }

    public static synchronized void register(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        viewHolders.put(attach, viewHolder);
    }

    public static synchronized Class<? extends MsgViewHolderBase> getViewHolderByType(IMMessage message) {
        if (message.getMsgType() == MsgTypeEnum.text) {
            return MsgViewHolderText.class;
        }
        MsgAttachment attachment = message.getAttachment();
        Class<?> c = attachment != null ? attachment.getClass() : null;
        // Example: an attachment whose class extends ImageAttachment but has no entry of its own
        // misses on its own class, then hits ImageAttachment and gets the picture holder. A null
        // attachment skips the loop and yields the unknown holder.
        while (c != null && c != Object.class) {
            Class<? extends MsgViewHolderBase> vh = viewHolders.get(c);
            if (vh != null) {
                return vh;
            }
            c = c.getSuperclass();
        }
        return MsgViewHolderUnknown.class;
    }

    public static synchronized List<Class<? extends MsgViewHolderBase>> getAllViewHolders() {
        // A new list each call, so callers never change the map. Text and unknown are appended
        // because the static block never registers them; if someone registers either one, it
        // appears twice.
        List<Class<? extends MsgViewHolderBase>> list = new ArrayList<>(viewHolders.values());
        list.add(MsgViewHolderText.class);
        list.add(MsgViewHolderUnknown.class);
        return list;
    }
}
