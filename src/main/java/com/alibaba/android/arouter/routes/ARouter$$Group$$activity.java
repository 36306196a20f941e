package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table of group "activity" (the family screens), as arouter-compiler writes it from the @Route
 * annotations; there is no annotation processor in this build.
 */
public class ARouter$$Group$$activity implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/activity/family/aitChoose", RouteMeta.build(RouteType.ACTIVITY, com.mt.family.activity.FamilyAitActivity.class, "/activity/family/aitChoose", "activity", null, -1, -2147483648));
        atlas.put("/activity/family/apply", RouteMeta.build(RouteType.ACTIVITY, com.mt.family.activity.FamilyApplyActivity.class, "/activity/family/apply", "activity", null, -1, -2147483648));
        atlas.put("/activity/family/auth", RouteMeta.build(RouteType.ACTIVITY, com.mt.family.activity.FamilyAuthActivity.class, "/activity/family/auth", "activity", null, -1, -2147483648));
        atlas.put("/activity/family/boxResult", RouteMeta.build(RouteType.ACTIVITY, com.mt.family.activity.FamilyBoxResultActivity.class, "/activity/family/boxResult", "activity", null, -1, -2147483648));
        atlas.put("/activity/family/create", RouteMeta.build(RouteType.ACTIVITY, com.mt.family.activity.FamilyCreateActivity.class, "/activity/family/create", "activity", null, -1, -2147483648));
        atlas.put("/activity/family/editName", RouteMeta.build(RouteType.ACTIVITY, com.mt.family.activity.FamilyEditNameActivity.class, "/activity/family/editName", "activity", null, -1, -2147483648));
        atlas.put("/activity/family/editNotice", RouteMeta.build(RouteType.ACTIVITY, com.mt.family.activity.FamilyNoticeActivity.class, "/activity/family/editNotice", "activity", null, -1, -2147483648));
        atlas.put("/activity/family/editPhoto", RouteMeta.build(RouteType.ACTIVITY, com.mt.family.activity.FamilyEditPhotoActivity.class, "/activity/family/editPhoto", "activity", null, -1, -2147483648));
        atlas.put("/activity/family/giftChoose", RouteMeta.build(RouteType.ACTIVITY, com.mt.family.activity.FamilyChooseGiftActivity.class, "/activity/family/giftChoose", "activity", null, -1, -2147483648));
        atlas.put("/activity/family/home", RouteMeta.build(RouteType.ACTIVITY, com.mt.family.activity.FamilyHomeActivity.class, "/activity/family/home", "activity", null, -1, -2147483648));
        atlas.put("/activity/family/invite", RouteMeta.build(RouteType.ACTIVITY, com.mt.family.activity.FamilyInviteActivity.class, "/activity/family/invite", "activity", null, -1, -2147483648));
        atlas.put("/activity/family/manage", RouteMeta.build(RouteType.ACTIVITY, com.mt.family.activity.FamilyManageActivity.class, "/activity/family/manage", "activity", null, -1, -2147483648));
        atlas.put("/activity/family/members", RouteMeta.build(RouteType.ACTIVITY, com.mt.family.activity.FamilyMembersActivity.class, "/activity/family/members", "activity", null, -1, -2147483648));
        atlas.put("/activity/family/message", RouteMeta.build(RouteType.ACTIVITY, com.mt.family.activity.FamilyMessageActivity.class, "/activity/family/message", "activity", null, -1, -2147483648));
        atlas.put("/activity/family/redBagResult", RouteMeta.build(RouteType.ACTIVITY, com.mt.family.activity.FamilyRedBagResultActivity.class, "/activity/family/redBagResult", "activity", null, -1, -2147483648));
        atlas.put("/activity/family/space", RouteMeta.build(RouteType.ACTIVITY, com.mt.family.activity.FamilySpaceActivity.class, "/activity/family/space", "activity", null, -1, -2147483648));
    }
}
