/*
 * Called through ARouter's ISyringe hook with a FamilyAitActivity. It reads the activity's launch
 * intent extras and overwrites familyId and aitAll. When the bundle is null, or a key is absent,
 * the field keeps the value it already had.
 */
package com.mt.family.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the routed "familyId" and "isAitAll" extras into [FamilyAitActivity].
 */
class `FamilyAitActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if inject is handed any other target type.
    val substitute = target as FamilyAitActivity
    val extras = substitute.intent.extras
    // A missing key keeps the field's current value.
    substitute.familyId = if (extras == null) substitute.familyId else extras.getString("familyId", substitute.familyId)
    substitute.aitAll = if (extras == null) substitute.aitAll else extras.getBoolean("isAitAll", substitute.aitAll)
  }
}
