// Stand-in for the Didomi consent SDK, which no registry serves: ready comes on the main looper
// after initialize, the notice is a plain dialog with agree and disagree buttons, and the choice is
// kept in SharedPreferences, from which the consent queries answer.
package io.didomi.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import io.didomi.sdk.events.ConsentChangedEvent;
import io.didomi.sdk.events.HideNoticeEvent;
import io.didomi.sdk.events.NoticeClickAgreeEvent;
import io.didomi.sdk.events.NoticeClickDisagreeEvent;
import io.didomi.sdk.events.ReadyEvent;
import io.didomi.sdk.events.ShowNoticeEvent;
import io.didomi.sdk.exceptions.DidomiNotReadyException;
import io.didomi.sdk.functionalinterfaces.DidomiCallable;
import io.didomi.sdk.functionalinterfaces.DidomiEventListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Didomi {

    private static final String PREFERENCES_NAME = "didomi_stand_in";
    private static final String KEY_AGREED = "agreed";

    /**
     * The vendors the notice asks consent for (what the console configuration would list).
     * Agreeing enables all of them, disagreeing none.
     */
    private static final Set<String> VENDOR_IDS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "c:atinterne-cWQKHeJZ", "c:airship-DjJ6mLCj", "c:googleana-G3mMR3TH", "c:google", "285", "facebook")));

    private static final Didomi sInstance = new Didomi();

    private final List<DidomiEventListener> mListeners = new ArrayList<>();
    private final List<DidomiCallable> mReadyCallables = new ArrayList<>();
    private SharedPreferences mPreferences;
    private boolean mReady;

    public static Didomi getInstance() {
        return sInstance;
    }

    public boolean isInitialized() {
        return mPreferences != null;
    }

    /**
     * Only the application is used. The SDK becomes ready on the main looper, as after loading
     * its configuration.
     */
    public void initialize(Application application, String apiKey, String localConfigurationPath,
                           String remoteConfigurationUrl, String providerId, Boolean disableDidomiRemoteConfig) {
        mPreferences = application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        new Handler(Looper.getMainLooper()).post(() -> {
            mReady = true;
            for (DidomiEventListener listener : new ArrayList<>(mListeners)) listener.ready(new ReadyEvent());
            for (DidomiCallable callable : new ArrayList<>(mReadyCallables)) callable.call();
            mReadyCallables.clear();
        });
    }

    /** Runs the callable once the SDK is ready, at once if it already is. */
    public void onReady(DidomiCallable callable) {
        if (mReady) {
            callable.call();
        } else {
            mReadyCallables.add(callable);
        }
    }

    /** The stand-in never fails to load, so the callable is never run. */
    public void onError(DidomiCallable callable) {
    }

    public void addEventListener(DidomiEventListener listener) {
        mListeners.add(listener);
    }

    public void removeEventListener(DidomiEventListener listener) {
        mListeners.remove(listener);
    }

    /** The notice is built when it is shown, so there is nothing to prepare. */
    public void setupUI(Activity activity) {
    }

    public void forceShowNotice(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Vos choix de confidentialité")
                .setMessage("Nos partenaires et nous utilisons vos données pour la mesure d'audience, "
                        + "la publicité et les notifications.")
                .setCancelable(false)
                .setPositiveButton("Accepter", (dialog, which) -> recordChoice(true))
                .setNegativeButton("Refuser", (dialog, which) -> recordChoice(false))
                .show();
        for (DidomiEventListener listener : new ArrayList<>(mListeners)) listener.showNotice(new ShowNoticeEvent());
    }

    /** The choice is stored before any event, so listeners already read it. */
    private void recordChoice(boolean agreed) {
        mPreferences.edit().putBoolean(KEY_AGREED, agreed).apply();
        for (DidomiEventListener listener : new ArrayList<>(mListeners)) {
            if (agreed) {
                listener.noticeClickAgree(new NoticeClickAgreeEvent());
            } else {
                listener.noticeClickDisagree(new NoticeClickDisagreeEvent());
            }
            listener.consentChanged(new ConsentChangedEvent());
            listener.hideNotice(new HideNoticeEvent());
        }
    }

    public Set<String> getEnabledVendorIds() throws DidomiNotReadyException {
        if (!mReady) throw new DidomiNotReadyException();
        return mPreferences.getBoolean(KEY_AGREED, false) ? VENDOR_IDS : Collections.<String>emptySet();
    }

    /** The consent string is empty until a choice is made. */
    public UserStatus getUserStatus() throws DidomiNotReadyException {
        if (!mReady) throw new DidomiNotReadyException();
        if (!mPreferences.contains(KEY_AGREED)) return new UserStatus("");
        return new UserStatus(mPreferences.getBoolean(KEY_AGREED, false) ? "stand-in:agree" : "stand-in:disagree");
    }
}
