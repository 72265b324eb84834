package com.tv5.afrique.ui.video_rubric;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.model.enums.VideoListType;
import com.tv5.afrique.ui.detail.DetailActivity;
import com.urbanairship.UAirship;
import com.urbanairship.automation.InAppAutomation;

/**
 * Detail screen for one video rubric or playlist. ARG_ITEM holds the VideoRubric (only its id when
 * started from a deep link) and ARG_VIDEO_LIST_TYPE its list type.
 */
public class VideoRubricActivity extends DetailActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // In-app automation is resumed only once Airship has taken off.
    if (UAirship.isFlying()) {
      InAppAutomation.shared().setPaused(false);
    }
    // Paginated lists never call displayRubric, so the title starts from the rubric itself.
    setToolbarTitle(((VideoRubric) getIntent().getParcelableExtra(ARG_ITEM)).getTitle());
  }

  public static void startActivity(Context context, VideoRubric videoRubric) {
    startActivity(context, videoRubric, videoRubric.getType());
  }

  public static void startActivity(Context context, VideoListType videoListType, String videoRubricId) {
    startActivity(context, new VideoRubric(videoRubricId, null), videoListType);
  }

  private static void startActivity(Context context, VideoRubric videoRubric, VideoListType videoListType) {
    Intent intent = new Intent(context, VideoRubricActivity.class);
    intent.putExtra(ARG_ITEM, videoRubric);
    // The cast selects the putExtra(String, Parcelable) overload.
    intent.putExtra(ARG_VIDEO_LIST_TYPE, (Parcelable) videoListType);
    context.startActivity(intent);
  }

  @Override
  protected Fragment createFragment(Object item) {
    VideoRubric videoRubric = (VideoRubric) item;
    return VideoRubricFragment.newInstance(videoRubric.getId(), videoRubric.getTitle(),
        (VideoListType) getIntent().getParcelableExtra(ARG_VIDEO_LIST_TYPE));
  }

  public void setToolbarTitle(String title) {
    setTitle(title);
  }

  /**
   * A rubric has nothing to share.
   */
  @Override
  protected boolean displayOptionsMenu() {
    return false;
  }
}
