package com.beltetix.quyouchat.bean.recyclerview;

/**
 * An item of a {@link RecyclerViewMainAdapter} list: it asks the list's {@link ListTypeFactory}
 * which view type shows it.
 */
public interface Visitable {

    int type(ListTypeFactory typeFactory);
}
