// Stand-in for Urban Airship's in-app message listener, which no registry serves.
package com.urbanairship.iam;

public interface InAppMessageListener {

    void onMessageDisplayed(String scheduleId, InAppMessage message);

    void onMessageFinished(String scheduleId, InAppMessage message, ResolutionInfo resolutionInfo);
}
