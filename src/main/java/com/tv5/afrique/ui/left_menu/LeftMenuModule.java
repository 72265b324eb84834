/*
 * Wires the left menu for dependency injection: the model from the hub and video repositories, the
 * presenter from the model, and the adapter from the default group list plus the current network
 * state. None of these provide methods is scoped, so each injection builds new objects.
 */
package com.tv5.afrique.ui.left_menu;

import android.content.Context;

import com.tv5.afrique.helper.NetworkStateHelper;
import com.tv5.afrique.model.enums.LeftMenuItem;
import com.tv5.afrique.repository.hub.HubRepository;
import com.tv5.afrique.repository.video.VideoRepository;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public class LeftMenuModule {

    @Provides
    LeftMenuMVP.Model leftMenuModel(HubRepository hubRepository, VideoRepository videoRepository) {
        return new LeftMenuModel(hubRepository, videoRepository);
    }

    @Provides
    LeftMenuMVP.Presenter leftMenuPresenter(LeftMenuMVP.Model model) {
        return new LeftMenuPresenter(model);
    }

    @Provides
    LeftMenuItemsAdapter leftMenuItemsAdapter(Context context, List<MenuItemGroup> groups) {
        // Connectivity is read once, when the adapter is built; later changes must reach it
        // through setConnected.
        boolean isConnected = NetworkStateHelper.getCurrentNetworkState(context).isConnected();
        return new LeftMenuItemsAdapter(groups, isConnected);
    }

    @Provides
    List<MenuItemGroup> menuItemGroups(final Context context) {
        // The anonymous ArrayList subclass is mutable, which the adapter's addItem and removeItem
        // rely on. The order added here is the menu's display order.
        return new ArrayList<MenuItemGroup>() {
            {
                add(new MenuItemGroup(context, LeftMenuItem.HOME));
                add(new MenuItemGroup(context, LeftMenuItem.INFORMATION));
                add(new MenuItemGroup(context, LeftMenuItem.VIDEOS));
                add(new MenuItemGroup(context, LeftMenuItem.GRILLE_TV));
                add(new MenuItemGroup(context, LeftMenuItem.LIVE_TV));
                add(new MenuItemGroup(context, LeftMenuItem.EVENEMENTS));
                add(new MenuItemGroup(context, LeftMenuItem.MY_DOWNLOADS));
                add(new MenuItemGroup(context, LeftMenuItem.FAVOURITES));
            }
        };
    }

}
