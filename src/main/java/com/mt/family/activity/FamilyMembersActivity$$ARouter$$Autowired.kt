/*
 * Fills FamilyMembersActivity's familyId, memberType and authType from its launch intent extras
 * when ARouter injects it. The extras bundle is read once into a local. A null bundle or a missing
 * key leaves that field exactly as the activity initialised it.
 */
package com.mt.family.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the routed "familyId", "type" and "authType" extras into [FamilyMembersActivity].
 */
class `FamilyMembersActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as FamilyMembersActivity
    val extras = substitute.intent.extras
    // A missing key keeps the field's current value.
    substitute.familyId = if (extras == null) substitute.familyId else extras.getString("familyId", substitute.familyId)
    // The extra key "type" feeds memberType, not a field named type. If the key is missing, getInt
    // falls back to the field's current value rather than to zero, and the same holds for authType
    // below.
    substitute.memberType = if (extras == null) substitute.memberType else extras.getInt("type", substitute.memberType)
    substitute.authType = if (extras == null) substitute.authType else extras.getInt("authType", substitute.authType)
  }
}
