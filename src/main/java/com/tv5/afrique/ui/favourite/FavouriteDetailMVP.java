/*
 * Defines the contract between the favourite detail presenter and its view: the view supplies the
 * current entry and shows state and messages, while the presenter starts and handles clicks.
 */
package com.tv5.afrique.ui.favourite;

import com.tv5.afrique.http.model.FavouriteEntry;

public interface FavouriteDetailMVP {

    interface View {

        void displayAdded();

        void displayNotAdded();

        FavouriteEntry getCurrentlyDisplayedEntry();

        void displayRemovedMessage();

        void displayAddedMessage();
    }

    interface Presenter {

        void start();

        void favouriteClicked();
    }

}
