/*
 * Detail screen hosting the hub articles list. The two startActivity helpers store either a Hub or
 * a hub id under "ARG_ITEM", and createFragment builds the matching HubArticlesFragment from that
 * item. On creation it unpauses in-app automation messages when the Airship SDK is running.
 */
package com.tv5.afrique.ui.hub_articles;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tv5.afrique.model.Hub;
import com.tv5.afrique.ui.detail.DetailActivity;
import com.urbanairship.UAirship;
import com.urbanairship.automation.InAppAutomation;

public class HubArticlesActivity extends DetailActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// InAppAutomation.shared is only touched once Airship has taken off.
		if (UAirship.isFlying()) {
			InAppAutomation.shared().setPaused(false);
		}
	}

	public static void startActivity(Context context, Hub hub) {
		Intent intent = new Intent(context, HubArticlesActivity.class);
		intent.putExtra("ARG_ITEM", hub);
		context.startActivity(intent);
	}

	public static void startActivity(Context context, String hubId) {
		Intent intent = new Intent(context, HubArticlesActivity.class);
		intent.putExtra("ARG_ITEM", hubId);
		context.startActivity(intent);
	}

	@Override
	protected Fragment createFragment(Object item) {
		if (item instanceof Hub) {
			return HubArticlesFragment.newInstance((Hub) item);
		} else {
			return HubArticlesFragment.newInstance((String) item);
		}
	}
}
