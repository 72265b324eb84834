/*
 * Turns repository responses into the lists the left menu shows. Hubs pass through HubsHelper's
 * selection, and each video rubric response is converted in turn. The mapping runs only when a
 * subscriber subscribes to the returned Single.
 */
package com.tv5.afrique.ui.left_menu;

import com.tv5.afrique.helper.HubsHelper;
import com.tv5.afrique.http.model.HubResponse;
import com.tv5.afrique.http.model.VideoRubricResponse;
import com.tv5.afrique.model.Hub;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.repository.hub.HubRepository;
import com.tv5.afrique.repository.video.VideoRepository;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class LeftMenuModel implements LeftMenuMVP.Model {
    private HubRepository mHubRepository;
    private VideoRepository mVideoRepository;

    public LeftMenuModel(HubRepository hubRepository, VideoRepository videoRepository) {
        mHubRepository = hubRepository;
        mVideoRepository = videoRepository;
    }

    @Override
    public Single<List<Hub>> getInformationHubs() {
        // Which hubs are kept and in what order is decided by HubsHelper; errors from the
        // repository pass through unchanged.
        return mHubRepository.getHubs().map(new Function<List<HubResponse>, List<Hub>>() {
            @Override
            public List<Hub> apply(List<HubResponse> hubResponses) throws Exception {
                return HubsHelper.getTrendingHubsWithAfricanTVNews(hubResponses);
            }
        });
    }

    @Override
    public Single<List<VideoRubric>> getVideoRubrics() {
        return mVideoRepository.getVideoRubrics().map(new Function<List<VideoRubricResponse>, List<VideoRubric>>() {
            @Override
            public List<VideoRubric> apply(List<VideoRubricResponse> videoRubricResponses) throws Exception {
                // The output keeps the input order and size, one rubric per response, so an empty
                // response list gives an empty list.
                List<VideoRubric> videoRubrics = new ArrayList<>();
                for (VideoRubricResponse rubricResponse : videoRubricResponses) {
                    videoRubrics.add(rubricResponse.toVideoRubric());

                }
                return videoRubrics;
            }
        });
    }
}
