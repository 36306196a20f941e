/*
 * Registers the family module with ARouter: one provider service, sixteen activities, three
 * fragments and one interceptor. The root maps three group names to group classes, and each group
 * maps its paths to RouteMetas. The provider index maps the service interface name to the same
 * implementation as the /family/service route, and the interceptor group adds one interceptor
 * under its priority. ARouter fills its maps from these loadInto calls and loads a group's table
 * when a path in that group is first used.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.facade.template.IInterceptorGroup
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import app.family.service.FamilyServiceImpl
import com.mt.family.activity.FamilyAitActivity
import com.mt.family.activity.FamilyApplyActivity
import com.mt.family.activity.FamilyAuthActivity
import com.mt.family.activity.FamilyBoxResultActivity
import com.mt.family.activity.FamilyChooseGiftActivity
import com.mt.family.activity.FamilyCreateActivity
import com.mt.family.activity.FamilyEditNameActivity
import com.mt.family.activity.FamilyEditPhotoActivity
import com.mt.family.activity.FamilyHomeActivity
import com.mt.family.activity.FamilyInviteActivity
import com.mt.family.activity.FamilyManageActivity
import com.mt.family.activity.FamilyMembersActivity
import com.mt.family.activity.FamilyMessageActivity
import com.mt.family.activity.FamilyNoticeActivity
import com.mt.family.activity.FamilyRedBagResultActivity
import com.mt.family.activity.FamilySpaceActivity
import com.mt.family.fragment.FamilyChildFragment
import com.mt.family.fragment.FamilyGiftChooseFragment
import com.mt.family.fragment.FamilyInviteFragment
import family.interceptor.FamilyCreateInterceptor

/*
 * Routes of the family module: its service, screens, fragments and interceptor.
 * These are the route tables ARouter's annotation processor writes for the @Route classes (this
 * build runs none); app.core.RouteTables lists them for ARouter. The class names are ARouter's.
 */

class `ARouter$$Root$$family` : IRouteRoot {
    /**
     * Paths are grouped by their first segment. So /activity/... and /fragment/... routes go to
     * groups named "activity" and "fragment", not "family", and each key here must match the group
     * string inside those RouteMetas.
     */
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
        routes["family"] = `ARouter$$Group$$family`::class.java
        // routes is a plain map. If another module's root also puts "activity" or "fragment",
        // whichever loadInto runs later replaces this group class, and the other set of paths can
        // no longer be found.
        routes["activity"] = `ARouter$$Group$$activity`::class.java
        routes["fragment"] = `ARouter$$Group$$fragment`::class.java
    }
}

class `ARouter$$Group$$family` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        // Keep this path and implementation in step with the provider entry at the bottom, which
        // describes the same service.
        atlas["/family/service"] = RouteMeta.build(RouteType.PROVIDER, FamilyServiceImpl::class.java, "/family/service", "family", null, -1, Int.MIN_VALUE)
    }
}

