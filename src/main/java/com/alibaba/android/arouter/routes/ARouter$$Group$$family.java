package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table of group "family" (the family service), as arouter-compiler writes it from the
 * @Route annotations; there is no annotation processor in this build.
 */
public class ARouter$$Group$$family implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/family/service", RouteMeta.build(RouteType.PROVIDER, app.family.service.FamilyServiceImpl.class, "/family/service", "family", null, -1, -2147483648));
    }
}
