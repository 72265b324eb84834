/*
 * Hosts the settings screen. It resumes in-app automation when Airship has taken off, sets the
 * toolbar title, and places a new SettingsFragment in the container.
 */
package com.tv5.afrique.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tv5.afrique.R;
import com.tv5.afrique.ui.base.BaseChildActivity;
import com.urbanairship.UAirship;
import com.urbanairship.automation.InAppAutomation;

public class SettingsActivity extends BaseChildActivity {

    /**
     * Starts the activity with an explicit intent that carries no extras.
     */
    public static void startActivity(@NonNull Context context) {
        Intent downloadsIntent = new Intent(context, SettingsActivity.class);
        context.startActivity(downloadsIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Resume Airship in-app automation
        if (UAirship.isFlying()) {
            InAppAutomation.shared().setPaused(false);
        }

        mToolbarTitle.setText(R.string.menu_item_settings);

        // replace runs on every onCreate, including recreation, because savedInstanceState is not
        // checked. A restored fragment under SettingsFragment.TAG is therefore swapped for a fresh
        // one.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction()
                        .replace(R.id.container, SettingsFragment.newInstance(), SettingsFragment.TAG);
        ft.commit();
    }
}
