/*
 * Holds one TV schedule entry parsed from JSON by Gson, and lets it move between Android
 * components as a Parcelable. Gson fills the annotated fields through the no-argument constructor.
 * writeToParcel and the Parcel constructor then copy every field in one fixed order, so the two
 * must always be changed together. The feed sends the live, replay and trailer flags as integers,
 * and the boolean helpers turn them into true or false by comparing with 1. Two more helpers
 * derive analytics values: whether the slot is long enough for ads, and a pipe-joined list of
 * subtitle languages.
 */
package com.tv5.afrique.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.joda.time.Duration;

public class ProgramTVResponse implements Parcelable
{
    /**
     * The feed encodes each flag as an int, and only the value 1 counts as true, so 0 or any other
     * number reads as false in isLive, isReplayAvailable and isTrailerAvailable.
     */
    private static final int VIDEO_IS_LIVE = 1;
    private static final int REPLAY_AVAILABLE = 1;
    private static final int TRAILER_AVAILABLE = 1;

    /**
     * Android uses this to rebuild instances from a Parcel; createFromParcel hands off to the
     * protected Parcel constructor, which reads the fields in the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<ProgramTVResponse> CREATOR = new Parcelable.Creator<ProgramTVResponse>()
    {
        @Override
        public ProgramTVResponse createFromParcel(Parcel source)
        {
            return new ProgramTVResponse(source);
        }

        @Override
        public ProgramTVResponse[] newArray(int size)
        {
            return new ProgramTVResponse[size];
        }
    };

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("created")
    private long created;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("image_url")
    private String imageUrl;
    @Expose
    @SerializedName("web_url")
    private String webUrl;
    @Expose
    @SerializedName("is_live")
    private int isLive;
    @Expose
    @SerializedName("begin_time")
    private long beginTime;
    @Expose
    @SerializedName("end_time")
    private long endTime;
    /**
     * Stays null unless Gson sets it, so a response without this key keeps a null list;
     * getSubtitlesForTealium checks for that before joining.
     */
    @Expose
    @SerializedName("available_subtitles")
    private List<AvailableSubtitleResponse> availableSubtitles = null;
    @Expose
    @SerializedName("episode_number")
    private String episodeNumber;
    @Expose
    @SerializedName("kind")
    private String kind;
    @Expose
    @SerializedName("duration")
    private String duration;
    @Expose
    @SerializedName("origin_country")
    private String originCountry;
    @Expose
    @SerializedName("serie_title")
    private String serieTitle;
    @Expose
    @SerializedName("trailer_available")
    private int trailerAvailable;
    @Expose
    @SerializedName("trailer")
    private String trailer;
    @Expose
    @SerializedName("trailer_duration")
    private String trailerDuration;
    @Expose
    @SerializedName("program_times")
    private List<String> programTimes = null;
    @Expose
    @SerializedName("replay_available")
    private int replayAvailable;
    @Expose
    @SerializedName("program_replay_id")
    private String programReplayId;
    @Expose
    @SerializedName("serie")
    private ProgramTVSerieResponse serie;
    @Expose
    @SerializedName("summary")
    private String summary;
    @Expose
    @SerializedName("theme")
    private String theme;

    public ProgramTVResponse()
    {
        // required by gson
    }


