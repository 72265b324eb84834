/*
 * Dagger module that wires the hub articles screen: the presenter gets the model, the model gets
 * the HubRepository, and the adapter gets image loading, date formatting and layout settings.
 */
package com.tv5.afrique.ui.hub_articles;

import android.content.Context;

import com.tv5.afrique.helper.NetworkStateHelper;
import com.tv5.afrique.repository.hub.HubRepository;
import com.tv5.afrique.root.Picasso;

import dagger.Module;
import dagger.Provides;

import java.text.DateFormat;

@Module
public class HubArticlesModule {

    @Provides
    public HubArticlesMVP.Presenter hubArticlesPresenter(HubArticlesMVP.Model model) {
        return new HubArticlesPresenter(model);
    }

    @Provides
    public HubArticlesMVP.Model hubArticlesModel(HubRepository hubRepository) {
        return new HubArticlesModel(hubRepository);
    }

    @Provides
    public HubArticlesAdapter hubArticlesAdapter(Context context, Picasso picasso, DateFormat userReadableDateFormat, boolean isTablet) {
        // Connectivity is read once, when the adapter is provided, so later network changes do not
        // reach that adapter through this value.
        final boolean isConnected = NetworkStateHelper.getCurrentNetworkState(context).isConnected();
        return new HubArticlesAdapter(picasso, userReadableDateFormat, isTablet, isConnected);
    }

}
