package com.beltetix.quyouchat.live.state;

public class LiveRoomHolder {

    private String roomId;

    /**
     * Created eagerly as the only instance for the whole process; roomId stays null until it is
     * first set.
     */
    private static final LiveRoomHolder instance = new LiveRoomHolder();

    private LiveRoomHolder() {

    }
    public static LiveRoomHolder getInstance() {
        return instance;
    }

    public static LiveRoomHolder get() {
        return instance;
    }

    /**
     * The room input's unsent text: kept while a send request runs, shown again when the input
     * reopens, cleared once the server took it.
     */
    public void setPendingMessage(String text) {
        setRoomId(text);
    }

    public void clearPendingMessage() {
        clear();
    }


    /**
     * After clearing, roomId holds an empty string rather than null.
     */
    public void clear() {
        setRoomId("");
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

}
