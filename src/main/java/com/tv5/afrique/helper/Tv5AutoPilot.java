/*
 * Sets up the Airship push SDK for the app. createAirshipConfigOptions builds the startup options.
 * onAirshipReady pauses in-app automation, adds a listener that logs in-app messages and then
 * applies consent. updateUAirshipConfig maps the SettingsService consent flag onto privacy
 * features, user notifications and channel tag registration. settingsService is filled by field
 * injection after construction, so it is null inside the constructor.
 */
package com.tv5.afrique.helper;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.tv5.afrique.R;
import com.tv5.afrique.model.service.SettingsService;
import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.UAirship;
import com.urbanairship.automation.InAppAutomation;
import com.urbanairship.iam.InAppMessage;
import com.urbanairship.iam.InAppMessageListener;
import com.urbanairship.iam.ResolutionInfo;

import javax.inject.Inject;

import timber.log.Timber;

public class Tv5AutoPilot {
    @Inject
    SettingsService settingsService;

    @Inject
    public Tv5AutoPilot() {}

    public void onAirshipReady(@NonNull UAirship airship) {
        // Pauses in-app automation, so scheduled in-app messages are held back while it stays
        // paused.
        InAppAutomation.shared().setPaused(true);
        Timber.tag("TV5AutoPilot - UALib").i("ChannelID: %s", airship.getChannel().getId());
        // Both callbacks only write the message to the debug log; they change neither its display
        // nor its resolution.
        InAppAutomation.shared().getInAppMessageManager().addListener(new InAppMessageListener() {
            @Override
            public void onMessageDisplayed(@NonNull String s, @NonNull InAppMessage inAppMessage) {
                Timber.tag("Tv5AutoPilot").d(inAppMessage.toString());
            }

            @Override
            public void onMessageFinished(@NonNull String s, @NonNull InAppMessage inAppMessage, @NonNull ResolutionInfo resolutionInfo) {
                Timber.tag("Tv5AutoPilot").d(inAppMessage.toString());
            }
        });

        // Consent is applied as the last step, so the privacy state matches the stored setting
        // once the SDK is ready.
        updateUAirshipConfig();
    }

    public AirshipConfigOptions createAirshipConfigOptions(Context context) {
        Timber.tag("TV5AutoPilot - UALib").i("Loading options");
        // App key and secret come from string resources. The allow list admits any http or https
        // URL, and the SDK logs only at error level.
        AirshipConfigOptions airshipConfigOptions = new AirshipConfigOptions.Builder()
                .setAppKey(context.getString(R.string.appKey))
                .setAppSecret(context.getString(R.string.appSecret))
                .setInProduction(true)
                .setSite("EU")
                .setNotificationIcon(R.drawable.ic_stat_logo_flat)
                .setNotificationAccentColor(ContextCompat.getColor(context, R.color.green2))
                .setUrlAllowList(new String[]{"http://*", "https://*"})
                .setLogLevel(Log.ERROR).build();

        return airshipConfigOptions;
    }

    public void updateUAirshipConfig() {
        // shared() is reached only once the SDK is flying; before that, the call does nothing.
        if (UAirship.isFlying()) {
            UAirship airship = UAirship.shared();

            if (airship != null) {
                // If accepted, the listed features, notifications and tag registration are all
                // enabled; otherwise 0 enables no feature and both switches go off. Each call
                // reapplies the current setting.
                if (settingsService.isAirshipAccepted()) {
                    airship.getPrivacyManager().setEnabledFeatures(
                        255, 4, 64, 16, 1
                    );
                } else {
                    airship.getPrivacyManager().setEnabledFeatures(0);
                }

                airship.getPushManager().setUserNotificationsEnabled(settingsService.isAirshipAccepted());
                airship.getChannel().setChannelTagRegistrationEnabled(settingsService.isAirshipAccepted());
            }
        }
    }
}
