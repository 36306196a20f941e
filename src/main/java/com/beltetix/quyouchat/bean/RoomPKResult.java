package com.beltetix.quyouchat.bean;

/**
 * The final result of a PK, handed on to the room view as it came.
 */
public class RoomPKResult {
}
