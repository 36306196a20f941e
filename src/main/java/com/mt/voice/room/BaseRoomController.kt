/*
 * Base for room controllers that hold a root view and a Control and follow RoomLifecycle.
 */
package com.mt.voice.room

import android.view.View
import com.mt.voice.room.contract.Control

abstract class BaseRoomController(
    val rootView: View,
    val control: Control
) : RoomLifecycle
