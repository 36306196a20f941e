/*
 * Fills FamilyBoxResultActivity.chestId from the launching intent. inject casts the target to that
 * activity and, when the intent has extras, reads the "chestId" string, with the current value as
 * the fallback.
 */
package com.mt.family.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FamilyBoxResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than FamilyBoxResultActivity makes this cast throw.
        val substitute = target as FamilyBoxResultActivity
        substitute.chestId =
            if (null == substitute.intent.extras) substitute.chestId else substitute.intent.extras!!.getString(
                "chestId",
                substitute.chestId
            )
    }
}