    /**
     * Reads the fields back in exactly the order writeToParcel writes them. Parcel data carries no
     * field names, so adding, removing or moving a field on only one side shifts every later read
     * onto the wrong value. The numeric fields go through readValue and are unboxed by the casts,
     * matching the boxed writeValue calls.
     */
    protected ProgramTVResponse(Parcel in)
    {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.created = (Long) in.readValue(Long.class.getClassLoader());
        this.title = in.readString();
        this.imageUrl = in.readString();
        this.webUrl = in.readString();
        this.isLive = (Integer) in.readValue(Integer.class.getClassLoader());
        this.beginTime = (Long) in.readValue(Long.class.getClassLoader());
        this.endTime = (Long) in.readValue(Long.class.getClassLoader());
        // createTypedArrayList returns null when a null list was written, so a missing subtitle
        // list stays null after the round trip instead of becoming empty.
        this.availableSubtitles = in.createTypedArrayList(AvailableSubtitleResponse.CREATOR);
        this.episodeNumber = in.readString();
        this.kind = in.readString();
        this.duration = in.readString();
        this.originCountry = in.readString();
        this.serieTitle = in.readString();
        this.trailerAvailable = (Integer) in.readValue(Integer.class.getClassLoader());
        this.trailer = in.readString();
        this.trailerDuration = in.readString();
        this.programTimes = in.createStringArrayList();
        this.replayAvailable = (Integer) in.readValue(Integer.class.getClassLoader());
        this.programReplayId = in.readString();
        // The nested series object is read with its own class loader so that its CREATOR can be
        // found.
        this.serie = (ProgramTVSerieResponse) in.readParcelable(ProgramTVSerieResponse.class.getClassLoader());
        this.summary = in.readString();
        this.theme = in.readString();
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public long getCreated()
    {
        return created;
    }

    public void setCreated(long created)
    {
        this.created = created;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    public String getWebUrl()
    {
        return webUrl;
    }

    public void setWebUrl(String webUrl)
    {
        this.webUrl = webUrl;
    }

    public int getIsLive()
    {
        return isLive;
    }

    /**
     * True only when the raw is_live value equals 1.
     */
    public boolean isLive()
    {
        return getIsLive() == VIDEO_IS_LIVE;
    }

    public void setIsLive(int isLive)
    {
        this.isLive = isLive;
    }

    public long getBeginTime()
    {
        return beginTime;
    }

    public void setBeginTime(long beginTime)
    {
        this.beginTime = beginTime;
    }

    public long getEndTime()
    {
        return endTime;
    }

    public void setEndTime(long endTime)
    {
        this.endTime = endTime;
    }

    public List<AvailableSubtitleResponse> getAvailableSubtitles()
    {
        return availableSubtitles;
    }

    public void setAvailableSubtitles(List<AvailableSubtitleResponse> availableSubtitles)
    {
        this.availableSubtitles = availableSubtitles;
    }

    public String getEpisodeNumber()
    {
        return episodeNumber;
    }

    public void setEpisodeNumber(String episodeNumber)
    {
        this.episodeNumber = episodeNumber;
    }

    public String getKind()
    {
        return kind;
    }

    public void setKind(String kind)
    {
        this.kind = kind;
    }

    public String getDuration()
    {
        return duration;
    }

    public void setDuration(String duration)
    {
        this.duration = duration;
    }

    public String getOriginCountry()
    {
        return originCountry;
    }

    public void setOriginCountry(String originCountry)
    {
        this.originCountry = originCountry;
    }

    public String getSerieTitle()
    {
        return serieTitle;
    }

    public void setSerieTitle(String serieTitle)
    {
        this.serieTitle = serieTitle;
    }

    public int getTrailerAvailable()
    {
        return trailerAvailable;
    }

    public void setTrailerAvailable(int trailerAvailable)
    {
        this.trailerAvailable = trailerAvailable;
    }

    public boolean isTrailerAvailable()
    {
        return getTrailerAvailable() == TRAILER_AVAILABLE;
    }

    public String getTrailer()
    {
        return trailer;
    }

    public void setTrailer(String trailer)
    {
        this.trailer = trailer;
    }

    public String getTrailerDuration()
    {
        return trailerDuration;
    }

    public void setTrailerDuration(String trailerDuration)
    {
        this.trailerDuration = trailerDuration;
    }

    public List<String> getProgramTimes()
    {
        return programTimes;
    }

    public void setProgramTimes(List<String> programTimes)
    {
        this.programTimes = programTimes;
    }

    public int getReplayAvailable()
    {
        return replayAvailable;
    }

    public void setReplayAvailable(int replayAvailable)
    {
        this.replayAvailable = replayAvailable;
    }

    public boolean isReplayAvailable()
    {
        return getReplayAvailable() == REPLAY_AVAILABLE;
    }

    public String getProgramReplayId()
    {
        return programReplayId;
    }

    public void setProgramReplayId(String programReplayId)
    {
        this.programReplayId = programReplayId;
    }

    public ProgramTVSerieResponse getSerie()
    {
        return serie;
    }

    public void setSerie(ProgramTVSerieResponse serie)
    {
        this.serie = serie;
    }

    public String getSummary()
    {
        return summary;
    }

    public void setSummary(String summary)
    {
        this.summary = summary;
    }

    public String getTheme()
    {
        return theme;
    }

    public void setTheme(String theme)
    {
        this.theme = theme;
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // This write order is the read order of the Parcel constructor, so keep both sequences in
        // step. writeValue boxes each int and long and records its type alongside it.
        dest.writeValue(this.id);
        dest.writeValue(this.created);
        dest.writeString(this.title);
        dest.writeString(this.imageUrl);
        dest.writeString(this.webUrl);
        dest.writeValue(this.isLive);
        dest.writeValue(this.beginTime);
        dest.writeValue(this.endTime);
        dest.writeTypedList(this.availableSubtitles);
        dest.writeString(this.episodeNumber);
        dest.writeString(this.kind);
        dest.writeString(this.duration);
        dest.writeString(this.originCountry);
        dest.writeString(this.serieTitle);
        dest.writeValue(this.trailerAvailable);
        dest.writeString(this.trailer);
        dest.writeString(this.trailerDuration);
        dest.writeStringList(this.programTimes);
        dest.writeValue(this.replayAvailable);
        dest.writeString(this.programReplayId);
        // The flags are passed on so that the nested series writes itself in the same context as
        // this object.
        dest.writeParcelable(this.serie, flags);
        dest.writeString(this.summary);
        dest.writeString(this.theme);
    }


    /**
     * Allows ads when the slot lasts at least five minutes. The absolute difference of end and
     * begin is compared with 300000, the length of five minutes in milliseconds, so both times
     * must be in milliseconds for the rule to mean five minutes. Because of Math.abs, swapped
     * times count the same. For example, begin 1000 and end 301000 differ by 300000 and return
     * true, while end 300999 gives 299999 and returns false.
     */
    public boolean isAllowingAdsForTealiumAnalytics()
    {
        return (Math.abs(endTime - beginTime) >= Duration.standardMinutes(5).getMillis());
    }

    /**
     * Joins the language of each subtitle with a pipe and leaves no trailing separator, so fr and
     * en give "fr|en" and a single entry gives just its language. A null or empty list yields an
     * empty string.
     */
    public String getSubtitlesForTealium()
    {
        String availableSubsString = "";
        if (availableSubtitles != null && !availableSubtitles.isEmpty())
        {
            StringBuilder availableSubs = new StringBuilder();
            for (AvailableSubtitleResponse subtitle : availableSubtitles)
            {
                availableSubs.append(subtitle.getLang());
                // A pipe follows each entry whose position is before the last one, which is why
                // the final language has no pipe after it.
                if (availableSubtitles.indexOf(subtitle) < availableSubtitles.size() - 1)
                {
                    availableSubs.append("|");
                }
            }
            availableSubsString = availableSubs.toString();
        }
        return availableSubsString;
    }
}
