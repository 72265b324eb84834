package com.tv5.afrique.model;

import android.text.TextUtils;

import com.tv5.afrique.R;
import com.tv5.afrique.model.enums.VideoType;
import com.tv5.afrique.model.interfaces.Playable;
import com.tv5.afrique.root.TV5Application;

import java.util.Date;
import java.util.List;

public class Video extends Episode implements Playable {

    //region Fields.
    private String mFileId;
    private Date mEndDate;
    private Date mDownloadAvailabilityDate;
    private boolean mIsLastEdition;
    private String mPlaylistUrl;
    /**
     * This value picks the title format: only SERIES gets the season and episode form, and null or
     * any other type gets the plain title.
     */
    private VideoType mVideoType;
    private int mAllowedDaysViewing;
    private int mMaxDownload;
    private String mRubricId;
    private String mRubricLabel;
    private String mSeasonNumber;
    private String mSeriesTitle;
    private String mWebUrl;
    private String mOriginCountry;
    private RelatedVideo mRelatedVideo;
    private List<Chapter> mChapters;
    private List<FileUrl> mFileUrls;
    private String mProvidingMode;
    /**
     * This link is returned only when the caller asks for it and it is not empty; see getVideoUri.
     */
    private String mOrangePlaylistUrl;
    private String mAuthor;
    //endregion

    public String getFileId() {
        return mFileId;
    }

    public void setFileId(String fileId) {
        this.mFileId = fileId;
    }

    @Override
    public Date getEndDate() {
        return mEndDate;
    }

    @Override
    public void setEndDate(Date endDate) {
        this.mEndDate = endDate;
    }

    public Date getDownloadAvailabilityDate() {
        return mDownloadAvailabilityDate;
    }

    public void setDownloadAvailabilityDate(Date downloadAvailabilityDate) {
        this.mDownloadAvailabilityDate = downloadAvailabilityDate;
    }

    public String getPlaylistUrl() {
        return mPlaylistUrl;
    }

    public void setPlaylistUrl(String playlistUrl) {
        this.mPlaylistUrl = playlistUrl;
    }

    public int getAllowedDaysViewing() {
        return mAllowedDaysViewing;
    }

    public void setAllowedDaysViewing(int daysMayWatch) {
        this.mAllowedDaysViewing = daysMayWatch;
    }

    public int getMaxDownload() {
        return mMaxDownload;
    }

    public void setMaxDownload(int maxDownload) {
        this.mMaxDownload = maxDownload;
    }

    public String getRubricId() {
        return mRubricId;
    }

    public void setRubricId(String rubricId) {
        this.mRubricId = rubricId;
    }

    public String getRubricLabel() {
        return mRubricLabel;
    }

    public void setRubricLabel(String rubricLabel) {
        this.mRubricLabel = rubricLabel;
    }

    public String getOriginCountry() {
        return mOriginCountry;
    }

    public void setOriginCountry(String originCountry) {
        this.mOriginCountry = originCountry;
    }

    public List<Chapter> getChapters() {
        return mChapters;
    }

    public void setChapters(List<Chapter> chapters) {
        this.mChapters = chapters;
    }

    public void setSeasonNumber(String seasonNumber) {
        this.mSeasonNumber = seasonNumber;
    }

    public String getSeasonNumber() {
        return mSeasonNumber;
    }

    @Override
    public String getSeriesTitle() {
        return mSeriesTitle;
    }

    @Override
    public String getCoverTitle() {
        // For SERIES, the season number and episode number fill the series_information_season
        // format string, which is resolved through the application singleton.
        if (mVideoType == VideoType.SERIES) {
            return TV5Application.getApplication().getString(R.string.series_information_season, mSeasonNumber, mNumber);
        } else {
            return mTitle;
        }
    }

    @Override
    public String getFullScreenTitle() {
        if (mVideoType == VideoType.SERIES) {
            // The short full-screen form takes the episode's own title as a third argument, after
            // the season and episode numbers.
            return TV5Application.getApplication().getString(R.string.series_Information_season_short,
                    mSeasonNumber, mNumber, mTitle
            );
        } else {
            return mTitle;
        }
    }

    public void setSeriesTitle(String seriesTitle) {
        this.mSeriesTitle = seriesTitle;
    }

    @Override
    public boolean isLastEdition() {
        return mIsLastEdition;
    }

    @Override
    public VideoType getVideoType() {
        return mVideoType;
    }

    @Override
    public Format getFormat() {
        // Every video reports HLS streaming, whichever playlist link getVideoUri returns.
        return Format.HLS_STREAMING;
    }

    @Override
    public String getDescription() {
        return mSummary;
    }

    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public Date getPublicationDate() {
        // Returns the published date inherited from the episode fields.
        return getPublishedDate();
    }

    @Override
    public boolean subtitlesAvailable() {
        return false;
    }

    @Override
    public String getmAuthor() {
        return this.mAuthor;
    }

    @Override
    public void setmAuthor(String mAuthor) {
        this.mAuthor = mAuthor;
    }

    public void setVideoType(VideoType videoType) {
        this.mVideoType = videoType;
    }

    public void setLastEdition(boolean lastEdition) {
        this.mIsLastEdition = lastEdition;
    }

    public List<FileUrl> getFileUrls() {
        return mFileUrls;
    }

    public void setFileUrls(List<FileUrl> fileUrls) {
        this.mFileUrls = fileUrls;
    }

    @Override
    public String getVideoUri(boolean preferOrange) {
        // The alternate link is used only when it is both requested and not empty. For example,
        // preferOrange true with an empty alternate link falls back to mPlaylistUrl, which may
        // itself be null.
        if(preferOrange && !TextUtils.isEmpty(getOrangePlaylistUrl())) {
            return getOrangePlaylistUrl();
        } else {
            return getPlaylistUrl();
        }
    }

    @Override
    public String getCoverUrl() {
        return mImageUrl;
    }

    public void setWebUrl(String webUrl) {
        this.mWebUrl = webUrl;
    }

    public String getWebUrl() {
        return mWebUrl;
    }

    public void setRelatedVideo(RelatedVideo relatedVideo) {
        this.mRelatedVideo = relatedVideo;
    }

    public RelatedVideo getRelatedVideo() {
        return mRelatedVideo;
    }


    public String getProvidingMode() {
        return mProvidingMode;
    }


    public void setProvidingMode(String providingMode) {
        this.mProvidingMode = providingMode;
    }

    /**
     * Transform to download. Params only expected to not be available in the Video object.
     */
    public Download toDownload(int size, long duration, String localPath, String remotePath) {
        // The download availability date becomes the download's end date, not mEndDate, and the
        // series title becomes the subtitle. Size, duration and both paths come from the
        // arguments.
        Download download = new Download();
        download.setId(mId);
        download.setEndDate(mDownloadAvailabilityDate);
        download.setImageUrl(mImageUrl);
        download.setTitle(mTitle);
        download.setSubTitle(mSeriesTitle);
        download.setVideoType(mVideoType);
        download.setSeasonNumber(mSeasonNumber);
        download.setEpisodeNumber(mNumber);
        download.setSize(size);
        download.setDuration(duration);
        download.setFileLocalUrl(localPath);
        download.setDownloadUrl(remotePath);
        return download;
    }

    public void setOrangePlaylistUrl(String orangePlaylistUrl) {
        this.mOrangePlaylistUrl = orangePlaylistUrl;
    }

    public String getOrangePlaylistUrl() {
        return mOrangePlaylistUrl;
    }
}
