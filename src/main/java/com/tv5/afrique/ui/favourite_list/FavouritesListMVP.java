/*
 * Contract between the favourites list fragment and its presenter. View offers display,
 * navigation, selection and toolbar operations. Presenter receives the types on start,
 * selection-mode changes and the delete trigger. Presenter also extends the adapter's
 * FavouriteListener, so the fragment can register it directly as the adapter's listener.
 */
package com.tv5.afrique.ui.favourite_list;

import com.tv5.afrique.http.model.FavouriteEntry;
import com.tv5.afrique.http.model.FavouriteType;
import com.tv5.afrique.root.async.ConfirmationCallback;
import com.tv5.afrique.ui.base.BaseMVP;

import java.util.List;

public interface FavouritesListMVP {
    interface View extends BaseMVP.View {

        void loadItems(List<FavouriteListItem> items);

        void openArticleDetails(String articleId);

        void openVideoMagazine(String magazineId);

        void openVideoSeries(String videoSeriesId);

        void openVideoMovie(String videoMovieId);

        void openArticleAFP(String articleId);

        void openTvNews();

        void hideDeleteCheckboxes();

        /**
         * The view holds the callback and runs it only when the user confirms.
         */
        void showDeleteConfirmation(ConfirmationCallback confirmationCallback);

        /**
         * Items currently checked in the list, read when deleting or counting.
         */
        List<FavouriteEntry> getSelectedItems();

        void hideSelectionAndToolbar();

        void updateSelectedCountInToolbar();

        void showNoConnectionPopup();
    }

    interface Presenter extends BaseMVP.Presenter<View>, FavouriteAdapter.FavouriteListener {
        /**
         * Receives the types that decide which favourites this page lists.
         */
        void start(List<FavouriteType> favouriteTypes);

        void multiSelectionEnabled();

        void multiSelectionDisabled();

        void deleteActionTriggered();
    }
}
