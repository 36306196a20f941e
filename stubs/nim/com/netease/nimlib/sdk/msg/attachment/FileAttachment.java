// Stands in for the NetEase IM SDK (com.netease.nimlib): a local, in-process host without network.
package com.netease.nimlib.sdk.msg.attachment;

import com.netease.nimlib.local.LocalIm;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/** A file carried by a message: a local path and, once "uploaded", a url. */
public class FileAttachment implements MsgAttachment {
    protected String path;
    protected long size;
    protected String md5;
    protected String url;
    protected String displayName;
    protected String extension;
    protected long expire;

    public FileAttachment() {
    }

    public FileAttachment(String attach) {
        fromJson(attach);
    }

    public String getPath() {
        String p = getPathForSave();
        if (path != null && new File(path).exists()) {
            return path;
        }
        return p != null && new File(p).exists() ? p : null;
    }

    public String getPathForSave() {
        return LocalIm.get().attachmentPath(getFileName());
    }

    public String getThumbPath() {
        String p = getThumbPathForSave();
        if (p != null && new File(p).exists()) {
            return p;
        }
        return getPath();
    }

    public String getThumbPathForSave() {
        return LocalIm.get().attachmentPath("thumb_" + getFileName());
    }

    public void setPath(String path) {
        this.path = path;
        if (path != null) {
            File f = new File(path);
            if (f.exists()) {
                size = f.length();
            }
            if (displayName == null) {
                displayName = f.getName();
            }
            if (extension == null) {
                int dot = path.lastIndexOf('.');
                if (dot >= 0 && dot < path.length() - 1) {
                    extension = path.substring(dot + 1);
                }
            }
        }
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getFileName() {
        if (md5 != null && md5.length() > 0) {
            return md5;
        }
        if (url != null && url.length() > 0) {
            return Integer.toHexString(url.hashCode());
        }
        return path != null ? new File(path).getName() : "";
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public long getExpire() {
        return expire;
    }

    protected void save(JSONObject json) throws JSONException {
    }

    protected void load(JSONObject json) {
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            if (!send && path != null) {
                json.put("path", path);
            }
            if (md5 != null) {
                json.put("md5", md5);
            }
            if (url != null) {
                json.put("url", url);
            }
            if (displayName != null) {
                json.put("name", displayName);
            }
            if (extension != null) {
                json.put("ext", extension);
            }
            json.put("size", size);
            save(json);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    private void fromJson(String attach) {
        if (attach == null || attach.isEmpty()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(attach);
            path = json.optString("path", null);
            md5 = json.optString("md5", null);
            url = json.optString("url", null);
            displayName = json.optString("name", null);
            extension = json.optString("ext", null);
            size = json.optLong("size");
            load(json);
        } catch (JSONException ignored) {
        }
    }
}
