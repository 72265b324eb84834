// Stand-in for the Didomi SDK's user status, which no registry serves: holds the consent string.
package io.didomi.sdk;

public class UserStatus {

    private final String mConsentString;

    public UserStatus(String consentString) {
        mConsentString = consentString;
    }

    public String getConsentString() {
        return mConsentString;
    }
}
