/*
 * Persists FavouriteEntry rows through DBFlow and queries them: all entries, one by referenced
 * entry id, or those of chosen types with the highest id first.
 */
package com.tv5.afrique.model.repository;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.tv5.afrique.http.model.FavouriteEntry;
import com.tv5.afrique.http.model.FavouriteEntry_Table;
import com.tv5.afrique.http.model.FavouriteType;

import java.util.List;

import javax.inject.Inject;

public class FavouriteRepository {
    @Inject
    public FavouriteRepository() {
    }

    public FavouriteEntry save(FavouriteEntry favouriteEntry) {
        // The entry saves itself; the same instance is returned so callers can keep using it.
        favouriteEntry.save();
        return favouriteEntry;
    }

    public void delete(FavouriteEntry favouriteEntry) {
        favouriteEntry.delete();
    }

    public List<FavouriteEntry> getFavourites() {
        final List<FavouriteEntry> favouriteEntries = SQLite.select().from(FavouriteEntry.class).queryList();
        return favouriteEntries;
    }

    public FavouriteEntry getByExternalId(String externalId) {
        // querySingle yields null when no row matches, which FavouriteService reads as not a
        // favourite; if several match, only one comes back.
        final FavouriteEntry favouriteEntry = SQLite.select().from(FavouriteEntry.class).where(FavouriteEntry_Table.referencedEntryId.eq(externalId)).querySingle();
        return favouriteEntry;
    }

    public List<FavouriteEntry> getByType(List<FavouriteType> favouriteTypes) {
        // false means descending, so the largest id comes first.
        return SQLite.select().from(FavouriteEntry.class)
                .where(FavouriteEntry_Table.favouriteType.in(favouriteTypes))
                .orderBy(FavouriteEntry_Table.id, false)
                .queryList();
    }

}
