/*
 * Screen that hosts the FAQ list. startActivity launches it from any context, and onCreate titles
 * the toolbar and places a new FaqFragment in the container.
 */
package com.tv5.afrique.ui.faq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tv5.afrique.R;
import com.tv5.afrique.ui.base.BaseChildActivity;
import com.urbanairship.UAirship;
import com.urbanairship.automation.InAppAutomation;

public class FaqActivity extends BaseChildActivity {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, FaqActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // InAppAutomation.shared() may only be used after Airship has taken off, so the call is
        // skipped until then. Once Airship is flying, in-app automation is unpaused when this
        // screen is created.
        if (UAirship.isFlying()) {
            InAppAutomation.shared().setPaused(false);
        }

        mToolbarTitle.setText(R.string.menu_item_faq);

        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        Fragment faqFragment = FaqFragment.newInstance();
        // This runs on every onCreate, including after recreation, so any fragment restored into
        // the container is swapped for a fresh one.
        fragmentTransaction.replace(R.id.container, faqFragment, FaqFragment.TAG).commit();
    }
}
