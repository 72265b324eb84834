/*
 * Contract for a view that shows whether an item is in favourites and passes clicks on to a
 * registered callback.
 */
package com.tv5.afrique.ui.favourite;

public interface FavouriteLayoutListener {
    void displayNotAdded();
    void displayAdded();
    interface FavouriteClickListener {
        void clicked();
    }

    void setFavouriteClickListener(FavouriteClickListener favouriteClickListener);
}
