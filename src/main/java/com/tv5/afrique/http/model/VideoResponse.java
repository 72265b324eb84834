/*
 * Converts a video JSON object into the Video model. After Gson fills the fields, toVideo copies
 * them and converts timestamps from seconds. It also derives the download availability date from
 * the viewing window and the end date, and picks a summary. Chapters, file URLs and the related
 * video are converted through their own response classes. The caller supplies context the JSON
 * lacks, such as the series title, season and episode number; the no-argument toVideo passes nulls
 * and false for these.
 */
package com.tv5.afrique.http.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.tv5.afrique.helper.HtmlHelper;
import com.tv5.afrique.helper.TimeHelper;
import com.tv5.afrique.model.Chapter;
import com.tv5.afrique.model.Video;
import com.tv5.afrique.model.enums.VideoType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class VideoResponse
{
    @SerializedName("id")
    private String mId;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("duration")
    private String mDuration;

    @SerializedName("playlist_url")
    private String mPlaylistUrl;

    @SerializedName("playlist_url_orange")
    private String mPlaylistUrlOrange;

    @SerializedName("downloadable")
    private Boolean mDownloadable;

    @SerializedName("max_download")
    private Integer mMaxDownload;

    @SerializedName("allowed_days_viewing")
    private int mAllowedDaysViewing;

    @SerializedName("origin_country")
    private String mOriginCountry;

    @SerializedName("image_url")
    private String mImageUrl;

    @SerializedName("author")
    private String mAuthor;

    @SerializedName("press_info")
    private PressInfoResponse mPressInfoResponse;

    @SerializedName("summary")
    private String mSummary;

    @SerializedName("web_url")
    private String mWebUrl;

    @SerializedName("created")
    private long mPublishedDate;

    @SerializedName("kind")
    private String mKind;

    @SerializedName("subkind")
    private String mSubKind;

    @SerializedName("chapters")
    private List<ChapterResponse> mChapters;

    @SerializedName("rubric_id")
    private String mRubricId;

    @SerializedName("rubric_label")
    private String mRubricLabel;

    @SerializedName("end_date")
    private long mEndDate;

    @SerializedName("related_video")
    private RelatedVideoResponse mRelatedVideoResponse;

    @SerializedName("file_urls")
    private FileUrlsResponse mFileUrlsResponse;

    @SerializedName("file_id")
    private String mFileId;

    @SerializedName("providing_mode")
    private String mProvidingMode;

    /**
     * Only the summary inside press_info is read; it serves as fallback text when the top-level
     * summary is empty.
     */
    private static class PressInfoResponse
    {
        @SerializedName("summary")
        private String mSummary;
    }

    /**
     * The five arguments are copied onto the Video as given, and null arguments stay null.
     */
    public Video toVideo(final String seriesTitle, final String seasonNumber,
                         final String number, final boolean isLastEdition,
                         final VideoType videoType)
    {
        final Video video = new Video();
        video.setId(mId);
        video.setTitle(mTitle);
        video.setPublishedDate(new Date(mPublishedDate * 1000));

        video.setEndDate(new Date(mEndDate * 1000));
        // Caps the viewing window at the number of days left before end_date. With
        // allowed_days_viewing 30 and an end date ten days away, diff is 10 and the window becomes
        // 10. The field itself is overwritten, so a second toVideo call on the same response
        // starts from the capped value.
        final long diff = TimeHelper.getDaysBetweenDates(new Date().getTime(), video.getEndDate().getTime());
        if(diff < mAllowedDaysViewing)
        {
            mAllowedDaysViewing = (int) diff;
        }
        // The download availability date is today plus the possibly capped window, so the example
        // above gives a date ten days ahead; the same number is passed to setAllowedDaysViewing.
        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, mAllowedDaysViewing);
        video.setDownloadAvailabilityDate(calendar.getTime());
        video.setPlaylistUrl(mPlaylistUrl);
        video.setOrangePlaylistUrl(mPlaylistUrlOrange);
        video.setImageUrl(mImageUrl);
        // A missing duration key gives -1; otherwise TimeHelper parses the time string.
        video.setDuration(mDuration != null ? TimeHelper.convertStringTimeToMillis(mDuration) : -1);
        // Missing downloadable and max_download keys become false and 0, so an absent flag does
        // not enable downloads.
        video.setDownloadable(mDownloadable != null && mDownloadable);
        video.setAllowedDaysViewing(mAllowedDaysViewing);
        video.setMaxDownload(mMaxDownload != null ? mMaxDownload : 0);
        video.setWebUrl(mWebUrl);
        video.setRubricId(mRubricId);
        video.setRubricLabel(mRubricLabel);
        video.setKind(mKind);
        video.setSubKind(mSubKind);
        video.setOriginCountry(mOriginCountry);
        video.setmAuthor(mAuthor);

        // The top-level summary is used when it is non-empty; otherwise the press info summary is
        // used. With neither, the empty string goes through HTML stripping.
        String summary = "";
        if (!TextUtils.isEmpty(mSummary))
        {
            summary = mSummary;
        }
        else
        {
            if (mPressInfoResponse != null)
            {
                summary = mPressInfoResponse.mSummary;
            }
        }

        video.setSummary(HtmlHelper.removeHtmlTags(summary));

        if (mFileUrlsResponse != null)
        {
            video.setFileUrls(mFileUrlsResponse.toFileUrls());
        }

        video.setSeriesTitle(seriesTitle);
        video.setLastEdition(isLastEdition);
        video.setVideoType(videoType);
        video.setSeasonNumber(seasonNumber);
        video.setNumber(number);
        // Chapters are set only when the key was present, and they are converted in JSON order.
        if (mChapters != null)
        {

            List<Chapter> chapters = new ArrayList<Chapter>();
            for (ChapterResponse chapterResponse : mChapters)
            {
                chapters.add(chapterResponse.toChapter());
            }

            video.setChapters(chapters);
        }

        if (mRelatedVideoResponse != null)
            video.setRelatedVideo(mRelatedVideoResponse.toRelatedVideo());

        video.setProvidingMode(mProvidingMode);

        return video;
    }

    /**
     * For videos without series context: no series title, season or episode number, not a last
     * edition, and no video type.
     */
    public Video toVideo()
    {
        return toVideo(null, null, null, false, null);
    }
}
