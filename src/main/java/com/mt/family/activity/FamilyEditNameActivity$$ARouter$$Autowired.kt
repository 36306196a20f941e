/*
 * Fills FamilyEditNameActivity's three @Autowired fields from its launch intent through ARouter's
 * ISyringe contract. Each field keeps its current value when the extra is missing.
 */
package com.mt.family.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FamilyEditNameActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as com.mt.family.activity.FamilyEditNameActivity
        // Field autowired
        substitute.familyId = substitute.intent.extras?.getString("familyId", substitute.familyId) ?: substitute.familyId
        // If extras are null or "value" is absent, initialValue keeps its default of "".
        substitute.initialValue = substitute.intent.extras?.getString("value", substitute.initialValue) ?: substitute.initialValue
        // "num" is read as an int, so remainingTimes stays 0 when the extra is missing.
        substitute.remainingTimes = substitute.intent.getIntExtra("num", substitute.remainingTimes)
    }
}
