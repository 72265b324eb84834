/*
 * Dagger module for the favourites list. It builds the adapter from a Context, the list-item
 * factory from Picasso, and the list presenter from the FavouriteService plus that item factory.
 * No method here has a scope annotation, so each request creates a new object.
 */
package com.tv5.afrique.ui.favourite;

import android.content.Context;

import com.tv5.afrique.model.service.FavouriteService;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.ui.favourite_list.FavouriteAdapter;
import com.tv5.afrique.ui.favourite_list.FavouriteListItemFactory;
import com.tv5.afrique.ui.favourite_list.FavouritesListMVP;
import com.tv5.afrique.ui.favourite_list.FavouritesListPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class FavouriteModule {

    @Provides
    public FavouriteAdapter adapter(Context context) {
        return new FavouriteAdapter(context);
    }

    @Provides
    FavouritesListMVP.Presenter presenter(
            FavouriteService service,
            FavouriteListItemFactory itemFactory) {
        return new FavouritesListPresenter(service, itemFactory);
    }

    @Provides
    FavouriteListItemFactory favouriteListItemFactory(Picasso picasso) {
        return new FavouriteListItemFactory(picasso);
    }
}
