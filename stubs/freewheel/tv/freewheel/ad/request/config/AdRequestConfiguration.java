// Stand-in for FreeWheel's ad request configuration, which no registry serves: holds what the player sets.
package tv.freewheel.ad.request.config;

public class AdRequestConfiguration {

    private final String mServerUrl;
    private final String mPlayerProfile;
    private final ConsentConfiguratons mConsentConfiguration = new ConsentConfiguratons();
    private SiteSectionConfiguration mSiteSectionConfiguration;
    private VideoAssetConfiguration mVideoAssetConfiguration;

    public AdRequestConfiguration(String serverUrl, String playerProfile) {
        mServerUrl = serverUrl;
        mPlayerProfile = playerProfile;
    }

    public ConsentConfiguratons getConsentConfiguration() {
        return mConsentConfiguration;
    }

    public void setSiteSectionConfiguration(SiteSectionConfiguration siteSectionConfiguration) {
        mSiteSectionConfiguration = siteSectionConfiguration;
    }

    public void setVideoAssetConfiguration(VideoAssetConfiguration videoAssetConfiguration) {
        mVideoAssetConfiguration = videoAssetConfiguration;
    }
}
