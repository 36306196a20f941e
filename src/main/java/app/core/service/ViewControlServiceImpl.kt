/*
 * Holds in-memory flags, all true at start, that callers set and read through paired setters and
 * getters. The flags live on this instance and are never persisted, so a setter and a getter only
 * agree when callers reach the same instance.
 */
package app.core.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.mt.sdk.core.service.view.IViewControlService

@Route(path = "/core/viewControl")
class ViewControlServiceImpl : IViewControlService {

    private var tertiaryVisible = true

    private var primaryVisible = true

    private var secondaryVisible = true

    override fun init(context: Context?) {

    }

    /**
     * isVisible and setVisible use tertiaryVisible, isLocked and setLocked use primaryVisible, and
     * isEnabled and setEnabled use secondaryVisible.
     */
    override fun isVisible(): Boolean {
        return tertiaryVisible
    }


    override fun setVisible(visible: Boolean) {
        tertiaryVisible = visible
    }

    override fun isLocked(): Boolean {
        return primaryVisible
    }

    override fun isEnabled(): Boolean {
        return secondaryVisible
    }

    override fun setLocked(locked: Boolean) {
        primaryVisible = locked
    }

    override fun setEnabled(enabled: Boolean) {
        secondaryVisible = enabled
    }


    // Feature switches; on until the server config (/cfg/initCfg) says otherwise.
    private var groupEnabled = true
    private var createGroupEnabled = true
    private var talkroomEnabled = true

    override fun setGroupEnabled(enabled: Boolean) {
        groupEnabled = enabled
    }

    override fun setCanCreateGroup(enabled: Boolean) {
        createGroupEnabled = enabled
    }

    override fun setTalkroomEnabled(enabled: Boolean) {
        talkroomEnabled = enabled
    }

    /**
     * Reads groupEnabled, so setGroupEnabled(false) also makes UserServiceImpl's isFamilyEnabled
     * and canJoinRoom return false.
     */
    override fun isFamilyEnabled(): Boolean = groupEnabled

    override fun canCreateGroup(): Boolean = createGroupEnabled

    override fun isVoiceRoomEnabled(): Boolean = talkroomEnabled
}
