/*
 * Lists the favourites injection targets; the implementation depends on an ApplicationComponent
 * and takes module bindings from FavouriteModule.
 */
package com.tv5.afrique.ui.favourite;

import com.tv5.afrique.root.ApplicationComponent;
import com.tv5.afrique.ui.favourite_list.FavouritesListFragment;
import com.tv5.afrique.ui.favourite_list.FavouritesListPagesFragment;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class, modules = FavouriteModule.class)
public interface FavouriteComponent {
    void inject(FavouritesListFragment fragment);

    /**
     * The implementation has an empty body, so this call injects nothing.
     */
    void inject(FavouritesListPagesFragment fragment);

    void inject(BaseFavouriteDetailFragment fragment);
}
