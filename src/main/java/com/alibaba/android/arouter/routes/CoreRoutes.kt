/*
 * Registers the core service providers with ARouter under group "core". The root maps the group
 * name to its group class, the group maps each path to a RouteMeta naming the implementation
 * class, and the provider index maps each service interface name to the same implementation and
 * path. ARouter fills its own maps from these loadInto calls; it loads a group's table when a path
 * in that group is first used, and the provider table serves lookups by interface.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import app.core.service.CoreServiceImpl
import app.core.service.JsonServiceImpl
import app.core.service.LogServiceImpl
import app.core.service.PayServiceImpl
import app.core.service.StatServiceImpl
import app.core.service.UserServiceImpl
import app.core.service.ViewControlServiceImpl

/*
 * Routes of the core services (group "core").
 * These are the route tables ARouter's annotation processor writes for the @Route classes (this
 * build runs none); app.core.RouteTables lists them for ARouter. The class names are ARouter's.
 */

class `ARouter$$Root$$core` : IRouteRoot {
    /**
     * The key must equal the group string passed in every RouteMeta of the group class. ARouter
     * finds the group by the first path segment, which is core here.
     */
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
        routes["core"] = `ARouter$$Group$$core`::class.java
    }
}

class `ARouter$$Group$$core` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        // RouteMeta.build takes the type, destination class, path, group, parameter types (null
        // means none), priority and extra flags. The map key and the path argument must be the
        // same string.
        atlas["/core/CoreService"] = RouteMeta.build(RouteType.PROVIDER, CoreServiceImpl::class.java, "/core/CoreService", "core", null, -1, Int.MIN_VALUE)
        atlas["/core/LogService"] = RouteMeta.build(RouteType.PROVIDER, LogServiceImpl::class.java, "/core/LogService", "core", null, -1, Int.MIN_VALUE)
        atlas["/core/JsonService"] = RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl::class.java, "/core/JsonService", "core", null, -1, Int.MIN_VALUE)
        atlas["/core/PayService"] = RouteMeta.build(RouteType.PROVIDER, PayServiceImpl::class.java, "/core/PayService", "core", null, -1, Int.MIN_VALUE)
        atlas["/core/StatService"] = RouteMeta.build(RouteType.PROVIDER, StatServiceImpl::class.java, "/core/StatService", "core", null, -1, Int.MIN_VALUE)
        // UserService is the only entry here with priority 1 instead of -1, and the same value is
        // repeated in its provider entry.
        atlas["/core/UserService"] = RouteMeta.build(RouteType.PROVIDER, UserServiceImpl::class.java, "/core/UserService", "core", null, 1, Int.MIN_VALUE)
        atlas["/core/viewControl"] = RouteMeta.build(RouteType.PROVIDER, ViewControlServiceImpl::class.java, "/core/viewControl", "core", null, -1, Int.MIN_VALUE)
    }
}

class `ARouter$$Providers$$core` : IProviderGroup {
    /**
     * Entries are keyed by the service interface's full class name. A lookup by interface class
     * finds an entry only if this string equals that class's name exactly; on a mismatch, the
     * interface has no provider.
     */
    override fun loadInto(providers: MutableMap<String, RouteMeta>) {
        providers["com.mt.sdk.core.service.ICoreService"] = RouteMeta.build(RouteType.PROVIDER, CoreServiceImpl::class.java, "/core/CoreService", "core", null, -1, Int.MIN_VALUE)
        providers["com.mt.sdk.core.service.ILogService"] = RouteMeta.build(RouteType.PROVIDER, LogServiceImpl::class.java, "/core/LogService", "core", null, -1, Int.MIN_VALUE)
        providers["com.mt.sdk.core.service.IJsonService"] = RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl::class.java, "/core/JsonService", "core", null, -1, Int.MIN_VALUE)
        providers["com.mt.sdk.core.service.IPayService"] = RouteMeta.build(RouteType.PROVIDER, PayServiceImpl::class.java, "/core/PayService", "core", null, -1, Int.MIN_VALUE)
        providers["com.mt.sdk.core.service.IStatService"] = RouteMeta.build(RouteType.PROVIDER, StatServiceImpl::class.java, "/core/StatService", "core", null, -1, Int.MIN_VALUE)
        providers["com.mt.sdk.core.service.IUserService"] = RouteMeta.build(RouteType.PROVIDER, UserServiceImpl::class.java, "/core/UserService", "core", null, 1, Int.MIN_VALUE)
        providers["com.mt.sdk.core.service.view.IViewControlService"] = RouteMeta.build(RouteType.PROVIDER, ViewControlServiceImpl::class.java, "/core/viewControl", "core", null, -1, Int.MIN_VALUE)
    }
}
