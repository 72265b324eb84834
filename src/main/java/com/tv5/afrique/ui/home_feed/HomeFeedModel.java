/*
 * Fetches the home feed's data from the article, hub and video repositories and turns the response
 * types into the app's model types, with each method returning an RxJava Single. Most methods map
 * a response list element by element and keep its order. Video genres load in two steps: first the
 * genre list, then each genre's videos, which are joined back into it. Errors from a repository,
 * or exceptions thrown inside a map function, reach subscribers as the Single's error.
 */
package com.tv5.afrique.ui.home_feed;

import com.tv5.afrique.helper.HubsHelper;
import com.tv5.afrique.http.model.ArticleResponse;
import com.tv5.afrique.http.model.CarouselItemResponse;
import com.tv5.afrique.http.model.HubResponse;
import com.tv5.afrique.http.model.TodayProgramsResponse;
import com.tv5.afrique.http.model.VideoRubricResponse;
import com.tv5.afrique.http.model.enums.CarouselType;
import com.tv5.afrique.model.Article;
import com.tv5.afrique.model.CarouselItem;
import com.tv5.afrique.model.Hub;
import com.tv5.afrique.model.Video;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.model.enums.OfflineType;
import com.tv5.afrique.model.enums.OrderBy;
import com.tv5.afrique.model.service.SerieGenre;
import com.tv5.afrique.repository.article.ArticleRepository;
import com.tv5.afrique.repository.hub.HubRepository;
import com.tv5.afrique.repository.video.VideoRepository;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class HomeFeedModel implements HomeFeedMVP.Model {

    private static final int NBR_DISPLAYED_VIDEOS = 3;
    private ArticleRepository mArticleRepository;
    private HubRepository mHubRepository;
    private VideoRepository mVideoRepository;

    public HomeFeedModel(ArticleRepository articleRepository, HubRepository hubRepository, VideoRepository videoRepository) {
        mArticleRepository = articleRepository;
        mHubRepository = hubRepository;
        mVideoRepository = videoRepository;
    }

    @Override
    public Single<List<SerieGenre>> getHomePageVideoGenres() {
        return mVideoRepository.getSerieGenres();
    }

    @Override
    public Single<List<SerieGenre>> getHomePageVideos(List<SerieGenre> genres) {
        // Fill each genre with its videos, then emit the same list once all have loaded
        List<Single<SerieGenre>> singles = new ArrayList<>();
        // There is one inner Single per genre, each fetched by the genre's id, so for three genres
        // three requests are zipped together.
        for (final SerieGenre serieGenre : genres) {
            singles.add(mVideoRepository.getSerieVideos(serieGenre.getId())
                    .flatMap((Function<SerieGenre, SingleSource<SerieGenre>>) serieGenre1 -> {
                        // Copies only the fetched content into the caller's own SerieGenre object.
                        // The input list is therefore changed in place, and any other fields of
                        // the fetched object are dropped.
                        serieGenre.setContent(serieGenre1.getContent());
                        return Single.just(serieGenre);
                    }));
        }
        // The zipper ignores the emitted values and returns the input list, which by then holds
        // the content. If any one genre fails, the whole result fails. An empty genres list makes
        // RxJava's zip signal NoSuchElementException instead of emitting an empty list.
        return Single.zip(singles, objects -> genres);
    }

    @Override
    public Single<List<CarouselItem>> getCarousel(CarouselType type) {
        Single<List<CarouselItemResponse>> responses = mArticleRepository.getCarousel(type);
        return responses
                .map(new Function<List<CarouselItemResponse>, List<CarouselItem>>() {
                    @Override
                    public List<CarouselItem> apply(List<CarouselItemResponse> carouselItemResponses) throws Exception {
                        List<CarouselItem> items = new ArrayList<>();
                        for (CarouselItemResponse response : carouselItemResponses) {
                            items.add(response.toCarouselItem());
                        }
                        return items;
                    }
                });
    }

    @Override
    public Single<List<Article>> getArticles() {
        // Unlike getTopArticles, this request uses the overload without a count. It passes true as
        // its first argument, MOST_POPULAR ordering and the HOME_ARTICLE offline type.
        Single<List<ArticleResponse>> responses = mArticleRepository.getArticles(true,
                null, OrderBy.MOST_POPULAR, OfflineType.HOME_ARTICLE);
        return responses
                .map(new Function<List<ArticleResponse>, List<Article>>() {
                    @Override
                    public List<Article> apply(List<ArticleResponse> articleResponses) throws Exception {
                        List<Article> items = new ArrayList<>();
                        for (ArticleResponse response : articleResponses) {
                            items.add(response.toArticle());
                        }
                        return items;
                    }
                });
    }

    @Override
    public Single<List<Hub>> getHubs() {
        Single<List<HubResponse>> responses = mHubRepository.getHubs();
        return responses.map(new Function<List<HubResponse>, List<Hub>>() {
            @Override
            public List<Hub> apply(List<HubResponse> hubResponses) throws Exception {
                // HubsHelper converts the whole list in one call rather than element by element.
                return HubsHelper.convertToTrendingHubs(hubResponses);
            }
        });
    }

    @Override
    public Single<TodayProgramsResponse> getTodaysPrograms() {
        return mVideoRepository.getTodaysPrograms();
    }

    @Override
    public Single<List<Article>> getTopArticles(int nbr) {
        // nbr is forwarded to the repository unchanged, along with MOST_RECENT ordering, false as
        // the first argument and the HOME_INFO_OTHER_ARTICLE offline type, so the caller chooses
        // the count.
        Single<List<ArticleResponse>> responses = mArticleRepository.getArticles(false,
                null, OrderBy.MOST_RECENT, nbr, OfflineType.HOME_INFO_OTHER_ARTICLE);
        return responses
                .map(new Function<List<ArticleResponse>, List<Article>>() {
                    @Override
                    public List<Article> apply(List<ArticleResponse> articleResponses) throws Exception {
                        List<Article> items = new ArrayList<>();
                        for (ArticleResponse response : articleResponses) {
                            items.add(response.toArticle());
                        }
                        return items;
                    }
                });
    }

    @Override
    public Single<List<VideoRubric>> getVideoRubrics() {
        return mVideoRepository.getVideoRubrics()
                .map(videoRubricResponses -> {
                    List<VideoRubric> items = new ArrayList<>();
                    for (VideoRubricResponse response : videoRubricResponses) {
                        items.add(response.toVideoRubric());
                    }
                    return items;
                });
    }

    @Override
    public Single<Video> getLastTvNewsItem() {
        // Keeps only the first video of the response. An empty list makes get(0) throw
        // IndexOutOfBoundsException, which map delivers as the Single's error rather than a null
        // video.
        return mVideoRepository.getTvNewsResponse()
                .map(videoResponse -> videoResponse.get(0).toVideo());
    }

}
