/*
 * Fills FamilyAuthActivity's familyId and authType from the launching intent's extras. A missing
 * key leaves that field at its current value. familyId is also left as it is when the intent has
 * no extras at all.
 */
package com.mt.family.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `FamilyAuthActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    this.serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as FamilyAuthActivity
    // The null check on extras is needed because getString is called on the Bundle itself;
    // getIntExtra on the next line works on the intent and falls back to the default.
    substitute.familyId = if (substitute.intent.extras == null) substitute.familyId else substitute.intent.extras!!.getString("familyId", substitute.familyId)
    substitute.authType = substitute.intent.getIntExtra("authType", substitute.authType)
  }
}
