package com.beltetix.quyouchat.bean;

/**
 * A text message of the room's history, handed on to the room view as it came.
 */
public class RoomHistoryTextMsg {
}
