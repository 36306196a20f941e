/*
 * Copies the "redBagId" extra from the launching intent into FamilyRedBagResultActivity.redBagId.
 * The field keeps its current value when the intent has no extras, or when the key is missing,
 * because that value is the getString default.
 */
package com.mt.family.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FamilyRedBagResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * Dynamic apply annotation params, such as @Autowired
     *
     * @param target Target object
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as FamilyRedBagResultActivity
        target.redBagId = if (target.intent.extras == null) target.redBagId else target.intent.extras!!.getString("redBagId", target.redBagId)
    }
}
