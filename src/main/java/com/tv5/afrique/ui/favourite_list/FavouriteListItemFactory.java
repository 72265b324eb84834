/*
 * Turns each FavouriteEntry into a list row. Video-type entries become VideoItem, and every other
 * entry becomes ArticleItem, sharing the injected Picasso.
 */
package com.tv5.afrique.ui.favourite_list;

import com.tv5.afrique.http.model.FavouriteEntry;
import com.tv5.afrique.root.Picasso;

import javax.inject.Inject;

public class FavouriteListItemFactory {
    private final Picasso picasso;

    @Inject
    public FavouriteListItemFactory(Picasso picasso) {
        this.picasso = picasso;
    }

    public FavouriteListItem getItem(FavouriteEntry favouriteEntry) {
        // Anything that is not a video, including unrecognised types, falls back to the article
        // row.
        if (favouriteEntry.getFavouriteType().isVideo()) {
            return new FavouriteListItem.VideoItem(favouriteEntry, picasso);
        } else {
            return new FavouriteListItem.ArticleItem(favouriteEntry, picasso);
        }
    }
}
