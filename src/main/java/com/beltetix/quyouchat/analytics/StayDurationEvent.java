package com.beltetix.quyouchat.analytics;

import com.beltetix.quyouchat.share.request.ReportEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * A start-up timing: the time from the app's launch to a milestone (splash, login page, config,
 * home page), and whether the server config was in by then.
 */
public class StayDurationEvent implements ReportEvent {

    private final String name;
    private final boolean cfgLoaded;
    private final long start;
    private final long end;

    public StayDurationEvent(String name, boolean cfgLoaded, long start, long end) {
        this.name = name;
        this.cfgLoaded = cfgLoaded;
        this.start = start;
        this.end = end;
    }

    @Override
    public String eventName() {
        return name;
    }

    @Override
    public String getSource() {
        return "启动";
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("耗时(毫秒)", end - start);
        params.put("配置已加载", cfgLoaded);
        return params;
    }
}
