package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table of group "fragment" (the family screens), as arouter-compiler writes it from the @Route
 * annotations; there is no annotation processor in this build.
 */
public class ARouter$$Group$$fragment implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/fragment/family/child", RouteMeta.build(RouteType.FRAGMENT, com.mt.family.fragment.FamilyChildFragment.class, "/fragment/family/child", "fragment", null, -1, -2147483648));
        atlas.put("/fragment/family/giftChoose", RouteMeta.build(RouteType.FRAGMENT, com.mt.family.fragment.FamilyGiftChooseFragment.class, "/fragment/family/giftChoose", "fragment", null, -1, -2147483648));
        atlas.put("/fragment/family/invite", RouteMeta.build(RouteType.FRAGMENT, com.mt.family.fragment.FamilyInviteFragment.class, "/fragment/family/invite", "fragment", null, -1, -2147483648));
    }
}
