/*
 * Copies the intent's sessionId and familyId extras into the activity's Autowired fields, keeping
 * each field's current value when the extras bundle is missing.
 */
package com.mt.family.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FamilyMessageActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FamilyMessageActivity
        // getString returns the field's current value when the key is absent or holds null, so the
        // non-null assertion holds when an extra is missing.
        substitute.sessionId =
            (if (substitute.intent.extras == null) substitute.sessionId else substitute.intent.extras!!
                .getString("sessionId", substitute.sessionId))!!
        substitute.familyId =
            (if (substitute.intent.extras == null) substitute.familyId else substitute.intent.extras!!
                .getString("familyId", substitute.familyId))!!
    }
}
