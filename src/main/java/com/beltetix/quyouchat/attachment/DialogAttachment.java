package com.beltetix.quyouchat.attachment;

import g.a.b.e_2;

/**
 * Dialog content, type 410. Build and parse use the same six keys.
 */
public class DialogAttachment extends CustomAttachment {

    private String icon;

    private String title;

    private String content;

    private String btn;

    private String uriType;

    private String uriValue;

    public DialogAttachment() {
        super(410);
    }

    @Override
    protected e_2 buildPayload() {
        e_2 data = new e_2();
        data.put("icon", icon);
        data.put("title", title);
        data.put("content", content);
        data.put("btn", btn);
        data.put("uri_type", uriType);
        data.put("uri_value", uriValue);
        return data;
    }

    @Override
    protected void parsePayload(e_2 data) {
        // There is no try here. An exception from any read leaves parsePayload, and the fields
        // after it keep their old values.
        icon = data.B("icon");
        title = data.B("title");
        content = data.B("content");
        btn = data.B("btn");
        uriType = data.B("uri_type");
        uriValue = data.B("uri_value");
    }

    public String getBtn() {
        return btn;
    }

    public String getTitle() {
        return title;
    }

    public String getUriType() {
        return uriType;
    }

    public String getUriValue() {
        return uriValue;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }
}
