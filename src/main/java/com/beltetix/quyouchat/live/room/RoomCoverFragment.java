package com.beltetix.quyouchat.live.room;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.room.state.RoomManager;
import com.beltetix.quyouchat.util2.GlideImageLoader;

/**
 * Page 0 of RoomMainFragment: the room's cover while the stream connects (LiveConnectingEvent
 * turns to the live page once it is loaded). Shows the room's background, else the anchor's face,
 * with the loading animation.
 */
public class RoomCoverFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_room_cover, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView cover = view.findViewById(ViewIds.room_video_loading_img);
        String background = RoomManager.getInstance().getRoomBackground();
        if (TextUtils.isEmpty(background)) {
            background = RoomManager.getInstance().getRoomNotice();
        }
        if (!TextUtils.isEmpty(background)) {
            GlideImageLoader.loadImageWithoutPlaceholder(cover, background);
        }
    }
}