class `ARouter$$Group$$activity` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        // Every activity entry uses group "activity", no parameter types, priority -1 and the same
        // extra value. The map key repeats the path, and a path not listed here is not found in
        // this group.
        atlas["/activity/family/create"] = RouteMeta.build(RouteType.ACTIVITY, FamilyCreateActivity::class.java, "/activity/family/create", "activity", null, -1, Int.MIN_VALUE)
        atlas["/activity/family/message"] = RouteMeta.build(RouteType.ACTIVITY, FamilyMessageActivity::class.java, "/activity/family/message", "activity", null, -1, Int.MIN_VALUE)
        atlas["/activity/family/boxResult"] = RouteMeta.build(RouteType.ACTIVITY, FamilyBoxResultActivity::class.java, "/activity/family/boxResult", "activity", null, -1, Int.MIN_VALUE)
        atlas["/activity/family/home"] = RouteMeta.build(RouteType.ACTIVITY, FamilyHomeActivity::class.java, "/activity/family/home", "activity", null, -1, Int.MIN_VALUE)
        atlas["/activity/family/aitChoose"] = RouteMeta.build(RouteType.ACTIVITY, FamilyAitActivity::class.java, "/activity/family/aitChoose", "activity", null, -1, Int.MIN_VALUE)
        atlas["/activity/family/editNotice"] = RouteMeta.build(RouteType.ACTIVITY, FamilyNoticeActivity::class.java, "/activity/family/editNotice", "activity", null, -1, Int.MIN_VALUE)
        atlas["/activity/family/manage"] = RouteMeta.build(RouteType.ACTIVITY, FamilyManageActivity::class.java, "/activity/family/manage", "activity", null, -1, Int.MIN_VALUE)
        atlas["/activity/family/auth"] = RouteMeta.build(RouteType.ACTIVITY, FamilyAuthActivity::class.java, "/activity/family/auth", "activity", null, -1, Int.MIN_VALUE)
        atlas["/activity/family/giftChoose"] = RouteMeta.build(RouteType.ACTIVITY, FamilyChooseGiftActivity::class.java, "/activity/family/giftChoose", "activity", null, -1, Int.MIN_VALUE)
        atlas["/activity/family/editPhoto"] = RouteMeta.build(RouteType.ACTIVITY, FamilyEditPhotoActivity::class.java, "/activity/family/editPhoto", "activity", null, -1, Int.MIN_VALUE)
        atlas["/activity/family/space"] = RouteMeta.build(RouteType.ACTIVITY, FamilySpaceActivity::class.java, "/activity/family/space", "activity", null, -1, Int.MIN_VALUE)
        atlas["/activity/family/editName"] = RouteMeta.build(RouteType.ACTIVITY, FamilyEditNameActivity::class.java, "/activity/family/editName", "activity", null, -1, Int.MIN_VALUE)
        atlas["/activity/family/apply"] = RouteMeta.build(RouteType.ACTIVITY, FamilyApplyActivity::class.java, "/activity/family/apply", "activity", null, -1, Int.MIN_VALUE)
        atlas["/activity/family/invite"] = RouteMeta.build(RouteType.ACTIVITY, FamilyInviteActivity::class.java, "/activity/family/invite", "activity", null, -1, Int.MIN_VALUE)
        atlas["/activity/family/redBagResult"] = RouteMeta.build(RouteType.ACTIVITY, FamilyRedBagResultActivity::class.java, "/activity/family/redBagResult", "activity", null, -1, Int.MIN_VALUE)
        atlas["/activity/family/members"] = RouteMeta.build(RouteType.ACTIVITY, FamilyMembersActivity::class.java, "/activity/family/members", "activity", null, -1, Int.MIN_VALUE)
    }
}

class `ARouter$$Group$$fragment` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        // On navigation to a fragment route, ARouter returns a new instance of the class instead
        // of starting anything. Like provider routes, fragment routes skip interceptors.
        atlas["/fragment/family/giftChoose"] = RouteMeta.build(RouteType.FRAGMENT, FamilyGiftChooseFragment::class.java, "/fragment/family/giftChoose", "fragment", null, -1, Int.MIN_VALUE)
        atlas["/fragment/family/child"] = RouteMeta.build(RouteType.FRAGMENT, FamilyChildFragment::class.java, "/fragment/family/child", "fragment", null, -1, Int.MIN_VALUE)
        atlas["/fragment/family/invite"] = RouteMeta.build(RouteType.FRAGMENT, FamilyInviteFragment::class.java, "/fragment/family/invite", "fragment", null, -1, Int.MIN_VALUE)
    }
}

class `ARouter$$Providers$$family` : IProviderGroup {
    override fun loadInto(providers: MutableMap<String, RouteMeta>) {
        // The key is the service interface's full name and must match it exactly for lookup by
        // class. Its path and group repeat the /family/service entry.
        providers["com.mt.sdk.core.service.family.IFamilyService"] = RouteMeta.build(RouteType.PROVIDER, FamilyServiceImpl::class.java, "/family/service", "family", null, -1, Int.MIN_VALUE)
    }
}

class `ARouter$$Interceptors$$family` : IInterceptorGroup {
    /**
     * Interceptors are keyed by priority, and ARouter runs them in ascending key order on activity
     * navigation only. Two interceptors registered under the same key, from any module, clash.
     */
    override fun loadInto(interceptors: MutableMap<Int, Class<out IInterceptor>>) {
        interceptors[8] = FamilyCreateInterceptor::class.java
    }
}
