/*
 * Screen that shows one movie in a MovieFragment, starting from the movie id passed in its launch
 * intent.
 */
package com.tv5.afrique.ui.movie;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tv5.afrique.ui.favourite.BaseFavouriteDetailActivity;
import com.urbanairship.UAirship;
import com.urbanairship.automation.InAppAutomation;

public class MovieActivity extends BaseFavouriteDetailActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // In-app automation is resumed only if UAirship has already taken off.
    if (UAirship.isFlying()) {
      InAppAutomation.shared().setPaused(false);
    }
  }

  /**
   * The id goes in the "ARG_ITEM" extra; createFragment casts the item it receives back to String.
   */
  public static void startActivity(Context c, String movieID) {
    Intent i = new Intent(c, MovieActivity.class);
    i.putExtra("ARG_ITEM", movieID);
    c.startActivity(i);
  }

  @Override
  protected Fragment createFragment(Object item) {
    return MovieFragment.newInstance((String) item);
  }

  @Override
  protected boolean containsFreePlayer() {
    return true;
  }
}
