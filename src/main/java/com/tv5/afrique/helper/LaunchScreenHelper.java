/*
 * Each launch overload reads the type of one list item and calls the static start method of the
 * matching screen, passing the item itself or just its id. The helper holds no state, so the calls
 * need no order. The carousel overload hands links and events with an external URL to
 * openExternalUrl, and videos to launchVideo. launchVideo then switches a second time, on the
 * series type, to open the episode inside its series. A type with no case in a switch opens
 * nothing.
 */
package com.tv5.afrique.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tv5.afrique.model.Article;
import com.tv5.afrique.model.CarouselItem;
import com.tv5.afrique.model.CarouselItemSerie;
import com.tv5.afrique.model.RelatedTopic;
import com.tv5.afrique.model.VideoThumbnail;
import com.tv5.afrique.model.WebViewItem;
import com.tv5.afrique.model.enums.ArticleType;
import com.tv5.afrique.model.enums.VideoListType;
import com.tv5.afrique.model.enums.VideoType;
import com.tv5.afrique.ui.article_detail.ArticleDetailActivity;
import com.tv5.afrique.ui.event_detail.EventDetailActivity;
import com.tv5.afrique.ui.hub_articles.HubArticlesActivity;
import com.tv5.afrique.ui.magazine.MagazineActivity;
import com.tv5.afrique.ui.movie.MovieActivity;
import com.tv5.afrique.ui.video_series.VideoSeriesActivity;
import com.tv5.afrique.ui.web_view.WebViewActivity;

/**
 * Opens the screen that shows a list item, chosen by the item's type.
 */
public class LaunchScreenHelper {

    /**
     * AFP articles open in the web view, every other article in the article detail screen.
     */
    public static void launch(Context context, Article article) {
        // The check compares enum constants by identity, so an article whose type is null is not
        // AFP and opens in the detail screen.
        if (article.getType() == ArticleType.AFP) {
            WebViewActivity.startActivity(context, article);
        } else {
            ArticleDetailActivity.startActivity(context, article);
        }
    }

    /**
     * A topic is a hub: its articles open.
     */
    public static void launch(Context context, RelatedTopic topic) {
        HubArticlesActivity.startActivity(context, topic.getId());
    }

    /**
     * The list type is passed on to a series only.
     */
    public static void launch(Context context, VideoThumbnail videoThumbnail, VideoListType videoListType) {
        // There is no default branch, so a thumbnail type other than these four starts no screen;
        // the TV news case ignores the id.
        switch (videoThumbnail.getType()) {
            case SERIES:
                VideoSeriesActivity.startActivity(context, videoThumbnail.getId(), videoListType);
                break;
            case MAGAZINE:
                MagazineActivity.startActivity(context, videoThumbnail.getId());
                break;
            case VIDEO:
                MovieActivity.startActivity(context, videoThumbnail.getId());
                break;
            case TV_NEWS:
                MagazineActivity.startAsTvNews(context);
                break;
        }
    }

    /**
     * The type decides. Links and events with an external URL open outside the app, as the events
     * screen does. A video inside a season opens at its series, season and episode, the series'
     * type choosing the screen. Grid programs are left to the caller, which shows their details.
     */
    public static void launch(Context context, CarouselItem item) {
        // Computed once, for the LINK and EVENT cases only; TextUtils.isEmpty treats both null and
        // "" as empty, so either one falls through to the in-app screen.
        boolean hasExternalUrl = !TextUtils.isEmpty(item.getExternalUrl());
        switch (item.getType()) {
            case ARTICLE:
            case ARTICLE_SPORT:
            case INTERNAL_ARTICLE:
                ArticleDetailActivity.startActivity(context, item.getId());
                break;
            case ARTICLE_AFP:
                WebViewActivity.startActivity(context, item.getId());
                break;
            case LINK:
                if (hasExternalUrl) {
                    openExternalUrl(context, item);
                } else {
                    // With no external URL, a WebViewItem built from the item's title and url
                    // opens in the in-app web view.
                    WebViewActivity.startActivity(context, new WebViewItem(item.getTitle(), item.getUrl()));
                }
                break;
            case HUB:
                HubArticlesActivity.startActivity(context, item.getId());
                break;
            case EVENT:
                if (hasExternalUrl) {
                    openExternalUrl(context, item);
                } else {
                    // The event screen takes an int id, so the string id must be a decimal
                    // integer, e.g. "42" becomes 42; any other text makes Integer.valueOf throw
                    // NumberFormatException.
                    EventDetailActivity.startActivity(context, Integer.valueOf(item.getId()));
                }
                break;
            case SERIES:
                VideoSeriesActivity.startActivity(context, item.getId());
                break;
            case MAGAZINE:
                MagazineActivity.startActivity(context, item.getId());
                break;
            case VIDEO:
                launchVideo(context, item);
                break;
        }
    }

    private static void openExternalUrl(Context context, CarouselItem item) {
        // ACTION_VIEW lets the system choose which installed app shows the URL.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getExternalUrl())));
    }

    private static void launchVideo(Context context, CarouselItem item) {
        CarouselItemSerie serie = item.getSerie();
        // Without a series, or with a series but no season, the video opens alone in the movie
        // screen, as it does for any series type below that has no case.
        if (serie == null || serie.getSeason() == null) {
            MovieActivity.startActivity(context, item.getId());
            return;
        }
        String seasonId = serie.getSeason().getId();
        // The screen is chosen by the series type, not by the item's own type, which is VIDEO
        // here.
        switch (VideoType.getTypeByString(serie.getType())) {
            case SERIES:
                VideoSeriesActivity.startActivity(context, serie.getId(), seasonId, item.getId(), null);
                break;
            case MAGAZINE:
                MagazineActivity.startActivity(context, serie.getId(), seasonId, item.getId());
                break;
            case TV_NEWS:
                MagazineActivity.startAsTvNews(context);
                break;
            default:
                MovieActivity.startActivity(context, item.getId());
                break;
        }
    }
}
