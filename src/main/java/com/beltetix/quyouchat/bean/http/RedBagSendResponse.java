/*
 * Wraps a RedBagSend, reached through data, whose single field is a list of RichMessage items.
 */
package com.beltetix.quyouchat.bean.http;

import com.beltetix.quyouchat.room.bean.RichMessage;
import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class RedBagSendResponse extends HttpBaseResponse {
    private RedBagSend data;

    public RedBagSend getData() {
        return data;
    }

    public void setData(RedBagSend data) {
        this.data = data;
    }

    public static class RedBagSend {
        /**
         * Returned by reference and null until set; RichMessage comes from the room bean package.
         */
        private List<RichMessage> richText;

        public List<RichMessage> getRichText() {
            return richText;
        }

        public void setRichText(List<RichMessage> richText) {
            this.richText = richText;
        }
    }
}
