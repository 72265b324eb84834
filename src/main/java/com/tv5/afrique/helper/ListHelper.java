package com.tv5.afrique.helper;

import java.util.ArrayList;
import java.util.List;

public class ListHelper {

    /**
     * Removes the first count items from list, which is changed in place, and returns them in a
     * new list. A shorter list is emptied, e.g. count 3 on two items returns both; null gives an
     * empty list.
     */
    public static <T> List<T> removeItems(List<T> list, int count) {
        List<T> removed = new ArrayList<>();
        while (list != null && !list.isEmpty() && removed.size() < count) {
            removed.add(list.remove(0));
        }
        return removed;
    }
}
