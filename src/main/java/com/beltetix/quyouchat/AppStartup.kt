package com.beltetix.quyouchat

import com.beltetix.quyouchat.app.AppContext
import com.beltetix.quyouchat.chat.span.ChatHelper
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.dealfactory.DealMessageManager

/**
 * The IM UI part of startup: NIM UIKit, then the app's custom message parser, view holders and
 * session listener (ChatHelper), and the handlers of incoming system/greet/team messages
 * (DealMessageManager). Core and home init both call [onInit]; it runs once.
 */
object AppStartup {

    @Volatile
    private var initialized = false

    @JvmStatic
    fun onInit() {
        synchronized(this) {
            if (initialized) return
            initialized = true
        }
        NimUIKit.init(AppContext.getContext())
        ChatHelper.initialize()
        DealMessageManager.register(true)
    }
}
