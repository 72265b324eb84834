/*
 * Player fragment for the live stream. onCreate injects dependencies through DaggerLiveComponent
 * and calls ati.sendLive(). onCreateView reads the program id argument, and onActivityCreated
 * attaches a player view handler with live controls. When the base class reports the player
 * initialized, the presenter is asked to play that program. The presenter's callback playLiveFeed
 * then loads the Playable and starts an ad or the video.
 */
package com.tv5.afrique.ui.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.tv5.afrique.R;
import com.tv5.afrique.model.interfaces.Playable;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.root.TV5Application;
import com.tv5.afrique.root.TagManager;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.base.BaseMVP;
import com.tv5.afrique.ui.player.PlayerFragment;
import com.tv5.afrique.ui.player.fullscreen.Controls;
import com.tv5.afrique.ui.player.fullscreen.PlayerViewHolder;
import com.tv5.afrique.ui.player.fullscreen.SimplePlayerViewHandler;

import javax.inject.Inject;

public class LiveFragment extends PlayerFragment implements LiveMVP.View {

    private static final String ARG_CURRENT_PROGRAM_ID = "currentProgramId";

    @Inject LiveMVP.Presenter mPresenter;
    @Inject Picasso mPicasso;
    @Inject TagManager mTagManager;
    @Inject ATI ati;

    private int mCurrentProgramId;
    private View mSimpleExoPlayerView;

    public static LiveFragment newInstance(int currentProgramId) {
        Bundle args = new Bundle();
        args.putInt(ARG_CURRENT_PROGRAM_ID, currentProgramId);
        LiveFragment fragment = new LiveFragment();
        // The Chromecast button is hidden on this screen.
        fragment.showChromecastButton = false;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must finish in onCreate, before ati and the presenter are used. Only the
        // application component is supplied, so both modules are defaults.
        DaggerLiveComponent.builder()
                .applicationComponent(TV5Application.getComponent())
                .build()
                .inject(this);

        ati.sendLive();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fullscreen_player_layout, container, false);

        mSimpleExoPlayerView = root.findViewById(R.id.embedded_player);
        // The id comes from the bundle set in newInstance, and it is read again each time the view
        // is created.
        mCurrentProgramId = getArguments().getInt(ARG_CURRENT_PROGRAM_ID);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Needs the hosting activity and the inflated player view, so it runs here, after both
        // exist.
        PlayerViewHolder viewHolder = new PlayerViewHolder((AppCompatActivity) getActivity(), mSimpleExoPlayerView, mPicasso, Controls.LIVE, mTagManager);
        setPlayerViewHandler(new SimplePlayerViewHandler(viewHolder));
        mTagManager.onLiveWatched();
    }

    @Override
    public void onPlayerInitialized() {
        // Waits for the player to be ready, because the view's playLiveFeed loads into that
        // player.
        mPresenter.playLiveFeed(mCurrentProgramId);
    }

    @Override
    public BaseMVP.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public BaseMVP.View getMVPView() {
        return this;
    }

    @Override
    public void playLiveFeed(Playable playable) {
        loadPlayable(playable, false);
        playAdOrVideo();
    }
}
