/*
 * Binds the header row of the magazine list: the series type label, an expandable summary with a
 * read-more link, a collapsible chapters list and the all-editions bar. Colours and arrow icons
 * are blue for TV news and green for other series. The open or closed state of the chapters
 * section is kept in the container passed to the constructor, so a recycled holder opens or closes
 * to match it on each bind.
 */
package com.tv5.afrique.ui.magazine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.model.Chapter;
import com.tv5.afrique.model.Series;
import com.tv5.afrique.model.enums.DefaultTextSize;
import com.tv5.afrique.model.enums.VideoType;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.ui.base.AbstractVideosAdapter;
import com.tv5.afrique.ui.base.OnChapterClickListener;
import com.tv5.afrique.ui.widget.ExpandableTextView;

import java.util.List;

public class MagazineTopViewHolder extends RecyclerView.ViewHolder {
  private TextView mType;
  private ExpandableTextView mSummary;

  private TextView mReadMore;
  private View mChaptersSection;
  private ImageView mChaptersSectionArrow;
  private RecyclerView mChapters;
  private View mAllEditions;

  private boolean mIsTvNews;

  private ChaptersAdapter mChaptersAdapter;

  private AbstractVideosAdapter.OnSeasonEpisodeClickListener mOnSeasonEpisodeClickListener;
  private MagazineAdapter.OnChaptersSectionExpandedStateContainer mOnChaptersSectionExpandedStateContainer;

  /**
   * The clicked view's tag carries the Series set in bind, so one listener instance serves
   * whatever series this holder shows.
   */
  private View.OnClickListener mOnReadMoreClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      if (mOnSeasonEpisodeClickListener != null) {
        mOnSeasonEpisodeClickListener.onSeriesClick((Series) view.getTag());
      }
    }
  };

  private View.OnClickListener mOnChaptersSectionClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      // The new state is the opposite of the current one: a hidden list means this click expands
      // it.
      boolean expanded = mChapters.getVisibility() == View.GONE;
      expandChaptersSection(expanded);

      // The state is stored outside the holder so that bind can restore it after the row is
      // recycled.
      if (mOnChaptersSectionExpandedStateContainer != null) {
        mOnChaptersSectionExpandedStateContainer.setChaptersSectionExpandedState(expanded);
      }
    }
  };

  public MagazineTopViewHolder(View itemView, Picasso picasso,
      AbstractVideosAdapter.OnSeasonEpisodeClickListener onSeasonEpisodeClickListener,
      OnChapterClickListener onChapterClickListener,
      MagazineAdapter.OnChaptersSectionExpandedStateContainer onChaptersSectionExpandedStateContainer,
      SettingsService settingsService, boolean isTablet) {
    super(itemView);
    mType = itemView.findViewById(R.id.type);
    mSummary = itemView.findViewById(R.id.summary);
    mReadMore = itemView.findViewById(R.id.read_more);
    mChaptersSection = itemView.findViewById(R.id.chapters_section);
    mChaptersSectionArrow = itemView.findViewById(R.id.chapter_section_arrow);
    mChapters = itemView.findViewById(R.id.chapters);
    mAllEditions = itemView.findViewById(R.id.all_editions);

    mOnSeasonEpisodeClickListener = onSeasonEpisodeClickListener;
    mOnChaptersSectionExpandedStateContainer = onChaptersSectionExpandedStateContainer;

    // The chapters adapter is created once per holder and only refilled by bind, and it receives
    // the chapter click listener directly.
    mChaptersAdapter = new ChaptersAdapter(picasso);
    mChapters.setAdapter(mChaptersAdapter);
    mChaptersAdapter.setOnChapterClickListener(onChapterClickListener);

    mChapters.setLayoutManager(new LinearLayoutManager(itemView.getContext()));

    mChaptersSection.setOnClickListener(mOnChaptersSectionClickListener);

    // The summary size comes from the user's text-size setting, with getTextSp choosing the tablet
    // or phone value; it is read once here and not on every bind.
    DefaultTextSize fontSize = settingsService.getDefaultTextSize();
    mSummary.setTextSize(fontSize.getTextSp(isTablet));
  }

  public void bind(String textTag, Series series, List<Chapter> chapters) {
    mIsTvNews = VideoType.TV_NEWS == series.getType();

    mType.setText(textTag);
    mType.setTextColor(ContextCompat.getColor(mType.getContext(),
        mIsTvNews ? R.color.live_blue : R.color.green));

    mSummary.setExpendableText(series.getSummary());
    mSummary.setReadMoreView(mReadMore);
    mReadMore.setTag(series);
    mReadMore.setOnClickListener(mOnReadMoreClickListener);

    // Collapse first so a recycled holder never keeps the previous series's expanded state; the
    // container, when present, reapplies the saved state at the end.
    mChapters.setVisibility(View.GONE);
    mChaptersSectionArrow.setImageResource(
        mIsTvNews ? R.drawable.ic_blue_arrow_down : R.drawable.ic_green_arrow_down);

    mChaptersAdapter.setChapters(chapters, mIsTvNews);

    // With null or empty chapters the whole section is hidden, although the adapter still receives
    // the list.
    mChaptersSection
        .setVisibility(chapters == null || chapters.isEmpty() ? View.GONE : View.VISIBLE);

    mAllEditions.setBackgroundColor(
        ContextCompat.getColor(mAllEditions.getContext(), mIsTvNews ? R.color.live_blue : R.color.green));

    if (mOnChaptersSectionExpandedStateContainer != null) {
      expandChaptersSection(mOnChaptersSectionExpandedStateContainer.isChaptersSectionExpanded());
    }
  }

  /**
   * Forwards the player position to the chapters adapter, which the constructor always creates.
   */
  public void setCurrentPosition(long position) {
    if (mChaptersAdapter != null) {
      mChaptersAdapter.setCurrentPosition(position);
    }
  }

  /**
   * Chooses among four arrow icons: up when expanded, down when collapsed, blue for TV news and
   * green otherwise.
   */
  private void expandChaptersSection(boolean expand) {
    mChapters.setVisibility(expand ? View.VISIBLE : View.GONE);
    mChaptersSectionArrow.setImageResource(expand ? (mIsTvNews ?
        R.drawable.ic_blue_arrow_up :
        R.drawable.ic_green_arrow_up) : (mIsTvNews ? R.drawable.ic_blue_arrow_down :
        R.drawable.ic_green_arrow_down));
  }
}
