/*
 * Keeps the user's uid and gender code in memory. getUid throws until setUid has run, and returns
 * an empty string after clear. isFamilyEnabled and canJoinRoom both return the view-control group
 * switch.
 */
package app.core.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import app.core.getCoreService
import com.mt.sdk.core.service.IUserService

@Route(path = "/core/UserService", priority = 1)
class UserServiceImpl : IUserService {

    private lateinit var mUid: String
    private var gender: Int = 0

    override fun init(context: Context) {

    }

    override fun setUid(uid: String) {
        this.mUid = uid
    }

    override fun setUserType(type: Int) {
        gender = type
    }

    override fun getUserState(): Int {
        return gender
    }


    override fun getUid(): String = mUid


    override fun isFamilyEnabled(): Boolean = getCoreService().getSettings().isFamilyEnabled()

    override fun canJoinRoom(): Boolean = getCoreService().getSettings().isFamilyEnabled()

    override fun clear() {
        mUid = ""
        gender = 0
    }
}
