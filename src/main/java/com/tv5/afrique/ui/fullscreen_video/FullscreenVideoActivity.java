/*
 * Activity that hosts FullScreenVideoFragment: startActivity puts a playable in the intent, and
 * onCreate passes it to a new fragment in the container. Its only other role is reporting a
 * landlocked player to BaseActivity.
 */
package com.tv5.afrique.ui.fullscreen_video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tv5.afrique.R;
import com.tv5.afrique.model.ParcelablePlayable;
import com.tv5.afrique.ui.base.BaseActivity;

public class FullscreenVideoActivity extends BaseActivity {

    private static final String ARG_INTENT_PARCELABLE = "ARG_INTENT_PARCELABLE";

    public static void startActivity(final Context context, ParcelablePlayable parcelablePlayable) {
        final Intent intent = new Intent(context, FullscreenVideoActivity.class);
        intent.putExtra(ARG_INTENT_PARCELABLE, parcelablePlayable);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container);

        // Only on first creation; after a recreation the fragment manager restores the existing
        // fragment, and replacing it would restart playback.
        if (savedInstanceState == null) {
            final ParcelablePlayable parcelable = getIntent().getParcelableExtra(ARG_INTENT_PARCELABLE);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, FullScreenVideoFragment.newInstance(parcelable))
                    .commit();
        }
    }

    @Override
    protected boolean containsLandlockedPlayer() {
        return true;
    }
}
