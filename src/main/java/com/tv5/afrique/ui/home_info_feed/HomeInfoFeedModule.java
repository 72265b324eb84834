/*
 * Supplies the home info feed's presenter, model and adapter to Dagger. The presenter is built on
 * the model, the model on the three repositories, and the adapter on the image, date, position and
 * device settings. Each provides method creates a new object on every call.
 */
package com.tv5.afrique.ui.home_info_feed;

import android.content.Context;

import androidx.collection.ArraySet;

import com.tv5.afrique.helper.NetworkStateHelper;
import com.tv5.afrique.repository.article.ArticleRepository;
import com.tv5.afrique.repository.hub.HubRepository;
import com.tv5.afrique.repository.video.VideoRepository;
import com.tv5.afrique.root.Picasso;

import dagger.Module;
import dagger.Provides;

import java.text.DateFormat;

@Module
public class HomeInfoFeedModule {

    @Provides
    public HomeInfoFeedMVP.Presenter homeInfoFeedPresenter(HomeInfoFeedMVP.Model model) {
        return new HomeInfoFeedPresenter(model);
    }

    @Provides
    public HomeInfoFeedMVP.Model homeInoFeedModel(ArticleRepository articleRepository,
                                                  HubRepository hubRepository,
                                                  VideoRepository videoRepository) {
        return new HomeInfoFeedModel(articleRepository, hubRepository, videoRepository);
    }

    @Provides
    HomeInfoFeedAdapter homeInfoFeedAdapter(Context context,
                                            Picasso picasso,
                                            DateFormat userReadableDateFormat,
                                            ArraySet<Integer> mOtherItemsPositions,
                                            boolean isTablet) {
        // Copies the positions into an array, so later changes to the set do not reach the
        // adapter.
        Integer[] otherPositions = mOtherItemsPositions.toArray(
                new Integer[mOtherItemsPositions.size()]);
        // Network state is read only once, here, so the adapter keeps the connectivity of the
        // moment it was created.
        boolean isOnline = NetworkStateHelper.getCurrentNetworkState(context).isConnected();
        // A tablet gets the tablet subclass; both adapters receive the same arguments.
        return isTablet ? new HomeInfoFeedTabletAdapter(
                picasso, userReadableDateFormat, otherPositions, isOnline)
                : new HomeInfoFeedAdapter(
                picasso, userReadableDateFormat, otherPositions, isOnline);
    }
}
