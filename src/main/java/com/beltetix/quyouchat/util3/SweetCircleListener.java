package com.beltetix.quyouchat.util3;

/**
 * Events of the moments list: a picture was tapped, or the user blocked a poster (whose moments
 * then leave the list).
 */
public interface SweetCircleListener extends ImageClickListener {
    void onUserBlocked(String uid);
}
