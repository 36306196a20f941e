// Stand-in for the Getui push SDK's GTTransmitMessage: a pushed transparent message as the app's
// GTIntentService receives it (the payload bytes the sender pushed).
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
