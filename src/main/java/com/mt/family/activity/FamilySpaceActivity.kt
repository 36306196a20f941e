/*
 * Hosts a FamilySpaceFragment, created with newInstance(true), in the activity_fragment_container
 * view. addFragment adds the fragment in a plain transaction and then marks it as visible to the
 * user.
 */
package com.mt.family.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity
import com.mt.family.R
import com.mt.family.fragment.FamilySpaceFragment

@Route(path = "/activity/family/space")
class FamilySpaceActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.family_activity_family_space)

        addFragment(FamilySpaceFragment.newInstance(true), R.id.activity_fragment_container)

    }

    private fun addFragment(fragment: Fragment, resId: Int) {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        ft.add(resId, fragment)
        ft.commit()
        // commit only schedules the transaction, so this hint is set before the fragment is
        // actually attached.
        fragment.setUserVisibleHint(true)
    }

}
