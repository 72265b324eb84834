/*
 * Hosts the event detail fragment for the event id carried in the launch intent and forwards the
 * toolbar share action to that fragment.
 */
package com.tv5.afrique.ui.event_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.tv5.afrique.R;
import com.tv5.afrique.ui.base.BaseChildActivity;
import com.urbanairship.UAirship;
import com.urbanairship.automation.InAppAutomation;

public class EventDetailActivity extends BaseChildActivity {


    public static final String EVENT_ID_KEY = "EVENT_ID_KEY";


    /**
     * Works from any Context; the id travels as an intent extra under EVENT_ID_KEY.
     */
    public static void startActivity(final Context context, final Integer eventId) {
        Intent intent = new Intent(context, EventDetailActivity.class);
        intent.putExtra(EVENT_ID_KEY, eventId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resumes in-app automation messages on this screen; the isFlying check keeps shared()
        // from being reached when UAirship is not flying.
        if (UAirship.isFlying()) {
            InAppAutomation.shared().setPaused(false);
        }

        // The toolbar title is left blank, since the fragment shows the event title in its own
        // view.
        mToolbarTitle.setText("");

        // An intent without the extra yields -1, which is still passed to the fragment as the
        // event id.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container,
                        EventDetailFragment.newInstance(
                                getIntent().getIntExtra(EVENT_ID_KEY, -1)
                        ),
                        EventDetailFragment.TAG
                )
                .commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // Share is handled only if the container holds a fragment implementing
        // EventDetailMVP.View; any other item or fragment falls through to the superclass.
        if (item.getItemId() == R.id.menu_item_share) {
            Fragment fragmentById = getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragmentById instanceof EventDetailMVP.View) {
                ((EventDetailMVP.View) fragmentById).shareItem();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }
}
