/*
 * ARouter injector for VoiceRoomCreateActivity: inject casts the target and overwrites isEdit with
 * the intent's "isEdit" boolean extra. It passes the field's current value as the default, so
 * without the extra isEdit stays unchanged.
 */
package com.mt.voice.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `VoiceRoomCreateActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )

        // The cast throws ClassCastException if inject gets any other target.
        val substitute = target as VoiceRoomCreateActivity

        substitute.isEdit = substitute.getIntent().getBooleanExtra("isEdit", substitute.isEdit)
    }
}
