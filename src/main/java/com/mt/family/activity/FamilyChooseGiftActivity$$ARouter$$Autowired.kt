package com.mt.family.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the routed "familyId" extra into [FamilyChooseGiftActivity.familyId].
 */
class `FamilyChooseGiftActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as FamilyChooseGiftActivity
    // With no extras, or no "familyId" key, the field keeps its current value.
    substitute.familyId = if (substitute.intent.extras == null)
      substitute.familyId
    else
      substitute.intent.extras!!.getString("familyId", substitute.familyId)
  }
}
