/*
 * Shows several media items in a swipeable pager with a dot indicator. onCreate builds a
 * MediaComponent around the child fragment manager and keeps it in a static field, from which each
 * VideoMediaFragment page fetches a height container. Pages report their heights to that
 * container, and this fragment, registered as its listener, resizes the pager to the tallest
 * height reported. setFullScreenPlayerHolder must be called before onActivityCreated for the
 * adapter to receive the holder.
 */
package com.tv5.afrique.ui.article_detail.media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.tv5.afrique.R;
import com.tv5.afrique.helper.ConfigurationHelper;
import com.tv5.afrique.model.Media;
import com.tv5.afrique.root.TV5Application;
import com.tv5.afrique.ui.article_detail.MediaPagerAdapter;
import com.tv5.afrique.ui.base.BaseFragment;
import com.tv5.afrique.ui.player.fullscreen.PlayerViewHolder;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MultipleMediaFragment extends BaseFragment implements ViewPagerHeightContainer.Listener {

    private static final String ARG_MEDIA_LIST = "ARG_MEDIA_LIST";

    /**
     * Static, so only one multiple-media screen's component is reachable at a time: a second
     * instance's onCreate replaces it, and either instance's onDestroy clears it.
     */
    private static MediaComponent sComponent;

    /**
     * Returns null before onCreate has run or after onDestroy, and VideoMediaFragment checks for
     * that.
     */
    static MediaComponent getComponent() {
        return sComponent;
    }

    @Inject
    MediaPagerAdapter mAdapter;

    @Inject
    ViewPagerHeightContainer mPagerHeightContainer;

    private PlayerViewHolder mFullScreenPlayerHolder;

    private ViewHolder mViewHolder;

    /**
     * The list is copied into a new ArrayList because the Bundle only stores ArrayLists; a null
     * list throws here.
     */
    public static MultipleMediaFragment newInstance(List<Media> mediaList) {
        Bundle args = new Bundle();
        MultipleMediaFragment fragment = new MultipleMediaFragment();

        args.putParcelableArrayList(ARG_MEDIA_LIST, new ArrayList<>(mediaList));
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the child fragment manager so the pager's pages are nested under this fragment.
        sComponent = DaggerMediaComponent.builder()
                .mediaModule(new MediaModule(getChildFragmentManager()))
                .applicationComponent(TV5Application.getComponent())
                .build();

        sComponent.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.article_detail_media_multiple, container, false);
        mViewHolder = new ViewHolder(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Passes whatever setFullScreenPlayerHolder stored earlier, which is null if it was never
        // called.
        mAdapter.setFullScreenPlayerHolder(mFullScreenPlayerHolder);
        // Reads the media list saved by newInstance; a fragment created without newInstance has no
        // arguments and fails here.
        mAdapter.setItems(getArguments().getParcelableArrayList(ARG_MEDIA_LIST));
        mViewHolder.mPager.setAdapter(mAdapter);
        // From this point on, every new maximum page height calls onMaxHeightUpdated.
        mPagerHeightContainer.addListener(this);
        mViewHolder.mCirclePageIndicator.setViewPager(mViewHolder.mPager);
        // 16:9
        ConfigurationHelper.resizeViewToRatio(mViewHolder.mPager, 1.7777777777777777);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops view references once the view hierarchy is gone.
        mViewHolder = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static component so pages created afterwards do not reach into a destroyed
        // screen.
        sComponent = null;
    }

    public void setFullScreenPlayerHolder(PlayerViewHolder holder) {
        mFullScreenPlayerHolder = holder;
    }

    @Override
    public void onMaxHeightUpdated(int maxHeight) {
        resizePagerHeight(maxHeight);
    }

    /**
     * Replaces the height set by the 16:9 resize with the tallest page height; for example, a 600
     * px player plus a 120 px caption gives a 720 px pager.
     */
    private void resizePagerHeight(int height) {
        final ViewGroup.LayoutParams layoutParams = mViewHolder.mPager.getLayoutParams();
        layoutParams.height = height;
        mViewHolder.mPager.setLayoutParams(layoutParams);
    }

    /**
     * Caches the pager and its indicator, looked up once per view creation.
     */
    private static class ViewHolder {

        ViewPager mPager;
        CirclePageIndicator mCirclePageIndicator;

        ViewHolder(View view) {
            mPager = view.findViewById(R.id.pager);
            mCirclePageIndicator = view.findViewById(R.id.indicator);
        }
    }
}
