package com.beltetix.quyouchat.bean.recyclerview;

import com.beltetix.quyouchat.bean.HallMasterData;

/**
 * Maps the items of a {@link RecyclerViewMainAdapter} list to their view types, and hears item
 * clicks.
 */
public interface ListTypeFactory {

    /** View type of a live room cell. */
    int TYPE_LIVE_ROOM = 0;

    /** Called when the item at position is clicked. */
    default void clickItem(int position) {
    }

    default int type(HallMasterData data) {
        return TYPE_LIVE_ROOM;
    }
}
