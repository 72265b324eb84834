/*
 * Shows the consent notice from the Didomi SDK, saves which tracking vendors the user enabled, and
 * then closes. Who opens it decides, through a launch extra, whether the interstitial screen opens
 * afterwards. A Handler timeout is posted before Didomi starts: 3 s when the screen should proceed
 * and 10 s otherwise. It fires unless an SDK ready, error or notice-shown callback cancels it
 * first. Every exit goes through continueActivity. If the notice is shown, the screen leaves only
 * when the notice is hidden, an SDK error is reported, or an exception occurs during setup.
 */
package com.tv5.afrique.ui.consent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tv5.afrique.R;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.root.TV5Application;
import com.tv5.afrique.ui.interstitial.InterstitialActivity;
import com.urbanairship.UAirship;
import com.urbanairship.automation.InAppAutomation;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.events.ConsentChangedEvent;
import io.didomi.sdk.events.ErrorEvent;
import io.didomi.sdk.events.HideNoticeEvent;
import io.didomi.sdk.events.NoticeClickAgreeEvent;
import io.didomi.sdk.events.NoticeClickDisagreeEvent;
import io.didomi.sdk.events.NoticeClickMoreInfoEvent;
import io.didomi.sdk.events.NoticeClickPrivacyPolicyEvent;
import io.didomi.sdk.events.NoticeClickViewVendorsEvent;
import io.didomi.sdk.events.PreferencesClickAgreeToAllEvent;
import io.didomi.sdk.events.PreferencesClickAgreeToAllPurposesEvent;
import io.didomi.sdk.events.PreferencesClickAgreeToAllVendorsEvent;
import io.didomi.sdk.events.PreferencesClickCategoryAgreeEvent;
import io.didomi.sdk.events.PreferencesClickCategoryDisagreeEvent;
import io.didomi.sdk.events.PreferencesClickDisagreeToAllEvent;
import io.didomi.sdk.events.PreferencesClickDisagreeToAllPurposesEvent;
import io.didomi.sdk.events.PreferencesClickDisagreeToAllVendorsEvent;
import io.didomi.sdk.events.PreferencesClickPurposeAgreeEvent;
import io.didomi.sdk.events.PreferencesClickPurposeDisagreeEvent;
import io.didomi.sdk.events.PreferencesClickResetAllPurposesEvent;
import io.didomi.sdk.events.PreferencesClickSaveChoicesEvent;
import io.didomi.sdk.events.PreferencesClickVendorAgreeEvent;
import io.didomi.sdk.events.PreferencesClickVendorDisagreeEvent;
import io.didomi.sdk.events.PreferencesClickVendorSaveChoicesEvent;
import io.didomi.sdk.events.PreferencesClickViewPurposesEvent;
import io.didomi.sdk.events.PreferencesClickViewVendorsEvent;
import io.didomi.sdk.events.ReadyEvent;
import io.didomi.sdk.events.ShowNoticeEvent;
import io.didomi.sdk.events.SyncDoneEvent;
import io.didomi.sdk.events.SyncErrorEvent;
import io.didomi.sdk.exceptions.DidomiNotReadyException;
import io.didomi.sdk.functionalinterfaces.DidomiEventListener;

import javax.inject.Inject;

import timber.log.Timber;

public class ConsentActivity extends AppCompatActivity {
    /**
     * Set by ButterKnife.bind in onCreate and null before it, so showProgress and hideProgress
     * must not run earlier.
     */
    @BindView(R.id.consentProgress)
    ProgressBar consentProgress;

    /**
     * Intent extra key read in onCreate. A missing extra counts as false.
     */
    public static final String SHOULD_PROCEED = "SHOULD_PROCEED";

    public static void startActivity(Context context, boolean shouldProceed) {
        Intent intent = new Intent();
        intent.setClass(context, ConsentActivity.class);
        intent.putExtra(SHOULD_PROCEED, shouldProceed);
        context.startActivity(intent);
    }

