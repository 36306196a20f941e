/*
 * ARouter injector that copies the int argument "type" into FamilyInviteFragment.type, keeping the
 * field's current value when the key is absent.
 */
package com.mt.family.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FamilyInviteFragment$$ARouter$$Autowired` : ISyringe {

	private var serializationService: SerializationService? = null

	override fun inject(target: Any) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		val substitute = target as FamilyInviteFragment
		// The !! makes a fragment without an arguments bundle throw NullPointerException.
		substitute.type = substitute.arguments!!.getInt(
				"type", substitute.type)
	}
}
