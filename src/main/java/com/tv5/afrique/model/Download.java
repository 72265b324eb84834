/*
 * Stores one downloaded video as a DBFlow table row keyed by mId, tracks the download's progress
 * flags, and serves the stored file to the player through the playback overrides. Static helpers
 * query the table for all rows, finished rows or unfinished rows, for single rows by id or by
 * download id, and for counts. Every save sends a download-updated broadcast so listeners can
 * refresh. The class is also parcelable and writes and reads its fields in one fixed order.
 */
package com.tv5.afrique.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.data.Blob;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.tv5.afrique.R;
import com.tv5.afrique.helper.BroadcastHelper;
import com.tv5.afrique.model.enums.VideoType;
import com.tv5.afrique.model.interfaces.Playable;
import com.tv5.afrique.root.TV5Application;

import java.util.Date;
import java.util.List;

@Table(database = com.tv5.afrique.root.Database.class, allFields = true)
public class Download extends BaseModel implements ParcelablePlayable {

    /**
     * The key is not autoincremented, so mId must be set before saving; a later save with the same
     * id targets the same row.
     */
    @PrimaryKey(autoincrement = false)
    String mId;

    String mImageUrl;
    String mTitle;
    String mSubTitle;
    VideoType mVideoType;
    String mSeasonNumber;
    String mEpisodeNumber;
    String mFileLocalUrl;
    String mDownloadUrl;
    Date mEndDate;
    int mSize;
    long mDuration;

    /**
     * Progress state kept with the row: the done and error flags drive the finished, in-progress
     * and error queries below, and mDownloadId is what getDownloadByDownloadId matches on.
     */
    boolean mIsDownloadPaused;
    boolean mIsDownloadingDone;
    boolean mIsInErrorState;
    int mDownloadId;
    Blob mOfflineImage;

    /**
     * A new row starts not paused, not done and not in error, with mDownloadId at -1 until a real
     * download id is assigned.
     */
    public Download() {
        mIsDownloadPaused = false;
        mIsDownloadingDone = false;
        mIsInErrorState = false;
        mDownloadId = -1;
    }


