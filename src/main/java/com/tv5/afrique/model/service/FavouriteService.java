/*
 * Favourite logic over FavouriteRepository: toggling, membership checks, lookup by type and bulk
 * removal. An entry counts as a favourite exactly when the repository finds a row with its
 * referenced entry id, so toggling twice with the same id adds and then removes it.
 */
package com.tv5.afrique.model.service;

import com.tv5.afrique.http.model.FavouriteEntry;
import com.tv5.afrique.http.model.FavouriteType;
import com.tv5.afrique.model.repository.FavouriteRepository;

import java.util.List;

import javax.inject.Inject;

public class FavouriteService {
    private final FavouriteRepository favouriteRepository;

    @Inject
    public FavouriteService(FavouriteRepository favouriteRepository) {
        this.favouriteRepository = favouriteRepository;
    }

    public void toggleFavouriteStatus(FavouriteEntry favouriteEntry) {
        final String referencedEntityId = favouriteEntry.getReferencedEntryId();
        // Matching is by referenced entry id, not by the passed object, so the stored row,
        // possibly another instance, is the one deleted.
        final FavouriteEntry previouslyAdded = favouriteRepository.getByExternalId(referencedEntityId);
        if (previouslyAdded == null) {
            addFavourite(favouriteEntry);
        } else {
            removeFavourite(previouslyAdded);
        }
    }

    private void addFavourite(FavouriteEntry favouriteEntry) {
        favouriteRepository.save(favouriteEntry);
    }

    private void removeFavourite(FavouriteEntry previouslyAdded) {
        favouriteRepository.delete(previouslyAdded);
    }

    public boolean isAdded(String externalId) {
        final FavouriteEntry favouriteEntry = favouriteRepository.getByExternalId(externalId);
        return favouriteEntry != null;
    }

    public List<FavouriteEntry> getByType(List<FavouriteType> favouriteTypes) {
        return favouriteRepository.getByType(favouriteTypes);
    }

    public void removeFavourites(List<FavouriteEntry> favourites) {
        for (FavouriteEntry favourite : favourites) {
            // Deletes one entry per call in list order; an empty list does nothing.
            favouriteRepository.delete(favourite);
        }
    }
}
