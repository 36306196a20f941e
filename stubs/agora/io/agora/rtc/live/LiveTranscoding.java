// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc.live.LiveTranscoding): the CDN layout of a live stream.
package io.agora.rtc.live;

import java.util.ArrayList;
import java.util.List;

public class LiveTranscoding {

    public static class TranscodingUser {
        public int uid;
        public int x;
        public int y;
        public int width;
        public int height;
    }

    public int width = 360;
    public int height = 640;
    private final List<TranscodingUser> users = new ArrayList<>();

    /** Adds the user, replacing an earlier entry for the same uid. Returns 0. */
    public int addUser(TranscodingUser user) {
        if (user == null) return -2;
        removeUser(user.uid);
        users.add(user);
        return 0;
    }

    /** 0 when the uid was in the layout and is now removed; -2 otherwise. */
    public int removeUser(int uid) {
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).uid == uid) {
                users.remove(i);
                return 0;
            }
        }
        return -2;
    }
}
