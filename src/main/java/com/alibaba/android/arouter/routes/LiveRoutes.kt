package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import app.core.service.LiveServiceImpl

/*
 * Route of the live-room service (group "live").
 * These are the route tables ARouter's annotation processor writes for the @Route classes (this
 * build runs none); app.core.RouteTables lists them for ARouter. The class names are ARouter's.
 */

class `ARouter$$Root$$live` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
        routes["live"] = `ARouter$$Group$$live`::class.java
    }
}

class `ARouter$$Group$$live` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas["/live/service"] = RouteMeta.build(RouteType.PROVIDER, LiveServiceImpl::class.java, "/live/service", "live", null, -1, Int.MIN_VALUE)
    }
}

class `ARouter$$Providers$$live` : IProviderGroup {
    override fun loadInto(providers: MutableMap<String, RouteMeta>) {
        providers["com.mt.sdk.core.service.ILiveService"] = RouteMeta.build(RouteType.PROVIDER, LiveServiceImpl::class.java, "/live/service", "live", null, -1, Int.MIN_VALUE)
    }
}
