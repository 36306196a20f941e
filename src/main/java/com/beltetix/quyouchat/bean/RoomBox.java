package com.beltetix.quyouchat.bean;

/**
 * The treasure box attached to a gift message; handed on to the room view as it came.
 */
public class RoomBox {
}
