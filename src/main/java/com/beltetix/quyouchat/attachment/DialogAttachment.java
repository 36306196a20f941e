/*
 * Holds a dialog's icon, title, content, button text and a uri type and value, and turns them into
 * and out of a flat JSON payload. buildPayload and parsePayload use the same six keys, two of them
 * snake_case, so a built payload parses back into the same field values.
 */
package com.beltetix.quyouchat.attachment;

import com.alibaba.fastjson.JSONObject;

public class DialogAttachment extends CustomAttachment {

    private String icon;

    private String title;

    private String content;

    private String btn;

    private String uriType;

    private String uriValue;

    public DialogAttachment() {
        // Hands the fixed type code 410 to CustomAttachment; with no setters, only parsePayload
        // ever fills the fields.
        super(410);
    }

    @Override
    protected JSONObject buildPayload() {
        JSONObject data = new JSONObject();
        data.put("icon", icon);
        data.put("title", title);
        data.put("content", content);
        data.put("btn", btn);
        data.put("uri_type", uriType);
        data.put("uri_value", uriValue);
        return data;
    }

    @Override
    protected void parsePayload(JSONObject data) {
        icon = data.getString("icon");
        title = data.getString("title");
        content = data.getString("content");
        btn = data.getString("btn");
        uriType = data.getString("uri_type");
        uriValue = data.getString("uri_value");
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