    /**
     * Created while the activity is built, so it posts to that thread's looper.
     * removeCallbacksAndMessages(null) on it drops the pending timeout and anything else queued.
     */
    private final Handler didomiHandler = new Handler();

    /**
     * Filled by injectDependencies and used only when the notice is hidden.
     */
    @Inject
    SettingsService settingsService;

    /**
     * Stays false when there is no intent or no extra. It selects both the timeout length and
     * whether InterstitialActivity is started.
     */
    private boolean shouldProceed = false;

    /**
     * Removed when the screen goes, so a later visit's choice does not reach this finished screen.
     */
    private DidomiEventListener didomiEventListener;

    /**
     * Builds a new component from the application-wide one on each call. It must run before
     * anything reads settingsService.
     */
    private void injectDependencies() {
        DaggerConsentComponent.builder()
                .applicationComponent(TV5Application.getComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        injectDependencies();

        // In-app automation is paused only when Airship is already running, so its messages stay
        // off this screen.
        if (UAirship.isFlying()) {
            InAppAutomation.shared().setPaused(true);
        }

        setContentView(R.layout.activity_consent);
        ButterKnife.bind(this);

        // The spinner stays visible until the notice is shown or an error hides it.
        showProgress();

        final Intent intent = getIntent();
        if (intent != null) {
            shouldProceed = intent.getBooleanExtra(SHOULD_PROCEED, false);
        }

        // Continue anyway if Didomi does not respond in time
        long timeout = shouldProceed ? 3000 : 10000;
        // The timeout path clears the queue itself as well as through continueActivity, so nothing
        // else posted to this handler runs afterwards.
        didomiHandler.postDelayed(() -> {
            didomiHandler.removeCallbacksAndMessages(null);
            continueActivity();
        }, timeout);

        // Started only after the fallback is posted, so the timeout is armed whatever the SDK
        // does.
        initDidomi();
    }

    /**
     * The SDK instance is a singleton that stays initialized. On a later visit only the callbacks
     * are registered again, with no second initialize call.
     */
    private void initDidomi() {
        if (!Didomi.getInstance().isInitialized()) {
            try {
                Didomi.getInstance().initialize(
                        TV5Application.getApplication(),
                        "YOUR_DIDOMI_API_KEY",
                        null,
                        null,
                        null,
                        Boolean.valueOf(false)
                );
                addDidomiMainListeners();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                hideProgress();

                Toast.makeText(this, R.string.didomi_loading_error, Toast.LENGTH_SHORT).show();
                Timber.tag("Consent").e(e, "Error while initializing the Didomi SDK");

                didomiHandler.removeCallbacksAndMessages(null);
                continueActivity();
            }
        } else {
            addDidomiMainListeners();
        }
    }

    /**
     * Registers the ready and error callbacks, each in its own try. If the first registration
     * throws, the screen is already finishing, so an error callback registered afterwards returns
     * early at its isFinishing check.
     */
    private void addDidomiMainListeners() {
        try {
            // The SDK is ready, so the fallback timeout is no longer needed. A screen that the
            // timeout has already left is not set up again.
            Didomi.getInstance().onReady(() -> {
                if (isFinishing()) {
                    return;
                }
                didomiHandler.removeCallbacksAndMessages(null);
                // The UI is set up and the event listener is added before the notice is forced.
                // This way its show and hide events reach this screen.
                Didomi.getInstance().setupUI(ConsentActivity.this);
                addDidomiListeners();
                Didomi.getInstance().forceShowNotice(ConsentActivity.this);
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            continueActivity();
            Timber.tag("Consent").e(e, "Error while initializing the Didomi SDK");
        }

        try {
            // A load failure cancels the timeout and leaves the screen with a toast, unless the
            // timeout has already left it.
            Didomi.getInstance().onError(() -> {
                if (isFinishing()) {
                    return;
                }
                didomiHandler.removeCallbacksAndMessages(null);
                hideProgress();

                Toast.makeText(this, R.string.didomi_loading_error, Toast.LENGTH_SHORT).show();
                continueActivity();
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            continueActivity();
            Timber.tag("Consent").e(e, "Error while initializing the Didomi SDK");
        }
    }

    /**
     * Registers one listener and keeps it in the field so onDestroy can remove it. Only error,
     * hideNotice, ready and showNotice do anything; every other event is ignored.
     */
    private void addDidomiListeners() {
        Didomi.getInstance().addEventListener(
                didomiEventListener = new DidomiEventListener() {
                    @Override
                    public void error(ErrorEvent errorEvent) {
                        // An SDK error event leaves quietly, without the toast that the onError
                        // callback shows.
                        didomiHandler.removeCallbacksAndMessages(null);
                        continueActivity();
                    }

                    @Override
                    public void hideNotice(HideNoticeEvent event) {
                        // This order matters: the seen flag and the per-vendor flags are written
                        // before the application-wide vendor update runs and before the screen
                        // closes.
                        settingsService.setDidomiSeen(true);
                        updateVendors();
                        TV5Application.getApplication().updateAcceptedVendors();
                        continueActivity();
                    }

                    @Override
                    public void ready(ReadyEvent event) {
                        didomiHandler.removeCallbacksAndMessages(null);
                        // The ready event only sets up the UI again. It does not force the notice.
                        Didomi.getInstance().setupUI(ConsentActivity.this);
                    }

                    @Override
                    public void showNotice(ShowNoticeEvent event) {
                        // Once the notice is visible the timeout is cancelled, so the user can
                        // take as long as needed, and the spinner is hidden.
                        didomiHandler.removeCallbacksAndMessages(null);
                        hideProgress();
                    }

                    @Override
                    public void consentChanged(ConsentChangedEvent event) {
                    }

                    @Override
                    public void noticeClickAgree(NoticeClickAgreeEvent event) {
                    }

                    @Override
                    public void noticeClickDisagree(NoticeClickDisagreeEvent event) {
                    }

                    @Override
                    public void noticeClickMoreInfo(NoticeClickMoreInfoEvent noticeClickMoreInfoEvent) {
                    }

                    @Override
                    public void noticeClickPrivacyPolicy(NoticeClickPrivacyPolicyEvent event) {
                    }

                    @Override
                    public void noticeClickViewVendors(NoticeClickViewVendorsEvent noticeClickViewVendorsEvent) {
                    }

                    @Override
                    public void preferencesClickAgreeToAll(PreferencesClickAgreeToAllEvent event) {
                    }

                    @Override
                    public void preferencesClickAgreeToAllPurposes(PreferencesClickAgreeToAllPurposesEvent event) {
                    }

                    @Override
                    public void preferencesClickAgreeToAllVendors(PreferencesClickAgreeToAllVendorsEvent event) {
                    }

                    @Override
                    public void preferencesClickDisagreeToAll(PreferencesClickDisagreeToAllEvent event) {
                    }

                    @Override
                    public void preferencesClickDisagreeToAllPurposes(PreferencesClickDisagreeToAllPurposesEvent event) {
                    }

                    @Override
                    public void preferencesClickDisagreeToAllVendors(PreferencesClickDisagreeToAllVendorsEvent event) {
                    }

                    @Override
                    public void preferencesClickPurposeAgree(PreferencesClickPurposeAgreeEvent event) {
                    }

                    @Override
                    public void preferencesClickPurposeDisagree(PreferencesClickPurposeDisagreeEvent event) {
                    }

                    @Override
                    public void preferencesClickResetAllPurposes(PreferencesClickResetAllPurposesEvent event) {
                    }

                    @Override
                    public void preferencesClickSaveChoices(PreferencesClickSaveChoicesEvent event) {
                    }

                    @Override
                    public void preferencesClickVendorAgree(PreferencesClickVendorAgreeEvent event) {
                    }

                    @Override
                    public void preferencesClickVendorDisagree(PreferencesClickVendorDisagreeEvent event) {
                    }

                    @Override
                    public void preferencesClickVendorSaveChoices(PreferencesClickVendorSaveChoicesEvent event) {
                    }

                    @Override
                    public void preferencesClickViewPurposes(PreferencesClickViewPurposesEvent event) {
                    }

                    @Override
                    public void preferencesClickViewVendors(PreferencesClickViewVendorsEvent event) {
                    }

                    @Override
                    public void preferencesClickCategoryAgree(PreferencesClickCategoryAgreeEvent preferencesClickCategoryAgreeEvent) {
                    }

                    @Override
                    public void preferencesClickCategoryDisagree(PreferencesClickCategoryDisagreeEvent preferencesClickCategoryDisagreeEvent) {
                    }

                    @Override
                    public void syncDone(SyncDoneEvent event) {
                    }

                    @Override
                    public void syncError(SyncErrorEvent syncErrorEvent) {
                    }
                }
        );
    }

    /**
     * Copies each vendor's state into settings by checking whether its id is in Didomi's enabled
     * vendor set. For example, an enabled set containing only "285" marks that vendor accepted and
     * all the others refused. Each vendor has its own try, so a DidomiNotReadyException leaves
     * that one setting unchanged while the rest are still written.
     */
    private void updateVendors() {
        try {
            settingsService.setATIAccepted(Didomi.getInstance().getEnabledVendorIds().contains("c:atinterne-cWQKHeJZ"));
        } catch (DidomiNotReadyException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Timber.tag("App").e(e, "Error while initializing the Didomi SDK");
        }
        try {
            settingsService.setAirshipAccepted(Didomi.getInstance().getEnabledVendorIds().contains("c:airship-DjJ6mLCj"));
        } catch (DidomiNotReadyException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Timber.tag("App").e(e, "Error while initializing the Didomi SDK");
        }
        try {
            settingsService.setGAAccepted(Didomi.getInstance().getEnabledVendorIds().contains("c:googleana-G3mMR3TH"));

        } catch (DidomiNotReadyException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Timber.tag("App").e(e, "Error while initializing the Didomi SDK");
        }
        try {
            settingsService.setGMADSAccepted(Didomi.getInstance().getEnabledVendorIds().contains("c:google"));
        } catch (DidomiNotReadyException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Timber.tag("App").e(e, "Error while initializing the Didomi SDK");
        }
        try {
            settingsService.setFreewheelAccepted(Didomi.getInstance().getEnabledVendorIds().contains("285"));
            // This shares a try with the line above it, so the consent string is saved only if the
            // vendor check did not throw.
            settingsService.setFreewheelConsentString(Didomi.getInstance().getUserStatus().getConsentString());
        } catch (DidomiNotReadyException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Timber.tag("App").e(e, "Error while initializing the Didomi SDK");
        }
        try {
            settingsService.setFacebookAccepted(Didomi.getInstance().getEnabledVendorIds().contains("facebook"));
        } catch (DidomiNotReadyException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Timber.tag("App").e(e, "Error while initializing the Didomi SDK");
        }
    }

    /**
     * The single exit path. It clears the handler, optionally opens the interstitial, and always
     * finishes this screen.
     */
    private void continueActivity() {
        didomiHandler.removeCallbacksAndMessages(null);

        if (shouldProceed) {
            Intent intent = new Intent(this, InterstitialActivity.class);
            startActivity(intent);
        }

        // Finishing here is what makes the isFinishing guards in the Didomi callbacks stop any
        // later work on this screen.
        finish();
    }

    private void showProgress() {
        consentProgress.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        consentProgress.setVisibility(View.GONE);
    }

    /**
     * Clears a pending timeout so it cannot call continueActivity after the screen is gone. It
     * also detaches the event listener so later SDK events stop reaching this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        didomiHandler.removeCallbacksAndMessages(null);
        Didomi.getInstance().removeEventListener(didomiEventListener);
    }
}
