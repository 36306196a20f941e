/*
 * Carries a page event's name and the page's name and class for ReportEvent. The page name serves
 * as both source and page name, and there are no extra params.
 */
package com.beltetix.quyouchat.analytics;

import com.beltetix.quyouchat.share.request.ReportEvent;

import java.util.Collections;
import java.util.Map;

/**
 * A page was opened or left.
 */
public class PageViewEvent implements ReportEvent {

    private final String name;
    private final String pageName;
    private final String pageClass;

    public PageViewEvent(String name, String pageName, String pageClass) {
        this.name = name;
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

    /**
     * An empty immutable map; PageStayEvent overrides this to add the stay duration.
     */
    @Override
    public Map<String, Object> getParams() {
        return Collections.emptyMap();
    }
}
