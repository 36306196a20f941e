/*
 * Room controller base that takes its Context from the root view in init, then runs onEnter
 * followed at once by onExit.
 */
package com.mt.voice.room

import android.content.Context
import android.view.View
import com.mt.voice.room.contract.Control

abstract class ContextRoomController(rootView: View, control: Control) :
    BaseRoomController(rootView, control) {
    protected lateinit var context: Context

    fun init() {
        // Context is assigned before onEnter so subclasses can read it there, since reading a
        // lateinit property before assignment throws.
        context = rootView.context
        onEnter()
        onExit()
    }
}
