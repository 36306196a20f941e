package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * Provider index of the family module: navigation(IFamilyService.class) finds FamilyServiceImpl.
 */
public class ARouter$$Providers$$family implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        providers.put("com.mt.sdk.core.service.family.IFamilyService", RouteMeta.build(RouteType.PROVIDER, app.family.service.FamilyServiceImpl.class, "/family/service", "family", null, -1, -2147483648));
    }
}
