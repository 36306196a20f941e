/*
 * Holds the RTC parameters as a plain holder: one AgoraParams object that is filled through the
 * setters and then read through getAgora. No field is checked or derived, and agora stays null if
 * it is never set, so callers must test it before reading nested values.
 */
package com.beltetix.quyouchat.bean;

/**
 * RTC parameters the server hands out for a live room or a PK.
 */
public class ClientParams {
    /**
     * Null until setAgora is called; nothing here creates a default instance.
     */
    private AgoraParams agora;

    public AgoraParams getAgora() {
        return agora;
    }

    public void setAgora(AgoraParams agora) {
        this.agora = agora;
    }

    /**
     * Holds two sets of channel name, token and uid, one plain and one with the source_ prefix,
     * plus publish_sign and publish_url. Every getter returns the field as stored, so an unset
     * string reads as null and publish_sign reads as 0.
     */
    public static class AgoraParams {
        private String channel_name;
        private String token;
        private String uid;
        private String source_channel_name;
        private String source_token;
        private String source_uid;
        /**
         * An int flag whose values this class does not fix; it is 0 when never set.
         */
        private int publish_sign;
        private String publish_url;

        public String getChannel_name() {
            return channel_name;
        }

        public void setChannel_name(String channel_name) {
            this.channel_name = channel_name;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getSource_channel_name() {
            return source_channel_name;
        }

        public void setSource_channel_name(String source_channel_name) {
            this.source_channel_name = source_channel_name;
        }

        public String getSource_token() {
            return source_token;
        }

        public void setSource_token(String source_token) {
            this.source_token = source_token;
        }

        public String getSource_uid() {
            return source_uid;
        }

        public void setSource_uid(String source_uid) {
            this.source_uid = source_uid;
        }

        public int getPublish_sign() {
            return publish_sign;
        }

        public void setPublish_sign(int publish_sign) {
            this.publish_sign = publish_sign;
        }

        public String getPublish_url() {
            return publish_url;
        }

        public void setPublish_url(String publish_url) {
            this.publish_url = publish_url;
        }
    }
}
