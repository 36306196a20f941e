/*
 * Plain data holder that pairs a full text string with a list of TextSegment entries. Each segment
 * carries start and end offsets, a SegmentStatus, and either a text or a label plus url, depending
 * on which constructor built it. Nothing here checks that the offsets fall inside the text or are
 * in order, and the list is stored and returned exactly as given.
 */
package com.ctetin.expandabletextviewlibrary.model;

import java.util.List;

public class ExpandableContent {

    private String text;
    private List<TextSegment> items;

    public String getText() {
        return text;
    }

    public List<TextSegment> getItems() {
        return items;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setItems(List<TextSegment> items) {
        this.items = items;
    }

    public static class TextSegment
    {
        private int start;
        private int end;
        private String text;
        private com.ctetin.expandabletextviewlibrary.type.SegmentStatus status;
        private String label;
        private String url;

        /**
         * Leaves label and url null; use the other constructor for segments that carry a link.
         */
        public TextSegment(int start, int end, String text, com.ctetin.expandabletextviewlibrary.type.SegmentStatus status)
        {
            this.start = start;
            this.end = end;
            this.text = text;
            this.status = status;
        }

        public int getEnd() {
            return end;
        }

        public String getLabel() {
            return label;
        }

        public String getUrl() {
            return url;
        }

        public int getStart() {
            return start;
        }

        public com.ctetin.expandabletextviewlibrary.type.SegmentStatus getStatus() {
            return status;
        }

        public String getText() {
            return text;
        }

        /**
         * Leaves text null, so getText returns null for segments built this way.
         */
        public TextSegment(int start, int end, String label, String url, com.ctetin.expandabletextviewlibrary.type.SegmentStatus status)
        {
            this.start = start;
            this.end = end;
            this.label = label;
            this.url = url;
            this.status = status;

        }
    }

}
