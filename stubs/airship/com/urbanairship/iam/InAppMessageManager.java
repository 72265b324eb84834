// Stand-in for Urban Airship's in-app message manager, which no registry serves: keeps the listeners;
// no message is displayed, so none is called.
package com.urbanairship.iam;

import java.util.ArrayList;
import java.util.List;

public class InAppMessageManager {

    private final List<InAppMessageListener> mListeners = new ArrayList<>();

    public void addListener(InAppMessageListener listener) {
        mListeners.add(listener);
    }
}
