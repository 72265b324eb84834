/*
 * Wires detail fragments to a FavouriteFragmentHelper. Once the view exists, the helper is
 * attached to the host activity, made the presenter's view and given this fragment as its entry
 * source; it is detached again in onDetach.
 */
package com.tv5.afrique.ui.favourite;

import android.os.Bundle;
import android.view.View;

import com.tv5.afrique.ui.base.AbstractPresenterFragment;

import javax.inject.Inject;

/**
 * Fragment handling the favourite management for detail fragments.
 *
 */
public abstract class BaseFavouriteDetailFragment extends AbstractPresenterFragment implements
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
     * Subclasses call this once their entry is available, because the presenter reads that entry
     * when it starts.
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
