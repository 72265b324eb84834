/*
 * Drives the home screen's location flow and deep-link routing for the attached View. Permission
 * and country-code callbacks consult the Model and answer with View calls. manageDeepLink either
 * opens live TV after a location check, or routes by Uri host to the View's DeepLinkManager and
 * falls back to the default screen. setView must come before any handler, since each handler
 * dereferences mView and detachView sets it back to null.
 */
package com.tv5.afrique.ui.home;

import android.net.Uri;

import com.tv5.afrique.root.GeoLocManager;

import java.util.List;

public class HomePresenter implements HomeMVP.Presenter{
    private HomeMVP.View mView;
    private HomeMVP.Model mModel;
    private final GeoLocManager geoLocManager;

    public HomePresenter(HomeMVP.Model model, GeoLocManager geoLocManager) {
        this.mModel = model;
        this.geoLocManager = geoLocManager;
    }

    @Override
    public void setView(HomeMVP.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    @Override
    public void dispose() {

    }

    /**
     * Prompts for location only when settings permit location and the repository has not yet
     * recorded a prompt. Otherwise it asks for the other permissions and then checks the current
     * location state.
     */
    @Override
    public void handleLocationPermission() {
        if(mModel.isLocationPermitted() && mModel.shouldAskLocationPermission()){
            mView.askLocationPermission();
        }else {
            mView.askOtherPermissions();
            mView.checkLocationIsGrantedAndValid();
        }
    }

    /**
     * Records that the prompt was shown before re-checking location, so a later
     * handleLocationPermission takes the else branch.
     */
    @Override
    public void onLocationPermissionGranted(boolean isGranted) {
        mModel.onLocationAsked();
        mView.checkLocationIsGrantedAndValid();
    }

    /**
     * The View receives the model's country-code verdict directly: true shows the
     * location-dependent views and false hides them.
     */
    @Override
    public void onCountryCodeRetrieved(String countryCode) {
        mView.displayLocationDependentViews(mModel.isCountryCodeValid(countryCode));
    }

    @Override
    public void manageDeepLink(Uri deepLink) {
        final List<String> params = deepLink.getPathSegments();
        if (isDirectTvDeeplink(deepLink)){
            // The location is checked first, and live TV opens only where it is valid
            mView.checkLocationIsGrantedAndValid();
            if (geoLocManager.isLocationValid()) {
                mView.showDirectTV();
            }
        } else {
            // Host matching here is case-sensitive, unlike the direct-TV test. A null host becomes
            // the empty string and reaches the default screen instead of throwing.
            switch (deepLink.getHost() == null ? "" : deepLink.getHost()) {
                case "hub":
                    mView.getDeepLinkManager().onHubDeepLink(deepLink.getLastPathSegment());
                    break;
                case "home_information":
                    mView.getDeepLinkManager().onHomeInformationDeepLink();
                    break;
                case "home_video":
                    mView.getDeepLinkManager().onHomeVideoDeepLink();
                    break;
                case "jta_list":
                    mView.getDeepLinkManager().onTVNewsDeepLink();
                    break;
                case "article_AFP":
                    mView.getDeepLinkManager().onArticleAFPDeepLink(deepLink.getLastPathSegment());
                    break;
                case "video":
                    mView.getDeepLinkManager().onVideoDeepLink(deepLink.getLastPathSegment());
                    break;
                case "article":
                    mView.getDeepLinkManager().onArticleDeepLink(deepLink.getLastPathSegment());
                    break;
                case "magazine":
                    // Same list as params. Five or more segments select segments 0, 2 and 4;
                    // otherwise only the last segment is used.
                    List<String> magazineParams = deepLink.getPathSegments();
                    if (magazineParams.size() >= 5) {
                        mView.getDeepLinkManager().onMagazineEpisodeDeepLink(
                                magazineParams.get(0),
                                magazineParams.get(2),
                                magazineParams.get(4));
                    } else {
                        mView.getDeepLinkManager().onMagazineDeepLink(deepLink.getLastPathSegment());
                    }
                    break;
                // With the five example segments above, the episode handler gets s1, s2 and e3.
                // Three or four segments give the season handler s1 and s2. Fewer fall back to the
                // last segment alone, which is null when the path is empty.
                case "serie":
                    if (params.size() >= 5) {
                        mView.getDeepLinkManager().onSeriesEpisodeDeepLink(
                                params.get(0), params.get(2), params.get(4));
                    } else if (params.size() >= 3) {
                        mView.getDeepLinkManager().onSeriesSeasonDeepLink(
                                params.get(0), params.get(2));
                    } else {
                        mView.getDeepLinkManager().onSeriesDeepLink(deepLink.getLastPathSegment());
                    }
                    break;
                case "video_rubric":
                    mView.getDeepLinkManager().onVideoRubricDeepLink(deepLink.getLastPathSegment());
                    break;
                case "playlist":
                    mView.getDeepLinkManager().onPlaylistDeepLink(deepLink.getLastPathSegment());
                    break;
                default:
                    mView.showDefaultFragment();
            }
        }
    }

    private boolean isDirectTvDeeplink(Uri deepLink) {
        return "afrique".equals(deepLink.getScheme().toLowerCase())
                && "direct_tv".equalsIgnoreCase(deepLink.getHost());
    }
}
