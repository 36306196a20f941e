package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;

import java.util.Map;

/**
 * Interceptor index of the family module: FamilyCreateInterceptor (priority 8) checks
 * /activity/family/create.
 */
public class ARouter$$Interceptors$$family implements IInterceptorGroup {
    @Override
    public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
        interceptors.put(8, family.interceptor.FamilyCreateInterceptor.class);
    }
}
