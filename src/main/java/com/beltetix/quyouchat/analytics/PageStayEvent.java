package com.beltetix.quyouchat.analytics;

import com.beltetix.quyouchat.share.request.ReportEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * How long the user stayed (on a page, or in the foreground / background), from start to end
 * in ms; reported in seconds.
 */
public class PageStayEvent implements ReportEvent {

    private final String name;
    private final long start;
    private final long end;
    private final String pageName;
    private final String pageClass;

    public PageStayEvent(String name, long start, long end, String pageName, String pageClass) {
        this.name = name;
        this.start = start;
        this.end = end;
        this.pageName = pageName;
        this.pageClass = pageClass;
    }

    @Override
    public String eventName() {
        return name;
    }

    @Override
    public String getSource() {
        return pageName;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public String getPageClass() {
        return pageClass;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("停留时长(秒)", (end - start) / 1000);
        return params;
    }
}
