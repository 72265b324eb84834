/*
 * Drives the favourites list screen: start loads entries of the given types from FavouriteService,
 * turns each into a list item through FavouriteListItemFactory and hands them to the attached
 * view. A tap opens the matching screen unless multi-selection is on, or the device is offline and
 * the entry can't be shown offline. Deleting asks the view for its selection, waits for
 * confirmation, removes the entries and reruns start with the stored types. setView must be called
 * before start and before any handler that uses the view, and detachView clears it.
 */
package com.tv5.afrique.ui.favourite_list;

import android.content.Context;

import com.tv5.afrique.helper.NetworkStateHelper;
import com.tv5.afrique.helper.OfflineHelper;
import com.tv5.afrique.http.model.FavouriteEntry;
import com.tv5.afrique.http.model.FavouriteType;
import com.tv5.afrique.model.Article;
import com.tv5.afrique.model.enums.ArticleType;
import com.tv5.afrique.model.enums.NetworkState;
import com.tv5.afrique.model.service.FavouriteService;
import com.tv5.afrique.root.async.ConfirmationCallback;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class FavouritesListPresenter implements FavouritesListMVP.Presenter {

    private final FavouriteService mFavouriteService;
    private final FavouriteListItemFactory mFavouriteListItemFactory;

    /**
     * Types from the last start call; deleteSelectedItems reuses them to reload, so start must
     * have run before a delete is confirmed.
     */
    private List<FavouriteType> mFavouriteTypes;
    private FavouritesListMVP.View mView;

    /**
     * While true, favouriteClicked returns without navigating, so taps only change the selection
     * the view keeps.
     */
    private boolean mMultiSelectionEnabled = false;

    @Inject
    public FavouritesListPresenter(FavouriteService favouriteService,
                                   FavouriteListItemFactory favouriteListItemFactory) {
        mFavouriteService = favouriteService;
        mFavouriteListItemFactory = favouriteListItemFactory;
    }

    @Override
    public void start(List<FavouriteType> types) {
        mFavouriteTypes = types;

        List<FavouriteEntry> favouriteEntries = mFavouriteService.getByType(types);
        List<FavouriteListItem> favouriteListItems = convertToListItem(favouriteEntries);
        mView.loadItems(favouriteListItems);
    }

    /**
     * Keeps input order and drops entries the factory maps to null; three entries with one
     * unmapped give two items.
     */
    private List<FavouriteListItem> convertToListItem(List<FavouriteEntry> favouriteEntries) {
        final List<FavouriteListItem> items = new LinkedList<>();
        FavouriteListItem item;
        for (FavouriteEntry scheduledReplay : favouriteEntries) {
            item = mFavouriteListItemFactory.getItem(scheduledReplay);
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    @Override
    public void setView(FavouritesListMVP.View view) {
        this.mView = view;
    }

    @Override
    public void favouriteClicked(Context context, FavouriteEntry entry) {
        if (entry == null) {
            return;
        }

        if (mMultiSelectionEnabled) {
            return;
        }

        // Checked before the type switch so no screen opens for content that cannot load without a
        // connection.
        if (shouldShowNoConnectionPopup(context, entry)) {
            mView.showNoConnectionPopup();
            return;
        }

        // Types with no case here are ignored and nothing opens.
        switch (entry.getFavouriteType()) {
            case ARTICLE:
                mView.openArticleDetails(entry.getReferencedEntryId());
                break;
            case VIDEO_MAGAZINE:
                mView.openVideoMagazine(entry.getReferencedEntryId());
                break;
            case VIDEO_SERIES:
                mView.openVideoSeries(entry.getReferencedEntryId());
                break;
            case VIDEO_MOVIE:
                mView.openVideoMovie(entry.getReferencedEntryId());
                break;
            case ARTICLE_AFP:
                mView.openArticleAFP(entry.getReferencedEntryId());
                break;
            case TV_NEWS:
                mView.openTvNews();
                break;
        }
    }

    /**
     * Returns false whenever any connection exists. Offline, movies always get the popup; other
     * entries are matched by referenced id against the recorded articles, and only a recorded
     * article of type AFP suppresses the popup. A recorded article of any other type, or no match
     * at all, shows it.
     */
    private boolean shouldShowNoConnectionPopup(Context context, FavouriteEntry entry) {
        if (NetworkStateHelper.getCurrentNetworkState(context) != NetworkState.NO_CONNECTION) {
            return false;
        }

        if (entry.isMovie()) {
            return true;
        }
        final String articleId = entry.getReferencedEntryId();
        List<Article> entries = OfflineHelper.getAllTypesRecordedArticles();
        for (Article article : entries) {
            if (article.getId().equals(articleId)) {
                return article.getType() == ArticleType.AFP; // AFP entry;
            }
        }

        // article not available offline
        return true;
    }

    @Override
    public void multiSelectionEnabled() {
        mMultiSelectionEnabled = true;
    }

    @Override
    public void multiSelectionDisabled() {
        mMultiSelectionEnabled = false;
    }

    @Override
    public void deleteActionTriggered() {
        // A view returning null is handled here, before isEmpty is reached.
        if (mView.getSelectedItems() == null || mView.getSelectedItems().isEmpty()) {
            // nothing is selected. no need to show dialog
            return;
        }

        // Nothing is deleted unless the view calls confirmed on this callback.
        mView.showDeleteConfirmation(new ConfirmationCallback() {
            @Override
            public void confirmed() {
                deleteSelectedItems();
                mView.hideDeleteCheckboxes();
            }
        });
    }



    private void deleteSelectedItems() {
        List<FavouriteEntry> selectedItems = mView.getSelectedItems();
        // Removal comes before the reload so the reloaded list no longer holds the deleted
        // entries.
        mFavouriteService.removeFavourites(selectedItems);
        // reload data to avoid handling all UI changes manually
        start(mFavouriteTypes);
        mView.hideSelectionAndToolbar();
    }

    @Override
    public void detachView() {
        // Any handler that uses the view needs setView again after this.
        mView = null;
    }

    @Override
    public void dispose() {
        // nothing to do
    }

    @Override
    public void deleteCheckboxClicked() {
        mView.updateSelectedCountInToolbar();
    }

}
