/*
 * Plays one video in the article media area and shows its duration and caption below it. onCreate
 * injects through its own MediaComponent, takes the height container from MultipleMediaFragment's
 * static component when one exists, and registers the presenter for player state changes.
 * onActivityCreated sets up the player view handler and asks the presenter to load the caption,
 * and the presenter answers through showVideoDescription and setupFontSizes. When a container is
 * present, the fragment reports its height so the surrounding pager can grow to fit the tallest
 * page.
 */
package com.tv5.afrique.ui.article_detail.media;

import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tv5.afrique.R;
import com.tv5.afrique.helper.ConfigurationHelper;
import com.tv5.afrique.helper.TimeHelper;
import com.tv5.afrique.model.MediaVideo;
import com.tv5.afrique.model.enums.DefaultTextSize;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.root.TV5Application;
import com.tv5.afrique.root.TagManager;
import com.tv5.afrique.ui.base.BaseMVP;
import com.tv5.afrique.ui.player.PlayerFragment;
import com.tv5.afrique.ui.player.fullscreen.ComplexPlayerViewHandler;
import com.tv5.afrique.ui.player.fullscreen.Controls;
import com.tv5.afrique.ui.player.fullscreen.PlayerViewHolder;

import javax.inject.Inject;

public class VideoMediaFragment extends PlayerFragment implements VideoMediaMVP.View {

    private static final String ARG_MEDIA = "ARG_MEDIA";

    @Inject
    VideoMediaMVP.Presenter mPresenter;

    @Inject
    Picasso mPicasso;

    @Inject
    TagManager mTagManager;

    /**
     * A plain boolean chosen by the component's binding and used to pick the tablet text size.
     */
    @Inject
    boolean mIsTablet;


    /**
     * Stays null when no MultipleMediaFragment component exists, and then reportHeight does
     * nothing.
     */
    private ViewPagerHeightContainer mHeightContainer;
    private PlayerViewHolder mFullScreenPlayerHolder;

    private ViewHolder mViewHolder;

    public static VideoMediaFragment newInstance(@NonNull MediaVideo boxMedia) {
        VideoMediaFragment fragment = new VideoMediaFragment();

        Bundle args = new Bundle();
        args.putParcelable(ARG_MEDIA, boxMedia);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The component is not stored, so nothing outside this fragment shares it.
        DaggerMediaComponent.builder()
                .mediaModule(new MediaModule(getFragmentManager()))
                .applicationComponent(TV5Application.getComponent())
                .build()
                .inject(this);

        // A component is only available between a MultipleMediaFragment's onCreate and its
        // onDestroy.
        if (MultipleMediaFragment.getComponent() != null) {
            mHeightContainer = MultipleMediaFragment.getComponent().getHeightContainer();
        }

        // The presenter receives the play and pause callbacks from PlayerFragment.
        setOnPlayerStateChangeListener(mPresenter);
    }

    @NonNull
    @Override
    public BaseMVP.Presenter getPresenter() {
        return mPresenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.article_detail_media_video, container, false);
        mViewHolder = new ViewHolder(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Before the first layout pass getHeight returns 0, so this early report may cover only
        // the player; the report in onStart and the container's keep-the-largest rule let a later,
        // larger value win.
        reportHeight();

        // Pairs the embedded player view, using the MEDIA controls, with the full-screen holder
        // from setFullScreenPlayerHolder, which is null if that method was never called.
        setPlayerViewHandler(new ComplexPlayerViewHandler(
                new PlayerViewHolder((AppCompatActivity) getActivity(),
                        mViewHolder.mPlayerView, mPicasso,
                        Controls.MEDIA, mTagManager),
                mFullScreenPlayerHolder));

        MediaVideo mediaModel = getArguments().getParcelable(ARG_MEDIA);
        // An empty time text marks the duration as not yet shown; onPlayerReady checks for it.
        mViewHolder.mTime.setText("");
        mPresenter.loadContent(mediaModel, getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        reportHeight();
    }

    /**
     * The height is the computed 16:9 player height plus the caption's current height; for
     * example, 405 plus 120 reports 525.
     */
    private void reportHeight() {
        if (mHeightContainer != null) {
            // 16:9 player plus the description below it
            int fragmentHeight = ConfigurationHelper.calculateViewHeight(1.7777777777777777)
                    + mViewHolder.mText.getHeight();

            // The container ignores values that are not above its current maximum.
            mHeightContainer.reportFragmentHeight(fragmentHeight);
        }
    }

    @Override
    protected void onLoadFreshVideo() {
        // Reloads the same video stored in the arguments by newInstance.
        loadPlayable((MediaVideo) getArguments().getParcelable(ARG_MEDIA), false);
    }

    @Override
    protected void onPlayerReady() {
        // Only the first ready event after onActivityCreated writes the duration; once the text is
        // non-empty, later events leave it unchanged.
        if ("".equals(mViewHolder.mTime.getText())) {
            mViewHolder.mTime.setText(TimeHelper.convertMillisToString(getDuration()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewHolder = null;
    }

    public void setFullScreenPlayerHolder(PlayerViewHolder holder) {
        mFullScreenPlayerHolder = holder;
    }

    @Override
    public void showVideoDescription(Spanned formattedCaption) {
        // An empty caption hides the text view instead of leaving blank space.
        if (formattedCaption.length() > 0) {
            mViewHolder.mText.setText(formattedCaption);
        } else {
            mViewHolder.mText.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupFontSizes(DefaultTextSize defaultTextSize) {
        // The size in sp comes from the user's text size setting, with the tablet variant when
        // mIsTablet is true.
        mViewHolder.mText.setTextSize(defaultTextSize.getSmallTextSp(mIsTablet));
    }

    @Override
    public BaseMVP.View getMVPView() {
        return this;
    }

    /**
     * Caches the views of one inflated layout; mItemView keeps the root view.
     */
    private static class ViewHolder {

        View mItemView;

        TextView mTime;
        TextView mText;

        View mPlayerView;

        ViewHolder(View view) {
            mItemView = view;
            mTime = view.findViewById(R.id.time);
            mText = view.findViewById(R.id.text);
            mPlayerView = view.findViewById(R.id.embedded_player);
        }
    }
}
