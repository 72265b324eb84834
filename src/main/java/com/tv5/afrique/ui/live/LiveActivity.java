/*
 * Full-screen host activity for the live stream. startActivity passes a program id as an intent
 * extra, and onCreate places a LiveFragment built from that id in the container. A static
 * CookieManager that accepts cookies only from the original server is installed as the JVM-wide
 * default CookieHandler.
 */
package com.tv5.afrique.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tv5.afrique.R;
import com.tv5.afrique.ui.base.BaseActivity;
import com.urbanairship.UAirship;
import com.urbanairship.automation.InAppAutomation;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

public class LiveActivity extends BaseActivity {

    private static final String ARG_CURRENT_PROGRAM_ID = "currentProgramId";
    private static final CookieManager defaultCookieManager;

    public static void startActivity(Context context, int currentProgramId) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra(ARG_CURRENT_PROGRAM_ID, currentProgramId);
        context.startActivity(intent);
    }

    static
    {
        defaultCookieManager = new CookieManager();
        defaultCookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (UAirship.isFlying()) {
            InAppAutomation.shared().setPaused(false);
        }
        setContentView(R.layout.container);

        // The fragment is only added on first creation, because after recreation the fragment
        // manager restores it. If the extra or the bundle is missing, the program id stays 0.
        if (savedInstanceState == null) {
            int currentProgramId = 0;
            Bundle bundle = getIntent().getExtras();
            if (bundle!=null) {
                currentProgramId = bundle.getInt(ARG_CURRENT_PROGRAM_ID);
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, LiveFragment.newInstance(currentProgramId))
                    .commit();
        }

        // The identity check avoids replacing the default again when it is already this shared,
        // process-wide manager.
        if(CookieHandler.getDefault() != defaultCookieManager) {
            CookieHandler.setDefault(defaultCookieManager);
        }
    }

    @Override
    protected boolean containsLandlockedPlayer() {
        return true;
    }

}
