/*
 * Applies the same favourite wiring as the detail-fragment base, on top of PlayerFragment. After
 * the view is created, the helper is attached, set as the presenter's view and given this fragment
 * as entry source; it is detached in onDetach.
 */
package com.tv5.afrique.ui.favourite;

import android.os.Bundle;
import android.view.View;

import com.tv5.afrique.ui.player.PlayerFragment;

import javax.inject.Inject;

/**
 * Fragment handling the favourite management for player fragments.
 *
 */
public abstract class BasePlayerFavouriteFragment extends PlayerFragment implements
        FavouriteFragmentHelper.FavouriteEntryProvider {


    @Inject
    FavouriteFragmentHelper favouriteFragmentHelper;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        favouriteFragmentHelper.attach(getActivity());
        favouriteFragmentHelper.viewCreated();
        favouriteFragmentHelper.setFavouriteEntryProvider(this);
    }

    /**
     * Starts the presenter, so the fragment's entry must already be ready.
     */
    public void dataLoaded(){
        favouriteFragmentHelper.dataLoaded();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        favouriteFragmentHelper.detach();
    }

}
