package com.beltetix.quyouchat.bean.recyclerview;

import com.beltetix.quyouchat.bean.HallMasterData;
import com.beltetix.quyouchat.bean.recommend.RecommendUser;

/**
 * Maps the items of a {@link RecyclerViewMainAdapter} list to their view types, and hears item
 * clicks.
 */
public interface ListTypeFactory {

    /** View type of a live room cell. */
    int TYPE_LIVE_ROOM = 0;

    /** View type of a recommended user row. */
    int TYPE_RECOMMEND_USER = 1;

    /** Called when the item at position is clicked. */
    default void clickItem(int position) {
    }

    default int type(HallMasterData data) {
        return TYPE_LIVE_ROOM;
    }

    default int type(RecommendUser user) {
        return TYPE_RECOMMEND_USER;
    }
}
