package com.beltetix.quyouchat.live.room;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.beltetix.quyouchat.room.ui.RoomHost;
import com.beltetix.quyouchat.room.ui.RoomView;
import com.beltetix.quyouchat.room.view.lianmai.LianMaiApplyDialog;

import java.lang.ref.WeakReference;

public abstract class LiveRoomFragment extends Fragment implements RoomView {

    boolean requesting;

    WeakReference<Activity> activityRef;

    LianMaiApplyDialog waitDialog;

    RoomHost linkHost;

    public void setPresenter(RoomHost host) {
        this.linkHost = host;
    }

    void applyLink(String roomId) {
    }

    void requestLink(String targetId) {
    }
}
