/*
 * Decides whether the device's mobile carrier matches by mapping its MCC and MNC codes to strings
 * through two tables built from resources at construction. A match requires both codes to map to
 * the same non-null string. On API 23 and above with READ_PHONE_STATE granted, it walks the active
 * subscriptions and stops at the first match. Otherwise it reads TelephonyManager's network
 * operator, then the SIM operator if the first did not match. Every step is logged under the
 * MOBILE_NETWORK module, and getNetworkState simply delegates to NetworkStateHelper.
 */
package com.tv5.afrique.repository.network;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.tv5.afrique.R;
import com.tv5.afrique.helper.NetworkStateHelper;
import com.tv5.afrique.helper.logger.Logger;
import com.tv5.afrique.helper.logger.Loggers;
import com.tv5.afrique.model.enums.NetworkState;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class NetworkRepositoryImpl implements NetworkRepository {

    private Context mContext;
    /**
     * Both maps are keyed by the integer code alone, so an MNC is looked up without its MCC; a
     * lookup for a code that has no entry returns null.
     */
    private Map<Integer, String> mMccToIso;
    private Map<Integer, String> mMncToIso;
    private Loggers mLoggers;

    /**
     * Separator between the code and the value in each resource entry, e.g. "123,ab".
     */
    private static String BREAK_CHAR=",";

    @Inject
    public NetworkRepositoryImpl(Context mContext, Loggers mLoggers) {
        this.mContext = mContext;
        this.mLoggers = mLoggers;

        mMccToIso = buildMapFromResources(mContext, R.array.mcc_iso);
        mMncToIso = buildMapFromResources(mContext, R.array.mnc_iso);
    }


    /**
     * Splits each entry on the comma and keeps only entries with exactly two parts, so "123,ab"
     * becomes 123 -> "ab" and "123" is skipped. A non-numeric code makes parseInt throw, which
     * fails the constructor. Leading zeros are dropped ("05" becomes 5), and a repeated code keeps
     * the last value.
     */
    private Map<Integer, String> buildMapFromResources(Context context, int resourceId) {
        Map<Integer, String> countryMap = new ArrayMap<>();
        String[] countries = context.getResources().getStringArray(resourceId);

        for (String s : countries) {
            String[] parts = s.split(BREAK_CHAR);
            if (parts.length == 2) {
                countryMap.put(Integer.parseInt(parts[0]), parts[1]);
            }
        }
        return countryMap;
    }

    @Override
    public boolean hasOrangeDataCard() {
        log("Start checking Orange card availability");
        boolean isOrange = false;

        // Above LOLLIPOP_MR1 means API 23 or later, where getSystemService(Class) is available;
        // this check must pass before the SubscriptionManager branch runs.
        boolean isAboveLollipop = Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
        boolean hasReadPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        log("Android API ("+ Build.VERSION.SDK_INT + ") is above Lollipop: " +
                isAboveLollipop + ", read phone state permission is granted: " +
                hasReadPermission);

        if (isAboveLollipop && hasReadPermission) {
            SubscriptionManager manager = (SubscriptionManager) mContext.getSystemService(SubscriptionManager.class);

            if (manager != null) {
                // Reading active subscriptions requires READ_PHONE_STATE, which is why
                // hasReadPermission gates this branch.
                List<SubscriptionInfo> subscriptions = manager.getActiveSubscriptionInfoList();
                log("Checking subscriptions in "+SubscriptionManager.class.toString()+": "+subscriptions);

                // The list is null when no subscription is active
                if (subscriptions != null) {
                    for (SubscriptionInfo subscription : subscriptions){
                        int mcc = subscription.getMcc();
                        int mnc = subscription.getMnc();
                        // Each subscription overwrites isOrange, so the break is what keeps a
                        // match once one is found.
                        isOrange = doMccAndMncMatch(mcc, mnc);
                        if (isOrange) {
                            break;
                        }
                    }
                }
            } else {
                log("Failed because "+SubscriptionManager.class.toString()+" is null");
            }
        }
        else {
            // Fallback taken on API 22 and below, or whenever the phone-state permission is
            // missing.
            TelephonyManager manager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);

            if (manager != null) {
                log("Checking "+TelephonyManager.class.toString());

                // The operator string is the 3-digit MCC followed by the MNC, e.g. "12345" gives
                // mcc 123 and mnc 45; substring(3) takes all remaining digits, so a 3-digit MNC
                // also works.
                if (!TextUtils.isEmpty(manager.getNetworkOperator())) {
                    log("Checking network operator");
                    isOrange = doMccAndMncMatch(
                            Integer.parseInt(manager.getNetworkOperator().substring(0, 3)),
                            Integer.parseInt(manager.getNetworkOperator().substring(3)));
                }
                else {
                    log("Failed because network operator is null");
                }
                // The SIM operator is consulted only when the network operator was empty or did
                // not match, so a match from the network operator is never overwritten.
                if (!isOrange) {
                    if (!TextUtils.isEmpty(manager.getSimOperator())) {
                        log("Checking SIM operator");
                        isOrange = doMccAndMncMatch(
                                Integer.parseInt(manager.getSimOperator().substring(0, 3)),
                                Integer.parseInt(manager.getSimOperator().substring(3)));
                    }
                    else {
                        log("Failed because SIM operator is null");
                    }
                }

            } else {
                log("Failed because "+TelephonyManager.class.toString()+" is null");
            }
        }
        log("Subscription is Orange: "+isOrange);
        log("End checking Orange card availability");
        return isOrange;
    }

    @Override
    public NetworkState getNetworkState() {
        return NetworkStateHelper.getCurrentNetworkState(mContext);
    }

    /**
     * Both codes must resolve to the same string. For example, mcc 123 -> "ab" and mnc 45 -> "ab"
     * gives true, but if mnc 45 has no entry, "ab".equals(null) gives false, and an unknown MCC
     * short-circuits to false.
     */
    private boolean doMccAndMncMatch(int mcc, int mnc) {
        log("MCC: "+mcc+", MNC: "+mnc);

        log("Checking in MCC country list: "+mMccToIso.toString());
        log("Checking in MNC country list: "+mMncToIso.toString());

        String mccCountry = mMccToIso.get(mcc);
        String mncCountry = mMncToIso.get(mnc);
        boolean isOrange = mccCountry != null && mccCountry.equals(mncCountry);
        log("MCC country: "+mccCountry+", MNC country:"+mncCountry+", is Orange: "+ isOrange);
        return isOrange;
    }

    /**
     * Sends every message to all loggers returned by mLoggers.all(), tagged with the
     * MOBILE_NETWORK module.
     */
    private void log(String log) {
        mLoggers.log(mLoggers.all(), Logger.Module.MOBILE_NETWORK, log);
    }

}
