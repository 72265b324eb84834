/*
 * Runs the options-menu side of the favourite toggle on detail screens. The favourite item is
 * inflated only when the intent allows it, clicks on it go to a registered FavouriteClickListener,
 * and displayAdded/displayNotAdded swap its icon. A helper may report the status before
 * onCreateOptionsMenu runs, so an update that arrives while the item is null is stored in two
 * flags and replayed once the menu exists.
 */
package com.tv5.afrique.ui.favourite;

import android.view.Menu;
import android.view.MenuItem;

import com.tv5.afrique.R;
import com.tv5.afrique.ui.detail.DetailActivity;

public abstract class BaseFavouriteDetailActivity extends DetailActivity implements FavouriteLayoutListener {

    protected static final String ARG_SHOW_ADD_TO_FAVORITE = "ARG_SHOW_ADD_TO_FAVORITE";

    protected MenuItem favouriteMenuItem;

    private FavouriteClickListener favouriteClickListener;

    /*
     * This boolean is to be used when add/remove actions are performed before the menu item
     * has been created
     */
    private boolean statusUpdatePending = false;
    /**
     * Only read while statusUpdatePending is true. It keeps the last requested state, so after two
     * early calls only the later one is replayed.
     */
    private boolean pendingIsAdded = false;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        /*
         * The favourite button only appears if the ARG_SHOW_ADD_TO_FAVORITE argument is
         * missing or set to TRUE
         */
        if (displayFavouriteButton()) {
            getMenuInflater().inflate(R.menu.favourite_menu, menu);
            favouriteMenuItem = menu.findItem(R.id.menu_item_favourite);
            // Replays any status that arrived before the item existed. The pending flag is cleared
            // before the icon is set, so the replay happens once.
            displayIfPending();
        }
        return super.onCreateOptionsMenu(menu);
    }

    private void displayIfPending() {
        if (!statusUpdatePending)
            return;

        statusUpdatePending = false;

        if (pendingIsAdded) {
            displayAdded();
        } else {
            displayNotAdded();
        }
    }

    protected boolean displayFavouriteButton() {
        boolean addToFavorite = true;

        // Returns true when extras are null or the key is absent. For example, an extra of false
        // skips inflation, so favouriteMenuItem stays null and later status updates are only
        // stored.
        if ((getIntent().getExtras() != null) &&
                (getIntent().getExtras().get(ARG_SHOW_ADD_TO_FAVORITE) != null)) {
            addToFavorite = (Boolean) getIntent().getExtras().get(ARG_SHOW_ADD_TO_FAVORITE);
        }

        return addToFavorite;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.menu_item_favourite) {
            // A click that arrives before a listener is registered, or after it was reset to null,
            // is ignored.
            if (favouriteClickListener != null) {
                favouriteClickListener.clicked();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void displayAdded() {
        if (favouriteMenuItem == null) {
            // menu item didn't exist yet
            displayWhenMenuAdded(true);
            return;
        }

        favouriteMenuItem.setIcon(R.drawable.ic_big_favorite_on);
    }

    @Override
    public void displayNotAdded() {
        if (favouriteMenuItem == null) {
            // menu item didn't exist yet
            displayWhenMenuAdded(false);
            return;
        }

        favouriteMenuItem.setIcon(R.drawable.ic_big_favorite_off);
    }

    private void displayWhenMenuAdded(boolean added) {
        statusUpdatePending = true;
        pendingIsAdded = added;
    }

    @Override
    public void setFavouriteClickListener(final FavouriteClickListener favouriteClickListener) {
        this.favouriteClickListener = favouriteClickListener;
    }
}
