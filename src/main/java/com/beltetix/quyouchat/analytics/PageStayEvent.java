package com.beltetix.quyouchat.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * How long the user stayed (on a page, or in the foreground / background), from start to end
 * in ms; reported in seconds.
 */
public class PageStayEvent extends PageViewEvent {

    private final long start;
    private final long end;

    public PageStayEvent(String name, long start, long end, String pageName, String pageClass) {
        super(name, pageName, pageClass);
        this.start = start;
        this.end = end;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("停留时长(秒)", (end - start) / 1000);
        return params;
    }
}
