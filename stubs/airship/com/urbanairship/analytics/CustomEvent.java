// Stand-in for Urban Airship's CustomEvent, which no registry serves: track() adds the event to the
// flying UAirship's list of tracked events instead of sending it.
package com.urbanairship.analytics;

import com.urbanairship.UAirship;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracking only adds the event to the flying UAirship's list and drops it before takeoff, whereas
 * the Airship SDK's track() hands it to analytics.
 */
public class CustomEvent {

    private final String mEventName;
    private final String mEventValue;
    private final Map<String, String> mProperties;

    private CustomEvent(Builder builder) {
        mEventName = builder.mEventName;
        mEventValue = builder.mEventValue;
        mProperties = builder.mProperties;
    }

    public String getEventName() {
        return mEventName;
    }

    public String getEventValue() {
        return mEventValue;
    }

    public Map<String, String> getProperties() {
        return mProperties;
    }

    public void track() {
        if (UAirship.isFlying()) UAirship.shared().getTrackedEvents().add(this);
    }

    public static class Builder {

        private final String mEventName;
        private String mEventValue;
        private final Map<String, String> mProperties = new HashMap<>();

        public Builder(String eventName) {
            mEventName = eventName;
        }

        public Builder addProperty(String name, String value) {
            mProperties.put(name, value);
            return this;
        }

        public Builder setEventValue(String value) {
            mEventValue = value;
            return this;
        }

        public CustomEvent build() {
            return new CustomEvent(this);
        }
    }
}
