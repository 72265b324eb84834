/*
 * RecyclerView adapter for a movie page. A header row for the movie sits at position 0, the
 * movie's chapters follow, and a row of popular series comes last. Chapter rows are created and
 * bound by ChaptersContainerAdapter, which is told the offset of 1. Download state reaches the
 * header row as Pair payloads through partial binds, so the header can update without being
 * rebound in full.
 */
package com.tv5.afrique.ui.movie;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.model.Video;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.ui.base.ChaptersContainerAdapter;
import com.tv5.afrique.ui.home_video.VideoThumbnailAdapter;
import com.tv5.afrique.ui.video_series.BottomHorizontalVideosViewHolder;

import java.util.List;

public class MovieAdapter extends ChaptersContainerAdapter<RecyclerView.ViewHolder> {

  /**
   * View types follow position: 0 is the header, the last position is popular series, and
   * everything in between is a chapter.
   */
  private static final int TYPE_MOVIE_TOP = 0;
  private static final int TYPE_SERIES_EPISODE = 1;
  private static final int TYPE_POPULAR_SERIES = 2;

  /**
   * Keys carried in the first element of a payload Pair; the second element is the progress value
   * or an unused 0.
   */
  private static final int PAYLOAD_DOWNLOAD_PROGRESS_UPDATE = 10;
  private static final int PAYLOAD_DOWNLOAD_COMPLETED = 11;
  private static final int PAYLOAD_DOWNLOAD_ERROR = 12;

  private VideoRubric mPopularSeries;
  private Video mMovie;
  private boolean mIsMovieDownloaded;
  private VideoThumbnailAdapter.VideoThumbnailListener mVideoThumbnailListener;
  private OnMovieClickListener mOnMovieClickListener;
  private final SettingsService settingsService;
  private final boolean isTablet;

  public MovieAdapter(Picasso picasso, SettingsService settingsService, boolean isTablet) {
    super(picasso);
    this.settingsService = settingsService;
    this.isTablet = isTablet;
  }

  /**
   * The movie must be non-null because its chapters are read here. The series must be set before
   * binding, since the header reads its title.
   */
  public void setMovie(VideoRubric series, Video movie, boolean isMovieDownloaded) {
    this.mPopularSeries = series;
    this.mMovie = movie;
    this.mIsMovieDownloaded = isMovieDownloaded;
    setChapters(movie.getChapters(), false);
    notifyDataSetChanged();
  }

  public void setOnMovieClickListener(OnMovieClickListener listener) {
    this.mOnMovieClickListener = listener;
  }

  public void setVideoThumbnailListener(VideoThumbnailAdapter.VideoThumbnailListener listener) {
    this.mVideoThumbnailListener = listener;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

    switch (viewType) {
      case TYPE_MOVIE_TOP:
        return new MovieTopViewHolder(
            layoutInflater.inflate(
                R.layout.movie_top_item,
                parent,
                false),
            mOnMovieClickListener, settingsService, isTablet);
      case TYPE_POPULAR_SERIES:
        return new BottomHorizontalVideosViewHolder(
            layoutInflater.inflate(R.layout.bottom_horizontal_videos_item, parent, false),
            mPicasso,
            mVideoThumbnailListener);
      default:
        // Chapter rows are built by the superclass.
        return super.onCreateViewHolder(parent, viewType);
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof MovieTopViewHolder) {
      ((MovieTopViewHolder) holder).bind(mPopularSeries.getTitle(), mMovie);

      if (mIsMovieDownloaded) {
        ((MovieTopViewHolder) holder).displayCompletedDownload();
      }
    } else if (holder instanceof BottomHorizontalVideosViewHolder) {
      ((BottomHorizontalVideosViewHolder) holder).bind(mPopularSeries,
          R.string.popular_series_title);
    } else {
      super.onBindViewHolder(holder, position);
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position,
                               @Nullable List<Object> payloads) {
    // A non-empty payload list triggers a partial bind. For the header, only the first Pair is
    // applied and the loop then stops, so an unknown key still counts as handled. Payloads that
    // are not Pairs are skipped, and if none is handled the superclass gets the payloads.
    if (payloads != null && !payloads.isEmpty()) {
      boolean isProcessed = false;
      if (holder instanceof MovieTopViewHolder) {
        // Only the first download payload is applied
        for (Object data : payloads) {
          if (data instanceof Pair) {
            Pair pair = (Pair) data;
            switch ((int) pair.first) {
              case PAYLOAD_DOWNLOAD_PROGRESS_UPDATE:
                ((MovieTopViewHolder) holder).updateDownloadProgress((int) pair.second);
                break;

              case PAYLOAD_DOWNLOAD_COMPLETED:
                ((MovieTopViewHolder) holder).displayCompletedDownload();
                break;

              case PAYLOAD_DOWNLOAD_ERROR:
                ((MovieTopViewHolder) holder).displayErrorDownload();
                break;

              default:
                break;
            }

            isProcessed = true;
            break;
          }
        }
      }

      if (!isProcessed) {
        super.onBindViewHolder(holder, position, payloads);
      }

    } else {
      // An empty or null payload list falls back to a full bind.
      onBindViewHolder(holder, position);
    }
  }

  public void updateDownloadProgress(int progress) {
    // TYPE_MOVIE_TOP is 0, which is also the header's position.
    notifyItemChanged(TYPE_MOVIE_TOP, new Pair<>(PAYLOAD_DOWNLOAD_PROGRESS_UPDATE, progress));
  }

  public void displayCompletedDownload() {
    notifyItemChanged(TYPE_MOVIE_TOP, new Pair<>(PAYLOAD_DOWNLOAD_COMPLETED, 0));
  }

  public void displayErrorDownload() {
    notifyItemChanged(TYPE_MOVIE_TOP, new Pair<>(PAYLOAD_DOWNLOAD_ERROR, 0));
  }

  /**
   * With 3 chapters there are 5 rows: position 0 is the header, 1 to 3 are chapters, and 4 is
   * popular series.
   */
  @Override
  public int getItemViewType(int position) {
    if (position == 0) {
      return TYPE_MOVIE_TOP;
    } else if (position == getItemCount() - 1) {
      return TYPE_POPULAR_SERIES;
    } else {
      return TYPE_SERIES_EPISODE;
    }
  }

  @Override
  public int getItemCount() {
    // By operator precedence a null movie gives 0 rows; otherwise the result is the chapter count
    // plus the header and popular rows, so null chapters give 2.
    return mMovie == null ? 0 : (mMovie.getChapters() == null ? 0 : mMovie.getChapters().size()) +
        1 + 1;
  }

  @Override
  protected boolean isLastChapter(int position) {
    // The last chapter sits just before the popular row; with 3 chapters that is position 3.
    return position == getItemCount() - 2;
  }

  @Override
  protected int getChapterPositionOffset() {
    // Chapters start after the header row.
    return 1;
  }

  public interface OnMovieClickListener {
    void onMovieDownloadClick(Video video);

    void onMovieDownloadedClick();

    void onReadMoreClick(Video video);
  }
}
