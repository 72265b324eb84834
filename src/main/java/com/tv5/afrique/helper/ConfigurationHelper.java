/*
 * Sizes the video player and its overlays for the current orientation. In portrait, views get a
 * height computed from the screen width, the aspect ratio and half the time bar height, and the
 * action bar and system bars stay visible. In landscape, views fill their parent, and the action
 * bar and system UI are hidden for immersive playback. `initPlayerRatio` applies all of these in
 * one pass at startup, and the public handlers can be reused on later configuration changes.
 */
package com.tv5.afrique.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ui.PlayerView;
import com.tv5.afrique.R;
import com.tv5.afrique.ui.player.PlayerCoverHolder;

public class ConfigurationHelper {

  /**
   * Handle initial player resizing (at the beginning we know only ratio, NOT the height)
   */
  @SuppressLint("PrivateResource")
  public static void initPlayerRatio(Activity activity, PlayerCoverHolder coverHolder, double ratio) {
    // Uses the system-wide configuration rather than the activity's, so the orientation reflects
    // the whole device.
    Configuration configuration = Resources.getSystem().getConfiguration();

    // The player, cover, ad view and ad container all get the same height so they overlap exactly.
    handlePlayerSize(configuration, coverHolder.getPlayerView(), ratio);
    handlePlayerSize(configuration, coverHolder.getCover(), ratio);
    handlePlayerSize(configuration, coverHolder.getAdView(), ratio);
    handlePlayerSize(configuration, coverHolder.getAdContainer(), ratio);

    handleToolbar(configuration, activity);
    handleTimeBarResizing(configuration, coverHolder.getPlayerView());
    handleSystemUi(configuration, coverHolder.getPlayerView());

    // Pins the video surface to the top of the player view so any spare height falls below the
    // picture.
    adjustContentFrameGravity(coverHolder.getPlayerView());
  }

  private static void adjustContentFrameGravity(PlayerView playerRoot) {
    View contentFrame = playerRoot.findViewById(R.id.exo_content_frame);
    if (contentFrame != null) {
      FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentFrame.getLayoutParams();
      layoutParams.gravity = Gravity.TOP;
      contentFrame.setLayoutParams(layoutParams);
    }
  }

  public static void handleToolbar(Configuration newConfiguration, Activity activity) {
    if(activity instanceof AppCompatActivity){
      ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
      if(actionBar != null){
        if (newConfiguration.orientation == Configuration.ORIENTATION_PORTRAIT) {
          actionBar.show();
        } else if (newConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
          actionBar.hide();
        }
      }
    }
  }

  public static int calculateViewHeight(double ratio){
    // Height from the current screen width and aspect ratio, e.g. 1080 / (16/9) = 607 px.
    return (int) (Resources.getSystem().getDisplayMetrics().widthPixels / ratio);
  }

  public static void resizeViewToRatio(View view, double ratio) {
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    // Adds half the time bar height so the bar can overlap the bottom of the video. For example,
    // 607 px of video plus half of a 20 px bar gives 617 px.
    layoutParams.height = calculateViewHeight(ratio) + calculateTimeBarOffset(view.getContext());
    view.setLayoutParams(layoutParams);
  }

  public static void handlePlayerSize(Configuration newConfiguration, View view, double ratio) {
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    // Orientations other than portrait and landscape leave the height unchanged before it is
    // re-applied.
    if (newConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
    } else if (newConfiguration.orientation == Configuration.ORIENTATION_PORTRAIT) {
      layoutParams.height = calculateViewHeight(ratio) + calculateTimeBarOffset(view.getContext());
    }
    view.setLayoutParams(layoutParams);
  }

  public static void handleTimeBarResizing(Configuration newConfiguration, PlayerView playerView) {
    View view = playerView.findViewById(R.id.time_bar_container);
    // The time bar container must sit in a `LinearLayout`, or this cast fails.
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
    if (newConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      layoutParams.height = playerView.getContext().getResources().getDimensionPixelSize(R.dimen.time_bar_container_height);
    } else if (newConfiguration.orientation == Configuration.ORIENTATION_PORTRAIT) {
      layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
    }
    view.setLayoutParams(layoutParams);
  }

  private static int calculateTimeBarOffset(Context context) {
    // Integer division drops the remainder, so an odd height such as 21 px gives 10 px.
    return context.getResources().getDimensionPixelSize(R.dimen.time_bar_height) / 2;
  }

  public static void handleSystemUi(Configuration newConfiguration, View view) {
    if (newConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      hideSystemUi(view);
    } else if (newConfiguration.orientation == Configuration.ORIENTATION_PORTRAIT) {
      showSystemUi(view);
    }
  }

  @SuppressLint("InlinedApi")
  private static void hideSystemUi(View view) {
    // Sticky immersive mode lets a swipe show the bars briefly, and they hide again without this
    // flag set being re-applied.
    view.setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    );
  }

  private static void showSystemUi(View view) {
    // Clearing every flag brings the status and navigation bars back and stops laying content out
    // under them.
    view.setSystemUiVisibility(0);
  }

  /**
   * Each call sets or clears the window flag, so callers must pair them or the screen stays on
   * after playback.
   */
  public static void keepScreenOn(Activity activity, boolean keepOn) {
    if (keepOn) {
      activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    } else {
      activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
  }
}
