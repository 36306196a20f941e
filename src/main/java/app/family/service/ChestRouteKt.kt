/*
 * Opens the family chest result screen, with the chest id as an extra.
 */
package app.family.service

import com.alibaba.android.arouter.launcher.ARouter

fun openChestResult(chestId: String) {
    ARouter.getInstance().build("/activity/family/boxResult")
        .withString("chestId", chestId)
        .navigation()
}
