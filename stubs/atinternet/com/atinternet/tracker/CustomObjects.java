// Stand-in for the AT Internet custom objects of a hit, which no registry serves: keeps what is added.
package com.atinternet.tracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomObjects {

    private final List<Map<String, Object>> mObjects = new ArrayList<>();

    public void add(Map<String, Object> customObject) {
        mObjects.add(customObject);
    }

    public List<Map<String, Object>> getAll() {
        return mObjects;
    }
}
