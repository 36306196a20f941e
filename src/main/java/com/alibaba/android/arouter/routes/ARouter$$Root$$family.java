package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root of the family module's route tables: the groups "activity", "fragment" and "family".
 */
public class ARouter$$Root$$family implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("activity", ARouter$$Group$$activity.class);
        routes.put("fragment", ARouter$$Group$$fragment.class);
        routes.put("family", ARouter$$Group$$family.class);
    }
}
