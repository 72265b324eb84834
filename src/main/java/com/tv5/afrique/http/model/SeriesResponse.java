/*
 * Converts a series JSON object into the Series model, and converts its seasons through
 * SeasonResponse.toSeason, which in turn converts their episodes. On the way, the summary is
 * stripped of HTML, the type string is mapped through VideoType.getTypeByString, and the timestamp
 * moves from seconds to milliseconds. The promo fields are copied unchanged.
 */
package com.tv5.afrique.http.model;

import com.google.gson.annotations.SerializedName;
import com.tv5.afrique.helper.HtmlHelper;
import com.tv5.afrique.model.Season;
import com.tv5.afrique.model.Series;
import com.tv5.afrique.model.enums.VideoType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SeriesResponse
{
    @SerializedName("id")
    private String mId;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("summary")
    private String mSummary;

    @SerializedName("origin_country")
    private String mOriginCountry;

    @SerializedName("created_at")
    private long mPublishedDate;

    @SerializedName("type")
    private String mSeriesType;

    @SerializedName("seasons")
    private List<SeasonResponse> mSeasons;

    @SerializedName("image_url")
    private String mImageUrl;

    @SerializedName("web_url")
    private String mWebUrl;

    @SerializedName("rubric_id")
    private String mRubricId;

    @SerializedName("playlist_id")
    private String mPlaylistId;

    @SerializedName("promo_title")
    private String promoTitle;
    @SerializedName("promo_text")
    private String promoText;
    @SerializedName("promo_image_url")
    private String promoImageUrl;
    @SerializedName("promo_page_url")
    private String promoPageUrl;
    /**
     * Boxed, so a missing promo_enabled key stays null, and that null is passed to Series as it
     * is.
     */
    @SerializedName("promo_enabled")
    private Integer promoEnabled;

    public Series toSeries()
    {
        final Series series = new Series();
        series.setId(mId);
        series.setTitle(mTitle);
        series.setSummary(HtmlHelper.removeHtmlTags(mSummary));
        series.setOriginCountry(mOriginCountry);
        // Multiplying the seconds by 1000 gives the milliseconds that Date expects; a missing
        // created_at leaves 0, which becomes the epoch.
        series.setPublishedDate(new Date(mPublishedDate * 1000));
        series.setType(VideoType.getTypeByString(mSeriesType));
        series.setImageUrl(mImageUrl);
        series.setWebUrl(mWebUrl);
        series.setRubricId(mRubricId);
        series.setPlaylistId(mPlaylistId);

        // Seasons are set only when the key was present. Each one is converted in turn, so the
        // resulting list keeps the JSON order.
        if(mSeasons != null){
            List<Season> seasons = new ArrayList<>();
            for(SeasonResponse seasonResponse : mSeasons){
                seasons.add(seasonResponse.toSeason());
            }

            series.setSeasons(seasons);
        }

        series.setPromoEnabled(promoEnabled);
        series.setPromoImageUrl(promoImageUrl);
        series.setPromoPageUrl(promoPageUrl);
        series.setPromoText(promoText);
        series.setPromoTitle(promoTitle);
        return series;
    }

}
