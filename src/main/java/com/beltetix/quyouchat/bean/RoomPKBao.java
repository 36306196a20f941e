package com.beltetix.quyouchat.bean;

/**
 * A PK treasure-box message of a live room, handed on to the room view as it came.
 */
public class RoomPKBao {
}
