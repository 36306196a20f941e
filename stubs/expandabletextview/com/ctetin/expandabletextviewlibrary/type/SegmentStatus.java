// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary, MZCretin/ExpandableTextView);
// its model.* classes are in the app tree.
package com.ctetin.expandabletextviewlibrary.type;

/** What a piece of the content is: plain text or a link. */
public enum SegmentStatus { TEXT, LINK }
