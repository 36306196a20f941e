/*
 * Response body for a user-choice request: a list of ChoiceItem key/value pairs that ChoiceAdapter
 * can display and mark as selected. hasNextLevel reports whether an entry leads to a further level
 * of choices.
 */
package com.beltetix.quyouchat.bean.http;

import com.beltetix.quyouchat.my.adapter.ChoiceAdapter;
import com.mt.http.net.HttpBaseResponse;

import java.io.Serializable;
import java.util.List;

public class UserChoiceResponse extends HttpBaseResponse {

    private List<ChoiceItem> data;

    public List<ChoiceItem> getData() {
        return data;
    }

    public void setData(List<ChoiceItem> data) {
        this.data = data;
    }

    public static class ChoiceItem implements Serializable, ChoiceAdapter.SelectableItem {

        private String key;
        private String val;
        private int hasNextLevel;
        /**
         * Selection state lives only on the client; ChoiceAdapter reads and writes it through
         * isSelect/setSelect.
         */
        private boolean isSelect;

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public String getValue() {
            return val;
        }

        public boolean hasNextLevel() {
            // Only the exact value 1 counts as having a next level; 0, 2 or any other number gives
            // false.
            return hasNextLevel == 1;
        }

        @Override
        public boolean isSelect() {
            return isSelect;
        }

        @Override
        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
