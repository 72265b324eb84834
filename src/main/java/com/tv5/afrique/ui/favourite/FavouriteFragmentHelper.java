/*
 * Connects a fragment, its host activity and FavouriteDetailPresenter. It acts as the presenter's
 * view, passes menu clicks from the activity to the presenter, and shows Snackbar feedback. The
 * call order is attach, viewCreated and setFavouriteEntryProvider, then dataLoaded to start the
 * presenter, and detach last; detach clears the references to the activity.
 */
package com.tv5.afrique.ui.favourite;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;
import com.tv5.afrique.R;
import com.tv5.afrique.http.model.FavouriteEntry;
import com.tv5.afrique.root.TV5Application;

import javax.inject.Inject;

public class FavouriteFragmentHelper extends TV5Application implements FavouriteDetailMVP.View, FavouriteLayoutListener.FavouriteClickListener {

    private final FavouriteDetailPresenter favouriteDetailPresenter;

    private FavouriteLayoutListener favouriteLayoutListener;

    private FavouriteEntryProvider favouriteEntryProvider;

    private FragmentActivity activity;

    @Inject
    public FavouriteFragmentHelper(FavouriteDetailPresenter favouriteDetailPresenter) {
        this.favouriteDetailPresenter = favouriteDetailPresenter;
    }

    public void attach(FragmentActivity activity) {
        this.activity = activity;
        // The host activity must implement FavouriteLayoutListener, or this cast throws
        // ClassCastException.
        favouriteLayoutListener = ((FavouriteLayoutListener) activity);
        favouriteLayoutListener.setFavouriteClickListener(this);
    }

    public void viewCreated() {
        // Must run before dataLoaded, because start() reads the entry through this view.
        favouriteDetailPresenter.setView(this);
    }

    @Override
    public void displayAdded() {
        // After detach the listener is null, so late updates from the presenter are dropped
        // without effect.
        if (favouriteLayoutListener != null) {
            favouriteLayoutListener.displayAdded();
        }
    }

    @Override
    public void displayNotAdded() {
        if (favouriteLayoutListener != null) {
            favouriteLayoutListener.displayNotAdded();
        }
    }

    @Override
    public FavouriteEntry getCurrentlyDisplayedEntry() {
        // start() calls getReferencedEntryId() on this result, so a provider that returns a
        // non-null entry must be set before dataLoaded.
        return favouriteEntryProvider == null ? null : favouriteEntryProvider.getCurrentlyDisplayedEntry();
    }

    @Override
    public void displayRemovedMessage() {
        showMessage(R.string.favourites_removed, R.color.red);
    }

    @Override
    public void displayAddedMessage() {
        showMessage(R.string.favourites_added, R.color.primaryBlack);
    }

    @Override
    public void clicked() {
        favouriteDetailPresenter.favouriteClicked();
    }

    public void dataLoaded() {
        favouriteDetailPresenter.start();
    }

    public void detach() {
        // Unregisters this helper from the activity so that later clicks no longer reach the
        // presenter; attach must have run first.
        favouriteLayoutListener.setFavouriteClickListener(null);
        favouriteLayoutListener = null;
        activity = null;
    }

    public void setFavouriteEntryProvider(FavouriteEntryProvider favouriteEntryProvider) {
        this.favouriteEntryProvider = favouriteEntryProvider;
    }

    private void showMessage(int message, int color) {
        View view = getCurrentView();
        if (view != null) {
            // Shows a long Snackbar on the activity's content root, with the given color resource
            // resolved against that view's context.
            Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(view.getContext(), color));
            // Stretches the bar across the full width of its parent.
            snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            snackbar.show();
        }
    }

    private View getCurrentView() {
        // Returns null after detach, so showMessage then shows nothing.
        return activity != null? activity.findViewById(android.R.id.content) : null;
    }

    public interface FavouriteEntryProvider {
        FavouriteEntry getCurrentlyDisplayedEntry();
    }
}
