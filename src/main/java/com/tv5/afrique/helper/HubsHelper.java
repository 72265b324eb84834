package com.tv5.afrique.helper;

import com.tv5.afrique.R;
import com.tv5.afrique.http.model.HubResponse;
import com.tv5.afrique.model.Hub;
import com.tv5.afrique.model.RelatedTopic;
import com.tv5.afrique.root.TV5Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public class HubsHelper {

    /**
     * Trending hubs are the hubs with a positive weight, ordered by weight, lightest first. Hubs
     * of equal weight keep their order. Always a new list; the given one is left as it is.
     */
    public static List<Hub> getTrendingHubs(List<Hub> hubs) {
        List<Hub> trendingHubs = new ArrayList<>();
        if (hubs != null) {
            for (Hub hub : hubs) {
                if (hub.getWeight() > 0) {
                    trendingHubs.add(hub);
                }
            }
        }
        Collections.sort(trendingHubs, new Comparator<Hub>() {
            @Override
            public int compare(Hub hub1, Hub hub2) {
                return hub1.getWeight() - hub2.getWeight();
            }
        });
        return trendingHubs;
    }

    public static List<Hub> convertToTrendingHubs(List<HubResponse> hubResponses) {
        List<Hub> hubs = new ArrayList<>();
        if (hubResponses != null) {
            for (HubResponse response : hubResponses) {
                hubs.add(response.toHub());
            }
        }
        return getTrendingHubs(hubs);
    }

    /**
     * The trending hubs, preceded by a hub standing for the African TV news. That hub has no id
     * and is titled menu_item_news, the title the left menu checks to open the TV news instead of
     * a hub.
     */
    public static List<Hub> getTrendingHubsWithAfricanTVNews(List<HubResponse> hubResponses) {
        List<Hub> hubs = convertToTrendingHubs(hubResponses);
        Hub tvNews = new Hub();
        tvNews.setTitle(TV5Application.getApplication().getString(R.string.menu_item_news));
        tvNews.setShortTitle(tvNews.getTitle());
        hubs.add(0, tvNews);
        return hubs;
    }

    /**
     * One topic per hub whose id is in hubsIds, in the order of hubs. A null set gives an empty
     * list.
     */
    public static List<RelatedTopic> convertToRelatedTopics(List<Hub> hubs, Set<String> hubsIds) {
        List<RelatedTopic> topics = new ArrayList<>();
        if (hubs != null && hubsIds != null) {
            for (Hub hub : hubs) {
                if (hubsIds.contains(hub.getId())) {
                    topics.add(new RelatedTopic(hub.getId(), hub.getTitle()));
                }
            }
        }
        return topics;
    }
}
