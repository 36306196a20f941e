/*
 * Copies the "familyId" and "value" extras from the launching intent into the matching fields of a
 * FamilyNoticeActivity. Each field keeps its current value when the intent has no extras bundle.
 */
package com.mt.family.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FamilyNoticeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * Dynamic apply annotation params, such as @Autowired
     *
     * @param target Target object
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as FamilyNoticeActivity
        // The field's own value is passed as the getString default, so a bundle without this key
        // also leaves the field unchanged.
        target.familyId = if (target.intent.extras == null) target.familyId else target.intent.extras!!.getString("familyId", target.familyId)
        target.noticeText = if (target.intent.extras == null) target.noticeText else target.intent.extras!!.getString("value", target.noticeText)
    }
}
