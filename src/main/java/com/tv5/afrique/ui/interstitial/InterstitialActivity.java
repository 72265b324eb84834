/*
 * Shows a full-screen ad and then hands over to the home screen. onCreate pauses Airship in-app
 * automation if the SDK is running, injects its fields, picks the ad unit from mIsTablet, attaches
 * the listener and starts loading. The listener shows the ad as soon as it loads. Load failure,
 * closing, clicking, or returning after the ad left the app all end in goHomeAndFinish.
 */
package com.tv5.afrique.ui.interstitial;

import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.tv5.afrique.R;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.root.TV5Application;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.base.BaseActivity;
import com.tv5.afrique.ui.home.HomeActivity;
import com.urbanairship.UAirship;
import com.urbanairship.automation.InAppAutomation;

import javax.inject.Inject;

public class InterstitialActivity extends BaseActivity {

  private PublisherInterstitialAd mPublisherInterstitialAd;
  private AdListener mAdListener;

  /**
   * Set when the ad sends the user out of the app; onResume reads it so that coming back goes to
   * home rather than staying on this activity.
   */
  private boolean mLeftApplication = false;
  @Inject boolean mIsTablet;
  @Inject ATI ati;
  @Inject SettingsService settingsService;


  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // InAppAutomation.shared() is reached only once UAirship reports it is flying.
    if (UAirship.isFlying()) {
      InAppAutomation.shared().setPaused(true);
    }

    // inject
    DaggerInterstitialComponent.builder()
        .applicationComponent(TV5Application.getComponent())
        .build()
        .inject(this);

    // init interstitial ad
    mPublisherInterstitialAd = new PublisherInterstitialAd(this);

    // set ad unit id
    mPublisherInterstitialAd.setAdUnitId(
        getString(mIsTablet ? R.string.dfp_ad_unit_id_tablet : R.string.dfp_ad_unit_id));

    // set up dfp ad callback listeners
    setUpListener();

    // register callback listener
    mPublisherInterstitialAd.setAdListener(mAdListener);

    // Load ad.
    PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
    // Loading starts only after the listener is attached, so the load result always reaches the
    // callbacks. mIsTablet is read above only after injection has set it.
    mPublisherInterstitialAd.loadAd(adRequest);
  }

  private void setUpListener() {
    mAdListener = new AdListener() {

      @Override public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        goHomeAndFinish();
      }

      @Override public void onAdClosed() {
        super.onAdClosed();
        goHomeAndFinish();
      }

      @Override public void onAdLoaded() {
        super.onAdLoaded();
        // The ad is shown immediately on load, with no further user step.
        mPublisherInterstitialAd.show();
      }

      @Override public void onAdLeftApplication() {
        super.onAdLeftApplication();
        mLeftApplication = true;
      }

      @Override public void onAdClicked() {
        super.onAdClicked();
        goHomeAndFinish();
      }
    };
  }

  @Override protected void onResume() {
    super.onResume();
    if (mLeftApplication) {
      goHomeAndFinish();
    }
  }

  /**
   * Home starts first and this activity then finishes, so Back does not return to the
   * interstitial.
   */
  private void goHomeAndFinish() {
    HomeActivity.startActivity(this);
    finish();
  }
}
