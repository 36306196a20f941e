package com.beltetix.quyouchat.bean;

/**
 * The final result of a PK: a PK message like RoomPKBao, handed on to the room view as it came.
 */
public class RoomPKResult extends RoomPKBao {
}
