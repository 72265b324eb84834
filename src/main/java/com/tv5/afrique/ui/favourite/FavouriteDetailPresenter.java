package com.tv5.afrique.ui.favourite;

import com.tv5.afrique.http.model.FavouriteEntry;
import com.tv5.afrique.model.service.FavouriteService;
import com.tv5.afrique.root.atinternet.ATI;

import javax.inject.Inject;

/**
 * Presenter for favourite management in details fragments. This presenter displays and modifies
 * the favourite status of the entry provided by the view ({@link FavouriteFragmentHelper}).
 *
 * The entry returned by {@link FavouriteFragmentHelper#getCurrentlyDisplayedEntry()} is used to
 * check and toggle the favourite status.
 *
 */
public class FavouriteDetailPresenter implements FavouriteDetailMVP.Presenter {

    private final FavouriteService favouriteService;

    private final ATI ati;

    private FavouriteDetailMVP.View view;

    /**
     * Guards favouriteClicked(): clicks before start() are dropped because the entry may not be
     * loaded yet.
     */
    private boolean isStarted = false;

    @Inject
    public FavouriteDetailPresenter(FavouriteService favouriteService, ATI ati) {
        this.favouriteService = favouriteService;
        this.ati = ati;
    }

    /**
     * Requires setView() first and a non-null displayed entry; otherwise it throws
     * NullPointerException.
     */
    @Override
    public void start() {
        isStarted = true;

        FavouriteEntry entry = view.getCurrentlyDisplayedEntry();

        if (favouriteService.isAdded(entry.getReferencedEntryId())) {
            // this item is already on the favourites
            view.displayAdded();
        } else {
            view.displayNotAdded();
        }
    }

    @Override
    public void favouriteClicked() {
        if (!isStarted) {
            return;
        }

        FavouriteEntry entry = view.getCurrentlyDisplayedEntry();

        // add/remove favourite
        favouriteService.toggleFavouriteStatus(entry);

        // Status is read back from the service after toggling instead of being assumed, so the
        // icon matches what the service now holds.
        if (favouriteService.isAdded(entry.getReferencedEntryId())) {
            // this item is now added!
            view.displayAdded();
            view.displayAddedMessage();
            // Only additions are reported to ATI, with the entry title; removals send nothing.
            ati.sendFavouritesAdded(entry.getTitle());
        } else {
            view.displayNotAdded();
            view.displayRemovedMessage();
        }
    }

    public void setView(FavouriteDetailMVP.View view) {
        this.view = view;
    }
}
