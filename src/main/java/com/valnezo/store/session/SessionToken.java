/*
 * Pairs an item code with an optional session id and converts it to and from an encrypted token
 * marked by a leading "@@". decode returns strings without the marker unchanged, and falls back to
 * the whole input as content if decryption or parsing fails. encode writes the content length as
 * three hex digits, then the content, then a JSON object holding the session id, and encrypts the
 * result.
 */
package com.valnezo.store.session;

import com.valnezo.a.codec.JsonWrapper;
import com.valnezo.sdk.codec.tripledes.TripleDesUtil;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionToken {
    public final String content;
    public final String sessionId;

    public SessionToken(String content, String sessionId) {
        this.content = content;
        this.sessionId = sessionId;
    }

    public static SessionToken decode(String st) {
        // st must be non-null, since this check runs outside the try block.
        if (!st.startsWith("@@")) {
            return new SessionToken(st, null);
        }
        try {
            String result = TripleDesUtil.decrypt(st.substring(2));
            String code = result.substring(0, 3);
            int index = Integer.parseInt(code, 16);
            // Example: a decrypted "00Aabcdefghij{...}" gives length 10, content "abcdefghij", and
            // the JSON tail after it.
            String content = result.substring(3, index + 3);
            JsonWrapper jo = JsonWrapper.parse(result.substring(index + 3));
            // A tail that does not parse still yields the content, just without a session id.
            if (jo != null) {
                return new SessionToken(content, jo.getString("session_id"));
            }
            return new SessionToken(content, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new SessionToken(st, null);
    }

    private JSONObject toSessionJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("session_id", sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return o;
    }

    public String encode() {
        try {
            // Example: a 10-character content is prefixed with "00A", which decode reads back as
            // the length.
            return "@@" + TripleDesUtil.encrypt(String.format(Locale.ENGLISH, "%03X%s%s",
                    content.length(), content, toSessionJson()));
        } catch (Exception e) {
            e.printStackTrace();
            // On encryption failure the plain content is returned, which decode passes through
            // unchanged because it lacks the "@@" marker.
            return content;
        }
    }
}
