package com.beltetix.quyouchat.event.pay;

import java.io.Serializable;

/**
 * A room of a noble-order answer, handed on to the pay listeners as it came.
 */
public class RoomInfo implements Serializable {
}
