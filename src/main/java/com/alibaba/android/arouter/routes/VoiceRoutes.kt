/*
 * Registers the voice module with ARouter. The root maps group "voice" to its group class, and the
 * group lists one provider and three activity routes under that same group. The provider index
 * maps the service interface name to the provider's implementation and path.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import app.voice.bridge.VoiceRoomServiceImpl
import com.mt.voice.activity.VoiceRoomCreateActivity
import com.mt.voice.room.VoiceRoomActivity
import com.mt.voice.room.VoiceRoomNoticeEditActivity

/*
 * Routes of the voice-room module: its service and screens (group "voice").
 * These are the route tables ARouter's annotation processor writes for the @Route classes (this
 * build runs none); app.core.RouteTables lists them for ARouter. The class names are ARouter's.
 */

class `ARouter$$Root$$voice` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
        routes["voice"] = `ARouter$$Group$$voice`::class.java
    }
}

class `ARouter$$Group$$voice` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        // The provider and the activities share one group because every path here starts with
        // /voice. The group string in each RouteMeta must stay "voice" to match the root key.
        atlas["/voice/service"] = RouteMeta.build(RouteType.PROVIDER, VoiceRoomServiceImpl::class.java, "/voice/service", "voice", null, -1, Int.MIN_VALUE)
        atlas["/voice/activity/room"] = RouteMeta.build(RouteType.ACTIVITY, VoiceRoomActivity::class.java, "/voice/activity/room", "voice", null, -1, Int.MIN_VALUE)
        atlas["/voice/activity/create"] = RouteMeta.build(RouteType.ACTIVITY, VoiceRoomCreateActivity::class.java, "/voice/activity/create", "voice", null, -1, Int.MIN_VALUE)
        atlas["/voice/activity/editNotice"] = RouteMeta.build(RouteType.ACTIVITY, VoiceRoomNoticeEditActivity::class.java, "/voice/activity/editNotice", "voice", null, -1, Int.MIN_VALUE)
    }
}

class `ARouter$$Providers$$voice` : IProviderGroup {
    override fun loadInto(providers: MutableMap<String, RouteMeta>) {
        // Lookup by interface class uses this key, so it must equal the interface's full name.
        // Path and group repeat the /voice/service entry in the group table.
        providers["com.mt.sdk.core.service.voice.IVoiceRoomService"] = RouteMeta.build(RouteType.PROVIDER, VoiceRoomServiceImpl::class.java, "/voice/service", "voice", null, -1, Int.MIN_VALUE)
    }
}
