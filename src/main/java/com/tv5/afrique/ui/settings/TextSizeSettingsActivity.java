/*
 * Hosts the text size screen. It resumes in-app automation when Airship is flying, titles the
 * toolbar, and places a new TextSizeSettingsFragment in the container.
 */
package com.tv5.afrique.ui.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tv5.afrique.R;
import com.tv5.afrique.ui.base.BaseChildActivity;
import com.urbanairship.UAirship;
import com.urbanairship.automation.InAppAutomation;

public class TextSizeSettingsActivity extends BaseChildActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Resume Airship in-app automation
        if (UAirship.isFlying()) {
            InAppAutomation.shared().setPaused(false);
        }

        mToolbarTitle.setText(R.string.settings_text_size_title);

        FragmentManager fm = getSupportFragmentManager();
        // No tag is given, so the fragment cannot be found by tag later. replace runs on each
        // onCreate.
        FragmentTransaction ft = fm.beginTransaction()
                .replace(R.id.container, TextSizeSettingsFragment.newInstance());
        ft.commit();
    }

}
