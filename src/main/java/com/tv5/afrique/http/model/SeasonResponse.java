/*
 * Converts a season JSON object into the Season model. Each nested episode is also converted
 * through EpisodeResponse.toEpisode, so one call builds the whole season with its episodes.
 */
package com.tv5.afrique.http.model;

import com.google.gson.annotations.SerializedName;
import com.tv5.afrique.helper.HtmlHelper;
import com.tv5.afrique.model.Episode;
import com.tv5.afrique.model.Season;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SeasonResponse
{
    @SerializedName("id")
    private String mId;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("created_at")
    private long mPublishedDate;

    @SerializedName("number")
    private String mNumber;

    @SerializedName("summary")
    private String mSummary;

    @SerializedName("episodes")
    private List<EpisodeResponse> mEpisodesResponse;

    public Season toSeason()
    {
        final Season season = new Season();
        season.setId(mId);
        season.setTitle(mTitle);
        // created_at is in seconds and Date expects milliseconds, so it is multiplied by 1000; for
        // example, 1500000000 becomes 1500000000000. The multiplication is done on a long, so
        // large values do not wrap.
        season.setPublishedDate(new Date(mPublishedDate * 1000));
        season.setNumber(mNumber);
        season.setSummary(HtmlHelper.removeHtmlTags(mSummary));
        // When the episodes key is absent, no list is set on the Season, whereas an empty array
        // gives an empty list. Episodes keep their JSON order.
        if (mEpisodesResponse != null)
        {
            List<Episode> episodes = new ArrayList<Episode>();
            for (EpisodeResponse episodeResponse : mEpisodesResponse)
            {
                episodes.add(episodeResponse.toEpisode());
            }
            season.setEpisodes(episodes);
        }
        return season;
    }

}
