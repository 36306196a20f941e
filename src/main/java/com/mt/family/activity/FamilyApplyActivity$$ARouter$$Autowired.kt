/*
 * Copies the "familyId" extra from the launching intent into FamilyApplyActivity.familyId during
 * router injection. When the intent has no extras, or lacks that key, the field keeps the value it
 * already had.
 */
package com.mt.family.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `FamilyApplyActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    this.serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as FamilyApplyActivity
    substitute.familyId = if (substitute.intent.extras == null) substitute.familyId else substitute.intent.extras!!.getString("familyId", substitute.familyId)
  }
}
