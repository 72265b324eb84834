// Stand-in for FreeWheel's consent configuration (the class name is spelt as the app imports it),
// which no registry serves: holds the GDPR consent the player passes.
package tv.freewheel.ad.request.config;

public class ConsentConfiguratons {

    public static class GDPRConsentConfiguration {

        private final boolean mGdprApplies;
        private final String mConsentString;

        public GDPRConsentConfiguration(boolean gdprApplies, String consentString) {
            mGdprApplies = gdprApplies;
            mConsentString = consentString;
        }

        public String getConsentString() {
            return mConsentString;
        }
    }

    private GDPRConsentConfiguration mGDPRConsentConfiguration;

    public void setGDPRConsentConfiguration(GDPRConsentConfiguration gdprConsentConfiguration) {
        mGDPRConsentConfiguration = gdprConsentConfiguration;
    }

    public GDPRConsentConfiguration getGDPRConsentConfiguration() {
        return mGDPRConsentConfiguration;
    }
}
