// Stand-in for Urban Airship's channel, which no registry serves: a fixed local id, the tag
// registration switch and the attributes the app writes.
package com.urbanairship.channel;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AirshipChannel {

    private final String mId = UUID.randomUUID().toString();
    private boolean mChannelTagRegistrationEnabled = true;
    private final Map<String, String> mAttributes = new HashMap<>();

    public String getId() {
        return mId;
    }

    public void setChannelTagRegistrationEnabled(boolean enabled) {
        mChannelTagRegistrationEnabled = enabled;
    }

    public boolean getChannelTagRegistrationEnabled() {
        return mChannelTagRegistrationEnabled;
    }

    public AttributeEditor editAttributes() {
        return new AttributeEditor(mAttributes);
    }

    public Map<String, String> getAttributes() {
        return mAttributes;
    }
}
