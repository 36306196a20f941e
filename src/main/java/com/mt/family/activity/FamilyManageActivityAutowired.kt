/*
 * Copies the "familyId" and "sessionId" intent extras into a FamilyManageActivity; a missing
 * extras bundle or a missing key keeps each field's current value.
 */
package com.mt.family.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FamilyManageActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val targetContext: FamilyManageActivity = `object` as FamilyManageActivity
        // The getString default and the elvis fallback both return the existing value, so neither
        // field ever becomes null.
        targetContext.familyId = targetContext.intent.extras?.getString("familyId",targetContext.familyId)?: targetContext.familyId
        targetContext.sessionId = targetContext.intent.extras?.getString("sessionId",targetContext.sessionId)?: targetContext.sessionId
    }
}
