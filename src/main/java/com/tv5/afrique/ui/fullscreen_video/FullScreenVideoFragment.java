/*
 * Fullscreen player screen built on PlayerFragment. newInstance stores the playable in the
 * arguments. onCreate injects dependencies through a new PlayerHolderComponent, onCreateView
 * inflates the layout and keeps the embedded player view, and onActivityCreated wraps that view in
 * a PlayerViewHolder with local-video controls. onLoadFreshVideo reads the playable back and loads
 * it. The holder needs the view from onCreateView and the picasso and tag manager injected in
 * onCreate, so it relies on that order.
 */
package com.tv5.afrique.ui.fullscreen_video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.tv5.afrique.R;
import com.tv5.afrique.model.ParcelablePlayable;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.root.TV5Application;
import com.tv5.afrique.root.TagManager;
import com.tv5.afrique.ui.base.BaseMVP;
import com.tv5.afrique.ui.player.PlayerFragment;
import com.tv5.afrique.ui.player.fullscreen.Controls;
import com.tv5.afrique.ui.player.fullscreen.PlayerViewHolder;
import com.tv5.afrique.ui.player.fullscreen.SimplePlayerViewHandler;

import javax.inject.Inject;

public class FullScreenVideoFragment extends PlayerFragment {

    private static final String ARG_INTENT_PLAYABLE = "ARG_INTENT_PLAYABLE";

    @Inject
    Picasso mPicasso;

    @Inject
    TagManager mTagManager;

    private View mSimpleExoPlayerView;


    public static FullScreenVideoFragment newInstance(ParcelablePlayable playable) {
        final Bundle arguments = new Bundle();
        arguments.putParcelable(ARG_INTENT_PLAYABLE, playable);

        final FullScreenVideoFragment fragment = new FullScreenVideoFragment();
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new component, and so a new presenter, is built each time the fragment is created.
        DaggerPlayerHolderComponent.builder()
                .applicationComponent(TV5Application.getComponent())
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fullscreen_player_layout, container, false);
        mSimpleExoPlayerView = view.findViewById(R.id.embedded_player);
        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host activity is cast to AppCompatActivity, so the fragment must be hosted by one.
        final PlayerViewHolder holder = new PlayerViewHolder(
                (AppCompatActivity) getActivity(),
                mSimpleExoPlayerView,
                mPicasso,
                Controls.LOCAL_VIDEO,
                mTagManager);

        setPlayerViewHandler(new SimplePlayerViewHandler(holder));
    }

    @Override
    protected void onLoadFreshVideo() {
        super.onLoadFreshVideo();
        // Reads the playable that newInstance stored under ARG_INTENT_PLAYABLE.
        final ParcelablePlayable parcelablePlayable = getArguments().getParcelable(ARG_INTENT_PLAYABLE);
        loadPlayable(parcelablePlayable, true);
    }

    /**
     * Both return null because this screen has no view or presenter of its own; its player
     * presenter is injected into PlayerFragment.
     */
    @Override
    public BaseMVP.View getMVPView() {
        return null;
    }

    @Override
    public BaseMVP.Presenter getPresenter() {
        return null;
    }
}
