// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary, MZCretin/ExpandableTextView);
// its model.* classes are in the app tree.
package com.ctetin.expandabletextviewlibrary.type;

public enum ExpandStatus { STATUS_EXPAND, STATUS_CONTRACT }
