/*
 * Response body for a tag-choice request: the base response's fields plus a list of TagItem
 * entries. Each TagItem exposes its id and name to ChoiceAdapter as key and value, and keeps its
 * own selected flag.
 */
package com.beltetix.quyouchat.bean.http;

import com.beltetix.quyouchat.my.adapter.ChoiceAdapter;
import com.mt.http.net.HttpBaseResponse;

import java.io.Serializable;
import java.util.List;

public class TagChoiceResponse extends HttpBaseResponse {

    private List<TagItem> data;

    public List<TagItem> getData() {
        return data;
    }

    public void setData(List<TagItem> data) {
        this.data = data;
    }

    public static class TagItem implements Serializable, ChoiceAdapter.SelectableItem {

        private int class_id;
        private String id;
        private String name;

        /**
         * Public field that also backs the interface's isSelect/setSelect, so writing it directly
         * or through setSelect changes the same state.
         */
        public boolean isSelect;

        public int getClass_id() {
            return class_id;
        }

        public String getId() {
            return id;
        }

        @Override
        public String getKey() {
            // ChoiceAdapter sees the string id as the key and the name as the value, so two items
            // with equal ids share a key.
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public String getValue() {
            return name;
        }

        @Override
        public boolean isSelect() {
            return isSelect;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
