/*
 * Response body listing industries that ChoiceAdapter can present as selectable items. Each
 * Industry maps its trade_id to the adapter key and its name to the displayed value. It holds two
 * client-side flags, one for selection and one for click state.
 */
package com.beltetix.quyouchat.bean.http.my;

import com.beltetix.quyouchat.my.adapter.ChoiceAdapter;
import com.mt.http.net.HttpBaseResponse;

import java.util.List;

public class IndustryResponse extends HttpBaseResponse {

    private List<Industry> data;

    public List<Industry> getData() {
        return data;
    }

    public void setData(List<Industry> data) {
        this.data = data;
    }


    /**
     * Declared as a non-static inner class, so every Industry instance is tied to an enclosing
     * IndustryResponse object.
     */
    public class Industry implements ChoiceAdapter.SelectableItem {

        private int id;
        private String name;
        private String query;
        private int trade_id;
        private boolean isSelect;
        /**
         * Separate from isSelect: the adapter interface neither reads nor writes this flag, so it
         * changes only through setOnClick.
         */
        private boolean onClick;

        public int getId() {
            return id;
        }

        @Override
        public String getKey() {
            // The key comes from trade_id, not id, turned into text by string concatenation;
            // trade_id 12 gives the key "12".
            return trade_id + "";
        }

        public String getName() {
            return name;
        }

        public String getQuery() {
            return query;
        }

        public int getTrade_id() {
            return trade_id;
        }

        @Override
        public String getValue() {
            return name;
        }

        public boolean isOnClick() {
            return onClick;
        }

        @Override
        public boolean isSelect() {
            return isSelect;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOnClick(boolean onClick) {
            this.onClick = onClick;
        }

        public void setQuery(String query) {
            this.query = query;
        }

        @Override
        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setTrade_id(int trade_id) {
            this.trade_id = trade_id;
        }
    }
}
