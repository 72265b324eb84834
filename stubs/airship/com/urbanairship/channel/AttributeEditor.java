// Stand-in for Urban Airship's attribute editor, which no registry serves: apply() writes the
// collected attributes onto the channel.
package com.urbanairship.channel;

import java.util.HashMap;
import java.util.Map;

public class AttributeEditor {

    private final Map<String, String> mTarget;
    private final Map<String, String> mPending = new HashMap<>();

    AttributeEditor(Map<String, String> target) {
        mTarget = target;
    }

    public AttributeEditor setAttribute(String key, String value) {
        mPending.put(key, value);
        return this;
    }

    public void apply() {
        mTarget.putAll(mPending);
    }
}
