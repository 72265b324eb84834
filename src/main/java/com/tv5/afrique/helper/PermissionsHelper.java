/*
 * Runs one runtime permission request for an Activity. askForPermissions drops permissions that
 * are already granted, then either reports success at once or goes through an optional rationale
 * dialog before the system request. The map's keys are permission names and its values are the
 * texts shown in that dialog. The system's answer arrives in the Activity's
 * onRequestPermissionsResult under the given request code, and the Activity must pass its
 * grantResults to checkPermission to reach the listener.
 */
package com.tv5.afrique.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.raizlabs.android.dbflow.StringUtils;
import com.tv5.afrique.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PermissionsHelper {

    private Activity mActivity;
    private String mDialogTitle;
    private int mRequestCode;
    private HashMap<String, String> mPermissions;

    private OnPermissionAskingListener mListener;
    /**
     * True while the rationale dialog is showing. askForPermissions does nothing in that state, so
     * repeated calls don't stack dialogs.
     */
    private boolean mIsOpened = false;

    public interface OnPermissionAskingListener {

        void onPermissionGranted();

        void onPermissionNotGranted();
    }

    public PermissionsHelper(Activity activity, int requestCode, String dialogTitle, HashMap<String, String> permissions, OnPermissionAskingListener listener) {
        this.mActivity = activity;
        this.mRequestCode = requestCode;
        this.mDialogTitle = dialogTitle;
        this.mPermissions = permissions;
        this.mListener = listener;
    }

    public void askForPermissions() {
        if (!mIsOpened) {
            Iterator<Map.Entry<String, String>> iterator = mPermissions.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                if (ActivityCompat.checkSelfPermission(mActivity, entry.getKey()) == PackageManager.PERMISSION_GRANTED) {
                    // Removes entries from the map the caller passed in, not from a copy, so
                    // granted entries are gone for later calls as well.
                    iterator.remove();
                }
            }

            if (mPermissions.isEmpty()) {
                mListener.onPermissionGranted();
            } else {
                askPermissions();
            }
        }


    }

    private void askPermissions() {
        String message = "";
        for (Map.Entry<String, String> entry : mPermissions.entrySet()) {
            // Only texts that are not empty, and whose permission the system says needs no
            // rationale, are joined here, each followed by a blank line.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivity, entry.getKey()) && StringUtils.isNotNullOrEmpty(entry.getValue())) {
                message += entry.getValue() + "\n\n";
            }
        }

        if (StringUtils.isNotNullOrEmpty(message)) {

            new AlertDialog.Builder(mActivity, R.style.AppCompatAlertDialogStyle)
                    .setTitle(mDialogTitle)
                    .setMessage(message)
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Cancelling only closes the dialog: no request is made and the
                            // listener is never called.
                            mIsOpened = false;
                        }
                    })
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mIsOpened = false;
                            requestPermissions();
                        }
                    }).show();

            // show() returns at once, so the flag is set here while the dialog stays on screen.
            mIsOpened = true;
        } else {
            requestPermissions();
        }
    }

    private void requestPermissions() {
        String[] permissionArray = mPermissions.keySet().toArray(new String[mPermissions.size()]);
        ActivityCompat.requestPermissions(mActivity, permissionArray, mRequestCode);
    }

    /**
     * Méthode à appeler en override du onRequestPermissionsResult de l'activity, qui permettra de contrôler si les permissions ont été acceptées
     *
     * @param grantResults result a passer en param
     */
    public void checkPermission(int[] grantResults) {
        boolean isGranted = true;
        // An empty result array leaves isGranted true and counts as granted. A single denial is
        // enough to report not granted.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
                break;
            }
        }
        if (isGranted) {
            mListener.onPermissionGranted();
        } else {
            mListener.onPermissionNotGranted();
        }

    }
}