    @Override
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }


    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    public void setSubTitle(String subTitle) {
        mSubTitle = subTitle;
    }

    public String getSeasonNumber() {
        return mSeasonNumber;
    }

    public void setSeasonNumber(String seasonNumber) {
        mSeasonNumber = seasonNumber;
    }

    public String getEpisodeNumber() {
        return mEpisodeNumber;
    }

    public void setEpisodeNumber(String episodeNumber) {
        mEpisodeNumber = episodeNumber;
    }

    @Override
    public VideoType getVideoType() {
        return mVideoType;
    }

    public void setVideoType(VideoType videoType) {
        mVideoType = videoType;
    }

    public int getSize() {
        return mSize;
    }

    public void setSize(int size) {
        mSize = size;
    }

    @Override
    public long getDuration() {
        return mDuration;
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public String getFileLocalUrl() {
        return mFileLocalUrl;
    }

    public void setFileLocalUrl(String fileLocalUrl) {
        mFileLocalUrl = fileLocalUrl;
    }

    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        mDownloadUrl = downloadUrl;
    }

    public Date getEndDate() {
        return mEndDate;
    }

    public void setEndDate(Date endDate) {
        mEndDate = endDate;
    }

    public boolean isDownloadPaused() {
        return mIsDownloadPaused;
    }

    public void setDownloadPaused(boolean downloadPaused) {
        mIsDownloadPaused = downloadPaused;
    }

    public boolean isDownloadingDone() {
        return mIsDownloadingDone;
    }

    public void setDownloadingDone(boolean downloadingDone) {
        mIsDownloadingDone = downloadingDone;
    }

    public boolean isInErrorState() {
        return mIsInErrorState;
    }

    public void setInErrorState(boolean inErrorState) {
        mIsInErrorState = inErrorState;
    }

    public int getDownloadId() {
        return mDownloadId;
    }

    public void setDownloadId(int downloadId) {
        mDownloadId = downloadId;
    }

    public Blob getOfflineImage() {
        return mOfflineImage;
    }

    public void setOfflineImage(Blob offlineImage) {
        mOfflineImage = offlineImage;
    }

    @Override
    public String toString() {
        return "Download{" +
                "mId='" + mId + '\'' +
                ", mTitle='" + mTitle;
    }

    @Override
    public String getSeriesTitle() {
        return mSubTitle;
    }

    @Override
    public String getCoverTitle() {
        return mTitle;
    }

    /**
     * For SERIES videos, builds the title from the series_Information_season_short string
     * resource, passing season number, episode number and title as its format arguments in that
     * order; any other type, including null, gets the plain title.
     */
    @Override
    public String getFullScreenTitle() {
        if (mVideoType == VideoType.SERIES) {
            String seasonShort = TV5Application.getApplication().getString(
                    R.string.series_Information_season_short,
                    mSeasonNumber, mEpisodeNumber, mTitle);
            return seasonShort;
        }
        return mTitle;
    }

    /**
     * Always returns the local file path and ignores forTablet, so a row with no mFileLocalUrl
     * yields null.
     */
    @Override
    public String getVideoUri(boolean forTablet) {
        return mFileLocalUrl;
    }

    @Override
    public String getCoverUrl() {
        return mImageUrl;
    }

    /**
     * Along with the other fixed overrides here, a download is never reported as live, has no
     * subtitles, no publication date and no last-edition flag, and always uses the local MP4
     * format.
     */
    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public Playable.Format getFormat() {
        return Playable.Format.MP4_LOCAL;
    }

    @Override
    public boolean subtitlesAvailable() {
        return false;
    }

    @Override
    public String getDescription() {
        return mSubTitle;
    }

    @Override
    public Date getPublicationDate() {
        return null;
    }

    @Override
    public boolean isLastEdition() {
        return false;
    }

    public static List<Download> getAllDownloads() {
        return SQLite.select().from(Download.class).queryList();
    }

    /**
     * Finished rows are those with mIsDownloadingDone true. The in-progress list and count use the
     * false case, so a row that is in error but not done still counts as in progress.
     */
    public static List<Download> getDownloadsFinished() {
        return SQLite.select().from(Download.class)
                .where(Download_Table.mIsDownloadingDone.is(true)).queryList();
    }

    public static List<Download> getDownloadsInProgress() {
        return SQLite.select().from(Download.class)
                .where(Download_Table.mIsDownloadingDone.is(false)).queryList();
    }

    /**
     * Returns the matching row, or null when none exists.
     */
    public static Download getDownloadById(String id) {
        return SQLite.select().from(Download.class)
                .where(Download_Table.mId.eq(id)).querySingle();
    }

    /**
     * Looks a row up by its numeric download id; every row still holding the default -1 matches a
     * lookup for -1, and only one of those rows is returned.
     */
    public static Download getDownloadByDownloadId(int downloadId) {
        return SQLite.select().from(Download.class)
                .where(Download_Table.mDownloadId.eq(downloadId)).querySingle();
    }

    /**
     * Counts the rows with mIsDownloadingDone false through a SQL COUNT, without loading them.
     */
    public static long getDownloadsInProgressCount() {
        return SQLite.select(Method.count(Download_Table.mId)).from(Download.class)
                .where(Download_Table.mIsDownloadingDone.is(false)).count();
    }

    /**
     * True when at least one row has the error flag set, whatever its done flag.
     */
    public static boolean hasDownloadsInErrorState() {
        return SQLite.select(Method.count(Download_Table.mId)).from(Download.class)
                .where(Download_Table.mIsInErrorState.is(true)).count() > 0;
    }

    /**
     * Saves first, then broadcasts the update whether or not the save reported success, and
     * returns the save result.
     */
    @Override
    public boolean save() {
        boolean result = super.save();
        BroadcastHelper.sendDownloadUpdated();
        return result;
    }

    @Override
    public boolean delete() {
        return super.delete();
    }


    /**
     * Writes fields in the exact order the Parcel constructor reads them; changing one side
     * without the other shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mImageUrl);
        dest.writeString(this.mTitle);
        dest.writeString(this.mSubTitle);
        dest.writeString(this.mSeasonNumber);
        dest.writeString(this.mEpisodeNumber);
        // A null type is encoded as -1, otherwise as its ordinal, so reordering VideoType
        // constants changes what an existing parcel decodes to.
        dest.writeInt(this.mVideoType == null ? -1 : this.mVideoType.ordinal());
        dest.writeInt(this.mSize);
        dest.writeLong(this.mDuration);
        dest.writeString(this.mFileLocalUrl);
        dest.writeString(this.mDownloadUrl);
        // A null end date is written as -1 and read back as null.
        dest.writeLong(this.mEndDate != null ? this.mEndDate.getTime() : -1);
        // Booleans travel as single bytes, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.mIsDownloadPaused ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsDownloadingDone ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsInErrorState ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mDownloadId);
    }

    protected Download(Parcel in) {
        this.mId = in.readString();
        this.mImageUrl = in.readString();
        this.mTitle = in.readString();
        this.mSubTitle = in.readString();
        this.mSeasonNumber = in.readString();
        this.mEpisodeNumber = in.readString();
        int tmpMVideoType = in.readInt();
        // Decodes -1 back to null; any other value indexes VideoType.values(), so it must be an
        // ordinal written by writeToParcel.
        this.mVideoType = tmpMVideoType == -1 ? null : VideoType.values()[tmpMVideoType];
        this.mSize = in.readInt();
        this.mDuration = in.readLong();
        this.mFileLocalUrl = in.readString();
        this.mDownloadUrl = in.readString();
        long tmpMEndDate = in.readLong();
        this.mEndDate = tmpMEndDate == -1 ? null : new Date(tmpMEndDate);
        this.mIsDownloadPaused = in.readByte() != 0;
        this.mIsDownloadingDone = in.readByte() != 0;
        this.mIsInErrorState = in.readByte() != 0;
        this.mDownloadId = in.readInt();
    }

    /**
     * Lets Android rebuild a Download from a parcel through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<Download> CREATOR = new Parcelable.Creator<Download>() {
        @Override
        public Download createFromParcel(Parcel source) {
            return new Download(source);
        }

        @Override
        public Download[] newArray(int size) {
            return new Download[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
