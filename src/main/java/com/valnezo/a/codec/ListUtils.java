/*
 * Inserts an item at a clamped index and returns where it landed: a negative index inserts at 0,
 * an index past the last element appends, and a null list returns -1.
 */
package com.valnezo.a.codec;

import java.util.List;

public class ListUtils {
    public static <T> int insertClamped(int index, List<T> list, T item) {
        int insertedIndex;
        if (list != null) {
            if (index < 0) {
                list.add(0, item);
                insertedIndex = 0;
            } else if (index > list.size() - 1) {
                list.add(item);
                insertedIndex = list.size() - 1;
            } else {
                insertedIndex = index;
                list.add(insertedIndex, item);
            }
        } else {
            insertedIndex = -1;
        }
        return insertedIndex;
    }
}
